/*
 * Runs the special-check creator as fgs01 and the company ranking and analysis screens as admin.
 * Before any test, startServer has xm01 report two hazards of problem 1102 in project 11, then
 * correct and validate the first, so the first branch holds two hazards with one closed. Each test
 * begins with AppTestSupport.reset and logs in through the UI. choose drives the creator's picker
 * activities and hands their result back by hand, because Robolectric does not deliver a finished
 * activity's result to its caller on its own.
 */
package com.jallero.qs.ui.admin;

import static com.jallero.qs.AppTestSupport.nextStarted;
import static com.jallero.qs.AppTestSupport.tap;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.support.design.widget.FloatingActionButton;

import com.jallero.qs.AppTestSupport;
import com.jallero.qs.R;
import com.jallero.qs.databinding.StatisticsBinding;
import com.jallero.qs.ui.main.record.DatePickerDialogFragment;

import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The organisation users' creator and ranking jobs (the seeded group and branch admins). */
@RunWith(RobolectricTestRunner.class)
public class OrgCreatorJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
        // the site user of project 11 (first branch) reports two common hazards; the first is mended and passes its review
        String first = null;
        for (int i = 0; i < 2; i++) {
            // The server replies with a Data.Url holding the new record's id after "id=".
            String url = AppTestSupport.call("xm01", "/Safe/Inspect", "{\"UUID\":\"rank-" + i + "\",\"ProjectId\":11,\"ProblemId\":1102,\"ResponsibilityPeopleId\":4,\"DeadLine\":4102444800}")
                    .getAsJsonObject("Data").get("Url").getAsString();
            // Takes the rest of the URL after "id=", so a URL ending in "?id=7" yields "7". Only
            // the first loop's id is kept; the second hazard stays open.
            first = first == null ? url.substring(url.indexOf("id=") + 3) : first;
        }
        // Correct, then Validate with IsValidate true, in that order, leaves the first hazard
        // closed. The closure analysis below counts it as 1 of 2, which is 50.0%.
        AppTestSupport.call("xm01", "/Safe/Correct", "{\"Id\":" + first + "}");
        AppTestSupport.call("xm01", "/Safe/Validate", "{\"Id\":" + first + ",\"IsValidate\":true}");
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
    }

    @Test
    public void specialCreatorCreatesATaskForTheNamedUsers() throws Exception {
        Activity dashboard = AppTestSupport.startAndLogin("fgs01", "123456");
        tap(dashboard, "专项检查");
        Activity list = AppTestSupport.open(nextStarted());
        // The list's floating action button opens the creator.
        AppTestSupport.view(list.getWindow().getDecorView(), FloatingActionButton.class).performClick();
        Activity creator = AppTestSupport.open(nextStarted());
        AppTestSupport.type(creator, "专项检查名称", "节前安全检查");
        choose(creator, "检查人员", "赵志强");
        choose(creator, "检查对象", "滨江花园项目");
        choose(creator, "检查问题", "高处作业");
        // Each picker's choice appears right under its title in the collected texts, one line
        // apiece.
        assertTrue(AppTestSupport.texts(creator).contains("检查人员\n赵志强\n检查对象\n滨江花园项目\n检查问题\n高处作业\n"));
        tap(creator, "提交");
        // Waits 500 ms so the submit request can complete and the creator can finish.
        AppTestSupport.idle(500);
        assertTrue(creator.isFinishing());
        // Reopening the list with its own intent loads it again from the server, which now
        // includes the new task.
        assertTrue(AppTestSupport.texts(AppTestSupport.open(list.getIntent())).contains("节前安全检查"));
        // the named user (the branch's safety manager) finds it among his special tasks
        Activity tasks = AppTestSupport.drawer(AppTestSupport.launch(), R.id.nav_task);
        assertTrue(AppTestSupport.texts(tasks).contains("节前安全检查"));
    }

    @Test
    public void companyRankingAndAnalysisShowTheStandInsFigures() throws Exception {
        Activity dashboard = AppTestSupport.startAndLogin("admin", "123456");
        // Takes the data binding of the content view's first child to reach the dashboard's
        // buttons directly.
        StatisticsBinding board = DataBindingUtil.getBinding(((ViewGroup) dashboard.findViewById(android.R.id.content)).getChildAt(0));
        board.companyButton.performClick();
        Activity companies = AppTestSupport.open(nextStarted());
        assertTrue(AppTestSupport.texts(companies)
                .contains("第一分公司\n在建项目 2\n累计隐患发布 2\n平均\n1.0\n2\n第二分公司\n在建项目 1\n累计隐患发布 0\n平均\n0.0\n"));
        // a range that ends today (the picker hands on the end day's midnight) holds today's hazards
        GregorianCalendar now = new GregorianCalendar();
        // Builds today's local midnight from year, month and day, which drops the time of day.
        java.util.Date today = new GregorianCalendar(now.get(GregorianCalendar.YEAR), now.get(GregorianCalendar.MONTH), now.get(GregorianCalendar.DAY_OF_MONTH)).getTime();
        ((DatePickerDialogFragment.Callback) companies).onRangeSelected(today, today);
        // Runs the queued work, so the reload after the range pick is done before the texts are
        // read.
        AppTestSupport.idle(0);
        assertTrue(AppTestSupport.texts(companies), AppTestSupport.texts(companies).contains("第一分公司\n在建项目 2\n累计隐患发布 2\n"));
        board.analysisButton.performClick();
        // Both of the first branch's hazards are of problem 1102 and show as 一般, so the split is
        // 100.0% for that level and 0.0% for the others.
        assertTrue(AppTestSupport.texts(AppTestSupport.open(nextStarted()))
                .contains("第一分公司\n隐患数量\n2\n一般\n100.0%\n严重\n0.0%\n特别严重\n0.0%\n(红线隐患0.0%)\n第二分公司\n隐患数量\n0\n"));
        // the closure analysis: one of the branch's two common hazards closed; none in a past range
        board.analysisDetailButton.performClick();
        Activity closure = AppTestSupport.open(nextStarted());
        // Only the validated hazard counts as closed: 1 of the branch's 2 gives 50.0%.
        assertTrue(AppTestSupport.texts(closure).contains("闭合分析\n全部\n第一分公司\n隐患数量\n1\n一般\n50.0%\n严重\n0.0%\n特别严重\n0.0%\n(红线隐患0.0%)\n第二分公司\n隐患数量\n0\n"));
        // Tapping 全部 opens the range picker; the test then calls the callback directly instead of
        // picking days.
        tap(closure, "全部");
        ((DatePickerDialogFragment.Callback) closure).onRangeSelected(new GregorianCalendar(2020, 0, 1).getTime(), new GregorianCalendar(2020, 0, 2).getTime());
        AppTestSupport.idle(0);
        // A range in 2020 holds none of the hazards reported during this run, so the count is 0
        // and the range appears as the header.
        assertTrue(AppTestSupport.texts(closure).contains("2020/01/01-2020/01/02\n第一分公司\n隐患数量\n0\n一般\n0.0%\n"));
    }

    /** Opens the creator's picker under the title, taps the names and confirms. */
    private static void choose(Activity creator, String title, String... names) throws Exception {
        // The started intent is kept so the result can later be delivered against that same
        // request.
        tap(creator, title);
        Intent request = nextStarted();
        Activity picker = AppTestSupport.open(request);
        for (String name : names) {
            tap(picker, name);
        }
        // action_sure is the picker's confirm item; it sets the result code and intent the next
        // line reads.
        shadowOf(picker).clickMenuItem(R.id.action_sure);
        // The picker's result is handed to the creator by hand, as if the creator had received it
        // from the finished picker.
        shadowOf(creator).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Lets the creator process the result before the next choice or check.
        AppTestSupport.idle(0);
    }
}
