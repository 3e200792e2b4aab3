/*
 * Issues a penalty ticket from a score task's confirmation dialog and reads it back. The
 * score-task helpers create and open the task. The ticket is then filled by tapping a check and
 * typing into fields found by their titles. The stored result is compared as the string form of
 * its values, and reopening the same template checks that the issued values are shown again.
 */
package com.jallero.qs.ui.score;

import static com.jallero.qs.AppTestSupport.api;
import static com.jallero.qs.AppTestSupport.nextStarted;
import static com.jallero.qs.AppTestSupport.open;
import static com.jallero.qs.AppTestSupport.tap;
import static com.jallero.qs.AppTestSupport.texts;
import static com.jallero.qs.AppTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.jallero.qs.AppTestSupport;
import com.jallero.qs.R;
import com.jallero.qs.data.remote.gson.response.score.TicketTemplateDetail;
import com.jallero.qs.widget.standard.TicketCheckView;
import com.jallero.qs.widget.standard.TicketFieldList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

/** Penalty tickets, from the score confirmation of a project of a score task. */
@RunWith(RobolectricTestRunner.class)
public class TicketJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
    }

    @Test
    public void issuesATicketAndShowsItAgain() throws Exception {
        // Opens a project's tables and reaches the ticket templates through the confirm dialog's
        // ticket button, instead of confirming.
        long taskId = ScoreTaskJobTest.createTask("admin", "安全生产大检查", "{\"Type\":3,\"OrgId\":13}", 1, 0);
        tap(ScoreTaskJobTest.openTask("admin", "安全生产大检查"), "高新产业园项目");
        Activity tables = open(nextStarted());
        shadowOf(tables).clickMenuItem(R.id.action_sure);
        AppTestSupport.idle(0);
        tap(ShadowDialog.getLatestDialog(), "开罚单");
        Activity templates = open(nextStarted());
        assertTrue(texts(templates).contains("安全隐患罚款单\n文明施工罚款单"));
        tap(templates, "安全隐患罚款单");
        Activity ticket = open(nextStarted());
        // Ticking the violation type sets the first check to true, while the second stays false.
        tap(ticket, "违章类型");
        tap(ticket, "未戴安全帽");
        fill(ticket, "罚款金额", "50");
        tap(ticket, "更新");
        // With only the amount filled the update is refused, so the remark is needed as well.
        assertEquals("请完成输入", toast());
        fill(ticket, "备注", "二层未戴安全帽");
        tap(ticket, "更新");
        assertTrue(ticket.isFinishing());
        // The stored values are the two check states, then the amount and the remark, in that
        // order.
        assertEquals("[true, false, 50, 二层未戴安全帽]", values(api().getCheckTicketResult(taskId, 13, 3, 1).blockingGet().getData().getResult()));

        // opened again, the ticket shows what was issued
        tap(templates, "安全隐患罚款单");
        // Tapping the template again on the still-open templates screen starts a new ticket, which
        // loads the issued values back.
        ticket = open(nextStarted());
        assertTrue(texts(ticket).contains("罚款金额\n50\n备注\n二层未戴安全帽\n"));
        assertEquals("[true, false]", values(AppTestSupport.view(ticket.getWindow().getDecorView(), TicketCheckView.class).getCheckResult()));
    }

    private static String values(List<TicketTemplateDetail.Result> results) {
        // Maps each result to its value and prints the list, so two checks come out as "[true,
        // false]".
        return results.stream().map(TicketTemplateDetail.Result::getValue).collect(Collectors.toList()).toString();
    }

    /** Types the text into the ticket's field with the title. */
    private static void fill(Activity ticket, String title, String text) {
        // Each row whose found TextView equals the title gets the text, so duplicate titles are
        // all filled and an unknown title changes nothing.
        TicketFieldList fields = AppTestSupport.view(ticket.getWindow().getDecorView(), TicketFieldList.class);
        for (int i = 0; i < fields.getChildCount(); i++) {
            if (title.contentEquals(AppTestSupport.view(fields.getChildAt(i), TextView.class).getText())) {
                AppTestSupport.view(fields.getChildAt(i), EditText.class).setText(text);
            }
        }
    }
}
