/*
 * Downloads a URL to a file through one shared OkHttpClient and reports progress, success or
 * failure to a callback. download queues the request asynchronously, and the body is streamed to
 * disk on the client's worker thread. Each callback is posted through a Handler back to the thread
 * that called download. When the target file already exists, no request is made and no callback
 * fires.
 */
package com.jallero.qs.util;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {


    public interface DownloadCallback {
        void onProgress(int progress);

        void onSuccess(File file);

        void onFailure(Exception e);

    }

    private static FileDownloader instance;

    private final OkHttpClient client;

    /**
     * Creates the instance on first call and returns that same instance afterwards.
     */
    public static FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    private FileDownloader() {
        client = new OkHttpClient();
    }

    public void download(String url, String dirPath, String fileName, final DownloadCallback callback) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        final File target = new File(dir, fileName);
        if (!target.exists()) {
            Request request = new Request.Builder().url(url).build();

            // This Handler is bound to the calling thread's Looper, so download must be called
            // from a thread that has one, such as the main thread; every callback runs there.
            final Handler handler = new Handler();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (callback != null) {
                        handler.post(() -> callback.onFailure(e));
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    InputStream in = null;
                    byte[] buf = new byte[2048];
                    int len;
                    FileOutputStream fos = null;

                    try {

                        // A non-2xx status is turned into an IOException, so it goes through the
                        // same cleanup and failure callback as a failed read.
                        if (!response.isSuccessful()) {
                            response.close();
                            throw new IOException("Unexpected HTTP status " + response.code());
                        }
                        in = response.body().byteStream();
                        long total = response.body().contentLength();
                        long count = 0;

                        fos = new FileOutputStream(target);
                        while ((len = in.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            count += len;
                            // Percent of contentLength read so far; for example, 3072 of 4096
                            // bytes gives 75.
                            int progress = (int) (count * 1f / total * 100);

                            handler.post(() -> callback.onProgress(progress));
                        }
                        fos.flush();
                        handler.post(() -> callback.onSuccess(target));

                    } catch (Exception e) {
                        // Removes the partial file, so that a later call is not skipped by the
                        // exists check.
                        target.delete();
                        handler.post(() -> callback.onFailure(e));
                    } finally {
                        try {
                            if (in != null)
                                in.close();
                            if (fos != null)
                                fos.close();
                        } catch (IOException e) {

                        }
                    }
                }
            });

        }

    }

}
