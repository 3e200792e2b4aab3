/*
 * Covers the organisation user's screens, starting from StatisticsActivity: dashboard counters,
 * chart and cached relaunch, the organisation tree and project entry, the project summary pager,
 * the inspection list with its filters, paging, refresh and sharing, and the special-check
 * creator's field checks. Class setup has xm01 report twelve hazards in project 11. The first is
 * of problem 1103 with deadline 1000 and the other eleven are of problem 1102 with a later
 * deadline, which the dashboard shows as 1 red-line and 11 common hazards. Each test resets app
 * state, logs in through AppTestSupport (four tests as admin, one as fgs01) and reaches each next
 * screen through nextStarted and open.
 */
package com.jallero.qs.ui.admin;

import static com.jallero.qs.AppTestSupport.nextStarted;
import static com.jallero.qs.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieEntry;

import com.jallero.qs.AppTestSupport;
import com.jallero.qs.R;
import com.jallero.qs.databinding.SafeProjectSummaryPagerBinding;
import com.jallero.qs.databinding.StatisticsBinding;
import com.jallero.qs.ui.admin.inspect.SafeInspectListActivity;
import com.jallero.qs.ui.admin.safe.sub.SubSafeActivity;
import com.jallero.qs.ui.admin.statistics.StatisticsActivity;
import com.jallero.qs.ui.browser.AFTWebViewActivity;
import com.jallero.qs.ui.main.MainActivity;
import com.jallero.qs.ui.main.record.DatePickerDialogFragment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import guide.view.core.view.MaterialIntroView;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.BackendServer;

/** The jobs of an organisation user, from the program's start (the seeded group admin). */
@RunWith(RobolectricTestRunner.class)
public class OrgJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
        // the site user of project 11 reports 11 common hazards and one red-line hazard past its deadline
        for (int i = 0; i < 12; i++) {
            // i == 0 selects problem 1103 and deadline 1000; every other i gets 1102 and
            // 4102444800L. The L suffix is needed because that value exceeds the int maximum of
            // 2147483647.
            AppTestSupport.call("xm01", "/Safe/Inspect", "{\"UUID\":\"org-" + i + "\",\"ProjectId\":11,\"ProblemId\":"
                    + (i == 0 ? 1103 : 1102) + ",\"ResponsibilityPeopleId\":4,\"DeadLine\":" + (i == 0 ? 1000 : 4102444800L) + "}");
        }
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
    }

    private static StatisticsActivity dashboard() throws Exception {
        return dashboard("admin");
    }

    /**
     * The cast holds for the accounts used here because logging in opens StatisticsActivity for
     * them.
     */
    private static StatisticsActivity dashboard(String account) throws Exception {
        return (StatisticsActivity) AppTestSupport.startAndLogin(account, "123456");
    }

    @Test
    public void dashboardShowsTheCompanyAndOpensItsScreens() throws Exception {
        StatisticsActivity screen = dashboard();
        // The binding of the content view's first child gives direct access to the toolbar, the
        // total texts, the recycler and the chart.
        StatisticsBinding binding = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("华建集团", binding.toolbar.getCenteredTitleTextView().getText().toString());
        assertEquals("分公司数：2(个)", binding.companyTotalText.getText().toString());
        assertEquals("隐患总数：12(个)", binding.safeTotalText.getText().toString());
        assertTrue(AppTestSupport.texts(screen).contains("红线超期\n1\n红线隐患\n1\n一般超期\n0\n一般隐患\n11\n"));
        // The dashboard's grid adapter holds six entries.
        assertEquals(6, binding.recyclerView.getAdapter().getItemCount());
        // the 7-day chart: today (the stand-in's days are UTC days), the last day, holds the 12 new hazards
        LineDataSet created = binding.chart.getData().getDataSets().get(0);
        assertEquals("新增隐患", created.getLabel());
        // The chart has 7 points, and index 6 is the last one, today, which holds all 12 hazards
        // reported in setup.
        assertEquals(12f, created.getValues().get(6).getY(), 0);
        // Integer division by 86400000 ms and back rounds the current time down to the start of
        // its UTC day. That instant is then formatted as MM/dd in the default time zone, matching
        // label 6.
        assertEquals(new SimpleDateFormat("MM/dd").format(new Date(System.currentTimeMillis() / 86400000 * 86400000)), binding.chart.getXAxis().getFormattedLabel(6));
        // the first-run guide over the title shows once
        MaterialIntroView guide = AppTestSupport.view(screen.getWindow().getDecorView(), MaterialIntroView.class);
        // An ACTION_UP touch at 0,0 dismisses the guide. The relaunch later finds no guide, so it
        // is shown only once.
        guide.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // each counter opens the list of its type; the red-line list holds just the red-line hazard
        String[] counters = {"红线超期", "红线隐患", "一般超期", "一般隐患"};
        // A counter's position in the array equals the type extra its list receives, from 0 for
        // 红线超期 up to 3 for 一般隐患.
        for (int type = 0; type < counters.length; type++) {
            tap(screen, counters[type]);
            Intent list = nextStarted();
            assertEquals(SafeInspectListActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(type, list.getIntExtra("type", -1));
            // Only the red-line list (type 1) is opened and read. It holds the problem-1103 hazard
            // and none of the common 安全网破损 rows.
            if (type == 1) {
                String rows = AppTestSupport.texts(AppTestSupport.open(list));
                assertTrue(rows.contains("红线问题\n第一分公司\n全部\n滨江花园项目\n未系安全带高处作业\n") && !rows.contains("安全网破损"));
            }
        }
        tap(screen, "分包单位隐患");
        assertEquals(SubSafeActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(screen, "隐患台账");
        // The ledger opens as a web page on the same server, with OrgId=1 for the group.
        assertEquals(AppTestSupport.server().url() + "/SafeStatistics/Ledger?OrgId=1", nextStarted().getStringExtra("EXTRA_URL"));
        // without the server the dashboard shows again what it cached (the guide does not)
        BackendServer gone = BackendServer.start(0);
        gone.stop();
        // Pointing the qcapplication domain at that address makes the relaunched dashboard's
        // requests on that domain fail.
        RetrofitUrlManager.getInstance().putDomain("qcapplication", gone.url());
        Activity again = AppTestSupport.launch();
        assertNull(AppTestSupport.view(again.getWindow().getDecorView(), MaterialIntroView.class));
        // The relaunched dashboard still shows the earlier group, project, branch and hazard
        // counts, although no server answered.
        assertTrue(AppTestSupport.texts(again).contains("华建集团\n在建项目：\n3\n(个)\n分公司数：2(个)\n隐患总数：12(个)\n"));
    }

    @Test
    public void treePicksTheOrganisationAndEntersAProject() throws Exception {
        StatisticsActivity dashboard = dashboard();
        tap(dashboard, "华建集团");
        Intent request = nextStarted();
        // The tree is opened from the intent the dashboard started, so its result can be delivered
        // back against that request.
        Activity tree = AppTestSupport.open(request);
        assertTrue(AppTestSupport.texts(tree).contains("华建集团\n第一分公司\n第二分公司\n"));
        tap(tree, "第一分公司");
        assertTrue(AppTestSupport.texts(tree).contains("华建集团\n第一分公司\n滨江花园项目\n城南学校项目\n"));
        tap(tree, "华建集团"); // the breadcrumb goes back to the group
        assertTrue(AppTestSupport.texts(tree).contains("华建集团\n第一分公司\n第二分公司\n"));
        tap(tree, "第一分公司");
        // Back inside the tree returns from the first branch to the group level, where the second
        // branch can then be tapped.
        tree.onBackPressed();
        AppTestSupport.idle(0);
        tap(tree, "第二分公司");
        shadowOf(tree).clickMenuItem(R.id.action_sure);
        // The confirmed choice is handed back by hand. The dashboard then shows the second branch
        // with 1 project, 1 branch and 0 hazards.
        shadowOf(dashboard).receiveResult(request, Activity.RESULT_OK, shadowOf(tree).getResultIntent());
        AppTestSupport.idle(0);
        assertTrue(AppTestSupport.texts(dashboard).contains("第二分公司\n在建项目：\n1\n(个)\n分公司数：1(个)\n隐患总数：0(个)"));

        tap(dashboard, "第二分公司");
        tree = AppTestSupport.open(nextStarted());
        tap(tree, "第一分公司");
        tap(tree, "滨江花园项目");
        // Tapping a project opens MainActivity directly, with EXTRA_SHOW_BACK set, instead of
        // returning a result.
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra(MainActivity.EXTRA_SHOW_BACK, false));
        // Back climbs to the group, then leaves
        tree.onBackPressed();
        // The first Back climbs from the branch to the group and keeps the tree open; the second
        // Back, at group level, finishes it.
        assertFalse(tree.isFinishing());
        tree.onBackPressed();
        assertTrue(tree.isFinishing());
    }

    @Test
    public void summaryModeOpensAProjectsCountsForARange() throws Exception {
        StatisticsActivity dashboard = dashboard();
        tap(dashboard, "绩效考核");
        Activity tree = AppTestSupport.open(nextStarted());
        tap(tree, "第一分公司");
        tap(tree, "滨江花园项目");
        Activity summary = AppTestSupport.open(nextStarted());
        // all 12 hazards of the project, reported by the project itself
        assertTrue(AppTestSupport.texts(summary).contains("项目自查率\n100.0%\n0\n0\n12\n"));
        SafeProjectSummaryPagerBinding board = DataBindingUtil.getBinding(((ViewGroup) summary.findViewById(android.R.id.content)).getChildAt(0));
        PieEntry slice = board.pieChart.getData().getDataSets().get(0).getValues().get(0);
        // One slice takes the whole pie, so its value is 100.0.
        assertEquals("安全防护 100.0", slice.getLabel() + " " + slice.getValue());
        ((DatePickerDialogFragment.Callback) summary).onRangeSelected(new GregorianCalendar(2020, 0, 1).getTime(), new GregorianCalendar(2020, 0, 2).getTime());
        // Runs the reload the range callback queued.
        AppTestSupport.idle(0);
        // A 2020 range holds none of the hazards, so the rate and all three counts drop to 0, and
        // the header then shows the project and the range.
        assertTrue(AppTestSupport.texts(summary).contains("项目自查率\n0.0%\n0\n0\n0\n"));
        assertTrue(AppTestSupport.texts(summary).contains("滨江花园项目\n2020/01/01-2020/01/02\n"));
    }

    @Test
    public void inspectionListFiltersPagesAndShares() throws Exception {
        // Logged in as the branch admin fgs01, so the list covers the first branch's projects.
        StatisticsActivity dashboard = dashboard("fgs01");
        tap(dashboard, "一般隐患");
        SafeInspectListActivity list = AppTestSupport.open(nextStarted());
        RecyclerView rows = list.getBinding().recyclerView;
        // The first page holds 10 of the 11 common hazards.
        assertEquals(10, rows.getAdapter().getItemCount());
        assertTrue(AppTestSupport.texts(list).contains("滨江花园项目\n安全网破损\n责任人：张伟\n"));
        // Scrolling to the bottom loads the second page, which holds the one remaining hazard.
        rows.scrollBy(0, 5000);
        AppTestSupport.idle(100);
        // the second page ends at the bottom; scrolling on asks for the next, which is empty
        rows.scrollBy(0, 5000);
        AppTestSupport.idle(100);
        // 11 hazard rows plus one footer: once the empty next page is reached, the adapter count
        // is one more than the number of hazards.
        assertEquals(11, rows.getAdapter().getItemCount() - 1); // and the "no more" footer
        // pulled down from the top, the list starts again at its first page
        rows.scrollToPosition(0);
        AppTestSupport.idle(0);
        // The refresh drops the extra page and the footer, leaving the first 10 rows.
        pull(list.getBinding().swipeRefreshLayout);
        assertEquals(10, rows.getAdapter().getItemCount());
        // the project picker: the branch's second project has no hazards
        tap(list, "第一分公司");
        tap(list, "城南学校项目");
        assertEquals("城南学校项目", list.getBinding().projectSelectTv.getText().toString());
        assertEquals(0, rows.getAdapter().getItemCount());
        // Tapping the shown project name opens the picker again to switch back, which restores the
        // 10 rows.
        tap(list, "城南学校项目");
        tap(list, "滨江花园项目");
        assertEquals(10, rows.getAdapter().getItemCount());
        // level 严重 leaves nothing
        list.getBinding().safeLevelSelectLayout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        // Item 2 of the level dialog is 严重, which none of the hazards have, so the list is empty.
        AppTestSupport.idle(0);
        assertEquals(0, rows.getAdapter().getItemCount());
        ((AlertDialog) ShadowDialog.getLatestDialog()).dismiss();
        // The old dialog was dismissed first so getLatestDialog returns the reopened one.
        list.getBinding().safeLevelSelectLayout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        AppTestSupport.idle(0);
        // Item 1 brings back the first page of 10.
        assertEquals(10, rows.getAdapter().getItemCount());
        // a row opens its page; sharing asks first
        tap(list, "安全网破损");
        Intent page = nextStarted();
        assertEquals(AFTWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The row's page is served by the same server as the API.
        assertTrue(page.getStringExtra("EXTRA_URL").startsWith(AppTestSupport.server().url()));
        tap(list, "微信通知");
        assertTrue(AppTestSupport.texts(ShadowDialog.getLatestDialog()).contains("确定发送微信通知？"));
        // Before confirmation nothing has been started.
        assertNull(nextStarted());
        // confirmed, the page goes to WeChat
        AppTestSupport.installWeChat();
        // Confirming sends the row's page URL in the share intent, under the
        // _wxwebpageobject_webpageUrl extra, to package com.tencent.mm.
        tap(ShadowDialog.getLatestDialog(), "确定");
        Intent shared = nextStarted();
        assertEquals("com.tencent.mm", shared.getComponent().getPackageName());
        assertEquals(page.getStringExtra("EXTRA_URL"), shared.getExtras().getString("_wxwebpageobject_webpageUrl"));
        // a past date range leaves nothing
        list.getBinding().dateSelectLayout.performClick();
        // Idles so the date picker can show; the range is then set through the callback directly.
        AppTestSupport.idle(0);
        ((DatePickerDialogFragment.Callback) list).onRangeSelected(new GregorianCalendar(2020, 0, 1).getTime(), new GregorianCalendar(2020, 0, 2).getTime());
        AppTestSupport.idle(0);
        // A range in 2020 holds none of the hazards, so the label shows the range and the list is
        // empty.
        assertEquals("2020/01/01-2020/01/02", list.getBinding().dateSelectTv.getText().toString());
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    /** Pulls the list down from its top as a finger does; its spinner then ends its move (Robolectric ends no view animation). */
    private static void pull(View swipe) throws Exception {
        // A DOWN at y 10, MOVEs in steps of 50 up to y 1000, then an UP drag the layout far enough
        // to start a refresh, as the row count after pull shows.
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 50; y <= 1000; y += 50) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 100, 1000, 0));
        // mCircleView and View.onAnimationEnd are not public, so reflection reaches them. Calling
        // onAnimationEnd on the spinner ends the animation that Robolectric would leave
        // unfinished.
        Field circle = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
        circle.setAccessible(true);
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(circle.get(swipe));
        AppTestSupport.idle(0);
    }

    @Test
    public void specialCreatorRefusesAMissingField() throws Exception {
        tap(dashboard(), "专项检查");
        Activity list = AppTestSupport.open(nextStarted());
        AppTestSupport.view(list.getWindow().getDecorView(), FloatingActionButton.class).performClick();
        Activity creator = AppTestSupport.open(nextStarted());
        tap(creator, "提交");
        // An empty form is refused on the name first. Once the name is typed, the next refusal is
        // for the missing inspectors.
        assertEquals("请填写专项检查名称", AppTestSupport.toast());
        AppTestSupport.type(creator, "专项检查名称", "节前安全检查");
        tap(creator, "提交");
        assertEquals("请选择专项检查人员", AppTestSupport.toast());
    }
}
