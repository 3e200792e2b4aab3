package com.jallero.qs.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.jallero.qs.R;
import com.jallero.qs.ui.camera.CameraActivity;
import com.jallero.qs.util.FileUtils;

import java.io.File;

/**
 * Starts the in-app camera or the system video recorder for an {@link Activity}
 * and reads the resulting file path back from the returned {@link Intent}.
 */
public class CameraLauncher {

    private static String TAG = CameraLauncher.class.getSimpleName();

    private Activity activity;
    private File outputFile;

    public CameraLauncher(Activity activity) {
        this.activity = activity;
    }

    public void clearOutputFile() {
        this.outputFile = null;
    }

    public void startCamera() {

        // Uses request code 0, so the result arrives as 900.
        startCameraActivity(0);
    }

    public void startCameraActivity(int requestCode) {

        Intent intent = new Intent(activity, CameraActivity.class);
        // picture request codes are offset by 900
        requestCode += 900;
        // Callers must subtract 900 in onActivityResult; for example, requestCode 3 arrives as
        // 903.
        activity.startActivityForResult(intent, requestCode);
    }

    public void startVideoCapture(int requestCode) {

        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            try {
                // A failure here is swallowed. The existence check below decides whether recording
                // starts.
                outputFile = FileUtils.createVideoFile(activity);
            } catch (Exception ex) {
                outputFile = null;
            }

            if (outputFile != null && outputFile.exists()) {
                Uri uri = Uri.fromFile(outputFile);

                Uri outputUri = Build.VERSION.SDK_INT >= 24 ?
                    FileProvider.getUriForFile(activity, "com.jallero.qs", outputFile) : uri;

                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
                intent.putExtra("android.intent.extra.videoQuality", 0);//0 is low quality
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);//30 seconds
                // video request codes are offset by 600
                requestCode += 600;
                // For example, requestCode 2 arrives as 602.
                activity.startActivityForResult(intent, requestCode);
            } else {
                Toast.makeText(activity, R.string.camera_temp_file_error, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns null unless the result is RESULT_OK; then the "path" extra, or else the file the
     * video recorder was asked to write.
     */
    public String getResultPath(int resultCode, Intent data) {
        String resultPath = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            resultPath = data.getStringExtra("path");
        }
        if (resultCode == Activity.RESULT_OK && resultPath == null && outputFile != null) {
            resultPath = outputFile.getPath();
        }

        return resultPath;
    }

}
