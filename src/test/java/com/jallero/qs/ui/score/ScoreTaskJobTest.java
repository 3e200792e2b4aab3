/*
 * Exercises score tasks through the drawer's task list. Tasks are created by direct server calls
 * and opened through login and the drawer. Score tables are then filled by walking the form's
 * views, uploaded, confirmed and extended, or ended. Results are checked through API reads and the
 * per-user local task table. The createTask and openTask helpers are package-visible so the ticket
 * tests can reuse them.
 */
package com.jallero.qs.ui.score;

import static com.jallero.qs.AppTestSupport.api;
import static com.jallero.qs.AppTestSupport.nextStarted;
import static com.jallero.qs.AppTestSupport.open;
import static com.jallero.qs.AppTestSupport.tap;
import static com.jallero.qs.AppTestSupport.texts;
import static com.jallero.qs.AppTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jallero.qs.AppTestSupport;
import com.jallero.qs.R;
import com.jallero.qs.data.db.DbManager;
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

/** Score tasks (drawer "评分任务"), created by organisation users for their own teams. */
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

    /** What the organisation job's creator sends: the orgs and team given, both seeded check tables. */
    static long createTask(String creator, String name, String orgs, long leader, long assistant) throws Exception {
        // Builds the JSON by string concatenation, so name must hold no quote or backslash, and
        // orgs is pasted raw into the OrgIds array. The two seeded tables are weighted 0.6 and
        // 0.4, and the new task's id is taken from the response's Data field.
        return AppTestSupport.call(creator, "/CheckTable/CreateTask", "{\"UUID\":\"" + name + "\",\"Name\":\"" + name
                + "\",\"Type\":1,\"OrgIds\":[" + orgs + "],\"Tables\":[{\"Id\":1,\"weight\":0.6},{\"Id\":2,\"weight\":0.4}],"
                + "\"Teams\":[{\"Leader\":" + leader + ",\"AssistantLeader\":" + assistant + ",\"Members\":[]}]}").get("Data").getAsLong();
    }

    /** Starts the program as the account and opens the task from the drawer's list. */
    static Activity openTask(String account, String name) throws Exception {
        // Each call logs in afresh, so a caller switching accounts resets state in between, as the
        // ending test does.
        Activity list = AppTestSupport.drawer(AppTestSupport.startAndLogin(account, "123456"), R.id.nav_inspect_score);
        assertEquals(ScoreTaskListActivity.class, list.getClass());
        // the list shows what the task table holds once the request has stored it
        AppTestSupport.await(() -> texts(list).contains(name));
        tap(list, name);
        return open(nextStarted());
    }

    /** Types the text into every field of the score table and the deductions, in order, into its items. */
    static void fill(Activity table, String text, String... deductions) {
        // Rows are told apart by view type: every score field gets the same text, and each score
        // input takes the next deduction. Fewer deductions than inputs throws
        // ArrayIndexOutOfBoundsException, and extra deductions are ignored.
        ViewGroup form = table.findViewById(R.id.table_container);
        for (int i = 0, item = 0; i < form.getChildCount(); i++) {
            View row = form.getChildAt(i);
            if (row instanceof ScoreFieldView) {
                ((ScoreFieldView) row).getFiledInput().setText(text);
            } else if (row instanceof ScoreInputView) {
                ((ScoreInputView) row).getInputEditText().setText(deductions[item++]);
            }
        }
    }

    @Test
    public void scoresConfirmsAndExtendsATask() throws Exception {
        // Two tasks for different orgs make the drawer list hold two entries, though only the
        // second task is opened and scored.
        createTask("admin", "一季度考核", "{\"Type\":2,\"OrgId\":3}", 1, 0);
        long taskId = createTask("admin", "二季度考核", "{\"Type\":2,\"OrgId\":2}", 1, 0);
        Activity detail = openTask("admin", "二季度考核");
        // A fresh launch reopens the drawer list so its adapter items can be counted.
        assertEquals(2, ((RecyclerView) AppTestSupport.drawer(AppTestSupport.launch(), R.id.nav_inspect_score)
                .findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        tap(detail, "第一分公司");
        assertTrue(texts(detail).contains("第一分公司\n滨江花园项目\n城南学校项目"));
        tap(detail, "城南学校项目");
        Activity tables = open(nextStarted());
        assertTrue(texts(tables).contains("安全检查评分表\n施工用电检查表"));
        tap(tables, "安全检查评分表");
        Activity table = open(nextStarted());
        // The deductions 2, 3 and 4 sum to 9, and the table then shows a total of 21.0, which the
        // server stores as well.
        fill(table, "二层", "2", "3", "4");
        assertTrue(texts(table).contains("总分：\n21.0分"));
        tap(table, "上传");
        assertEquals("上传表单成功", toast());
        CheckTableResult stored = api().getCheckTableResultDetail(taskId, 12, 3, 1).blockingGet().getData();
        assertEquals(21.0, stored.getScore(), 0);
        assertEquals(7f, stored.getGroupModels().get(0).getItemModels().get(1).getValue(), 0);
        // the leader confirms the project's scores
        shadowOf(tables).clickMenuItem(R.id.action_sure);
        AppTestSupport.idle(0);
        // Confirmation goes through a dialog. The project is the second one listed under the first
        // branch, and the server marks the first org's second child as confirmed.
        tap(ShadowDialog.getLatestDialog(), "确定");
        assertEquals("已确认评分结果", toast());
        assertTrue(api().getScoreTaskById(taskId).blockingGet().getData().getOrgs().get(0).getChildOrgs().get(1).isConfirm());
        // the creator adds the other branch's project to the task
        detail.findViewById(R.id.edit_task_fab).performClick();
        // The edit button opens an org picker. Ticking the other branch's project and confirming
        // adds a second top-level org to the task.
        Activity picker = open(nextStarted());
        tap(picker, "第二分公司");
        tap(picker, "高新产业园项目");
        shadowOf(picker).clickMenuItem(R.id.action_sure);
        assertEquals("添加成功", toast());
        assertEquals(2, api().getScoreTaskById(taskId).blockingGet().getData().getOrgs().size());
    }

    @Test
    public void everyFieldIsNeededAndTheStoredScoreShowsAgain() throws Exception {
        long taskId = createTask("fgs01", "安全月考核", "{\"Type\":3,\"OrgId\":13}", 2, 0);
        tap(openTask("fgs01", "安全月考核"), "高新产业园项目");
        Activity tables = open(nextStarted());
        tap(tables, "施工用电检查表");
        Activity table = open(nextStarted());
        // The empty text leaves the field unfilled while the deduction of 5 is entered. Against
        // that item's full 20 the total shows 15.0, yet the upload is refused and nothing is
        // stored.
        fill(table, "", "5");
        assertTrue(texts(table).contains("总分：\n15.0分"));
        tap(table, "上传");
        assertEquals("请完成表单填写", toast());
        assertNull(api().getCheckTableResultDetail(taskId, 13, 3, 2).blockingGet().getData());

        // With the field filled, the upload goes through. Reopening the table shows the stored
        // text, the deduction 5.0 and the same 15.0 total.
        fill(table, "配电房", "5");
        tap(table, "上传");
        tap(tables, "施工用电检查表");
        assertTrue(texts(open(nextStarted())).contains("配电房\n配电系统\n三级配电两级保护\n未按三级配电扣20分\n\n扣分（满分20分）\n5.0\n总分：\n15.0"));
    }

    @Test
    public void onlyTheCreatorEndsATask() throws Exception {
        long taskId = createTask("fgs01", "三季度考核", "{\"Type\":3,\"OrgId\":13}", 2, 7);
        Activity assistant = openTask("xm05", "三季度考核");
        // Another account opening the same task finds the end action hidden in its options menu.
        assertFalse(shadowOf(assistant).getOptionsMenu().findItem(R.id.action_end).isVisible());

        // Resets before switching accounts, so the creator's login starts from a clean state.
        AppTestSupport.reset();
        Activity creator = openTask("fgs01", "三季度考核");
        shadowOf(creator).clickMenuItem(R.id.action_end);
        tap(ShadowDialog.getLatestDialog(), "确定");
        assertEquals("结束评分任务成功", toast());
        assertTrue(creator.isFinishing());
        // The ended task no longer appears among the server's tasks for the creator.
        assertTrue(api().getMyScoreTasks().blockingGet().getData().stream().noneMatch(t -> t.getName().equals("三季度考核")));
        // nor is it kept in the list's local table
        assertNull(DbManager.getInstance(creator).getCurrentUser().getInspectScoreTaskDao().getById(taskId));
    }
}
