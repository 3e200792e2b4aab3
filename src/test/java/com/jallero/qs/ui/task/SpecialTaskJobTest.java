/*
 * End-to-end tests of special inspections. createInspection posts an inspection as "admin", and
 * the tests then log in, open it from the drawer's task list and walk its tree of companies and
 * projects. The first test downloads a project, records a problem on the device, uploads the
 * record and reads it back through api().getSafeList. The second checks the companies the tree
 * shows and ends the inspection from the options menu. siteSetUp runs before each test, and the
 * server is started once for the class.
 */
package com.jallero.qs.ui.task;

import static com.jallero.qs.AppTestSupport.api;
import static com.jallero.qs.AppTestSupport.nextStarted;
import static com.jallero.qs.AppTestSupport.open;
import static com.jallero.qs.AppTestSupport.tap;
import static com.jallero.qs.AppTestSupport.texts;
import static com.jallero.qs.AppTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;

import com.jallero.qs.AppTestSupport;
import com.jallero.qs.R;
import com.jallero.qs.data.remote.gson.response.record.SafeRecord;
import com.jallero.qs.databinding.SafeInspectionBinding;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Special inspections (drawer "专项检查任务"), created by the group admin for project users. */
@RunWith(RobolectricTestRunner.class)
public class SpecialTaskJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.siteSetUp();
    }

    /** What the organisation job's creator sends. */
    static long createInspection(String title, String users, String orgs, String projects) throws Exception {
        // The title is sent as the UUID too. users, orgs and projects are comma-separated ids
        // pasted unquoted into JSON arrays, so "" becomes [] and "11,12,13" becomes [11,12,13].
        // The returned number is the response's Data field.
        return AppTestSupport.call("admin", "/SpecialInspect/AddSpecialInspectNew", "{\"UUID\":\"" + title + "\",\"Title\":\"" + title
                + "\",\"Type\":1,\"ProblemIds\":[1101,1102,1201],\"UserIds\":[" + users + "],\"OrgIds\":[" + orgs
                + "],\"ProjectIds\":[" + projects + "]}").get("Data").getAsLong();
    }

    /** Starts the program as the account and opens the inspection from the drawer's list. */
    static Activity openInspection(String account, String title, int listed) throws Exception {
        Activity list = AppTestSupport.drawer(AppTestSupport.startAndLogin(account, "123456"), R.id.nav_task);
        // listed is the row count the task list must show before the tap; the first test expects
        // 2, one row for each inspection it created.
        assertEquals(listed, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        tap(list, title);
        return open(nextStarted());
    }

    @Test
    public void recordsAndUploadsInspectionsOfAProblem() throws Exception {
        createInspection("脚手架专项检查", "3", "", "12");
        createInspection("临边防护专项检查", "3", "2", "11,12,13");
        Activity detail = openInspection("xm01", "临边防护专项检查", 2);
        assertTrue(texts(detail).contains("第一分公司\n高新产业园项目\n下载"));
        // texts gives the screen's texts one per line, so each contains check pins both the rows
        // and their order; after this tap three projects show under the company, the first already
        // marked "已下载".
        tap(detail, "第一分公司");
        assertTrue(texts(detail).contains("第一分公司\n滨江花园项目\n已下载\n城南学校项目\n下载\n高新产业园项目"));
        // The first tap on this project turns its row to "已下载"; the second tap on the same row
        // then opens its problem list.
        tap(detail, "城南学校项目");
        assertTrue(texts(detail).contains("城南学校项目\n已下载"));
        tap(detail, "城南学校项目");
        Activity problems = open(nextStarted());
        assertTrue(texts(problems).contains("临边防护缺失\n临边防护缺失,安全网破损,未系安全带高处作业\n安全网破损\n临边防护缺失,安全网破损,未系安全带高处作业\n电缆拖地\n"));
        tap(problems, "安全网破损");
        Activity local = open(nextStarted());
        // No record of this problem has been made yet, so the local list starts with 0 rows.
        assertEquals(0, AppTestSupport.view(local.getWindow().getDecorView(), RecyclerView.class).getAdapter().getItemCount());

        // a record of the problem, made in the project's inspection editor and kept on the device
        local.findViewById(R.id.fab).performClick();
        Activity editor = open(nextStarted());
        SafeInspectionBinding binding = DataBindingUtil.findBinding(editor.findViewById(R.id.mic_fab));
        assertEquals("安全网破损", binding.serialText.getText().toString());
        // The status image starts an activity for a result, and the test answers it itself with
        // RESULT_OK and a "path" extra that points at a test photo.
        binding.statusImage.performClick();
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("path", AppTestSupport.photo("site.jpg")));
        // Each performClick opens a choice that pick answers with the named entry, so the record
        // gets its building, level, person and company in turn.
        binding.container.performClick();
        AppTestSupport.pick("教学楼");
        binding.levelLayout.performClick();
        AppTestSupport.pick("一般");
        binding.deadlineLayout.performClick();
        AppTestSupport.pick("刘洋 - 安全员");
        binding.attachLayout.performClick();
        AppTestSupport.pick("城建劳务公司");
        tap(editor, "保存");
        // Saving brings up a dialog; once "取消" closes it, the local list must show the record
        // under "教学楼".
        tap(ShadowDialog.getLatestDialog(), "取消");
        assertTrue(texts(local).contains("教学楼\n2"));

        tap(local, "上传");
        // Upload asks for confirmation; after "确定" the toast must read "上传成功！" and "上传" must be
        // gone from the list's texts.
        tap(ShadowDialog.getLatestDialog(), "确定");
        assertEquals("上传成功！", toast());
        assertFalse(texts(local).contains("上传"));
        // Reads the server's records for project 12 and checks that the first one carries the
        // problem, building and person picked in the editor.
        List<SafeRecord> records = api().getSafeList(12L, 0, 0, 0, 0, 0, 0, 1, 20).blockingGet().getData();
        assertEquals("安全网破损 教学楼 刘洋", records.get(0).getProblemName() + " " + records.get(0).getBuilding()
                + " " + records.get(0).getResponsibilityPeople());
    }

    @Test
    public void theTreeHoldsTheTasksOrgsAndTheCreatorEndsIt() throws Exception {
        // No user ids are sent here; the tree is built only from orgs 2 and 3 and projects 12 and
        // 13.
        long id = createInspection("消防专项检查", "", "2,3", "12,13");
        Activity list = AppTestSupport.drawer(AppTestSupport.startAndLogin("admin", "123456"), R.id.nav_task);
        tap(list, "消防专项检查");
        Activity detail = open(nextStarted());
        tap(detail, "第一分公司");
        tap(detail, "第二分公司");
        assertTrue(texts(detail).contains("第一分公司\n城南学校项目\n下载\n第二分公司\n高新产业园项目\n下载"));
        // On this first opening the end action must be hidden.
        assertFalse(shadowOf(detail).getOptionsMenu().findItem(R.id.action_end).isVisible());
        // the detail is kept on the device; opened again, it offers the end
        tap(list, "消防专项检查");
        detail = open(nextStarted());
        // Ending from the menu must both finish the detail screen and take the inspection's id out
        // of the server's task list.
        shadowOf(detail).clickMenuItem(R.id.action_end);
        assertTrue(detail.isFinishing());
        assertTrue(api().getInspectTasks().blockingGet().getData().stream().noneMatch(t -> t.getId() == id));
    }
}
