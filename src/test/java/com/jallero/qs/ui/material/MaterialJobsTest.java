/*
 * Drives the material acceptance screens end to end against a local server. Records are created
 * from the list's add button, materials are ticked in a popup picker, and photos are fed back as
 * activity results with a file path. Each record is then saved or uploaded, and the tests check
 * the toast, the detail read back through the API, the local record table and the list's text.
 * Every test builds its records from scratch and reads the first one back as id 1.
 */
package com.jallero.qs.ui.material;

import static com.jallero.qs.AppTestSupport.answer;
import static com.jallero.qs.AppTestSupport.app;
import static com.jallero.qs.AppTestSupport.idle;
import static com.jallero.qs.AppTestSupport.main;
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
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.d.picker.PickerIds;
import com.jallero.qs.AppTestSupport;
import com.jallero.qs.R;
import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.data.db.entity.LocalMaterialTable;
import com.jallero.qs.data.remote.gson.request.AddMaterialAcceptRequest;
import com.jallero.qs.data.remote.gson.request.Img;
import com.jallero.qs.data.remote.gson.response.record.SafeMaterialDetail;
import com.jallero.qs.ui.gallery.viewer.ViewPhotoActivity;
import com.jallero.qs.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;

/** Material acceptance of a project user (orgType 3, seeded xm01): records written on site, receipts, the report list. */
@RunWith(RobolectricTestRunner.class)
public class MaterialJobsTest {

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
        // JUnit runs @After methods even when a test fails, which matters for the test that stops
        // the server midway.
        AppTestSupport.freshServer();
    }

    /** The material record list, from its tile on the safety home. */
    private static Activity records() throws Exception {
        // Taps the home tile and then opens the activity that the tap started, so the list is the
        // one the app itself launched.
        MainActivity main = main();
        tap(main, "材料验收");
        return open(nextStarted());
    }

    /** In the material picker: a first-level row, then the rows ticked in its list, then 确定. */
    private static void choose(String first, String... ticked) {
        // The picker is a popup window, not a dialog, so it is found as the latest popup. Its list
        // view is looked up once and reused after the first-level pick, when its adapter holds the
        // second-level rows.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        ListView rows = AppTestSupport.view(popup.getContentView(), ListView.class);
        AppTestSupport.pick(first);
        for (String name : ticked) {
            // Rows are compared by the string form of their items, and each match is clicked
            // through a freshly made row view. A name matching no row is skipped silently, and a
            // name matching two rows clicks both.
            for (int i = 0; i < rows.getAdapter().getCount(); i++) {
                if (name.equals(String.valueOf(rows.getAdapter().getItem(i)))) {
                    rows.getAdapter().getView(i, null, rows).performClick();
                }
            }
        }
        // Nothing is chosen until the confirm view is clicked, and idle(0) follows so that work
        // queued by the click runs before the caller goes on.
        popup.getContentView().findViewById(PickerIds.ViewIds.pickerConfirm).performClick();
        idle(0);
    }

    /** A photo as the camera leaves it (its colour tells it apart). */
    private static String photo(String name, int color) throws Exception {
        // The name is used as given, so two photos with the same name in the app's external cache
        // dir overwrite each other.
        File file = new File(app().getExternalCacheDir(), name);
        // A small 40 by 30 one-colour bitmap, written as JPEG at quality 90. Try-with-resources
        // closes the stream before the path is returned.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    private static SafeMaterialDetail detail(int id) {
        // Reads the record back from the server synchronously with blockingGet, so assertions see
        // what the upload stored, not the screen's copy.
        return AppTestSupport.api().getMaterialDetail(id).blockingGet().getData();
    }

    @Test
    public void materialAcceptanceIsPickedPhotographedAndUploaded() throws Exception {
        Activity list = records();
        list.findViewById(R.id.create_fab).performClick();
        MaterialAcceptActivity editor = open(nextStarted());
        tap(editor, "选择材料");
        choose("钢材", "螺纹钢", "钢管");
        // Each click on the first group's add view starts an activity for a result, which the test
        // answers with RESULT_OK and a "path" extra.
        for (int color : new int[] {0xff3366cc, 0xff33cc66}) {
            editor.getBinding().imageView.performClick();
            // The file name is the colour as a signed int: 0xff3366cc gives "-13408564.jpg", so
            // the two photos never share a file.
            shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("path", photo(color + ".jpg", color)));
            idle(0);
        }
        // each photo once, the add button last
        assertEquals(3, editor.getBinding().flowLayout.getChildCount());
        // Two photos plus the add view make three children, and the identity check at index 2
        // shows the add view stays after the photos.
        assertTrue(editor.getBinding().flowLayout.getChildAt(2) == editor.getBinding().imageView);
        // another group keeps its photo apart
        editor.getBinding().imageView2.performClick();
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("path", photo("g2.jpg", 0xffcc3333)));
        idle(0);
        // One photo plus the second group's own add view, so none of the first group's photos
        // appear here.
        assertEquals(2, editor.getBinding().flowLayout2.getChildCount());
        editor.getBinding().editText.setText("合格证齐全");
        tap(editor, "上传");
        assertEquals("上传成功", toast());
        assertTrue(editor.isFinishing());

        // The three stored images are the first group's two photos plus the second group's one.
        // Locally the groups are comma-joined head and tail lists of 2 and 1 paths.
        SafeMaterialDetail stored = detail(1);
        assertEquals(Arrays.asList("螺纹钢", "钢管"), stored.getMaterials());
        assertEquals("合格证齐全", stored.getRemark());
        assertEquals(3, stored.getImages().size());
        LocalMaterialTable local = DbManager.getInstance(app()).getUserDataBase().getMaterialRecordDao().findAll().get(0);
        assertTrue(local.getHeadImages().split(",").length == 2 && local.getTailImages().split(",").length == 1);
        // A list opened straight from an intent shows the title, the materials joined by a comma,
        // and an uploaded record that still offers a receipt upload.
        String shown = texts(open(new Intent(app(), MaterialRecordListActivity.class)));
        assertTrue(shown, shown.startsWith("材料验收\n螺纹钢,钢管\n") && shown.contains("已上传\n上传回执"));
    }

    @Test
    public void uploadedRecordGetsItsReceiptPhotos() throws Exception {
        Activity list = records();
        list.findViewById(R.id.create_fab).performClick();
        MaterialAcceptActivity editor = open(nextStarted());
        tap(editor, "选择材料");
        choose("安全防护用品", "安全帽", "安全网");
        editor.getBinding().editText.setText("外观合格");
        // Saving stores the record without uploading it; the upload happens later from the list,
        // after its confirm dialog is answered.
        tap(editor, "保存");
        assertEquals("保存成功", toast());
        assertTrue(editor.isFinishing());
        list = open(new Intent(app(), MaterialRecordListActivity.class));
        tap(list, "上传");
        answer("确定");
        assertEquals("上传成功", toast());
        assertTrue(texts(list), texts(list).contains("已上传\n上传回执"));

        // The receipt dialog's photo request is started from the list activity, so the result is
        // delivered to the list rather than to the dialog.
        tap(list, "上传回执");
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog, "+");
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("path", photo("r.jpg", 0xffcc9933)));
        idle(0);
        tap(dialog, "上传");
        assertEquals("上传成功", toast());
        assertTrue(!dialog.isShowing() && !texts(list).contains("上传回执"));
        // This record was uploaded without photos, so its single server image is the receipt
        // photo.
        assertEquals(1, detail(1).getImages().size());
        // The local row remains in the table with its deleted flag set.
        assertTrue(DbManager.getInstance(app()).getUserDataBase().getMaterialRecordDao().findAll().get(0).getDeleted());
    }

    @Test
    public void savingNeedsAMaterialAndAFailedUploadKeepsTheRecordToUpload() throws Exception {
        Activity list = records();
        list.findViewById(R.id.create_fab).performClick();
        MaterialAcceptActivity editor = open(nextStarted());
        // Saving with no material chosen is refused with a toast before anything else happens.
        tap(editor, "保存");
        assertEquals("请选择验收材料", toast());
        tap(editor, "选择材料");
        choose("安全防护用品", "安全网");
        // With the server stopped, the upload fails and the editor stays open. The list then still
        // shows the record as waiting for upload.
        AppTestSupport.server().stop();
        tap(editor, "上传");
        assertEquals("上传数据失败", toast());
        assertFalse(editor.isFinishing());
        String shown = texts(open(new Intent(app(), MaterialRecordListActivity.class)));
        assertTrue(shown, shown.startsWith("材料验收\n安全网\n") && shown.contains("待上传"));
    }

    @Test
    public void reportTabListsMaterialAcceptancesAndOpensOne() throws Exception {
        MainActivity main = main();
        // Two records are posted straight through the API rather than the editor, one with
        // material ids 11 and 12 and one image group, the other with id 21 and no images.
        AppTestSupport.api().addMaterialAccept(new AddMaterialAcceptRequest("合格证齐全", Collections.singletonList(new Img(1, Collections.singletonList("p1"))),
                Arrays.asList(11L, 12L), "u1", 11)).blockingGet();
        AppTestSupport.api().addMaterialAccept(new AddMaterialAcceptRequest("外观检查合格", Collections.<Img>emptyList(),
                Collections.singletonList(21L), "u2", 11)).blockingGet();
        tap(main, "数据");
        tap(main, "材料验收记录");
        Activity records = open(nextStarted());
        String shown = texts(records);
        // The report lists the records under their first-level material names, below the date row.
        assertTrue(shown, shown.contains("[选择日期]\n安全防护用品\n") && shown.contains("\n钢材\n"));
        tap(records, "钢材");
        Activity detail = open(nextStarted());
        shown = texts(detail);
        assertTrue(shown, shown.contains("钢材\n") && shown.contains("螺纹钢\n钢管\n") && shown.contains("合格证齐全"));
        ((ViewGroup) detail.findViewById(R.id.image_recycler_view)).getChildAt(0).performClick();
        // Tapping the first image in the detail starts the photo viewer.
        assertEquals(ViewPhotoActivity.class.getName(), nextStarted().getComponent().getClassName());
        // the date row opens the range picker; a past range leaves nothing
        AppTestSupport.pickPastRange(records);
        // After a past range is picked, the screen text holds only the title and the chosen range.
        assertEquals("材料验收记录\n2020/01/01-2020/01/02\n", texts(records));
    }
}
