/*
 * Robolectric tests for a project user's site records, the safety diary and supervision, run
 * against a local backend server. The server starts once for the class, and each test runs between
 * siteSetUp and freshServer. The tile helper opens a named tile from a fresh main screen. The
 * diary test goes through validation, a content sub-screen whose result is delivered by hand,
 * saving, uploading, a server-side check of the stored detail, editing and deletion. The
 * supervision test checks validation, then saving and the local list.
 */
package com.jallero.qs.ui.main;

import static com.jallero.qs.AppTestSupport.app;
import static com.jallero.qs.AppTestSupport.nextStarted;
import static com.jallero.qs.AppTestSupport.open;
import static com.jallero.qs.AppTestSupport.tap;
import static com.jallero.qs.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.jallero.qs.AppTestSupport;
import com.jallero.qs.R;
import com.jallero.qs.data.remote.gson.response.record.SafeDiary;
import com.jallero.qs.ui.main.safe.diary.editor.DiaryEditorActivity;
import com.jallero.qs.ui.main.safe.diary.list.DiaryListActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Site records of a project user (orgType 3, seeded xm01): diaries, supervision, material acceptance. */
@RunWith(RobolectricTestRunner.class)
public class SiteRecordJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.siteSetUp();
    }

    @After
    public void freshServer() throws Exception {
        AppTestSupport.freshServer();
    }

    /**
     * Each call builds a new main screen, taps the label, then opens and returns whatever activity
     * that tap started.
     */
    private static Activity tile(String name) throws Exception {
        MainActivity main = AppTestSupport.main();
        tap(main, name);
        return open(nextStarted());
    }

    @Test
    public void diaryIsWrittenSavedAndUploaded() throws Exception {
        Activity list = tile("安全日志");
        list.findViewById(R.id.fab).performClick();
        Activity editor = open(nextStarted());
        // Saving a diary with no content row is refused with a toast asking for one.
        tap(editor, "保存");
        assertEquals("请添加一条施工内容", AppTestSupport.toast());
        tap(editor, "添加内容");
        Intent forContent = nextStarted();
        Activity content = open(forContent);
        // The content form's first layout child holds the rows. Children 1 to 3 are picker rows,
        // children 4 and 5 are EditTexts, and child 0 is not touched.
        ViewGroup rows = (ViewGroup) ((ViewGroup) content.findViewById(android.R.id.content)).getChildAt(0);
        // The subproject and the location are each picked in two levels; the work team takes one
        // level.
        String[][] picks = {{"主体结构", "模板工程"}, {"1号楼", "1层"}, {"木工班组"}};
        // The loop starts at 1 to match row indexes, so row i takes picks[i - 1].
        for (int i = 1; i <= 3; i++) {
            rows.getChildAt(i).performClick();
            AppTestSupport.pick(picks[i - 1]);
        }
        ((EditText) rows.getChildAt(4)).setText("8");
        ((EditText) rows.getChildAt(5)).setText("二层楼板支模");
        tap(content, "确定");
        // 确定 finishes the content screen. Its result intent is then delivered to the editor by
        // hand, because the test opened the two activities separately.
        assertTrue(content.isFinishing());
        shadowOf(editor).receiveResult(forContent, Activity.RESULT_OK, shadowOf(content).getResultIntent());
        AppTestSupport.idle(0);
        // The delivered content shows up as one row in the editor's list.
        assertEquals(1, ((android.support.v7.widget.RecyclerView) editor.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // The first EditText inside the view pager takes the diary's note text.
        AppTestSupport.view(editor.findViewById(R.id.view_pager), EditText.class).setText("巡检未见违章");
        tap(editor, "保存");
        assertEquals("保存成功", AppTestSupport.toast());
        // A freshly opened list shows the saved diary, so it can be uploaded from there.
        list = open(new Intent(app(), DiaryListActivity.class));
        tap(list, "上传");
        assertEquals(app().getString(R.string.tip_success_upload), AppTestSupport.toast());
        List<SafeDiary> diaries = AppTestSupport.api().getSafeDiaries(11, 1, 20, 0, 0).blockingGet().getData();
        assertEquals(1, diaries.size());
        String detail = new Gson().toJson(AppTestSupport.api().getSafeDiaryDetail((int) diaries.get(0).getId()).blockingGet().getData());
        // The server detail joins each two-level pick with a space, for example "1号楼 1层", and
        // stores the worker count 8 as a number.
        assertTrue(detail, detail.contains("\"Note1\":{\"Content\":\"巡检未见违章\"") && detail.contains("\"SubProject\":\"主体结构 模板工程\","
                + "\"LayeringLocation\":\"1号楼 1层\",\"WorkTeam\":\"木工班组\",\"NumberOfWork\":8,\"ProgressSituation\":\"二层楼板支模\""));
        tap(list, "编辑");
        // 编辑 on the uploaded diary starts the diary editor.
        assertEquals(DiaryEditorActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(list, "删除");
        // After 删除, only the screen title is left in the list's text.
        assertEquals("安全日志", texts(list).trim());
    }

    @Test
    public void supervisionIsWrittenAndSaved() throws Exception {
        Activity list = tile("旁站监督");
        list.findViewById(R.id.fab).performClick();
        Activity editor = open(nextStarted());
        tap(editor, "保存");
        // Saving a supervision with no building chosen is refused with this toast, before any
        // other field is checked.
        assertEquals("请选择楼栋", AppTestSupport.toast());
        ViewGroup rows = (ViewGroup) ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0);
        rows.getChildAt(1).performClick();
        AppTestSupport.pick("1号楼", "1层");
        rows.getChildAt(2).performClick();
        AppTestSupport.pick("主体结构", "模板工程");
        AppTestSupport.view(editor.findViewById(R.id.view_pager), EditText.class).setText("旁站浇筑正常");
        tap(editor, "保存");
        assertEquals("保存成功", AppTestSupport.toast());
        list = open(new Intent(app(), com.jallero.qs.ui.main.safe.supervise.LocalSuperviseRecordActivity.class));
        // The local list joins each pick with a slash, such as "1号楼/1层", unlike the space used in
        // the uploaded diary.
        assertTrue(texts(list), texts(list).startsWith("1号楼/1层\n") && texts(list).contains("主体结构/模板工程"));
    }
}
