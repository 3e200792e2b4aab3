/*
 * Robolectric tests for supervision records of a project user, run against a local backend server
 * started once for the class. Each test calls siteSetUp and forgetFileProviderRoots first and
 * freshServer after. The rows, editor and capture helpers fill in the building and item rows and
 * request media from the first section's add button. One test saves one record, uploads another
 * with a photo and a video, then edits and uploads from the list. Another shows that a missing
 * item is rejected and that a failed upload keeps the record. The last uploads records straight
 * through the API with the uploaded helper and reads them back from the report tab.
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.jallero.qs.AppTestSupport;
import com.jallero.qs.R;
import com.jallero.qs.data.remote.UploadFileUtils;
import com.jallero.qs.data.remote.gson.request.AddSafeSuperviseRequest;
import com.jallero.qs.data.remote.gson.response.record.SafeSupervise;
import com.jallero.qs.data.remote.gson.response.record.SafeSuperviseDetail;
import com.jallero.qs.ui.main.safe.supervise.LocalSuperviseRecordActivity;
import com.jallero.qs.ui.video.VideoPlayerActivity;
import com.jallero.qs.widget.flowlayout.FlowLayout;
import com.jallero.qs.util.FileUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Supervision (旁站) of a project user (seeded xm01): writing, uploading, and the records from the report tab. */
@RunWith(RobolectricTestRunner.class)
public class SuperviseJobsTest {

    @BeforeClass
    public static void server() throws Exception {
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

    private static ViewGroup rows(Activity editor) {
        // The editor's first layout child holds the rows: child 1 is the building picker and child
        // 2 is the item picker.
        return (ViewGroup) ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Opens the editor from the list's button, picks building and item and types the first section's text. */
    private static Activity editor(Activity list, String item, String text) throws Exception {
        // Each call starts a new editor from the list's button. The building is always 1号楼 1层 and
        // the item group is always 主体结构.
        list.findViewById(R.id.fab).performClick();
        Activity editor = open(nextStarted());
        rows(editor).getChildAt(1).performClick();
        AppTestSupport.pick("1号楼", "1层");
        rows(editor).getChildAt(2).performClick();
        AppTestSupport.pick("主体结构", item);
        AppTestSupport.view(editor.findViewById(R.id.view_pager), EditText.class).setText(text);
        return editor;
    }

    /** Taps the first section's add button (its grid's last view) and chooses 拍照 or 录像; the request the editor starts. */
    private static Intent capture(Activity editor, String choice) {
        // The first FlowLayout in the view pager belongs to the first section, and its last child
        // is the add button.
        FlowLayout grid = AppTestSupport.view(editor.findViewById(R.id.view_pager), FlowLayout.class);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        // The looper is idled so the choice dialog is showing before its option is tapped.
        AppTestSupport.idle(0);
        tap(ShadowDialog.getLatestDialog(), choice);
        // The intent the editor started for a result is returned, so the caller can answer it with
        // receiveResult.
        return shadowOf(editor).getNextStartedActivityForResult().intent;
    }

    @Test
    public void supervisionWithMediaIsUploadedAndTheListEditsAndUploadsAnother() throws Exception {
        MainActivity main = AppTestSupport.main();
        tap(main, "旁站监督");
        Activity list = open(nextStarted());
        // The first record, for 模板工程, is only saved locally. The list later edits and uploads it.
        tap(editor(list, "模板工程", "模板支设牢固"), "保存");
        Activity editor = editor(list, "钢筋工程", "钢筋绑扎到位");
        // The photo request is answered with a "path" extra that points at a test image.
        shadowOf(editor).receiveResult(capture(editor, "拍照"), Activity.RESULT_OK, new Intent().putExtra("path", photo("a.jpg")));
        // The package manager is given a handler for the video capture intent, so the 录像 choice
        // has an app to resolve to.
        ResolveInfo recorder = new ResolveInfo();
        recorder.activityInfo = new ActivityInfo();
        recorder.activityInfo.packageName = "camera";
        recorder.activityInfo.name = "Recorder";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), recorder);
        // The recording result is delivered with RESULT_OK and no data intent.
        shadowOf(editor).receiveResult(capture(editor, "录像"), Activity.RESULT_OK, null);
        AppTestSupport.idle(0);
        // This drains the activity started after the recording result, so the next nextStarted
        // call returns the player started by the tap below.
        nextStarted();
        FlowLayout grid = AppTestSupport.view(editor.findViewById(R.id.view_pager), FlowLayout.class);
        // each medium once, the add button last
        assertTrue(grid.getChildCount() == 3 && grid.getChildAt(2) instanceof ImageView);
        // Child 1 is the video, and tapping it opens VideoPlayerActivity.
        grid.getChildAt(1).performClick();
        assertEquals(VideoPlayerActivity.class.getName(), nextStarted().getComponent().getClassName());
        // the four sections, each its own page
        assertTrue(texts(editor), texts(editor).contains("施工情况\n发现问题\n处理措施\n备注\n"));
        tap(editor, "备注");
        ((com.jallero.qs.ui.main.safe.supervise.SuperviseEditActivity) editor).adapter.getFragment(3).binding.editText.setText("夜间照明充足");
        tap(editor, "保存并上传");
        // A successful save and upload shows the success toast and finishes the editor.
        assertEquals(app().getString(R.string.tip_success_upload), AppTestSupport.toast());
        assertTrue(editor.isFinishing());

        list = open(new Intent(app(), LocalSuperviseRecordActivity.class));
        tap(list, "编辑");
        // The record that was only saved locally reopens with its text.
        assertTrue(texts(open(nextStarted())).contains("模板支设牢固"));
        tap(list, "上传");
        assertEquals(app().getString(R.string.tip_success_upload), AppTestSupport.toast());
        // After the list upload, no 上传 button remains, so every local record was sent.
        assertTrue(texts(list), texts(list).startsWith("1号楼/1层\n") && !texts(list).contains("上传"));
        List<SafeSupervise> records = AppTestSupport.api().getSafeSuperviseList(11, 1, 20, 0, 0).blockingGet().getData();
        assertEquals(2, records.size());
        // The record with media is found by its selection name ending in 钢筋工程, without relying on
        // the order the server returns.
        int withMedia = records.get(records.get(0).getSelectionName().endsWith("钢筋工程") ? 0 : 1).getId();
        SafeSuperviseDetail.Item first = AppTestSupport.api().getSafeSuperviseDetail(withMedia).blockingGet().getData().getItem1();
        assertEquals("钢筋绑扎到位", first.getText());
        // The first section holds two media files, and the second one is the mp4 video.
        assertEquals(2, first.getImages().size());
        assertTrue(first.getImages().get(1).endsWith(".mp4"));
        // The remarks typed into the fourth section arrive as item 4 on the server.
        assertEquals("夜间照明充足", AppTestSupport.api().getSafeSuperviseDetail(withMedia).blockingGet().getData().getItem4().getText());
    }

    @Test
    public void editorChecksTheItemAndAFailedUploadKeepsTheRecordToUploadOrDelete() throws Exception {
        MainActivity main = AppTestSupport.main();
        tap(main, "旁站监督");
        Activity list = open(nextStarted());
        list.findViewById(R.id.fab).performClick();
        Activity editor = open(nextStarted());
        rows(editor).getChildAt(1).performClick();
        AppTestSupport.pick("1号楼", "1层");
        tap(editor, "保存");
        // A building without an item is rejected with the item-selection tip.
        assertEquals(app().getString(R.string.supervise_tips_select_selection), AppTestSupport.toast());
        rows(editor).getChildAt(2).performClick();
        AppTestSupport.pick("主体结构", "模板工程");
        // With the server stopped, 保存并上传 shows the upload-failure toast and leaves the editor
        // open, and the record stays in the local list.
        AppTestSupport.server().stop();
        tap(editor, "保存并上传");
        assertEquals(app().getString(R.string.tip_failed_upload_file), AppTestSupport.toast());
        assertFalse(editor.isFinishing());
        list = open(new Intent(app(), LocalSuperviseRecordActivity.class));
        tap(list, "上传");
        // Uploading from the list fails too while the server is down. Deleting the record then
        // leaves only the title.
        assertEquals(app().getString(R.string.tip_failed_upload), AppTestSupport.toast());
        tap(list, "删除");
        assertEquals("旁站监督", texts(list).trim());
    }

    /** A record as the app sends it: one photo and one video in the first section. */
    private static void uploaded(long selectionId, String text) throws Exception {
        // A three-byte file in the external cache stands in as the video next to a test photo.
        File video = new File(app().getExternalCacheDir(), "v.mp4");
        java.nio.file.Files.write(video.toPath(), new byte[] {1, 2, 3});
        List<File> files = Arrays.asList(new File(photo("p.jpg")), video);
        // The files are uploaded first. The record then refers to them through their MD5 sums in
        // content section 1.
        AppTestSupport.api().uploadSafeSuperviseFiles(UploadFileUtils.toMultipartParts(files)).blockingGet();
        List<String> md5 = Arrays.asList(FileUtils.calculateMd5(files.get(0)), FileUtils.calculateMd5(video));
        AppTestSupport.api().addSafeSupervise(new AddSafeSuperviseRequest(11, 1011, selectionId, System.currentTimeMillis(),
                System.currentTimeMillis(), -1, -1, Arrays.asList(new AddSafeSuperviseRequest.Content(1, text, md5)))).blockingGet();
    }

    @Test
    public void recordsListOpensTheDetailWithItsPhotoAndVideo() throws Exception {
        MainActivity main = AppTestSupport.main();
        // Two records with selection ids 12 and 13 are uploaded, so the report list has two rows
        // to show.
        uploaded(12, "模板支设牢固");
        uploaded(13, "浇筑振捣密实");
        // The report tab is opened first, and then its supervision records entry.
        tap(main, "数据");
        tap(main, "旁站监督记录");
        Activity records = open(nextStarted());
        assertTrue(texts(records), texts(records).contains("主体结构 混凝土工程\n李明\n") && texts(records).contains("主体结构 模板工程\n李明\n"));
        tap(records, "主体结构 模板工程");
        Activity detail = open(nextStarted());
        assertTrue(texts(detail), texts(detail).contains("旁站部位\n1号楼 1层\n") && texts(detail).contains("模板支设牢固"));
        RecyclerView media = detail.findViewById(R.id.item1_recycler_view);
        media.getChildAt(0).performClick();
        // Tapping the first media item opens a screen whose whole text must be exactly "1\n1\n".
        assertEquals("1\n1\n", texts(open(nextStarted())));
        media.getChildAt(1).performClick();
        assertTrue(open(nextStarted()) instanceof VideoPlayerActivity);
        // the date row opens the range picker; a past range leaves nothing
        AppTestSupport.pickPastRange(records);
        // After the past range is picked, the list shows only its title and the chosen range, with
        // no records.
        assertEquals("旁站监督记录\n2020/01/01-2020/01/02\n", texts(records));
    }
}
