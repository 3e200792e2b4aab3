/*
 * Drives the diary screens of a Robolectric-run app from start to finish against a local HTTP
 * server that AppTestSupport starts once for the class. Each editing test walks from MainActivity
 * through the safety menu's diary tile into the editor. It fills content rows through the content
 * screen and the notes pages, then saves and uploads, and reads back what the server stored
 * through the same API client the app uses. Results of child screens are not delivered on their
 * own: after a child finishes, the test passes its result intent back with receiveResult and idles
 * the looper so the caller's handler runs. The last test posts diaries straight to the server and
 * checks the data tab's records list, its detail and its date range.
 */
package com.jallero.qs.ui.main;

import static com.jallero.qs.AppTestSupport.app;
import static com.jallero.qs.AppTestSupport.nextStarted;
import static com.jallero.qs.AppTestSupport.open;
import static com.jallero.qs.AppTestSupport.photo;
import static com.jallero.qs.AppTestSupport.tap;
import static com.jallero.qs.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.jallero.qs.AppTestSupport;
import com.jallero.qs.R;
import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.data.db.entity.DrawingTable;
import com.jallero.qs.data.remote.UploadFileUtils;
import com.jallero.qs.data.remote.gson.request.AddSafeDiaryRequest;
import com.jallero.qs.data.remote.gson.response.record.SafeDiary;
import com.jallero.qs.data.remote.gson.response.record.SafeDiaryDetail;
import com.jallero.qs.ui.camera.CameraActivity;
import com.jallero.qs.ui.main.safe.diary.editor.DiaryEditorActivity;
import com.jallero.qs.ui.main.record.diary.SafeDiaryActivity;
import com.jallero.qs.ui.main.safe.diary.list.DiaryListActivity;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Diary writing (safety menu 安全日志) and the diary records (data tab) of a project user (orgType 3, seeded xm01). */
@RunWith(RobolectricTestRunner.class)
public class DiaryJobsTest {

    /**
     * Picks for the content screen's three picker rows, in the order fill taps them: the two
     * levels of 分部分项, the two levels of 施工部位, and the single 工作班组 entry.
     */
    private static final String[][] FORMWORK = {{"主体结构", "模板工程"}, {"1号楼", "1层"}, {"木工班组"}};

    @BeforeClass
    public static void server() throws Exception {
        // One server serves every test of the class, and the @After hook calls freshServer on it
        // after each test.
        AppTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.siteSetUp();
        AppTestSupport.forgetFileProviderRoots();
    }

    @After
    public void freshServer() throws Exception {
        AppTestSupport.freshServer();
    }

    /** From the program's start: the safety menu's diary tile, then the list's add button. */
    private static DiaryEditorActivity editor() throws Exception {
        // Two starts are used up in order: the diary list opened by the tile, then the editor
        // opened by the list's fab. Each nextStarted must be read right after the tap that caused
        // it, or the wrong intent is opened.
        MainActivity main = AppTestSupport.main();
        tap(main, "安全日志");
        open(nextStarted()).findViewById(R.id.fab).performClick();
        return open(nextStarted());
    }

    /** Fills the content editor: progress, the three pickers, workers; 确定 does nothing while one is missing. */
    private static void fill(Activity editor, Intent forContent, String[][] picks, String workers, String progress) throws Exception {
        Activity content = open(forContent);
        AppTestSupport.type(content, "进度情况", progress);
        // Empties the worker count so that the first 确定 below is expected to be refused even
        // though progress is typed.
        AppTestSupport.type(content, "施工人数", "");
        tap(content, "确定");
        // Still open, because a required field is missing. When picks is null the row's earlier
        // picks stay, so the empty worker count is what blocks it.
        assertFalse(content.isFinishing());
        String[] rows = {"分部分项", "施工部位", "工作班组"};
        // A null picks array skips the pickers, which is how an existing row is edited. The null
        // check sits in the loop condition, so no picker row is tapped at all.
        for (int i = 0; i < 3 && picks != null; i++) {
            tap(content, rows[i]);
            AppTestSupport.pick(picks[i]);
        }
        AppTestSupport.type(content, "施工人数", workers);
        tap(content, "确定");
        // With every field set, the second 确定 closes the content screen and leaves its result
        // intent behind.
        assertTrue(content.isFinishing());
        // The content screen's result is handed to the editor by hand, and idle(0) runs the
        // editor's result handling so the new or changed row is drawn before the caller reads the
        // texts.
        shadowOf(editor).receiveResult(forContent, Activity.RESULT_OK, shadowOf(content).getResultIntent());
        AppTestSupport.idle(0);
    }

    private static void addContent(Activity editor, String[][] picks, String workers, String progress) throws Exception {
        // The 添加内容 tap starts the content screen, and fill then opens that intent and completes
        // it.
        tap(editor, "添加内容");
        fill(editor, nextStarted(), picks, workers, progress);
    }

    /** Adds media to the first notes page as the user does: its camera button, the choice, the recorder's result. */
    private static ShadowActivity.IntentForResult media(DiaryEditorActivity editor, String choice, Intent result) {
        // The camera button of notes page 0 opens a choice dialog. Tapping a choice makes the
        // editor start a recorder for a result, which is answered with RESULT_OK and the given
        // intent.
        editor.adapter.getFragment(0).binding.imageView.performClick();
        AppTestSupport.idle(0);
        AppTestSupport.tap(ShadowDialog.getLatestDialog(), choice);
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, result);
        AppTestSupport.idle(0);
        // The started intent is returned so callers can check which component or request code the
        // choice used.
        return started;
    }

    @Test
    public void contentRowsAndNoteMediaReachTheServer() throws Exception {
        DiaryEditorActivity editor = editor();
        addContent(editor, FORMWORK, "8", "二层楼板支模");
        addContent(editor, new String[][]{{"主体结构", "钢筋工程"}, {"1号楼", "2层"}, {"钢筋班组"}}, "5", "三层钢筋绑扎");
        String shown = texts(editor);
        // Each row shows its 分部分项 path joined by "/", its progress text, and then its edit and
        // delete actions, in the order the rows were added.
        assertTrue(shown, shown.contains("主体结构/模板工程\n二层楼板支模\n编辑\n删除\n主体结构/钢筋工程\n三层钢筋绑扎\n"));
        ResolveInfo recorder = new ResolveInfo();
        recorder.activityInfo = new ActivityInfo();
        recorder.activityInfo.packageName = "camera";
        recorder.activityInfo.name = "Recorder";
        // Registers an activity for ACTION_VIDEO_CAPTURE so that the 录像 choice finds a recorder to
        // start.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), recorder);
        // 拍照 goes to the app's own CameraActivity, and its result carries the photo's file path in
        // the "path" extra.
        assertEquals(CameraActivity.class.getName(), media(editor, "拍照", new Intent().putExtra("path", photo("a.jpg"))).intent.getComponent().getClassName());
        // 录像 starts the registered recorder with request code 600, and its empty result intent
        // still adds a tag.
        assertEquals(600, media(editor, "录像", new Intent()).requestCode);
        // each medium once, the add button last
        assertEquals(3, editor.adapter.getFragment(0).binding.tagLayout.getChildCount());
        // The same view object is checked, not an equal one: the camera button is moved to the end
        // of the tag layout.
        assertTrue(editor.adapter.getFragment(0).binding.tagLayout.getChildAt(2) == editor.adapter.getFragment(0).binding.imageView);
        editor.adapter.getFragment(0).binding.contentEdit.setText("临边防护已整改");
        // the notes tabs: six, each its own page
        assertTrue(shown, shown.contains("主要记事 1\n") && shown.contains("主要记事 6\n"));
        tap(editor, "主要记事 2");
        // Tab 2 selects pager item 1, because tab labels count from 1 and pages count from 0.
        assertEquals(1, ((android.support.v4.view.ViewPager) editor.findViewById(R.id.view_pager)).getCurrentItem());
        editor.adapter.getFragment(1).binding.contentEdit.setText("安全帽进场50顶");
        tap(editor, "保存并上传");
        assertEquals("上传成功", AppTestSupport.toast());

        // Reads the list back through the API for project 11. The first diary listed is the one
        // this test just uploaded, the only one it wrote.
        List<SafeDiary> diaries = AppTestSupport.api().getSafeDiaries(11, 1, 20, 0, 0).blockingGet().getData();
        SafeDiaryDetail detail = AppTestSupport.api().getSafeDiaryDetail(diaries.get(0).getId()).blockingGet().getData();
        assertEquals(2, detail.getWorkContentModels().size());
        assertEquals("临边防护已整改", detail.getNote1().getContent());
        // Both media of note 1 are stored and referenced as URLs.
        assertEquals(2, detail.getNote1().getImages().size());
        assertEquals("安全帽进场50顶", detail.getNote2().getContent());
        // Fetches the first file's URL to show that the bytes reached the server, not only a
        // reference to them.
        HttpURLConnection file = (HttpURLConnection) new URL(detail.getNote1().getImages().get(0)).openConnection();
        assertTrue(file.getResponseCode() == 200 && file.getContentLength() > 0);
        // the stored diary is listed as uploaded: no upload, edit or delete any more
        assertFalse(texts(open(new Intent(app(), DiaryListActivity.class))).contains("上传"));
    }

    @Test
    public void contentRowsAreEditedInPlaceAndDeleted() throws Exception {
        DiaryEditorActivity editor = editor();
        addContent(editor, FORMWORK, "8", "二层楼板支模");
        addContent(editor, FORMWORK, "4", "屋面模板拆除");
        tap(editor, "编辑");
        Intent forEdit = nextStarted();
        // The edit intent carries the row's index, 0 for the first row. The -1 default would only
        // come back if the extra were absent.
        assertEquals(0, forEdit.getIntExtra("DiaryContentEditorActivity.position", -1));
        // With picks null, the row keeps its picks and only the workers and progress change.
        fill(editor, forEdit, null, "10", "二层楼板支模完成");
        String shown = texts(editor);
        // Edited in place: the first row takes the new progress and stays ahead of the second row.
        assertTrue(shown, shown.contains("主体结构/模板工程\n二层楼板支模完成\n编辑\n删除\n主体结构/模板工程\n屋面模板拆除\n"));
        // The first 删除 found belongs to the first row, so the edited row is the one removed and
        // one row is left.
        tap(editor, "删除");
        assertEquals(1, ((RecyclerView) editor.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertFalse(texts(editor).contains("二层楼板支模完成"));
    }

    @Test
    public void aTypedPlaceStaysWhenItsRowIsEditedAgain() throws Exception {
        DiaryEditorActivity editor = editor();
        // the 施工部位 entry with id 0 lets the user type the place
        DbManager.getInstance(app()).getUserDataBase().getBuildingDao().insertAll(Collections.singletonList(new DrawingTable(0, -1, "其他", "")));
        tap(editor, "添加内容");
        Intent forContent = nextStarted();
        Activity content = open(forContent);
        tap(content, "分部分项");
        AppTestSupport.pick(FORMWORK[0]);
        tap(content, "施工部位");
        AppTestSupport.pick("其他");
        android.app.Dialog place = ShadowDialog.getLatestDialog();
        ((android.widget.TextView) place.findViewById(R.id.content)).setText("塔吊基础");
        // Confirms the typed place, which takes the place of the picked 其他 on the row.
        place.findViewById(R.id.ok).performClick();
        tap(content, "工作班组");
        AppTestSupport.pick(FORMWORK[2]);
        AppTestSupport.type(content, "施工人数", "3");
        AppTestSupport.type(content, "进度情况", "塔吊基础浇筑");
        // Unlike fill, this 确定 is not checked for finishing; its result intent is passed back
        // directly.
        tap(content, "确定");
        shadowOf(editor).receiveResult(forContent, Activity.RESULT_OK, shadowOf(content).getResultIntent());
        AppTestSupport.idle(0);
        tap(editor, "编辑");
        // Editing again with picks null must keep the typed place rather than fall back to the
        // entry's name 其他.
        fill(editor, nextStarted(), null, "4", "塔吊基础养护");
        tap(editor, "保存并上传");
        assertEquals("上传成功", AppTestSupport.toast());

        List<SafeDiary> diaries = AppTestSupport.api().getSafeDiaries(11, 1, 20, 0, 0).blockingGet().getData();
        SafeDiaryDetail.WorkContentModel row = AppTestSupport.api().getSafeDiaryDetail(diaries.get(0).getId()).blockingGet().getData().getWorkContentModels().get(0);
        // The server holds the typed place as the row's layering location, next to the new
        // progress text.
        assertEquals("塔吊基础 塔吊基础养护", row.getLayeringLocation() + " " + row.getProgressSituation());
    }

    @Test
    public void failedUploadsKeepTheDraftToEditAndUploadFromTheList() throws Exception {
        DiaryEditorActivity editor = editor();
        addContent(editor, FORMWORK, "8", "二层楼板支模");
        media(editor, "拍照", new Intent().putExtra("path", photo("b.jpg")));
        editor.adapter.getFragment(0).binding.contentEdit.setText("临边防护缺失");
        // With the server stopped, the file upload fails first and the diary upload second, so two
        // toasts appear in that order.
        AppTestSupport.server().stop();
        tap(editor, "保存并上传");
        assertTrue(ShadowToast.showedToast("上传文件失败"));
        assertEquals("上传失败", AppTestSupport.toast());
        // The editor stays open, and the draft is stored on the phone for the list below.
        assertFalse(editor.isFinishing());

        Activity list = open(new Intent(app(), DiaryListActivity.class));
        // Forgets the editor's toasts so that the checks below only see the list's retry.
        ShadowToast.reset();
        tap(list, "上传");
        assertTrue(ShadowToast.showedToast(app().getString(R.string.tip_failed_upload_file)));
        assertEquals(app().getString(R.string.tip_failed_upload), AppTestSupport.toast());
        // Opened again to show the list as it is stored after the failed retry: the draft still
        // offers upload, edit and delete.
        list = open(new Intent(app(), DiaryListActivity.class));
        assertTrue(texts(list).contains("上传\n编辑\n删除"));
        // the stored draft opens again for editing: its content row, its note's text and photo
        tap(list, "编辑");
        editor = open(nextStarted());
        String shown = texts(editor);
        assertTrue(shown, shown.contains("主体结构/模板工程\n二层楼板支模\n") && shown.contains("临边防护缺失\n"));
        // One photo tag plus the add button, so the stored photo came back with the draft.
        assertEquals(2, editor.adapter.getFragment(0).binding.tagLayout.getChildCount());
    }

    /** A diary someone wrote on the project, straight to the stand-in: one content row, note 1 with the files. */
    private static void written(int selectionId, String note, File... files) {
        // Ids the server gives the uploaded files, in string form. The list stays empty when no
        // files are given, so the note carries no media.
        List<String> md5 = new ArrayList<>();
        if (files.length > 0) {
            // The upload answer's data is read as a list of unknown element type, and each id is
            // turned into a string with String.valueOf.
            for (Object id : (List<?>) AppTestSupport.api().uploadSafeDiaryFiles(UploadFileUtils.toMultipartParts(Arrays.asList(files))).blockingGet().getData()) {
                md5.add(String.valueOf(id));
            }
        }
        // Posts for project 11 one content row, using the given selection id and the progress text
        // 正常施工, together with note number 1 and the file ids.
        AppTestSupport.api().addSafeDiary(new AddSafeDiaryRequest(11,
                Collections.singletonList(new AddSafeDiaryRequest.Content(selectionId, 1011, 1, 6, "正常施工", null)),
                Collections.singletonList(new AddSafeDiaryRequest.JiShi(1, note, md5)))).blockingGet();
    }

    @Test
    public void diaryRecordsListAndOpenTheDetail() throws Exception {
        MainActivity main = AppTestSupport.main();
        written(11, "钢筋进场");
        written(12, "巡检未见违章", new File(photo("p.jpg")), new File(photo("q.jpg")));
        tap(main, "数据");
        tap(main, "安全日志记录");
        Activity records = open(nextStarted());
        // Splitting on the writer's name plus a newline gives three pieces for the two listed
        // diaries.
        assertEquals(3, texts(records).split("李明\n").length);
        tap(records, "李明");
        Activity detail = open(nextStarted());
        String shown = texts(detail);
        // The detail joins the content row's 分部分项 levels with a space, unlike the editor's "/".
        assertTrue(shown, shown.contains("主体结构 模板工程\n") && shown.contains("巡检未见违章\n"));
        // Both files of the diary that has them show as note 1 images.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.note1_recycler_view)).getAdapter().getItemCount());
        // the date row opens the range picker; a past range leaves nothing
        AppTestSupport.pickPastRange(records);
        // Only the title and the chosen range remain, because no diary falls in that range.
        assertEquals("安全日志记录\n2020/01/01-2020/01/02\n", texts(records));
        // turned with the range picker open, the list comes back
        ActivityController<SafeDiaryActivity> turned = Robolectric.buildActivity(SafeDiaryActivity.class).setup();
        turned.get().findViewById(R.id.date_select_layout).performClick();
        AppTestSupport.idle(0);
        // Recreating while the range picker is open acts like a configuration change, and the
        // screen must come back with its title.
        turned.recreate();
        AppTestSupport.idle(0);
        assertTrue(texts(turned.get()).startsWith("安全日志记录\n"));
    }
}
