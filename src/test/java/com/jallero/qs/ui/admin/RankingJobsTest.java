/*
 * Checks the group admin's subcontractor and responsible-person ranking screens, opened from the
 * dashboard menu. Class setup has xm01 report three hazards in project 11: two for unit 201 and
 * person 4, and one for unit 202 and person 3. Unit 201 therefore ranks first with 2 and unit 202
 * second with 1. The tests read the ranking texts, switch branch and project through the screen's
 * picker, and drive the date-range dialog by touching day cells of its calendar.
 */
package com.jallero.qs.ui.admin;

import static com.jallero.qs.AppTestSupport.nextStarted;
import static com.jallero.qs.AppTestSupport.tap;
import static com.jallero.qs.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.haibin.calendarview.CalendarView;
import com.jallero.qs.AppTestSupport;
import com.jallero.qs.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rankings of the group admin: subcontractors and responsible persons of a project, by date range. */
@RunWith(RobolectricTestRunner.class)
public class RankingJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
        // project 11: two hazards of subcontractor 201 (person 4), one of 202 (person 3)
        for (int i = 0; i < 3; i++) {
            // i 0 and 1 go to unit 201 and person 4; i 2 goes to unit 202 and person 3.
            AppTestSupport.call("xm01", "/Safe/Inspect", "{\"UUID\":\"rank-" + i + "\",\"ProjectId\":11,\"ProblemId\":1102,"
                    + "\"ResponsibilityUnitId\":" + (i < 2 ? 201 : 202) + ",\"ResponsibilityPeopleId\":" + (i < 2 ? 4 : 3) + "}");
        }
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
    }

    /** The ranking screen the dashboard menu opens for the group admin. */
    private static Activity ranking(String menu) throws Exception {
        // Each call logs in afresh and opens whatever activity the menu item starts.
        tap(AppTestSupport.startAndLogin("admin", "123456"), menu);
        return AppTestSupport.open(nextStarted());
    }

    @Test
    public void subcontractorsRankedForTheFirstProject() throws Exception {
        Activity screen = ranking("分包单位隐患");
        assertTrue(texts(screen), texts(screen).contains("滨江花园项目\n全部\n1\n恒安劳务分包公司\n隐患数量\n2\n"));
        assertTrue(texts(screen).contains("2\n明达机电安装公司\n隐患数量\n1\n"));
    }

    @Test
    public void responsiblePersonsRankedForTheFirstProject() throws Exception {
        Activity screen = ranking("责任人隐患");
        assertTrue(texts(screen), texts(screen).contains("1\n张伟\n"));
        // The person with two hazards is listed before the one with a single hazard.
        assertTrue(texts(screen).indexOf("张伟") < texts(screen).indexOf("李明"));
    }

    @Test
    public void groupAdminPicksAmongItsBranchesAndProjects() throws Exception {
        Activity screen = ranking("分包单位隐患");
        // Tapping the current project label opens the branch and project picker on the same
        // screen.
        tap(screen, "滨江花园项目");
        assertTrue(texts(screen), texts(screen).contains("第一分公司\n第二分公司\n滨江花园项目\n城南学校项目\n"));
        tap(screen, "第二分公司");
        // the branch's project row (the label above already shows the same name)
        ((RecyclerView) screen.findViewById(R.id.select_project_recycler)).getChildAt(0).performClick();
        AppTestSupport.idle(0);
        // The second branch's project lists one subcontractor with 0 hazards.
        assertTrue(texts(screen), texts(screen).contains("高新产业园项目\n全部\n1\n高新钢构公司\n隐患数量\n0\n"));
    }

    @Test
    public void rangeEndBeforeItsBeginIsRefused() throws Exception {
        Activity screen = ranking("分包单位隐患");
        tap(screen, "全部");
        // The picker's dialog fragment is registered under the empty tag.
        Dialog picker = ((DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("")).getDialog();
        // Moves the calendar back one month, so both picked days lie in the past.
        picker.findViewById(R.id.calendar_pre_iv).performClick();
        day(picker, 17);
        tap(picker, "结束日期");
        // Cell 10 comes before the begin day in cell 17 of the same month, so the end date is
        // refused with a toast.
        day(picker, 10);
        assertEquals("结束时间必须大于开始时间", AppTestSupport.toast());
        // Cell 24 falls after cell 17, so the range is accepted. It lies in the previous month, so
        // unit 201's count falls to 0.
        day(picker, 24);
        // last month's range holds none of today's hazards
        assertTrue(texts(screen), texts(screen).matches("(?s).*\\d{4}/\\d\\d/\\d\\d-\\d{4}/\\d\\d/\\d\\d\n1\n恒安劳务分包公司\n隐患数量\n0\n.*"));
    }

    /** Taps the day in the given cell (7 a row) of the picker's month. */
    private static void day(Dialog picker, int cell) {
        View month = ((CalendarView) picker.findViewById(R.id.calendar_view)).getChildAt(0);
        // Maps a cell to the centre of its slot in a 7-by-6 grid, with column cell % 7 and row
        // cell / 7. Cell 17 is column 3, row 2, so x is 3.5 seventh-widths and y is 2.5
        // sixth-heights.
        float x = month.getWidth() / 7f * (cell % 7 + 0.5f), y = month.getHeight() / 6f * (cell / 7 + 0.5f);
        // A single ACTION_UP at that point is the tap the month view reacts to.
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the work the tap queued before the caller checks the result.
        AppTestSupport.idle(0);
    }
}
