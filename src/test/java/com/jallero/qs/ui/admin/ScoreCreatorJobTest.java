/*
 * Drives the organisation user's score-task creator through Robolectric against the server that
 * AppTestSupport starts once for the class, resetting app state and syncing arch tasks before each
 * test. creator walks from the dashboard tile to the list screen, its floating button and the kind
 * dialog, and returns both the list and the new creator. Activity results are passed by hand:
 * picker stores each starting Intent in the static requests map, and back replays the picker's
 * result code and data into the screen that asked for it. refuses taps submit and checks the
 * toast, so each missing-field message is checked just before that field is filled.
 */
package com.jallero.qs.ui.admin;

import static com.jallero.qs.AppTestSupport.nextStarted;
import static com.jallero.qs.AppTestSupport.open;
import static com.jallero.qs.AppTestSupport.tap;
import static com.jallero.qs.AppTestSupport.texts;
import static com.jallero.qs.AppTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.jallero.qs.AppTestSupport;
import com.jallero.qs.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The score-inspection creator of an organisation user (dashboard tile "检查评分"). */
@RunWith(RobolectricTestRunner.class)
public class ScoreCreatorJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
        AppTestSupport.syncArchTasks();
    }

    /** From the dashboard to a new creator of the kind ("分公司评分" / "项目评分"); the list too. */
    private static Activity[] creator(String account, String kind) throws Exception {
        // Every seeded account in these tests logs in with the password "123456"; the list screen
        // is the next activity started after the tile is tapped.
        tap(AppTestSupport.startAndLogin(account, "123456"), "检查评分");
        Activity list = open(nextStarted());
        // The floating button opens a dialog whose ListView holds the kinds, and the row is found
        // by comparing String.valueOf of each adapter item with the kind. An unknown kind clicks
        // nothing, and the loop does not break, so every matching row is clicked.
        AppTestSupport.view(list.getWindow().getDecorView(), FloatingActionButton.class).performClick();
        ListView kinds = AppTestSupport.view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < kinds.getAdapter().getCount(); i++) {
            if (kind.equals(String.valueOf(kinds.getAdapter().getItem(i)))) {
                kinds.performItemClick(null, i, i);
            }
        }
        // Index 0 is the list and index 1 the creator; the first test reads the list again after
        // submitting to find the saved task.
        return new Activity[] {list, open(nextStarted())};
    }

    /**
     * Keyed by the picker activity so back can find the Intent that started it. Robolectric's
     * receiveResult matches that Intent against the recorded start-for-result calls to recover the
     * request code.
     */
    private static final Map<Activity, Intent> requests = new HashMap<>();

    /** Opens the picker the view showing the text starts (its request kept for the answer). */
    private static Activity picker(Activity screen, String text) throws Exception {
        tap(screen, text);
        // nextStarted must be read straight after the tap, because it takes the next started
        // intent; another start in between would be picked up instead.
        Intent request = nextStarted();
        Activity picker = open(request);
        requests.put(picker, request);
        return picker;
    }

    /** Confirms the picker and hands its result to the screen that asked for it. */
    private static void confirm(Activity screen, Activity picker) {
        // The picker is expected to set its result when action_sure is clicked, and back then
        // forwards that result to the screen.
        shadowOf(picker).clickMenuItem(R.id.action_sure);
        back(screen, picker);
    }

    private static void back(Activity screen, Activity picker) {
        // Also used on its own where a single tap in a person picker sets the result, so no
        // confirm menu is clicked.
        shadowOf(screen).receiveResult(requests.get(picker), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // idle(0) runs posted work so the screen shows the returned choice before the next step
        // reads it.
        AppTestSupport.idle(0);
    }

    /** Opens the bottom sheet behind the view and picks the row showing the text. */
    private static void sheet(View view, String text) {
        view.performClick();
        // The idle lets the bottom sheet appear, so getLatestDialog returns it and not an earlier
        // dialog.
        AppTestSupport.idle(0);
        tap(ShadowDialog.getLatestDialog(), text);
    }

    /** The creator refuses to submit while a field is missing (name, team, objects, tables, in that order). */
    @Test
    public void createsAScoreTaskForTheNamedTeamOnceEveryFieldIsGiven() throws Exception {
        Activity[] screens = creator("admin", "项目评分");
        Activity creator = screens[1];
        // Each refuses call comes before the step that fills the field it names, which fixes the
        // order of checks as name, team, objects, tables.
        refuses(creator, "请填写检查评分名称");
        AppTestSupport.type(creator, "检查评分名称", "年度安全考核");
        refuses(creator, "请选择检查评分人员");

        // The team is built inside the groups picker: a group is added, then the leader, deputy
        // and members each come from a nested picker whose result goes back to groups, not to the
        // creator.
        Activity groups = picker(creator, "检查人员");
        tap(groups, "添加检查组");
        Activity people = picker(groups, "组长");
        tap(people, "王建国");
        back(groups, people);
        people = picker(groups, "副组长");
        // The deputy is found by first opening the branch "第一分公司" in the people picker and then
        // tapping the person.
        tap(people, "第一分公司");
        tap(people, "赵志强");
        back(groups, people);
        people = picker(groups, "成员");
        Activity search = picker(people, "搜索人员");
        // Members are found through a search picker nested in the people picker; onEditorAction
        // with IME_ACTION_SEARCH runs the search, and idle lets the results appear before "孙浩" is
        // tapped.
        EditText field = search.findViewById(R.id.searchEdit);
        field.setText("孙");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.idle(0);
        tap(search, "孙浩");
        back(people, search);
        // Results are confirmed from the inside out: people into groups first, then groups into
        // the creator.
        confirm(groups, people);
        confirm(creator, groups);
        refuses(creator, "请选择检查评分对象");

        Activity projects = picker(creator, "评分对象");
        tap(projects, "第一分公司");
        tap(projects, "滨江花园项目");
        tap(projects, "城南学校项目");
        confirm(creator, projects);
        refuses(creator, "需要选择检查评分表");

        Activity tables = picker(creator, "评分表");
        RecyclerView rows = tables.findViewById(R.id.recycler_view);
        // picks holds pairs of table name and weight; row i uses picks[2 * i] and picks[2 * i +
        // 1], so i = 1 gives "施工用电检查表" at "40%", and the two weights add up to 100%.
        String[] picks = {"安全检查评分表", "60%", "施工用电检查表", "40%"};
        for (int i = 0; i < 2; i++) {
            tap(tables, "添加评分表");
            // getChildAt(i) takes the i-th child view to be the i-th added row, which holds while
            // both rows are laid out.
            sheet(rows.getChildAt(i).findViewById(R.id.table_layout), picks[2 * i]);
            sheet(rows.getChildAt(i).findViewById(R.id.table_weight_layout), picks[2 * i + 1]);
        }
        confirm(creator, tables);
        tap(creator, "提交");
        assertEquals("创建评分成功", toast());
        assertTrue(creator.isFinishing());
        // The list shows the saved task's name, then a summary line of objects, leader and tables,
        // the objects and tables each joined with ", ".
        assertTrue(texts(screens[0]).contains("年度安全考核\n"));
        assertTrue(texts(screens[0]).contains("滨江花园项目, 城南学校项目\n王建国\n安全检查评分表, 施工用电检查表\n"));
        // the saved one opens again with its fields
        tap(screens[0], "年度安全考核");
        assertTrue(texts(open(nextStarted())).contains("年度安全考核\n检查人员\n王建国\n评分对象\n滨江花园项目, 城南学校项目\n"));
        // a member the team names finds it among his score tasks
        AppTestSupport.reset();
        // After a reset, logging in as xm05 and opening the score-task screen from the drawer
        // checks the same task from the member's side.
        assertTrue(texts(AppTestSupport.drawer(AppTestSupport.startAndLogin("xm05", "123456"), R.id.nav_inspect_score)).contains("年度安全考核"));
    }

    /** The score objects' picker (ProjectSelector) takes ten at most; a group of eleven branches. */
    @Test
    public void theObjectPickerTakesTenAtMost() throws Exception {
        // ct01 creating a "分公司评分" task gets an object picker listing the eleven branches named
        // below.
        Activity creator = creator("ct01", "分公司评分")[1];
        Activity picker = picker(creator, "评分对象");
        RecyclerView rows = picker.findViewById(R.id.project_recycler_view);
        String[] numbers = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一"};
        for (int i = 0; i < numbers.length; i++) {
            // RecyclerView only creates views near the visible area, so each row is scrolled to
            // and laid out before it is tapped by its text.
            rows.scrollToPosition(i);
            AppTestSupport.idle(0);
            tap(picker, "城投" + numbers[i] + "公司");
        }
        // The eleventh tap is refused with this toast; the confirmed result keeps the first ten,
        // shown in tap order and joined with ", ".
        assertEquals("最多只能选择10条数据", toast());
        confirm(creator, picker);
        assertTrue(texts(creator).contains("评分对象\n城投一公司, 城投二公司, 城投三公司, 城投四公司, 城投五公司, "
                + "城投六公司, 城投七公司, 城投八公司, 城投九公司, 城投十公司\n"));
    }

    private static void refuses(Activity creator, String message) {
        // Passes only if submitting shows exactly the expected message as the latest toast.
        tap(creator, "提交");
        assertEquals(message, toast());
    }
}
