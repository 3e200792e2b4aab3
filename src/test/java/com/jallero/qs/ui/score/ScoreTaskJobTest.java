package com.jallero.qs.ui.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.jallero.qs.AppTestSupport;
import com.jallero.qs.R;
import com.jallero.qs.data.remote.gson.response.score.CheckTableResult;
import com.jallero.qs.ui.score.list.ScoreTaskListActivity;
import com.jallero.qs.widget.inspect.ScoreFieldView;
import com.jallero.qs.widget.inspect.ScoreInputView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Score tasks: the group admin scores the organisations of the tasks it created (drawer "评分任务"). */
@RunWith(RobolectricTestRunner.class)
public class ScoreTaskJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
    }

    /** The organisation job creates a task: admin leads, fgs01 assists; the orgs and tables given. */
    static long createTask(String name, String orgs) throws Exception {
        return AppTestSupport.call("admin", "/CheckTable/CreateTask", "{\"UUID\":\"" + name + "\",\"Name\":\"" + name
                + "\",\"Type\":1,\"OrgIds\":[" + orgs + "],\"Tables\":[{\"Id\":1,\"weight\":0.6},{\"Id\":2,\"weight\":0.4}],"
                + "\"Teams\":[{\"Leader\":1,\"AssistantLeader\":2,\"Members\":[]}]}").get("Data").getAsLong();
    }

    @Test
    public void scoresAProjectOfATask() throws Exception {
        createTask("一季度考核", "{\"Type\":2,\"OrgId\":3}");
        long taskId = createTask("二季度考核", "{\"Type\":2,\"OrgId\":2}");
        Activity list = AppTestSupport.drawer(AppTestSupport.startAndLogin("admin", "123456"), R.id.nav_inspect_score);
        assertEquals(ScoreTaskListActivity.class, list.getClass());
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        System.out.println(AppTestSupport.texts(list));
        AppTestSupport.tap(list, "二季度考核");
        Activity detail = AppTestSupport.open(AppTestSupport.nextStarted());
        AppTestSupport.tap(detail, "第一分公司");
        System.out.println(AppTestSupport.texts(detail));
        assertTrue(AppTestSupport.texts(detail).contains("滨江花园项目\n城南学校项目"));
        AppTestSupport.tap(detail, "城南学校项目");
        Activity tables = AppTestSupport.open(AppTestSupport.nextStarted());
        System.out.println(AppTestSupport.texts(tables));
        AppTestSupport.tap(tables, "安全检查评分表");
        Activity table = AppTestSupport.open(AppTestSupport.nextStarted());
        ViewGroup form = table.findViewById(R.id.table_container);
        for (int i = 0, deduction = 2; i < form.getChildCount(); i++) {
            if (form.getChildAt(i) instanceof ScoreFieldView) {
                ((ScoreFieldView) form.getChildAt(i)).getFiledInput().setText("二层");
            } else if (form.getChildAt(i) instanceof ScoreInputView) {
                ((ScoreInputView) form.getChildAt(i)).getInputEditText().setText(String.valueOf(deduction++));
            }
        }
        System.out.println(AppTestSupport.texts(table));
        assertTrue(AppTestSupport.texts(table).contains("21.0分"));
        AppTestSupport.tap(table, "上传");
        assertEquals("上传表单成功", AppTestSupport.toast());
        CheckTableResult stored = AppTestSupport.api().getCheckTableResultDetail(taskId, 12, 3, 1).blockingGet().getData();
        assertEquals(21.0, stored.getScore(), 0);
        assertEquals(7f, stored.getGroupModels().get(0).getItemModels().get(1).getValue(), 0);
        // the leader confirms the project's scores
        shadowOf(tables).clickMenuItem(R.id.action_sure);
        AppTestSupport.idle(0);
        AppTestSupport.tap(ShadowDialog.getLatestDialog(), "确定");
        System.out.println(AppTestSupport.toast());
        assertTrue(AppTestSupport.api().getScoreTaskById(taskId).blockingGet().getData().getOrgs().get(0).getChildOrgs().get(1).isConfirm());
        // the creator adds the other branch's project to the task
        detail.findViewById(R.id.edit_task_fab).performClick();
        Activity picker = AppTestSupport.open(AppTestSupport.nextStarted());
        System.out.println(AppTestSupport.texts(picker));
        AppTestSupport.tap(picker, "第二分公司");
        AppTestSupport.tap(picker, "高新产业园项目");
        shadowOf(picker).clickMenuItem(R.id.action_sure);
        assertEquals("添加成功", AppTestSupport.toast());
        assertEquals(2, AppTestSupport.api().getScoreTaskById(taskId).blockingGet().getData().getOrgs().size());
    }

    /** Opens the task from the drawer as the account; the detail screen. */
    private static Activity openTask(String account, String name) throws Exception {
        Activity list = AppTestSupport.drawer(AppTestSupport.startAndLogin(account, "123456"), R.id.nav_inspect_score);
        AppTestSupport.tap(list, name);
        return AppTestSupport.open(AppTestSupport.nextStarted());
    }

    @Test
    public void onlyTheCreatorEndsATask() throws Exception {
        createTask("三季度考核", "{\"Type\":3,\"OrgId\":13}");
        Activity assistant = openTask("fgs01", "三季度考核");
        assertFalse(shadowOf(assistant).getOptionsMenu().findItem(R.id.action_end).isVisible());

        AppTestSupport.reset();
        Activity creator = openTask("admin", "三季度考核");
        shadowOf(creator).clickMenuItem(R.id.action_end);
        AppTestSupport.tap(ShadowDialog.getLatestDialog(), "确定");
        assertEquals("结束评分任务成功", AppTestSupport.toast());
        assertTrue(creator.isFinishing());
        assertTrue(AppTestSupport.api().getMyScoreTasks().blockingGet().getData().stream().noneMatch(t -> t.getName().equals("三季度考核")));
    }
}
