/*
 * Shows one image file in a zoomable PhotoView under a toolbar whose up arrow closes the screen.
 * start puts the file path into the launching intent under a fixed key. onCreate reads the path
 * back under the same key, decodes the file into a bitmap and gives it to the view.
 */
package com.jallero.qs.common.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;

import com.github.chrisbanes.photoview.PhotoView;
import com.jallero.qs.R;
import com.jallero.qs.widget.QCToolbar;

public class ViewPhotoActivity extends BaseActivity {

    QCToolbar toolbar;
    PhotoView photoView;


    private String filePath;

    @Override
    protected void injectDependencies() {
        getComponent().inject(this);
    }

    public static void start(Context context, String filePath) {
        Intent intent = new Intent(context, ViewPhotoActivity.class);
        // This key must match the one read in onCreate; if only one of them changes, filePath
        // comes back null.
        intent.putExtra("EXTRA_FILE_PATH", filePath);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_photo);
        // The views are looked up after setContentView, because findViewById finds nothing before
        // the layout is set.
        toolbar = (QCToolbar) findViewById(R.id.toolbar);
        photoView = (PhotoView) findViewById(R.id.photo_view);
        // Must run after the toolbar is found, since it passes that reference to
        // setSupportActionBar.
        setupToolbar();

        filePath = getIntent().getStringExtra("EXTRA_FILE_PATH");
        // decodeFile returns null when the file cannot be decoded, and the view then shows no
        // image.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        photoView.setImageBitmap(bitmap);
    }

    /**
     * 设置顶部工具条
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // Shows the up arrow, whose clicks arrive in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The up arrow acts like the back key and returning true marks the click as handled;
            // every other item goes to the base class.
            case android.R.id.home: {
                onBackPressed();
                result = true;
                break;
            }
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
