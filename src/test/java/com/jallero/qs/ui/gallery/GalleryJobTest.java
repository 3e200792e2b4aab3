/*
 * Seeds three image records straight into DbManager, two with the value 1 and one with 2, then
 * opens the gallery from the drawer. The gallery must show both section labels and list two items
 * in the first RecyclerView found. Clicking the first item starts ViewPhotoActivity; its pager is
 * moved to the second photo, and the download button must report where the file was saved. image
 * writes a real JPEG to the activity's files directory, so each record points at a file that
 * decodes.
 */
package com.jallero.qs.ui.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.jallero.qs.AppTestSupport;
import com.jallero.qs.R;
import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.ui.gallery.viewer.ViewPhotoActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** Job 9: the gallery's saved and uploaded images, and the photo viewer. */
@RunWith(RobolectricTestRunner.class)
public class GalleryJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
    }

    private static String image(Activity activity, String name) throws Exception {
        File file = new File(activity.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8x8 ARGB_8888 bitmap compressed as JPEG at quality 90 gives a small but valid
            // image file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    @Test
    public void savedImagesOpenInTheViewer() throws Exception {
        Activity main = AppTestSupport.startAndLogin("xm01", "123456");
        // two photos saved by an inspection, one uploaded
        DbManager db = DbManager.getInstance(main);
        db.insertRecord("a", image(main, "a.jpg"), 1);
        db.insertRecord("b", image(main, "b.jpg"), 1);
        db.insertRecord("c", image(main, "c.jpg"), 2);

        Activity gallery = AppTestSupport.drawer(main, R.id.nav_gallery);
        String texts = AppTestSupport.texts(gallery);
        assertTrue(texts, texts.contains("已保存") && texts.contains("已上传"));
        RecyclerView saved = AppTestSupport.view(gallery.getWindow().getDecorView(), RecyclerView.class);
        // The first RecyclerView found holds the two records stored with the value 1.
        assertEquals(2, saved.getAdapter().getItemCount());
        saved.getChildAt(0).performClick();

        Intent viewer = AppTestSupport.nextStarted();
        assertEquals(ViewPhotoActivity.class.getName(), viewer.getComponent().getClassName());
        Activity photos = AppTestSupport.open(viewer);
        // setCurrentItem(1) moves to the second of the two photos; after the idle, the screen's
        // texts must begin with two lines of "2".
        AppTestSupport.view(photos.getWindow().getDecorView(), ViewPager.class).setCurrentItem(1);
        AppTestSupport.idle(0);
        assertTrue(AppTestSupport.texts(photos).startsWith("2\n2"));
        photos.findViewById(R.id.downloadView).performClick();
        // The toast is also passed as the failure message, so a failure shows what was actually
        // shown.
        assertTrue(AppTestSupport.toast(), AppTestSupport.toast().startsWith("文件保存在"));
    }
}
