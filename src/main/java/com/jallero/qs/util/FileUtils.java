/*
 * File and image helpers built on StoragePaths.workDir and the app's cache directories.
 * saveWatermarkedImage chains most of them: decodeScaledBitmap shrinks the source,
 * BitmapUtils.addWatermark stamps the project name and the time, writeBytesToFile stores a JPEG
 * under inspectImage, and Luban compresses that copy. createImageFile and createVideoFile choose a
 * DCIM folder or fall back to getCacheDirectory, which tries external storage, then the internal
 * cache, then a path under the files directory. Many methods catch their own exceptions and report
 * failure as null, false or a fallback file.
 */
package com.jallero.qs.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.jallero.qs.common.StoragePaths;

import top.zibin.luban.Luban;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.UUID;

public class FileUtils {

    public static String getImageCacheDir() {
        // Creates the folder when it is missing, unlike getApkCacheDir, which only builds the
        // path.
        String dir = StoragePaths.workDir + File.separator + "image";
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return dir;
    }

    public static String getApkCacheDir() {
        return StoragePaths.workDir + File.separator + "apk";
    }

    /**
     * Maps the whole file read-only and feeds it to an MD5 digest, then writes each byte as two
     * lowercase hex digits, padding values below 16 with a leading 0 (byte 10 becomes "0a"); any
     * exception returns null.
     */
    public static String calculateMd5(File file) {
        FileInputStream in = null;
        FileChannel ch = null;

        try {
            in = new FileInputStream(file);
            ch = in.getChannel();
            MappedByteBuffer byteBuffer = ch.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(byteBuffer);
            byte[] bytes = messageDigest.digest();
            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                int b = bytes[i] & 255;
                if (b < 16) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(b));
            }
            return buf.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    public static String renameFile(String originPath, String newName) {
        File originFile = new File(originPath);
        // Keeps everything up to and including the last separator, so "/a/b/c.jpg" with "d.jpg"
        // gives "/a/b/d.jpg"; a path with no separator gives newName alone. The new path is
        // returned whether or not renameTo succeeded.
        String newPath = originPath.substring(0, originPath.lastIndexOf(File.separator) + 1) + newName;
        File newFile = new File(newPath);
        originFile.renameTo(newFile);
        return newPath;
    }

    public static File saveWatermarkedImage(Context context, String imageFilePath, String project) {
        String inspectDir = StoragePaths.workDir + File.separator + "inspectImage";
        int maxSize = 1280;
        // Sampled down by calculateSampleSize against 1280 and decoded mutable, so that
        // addWatermark's Canvas can draw on it.
        Bitmap bitmap = decodeScaledBitmap(imageFilePath, maxSize);
        String water = project;
        if (TextUtils.isEmpty(water)) {
            water = DateUtils.getCurrentDateTime();
        } else {
            // StaticLayout breaks lines at the newline, so the project name sits on a line above
            // the timestamp.
            water = water + "\r\n" + DateUtils.getCurrentDateTime();
        }

        // addWatermark draws onto bitmap and returns it, so waterBitmap is the same object, and
        // the second recycle check in finally finds it already recycled.
        Bitmap waterBitmap = BitmapUtils.addWatermark(context, bitmap, water, 16, Color.RED, 8, 8);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        waterBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        byte[] bytes = baos.toByteArray();
        File des;
        new File(inspectDir).mkdirs();
        String newPath = inspectDir + File.separator + UUID.randomUUID().toString() + ".jpg";
        try {
            des = writeBytesToFile(bytes, newPath);
            // writeBytesToFile returns a File even after a failed write, so a length mismatch is
            // how a partial or empty file is caught; both this case and an exception fall back to
            // the original image.
            if (des.length() != bytes.length) {
                des.delete();
                des = new File(imageFilePath);
            }
        } catch (Exception e) {
            des = new File(imageFilePath);
        } finally {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            if (waterBitmap != null && !waterBitmap.isRecycled()) {
                waterBitmap.recycle();
            }
        }


        try {
            File compressedFile = Luban.with(context)
                    .setTargetDir(inspectDir)
                    .get(des.getPath());
            // Deletes the uncompressed watermarked copy once Luban has written its own output, but
            // not when des is the caller's original path after a fallback.
            if (des.exists() && !des.getPath().equals(imageFilePath)) {
                des.delete();
            }
            return compressedFile;
        } catch (IOException e) {
            // If compression fails, the uncompressed watermarked copy, or the original after a
            // fallback, is returned instead.
            return des;
        }
    }

    /**
     * Write failures are only logged; the caller gets the File either way and has to check its
     * contents.
     */
    public static File writeBytesToFile(byte[] bytes, String newPath) {
        BufferedOutputStream out = null;
        File file = null;
        try {
            file = new File(newPath);
            out = new BufferedOutputStream(new FileOutputStream(file));
            out.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return file;
    }

    public static Bitmap decodeScaledBitmap(String pathName, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888; //设置解码器颜色格式
        options.inDither = true;
        // The first pass fills in only outWidth and outHeight, which the sample size is computed
        // from.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        options.inSampleSize = calculateSampleSize(options, maxSize);
        options.inJustDecodeBounds = false;
        // Canvas needs a mutable bitmap, so this lets addWatermark draw on the decoded result
        // directly.
        options.inMutable = true;
        return BitmapFactory.decodeFile(pathName, options);
    }

    public static int calculateSampleSize(BitmapFactory.Options options, int maxSize) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1; //1表示不缩放
        // Scales by the shorter side: a 3000x4000 image against 1280 gives round(2.34) = 2, while
        // 1800x2400 gives round(1.41) = 1 and is decoded at full size.
        int reqWidth = Math.min(height, width);
        if (reqWidth > maxSize) {
            inSampleSize = Math.round((float) reqWidth / maxSize);
        }
        return inSampleSize;
    }

    public static boolean copyFile(String sourceFile, String desFile) {
        boolean result = false;
        try {
            int bytesum = 0;
            int bytesread = 0;
            File oldfile = new File(sourceFile);
            // Returns false without touching desFile unless the source is an existing, readable,
            // regular file; an existing desFile is overwritten.
            if (oldfile.exists() && oldfile.isFile() && oldfile.canRead()) {
                InputStream inStream = new FileInputStream(sourceFile); // 读入原文件
                FileOutputStream fs = null;
                try {
                    fs = new FileOutputStream(desFile);
                    byte[] buffer = new byte[1444];
                    while ((bytesread = inStream.read(buffer)) != -1) {
                        bytesum += bytesread; // 字节数 文件大小
                        fs.write(buffer, 0, bytesread);
                    }
                } finally {
                    // The nested finally closes the output even if closing the input throws.
                    try {
                        inStream.close();
                    } finally {
                        if (fs != null) {
                            fs.close();
                        }
                    }
                }
                // Only reached after every byte has been written and both streams have been
                // closed.
                result = true;
            }
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
        }
        return result;
    }

    public static File createImageFile(Context context) {
        // Create an image file
        File storageDir;
        // Tries DCIM, then DCIM/Camera, then the app cache directory, and takes the first that
        // exists.
        if (TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
            storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            if (!storageDir.exists()) {
                storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/Camera");
                if (!storageDir.exists()) {
                    storageDir = FileUtils.getCacheDirectory(context, true);
                }
            }
        } else {
            storageDir = FileUtils.getCacheDirectory(context, true);
        }

        try {
            // createTempFile inserts a generated number between prefix and suffix, so each call
            // yields a new file name.
            return File.createTempFile(
                    "IMG",  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            // sneakyThrow always throws itself, so this throw only satisfies the compiler while
            // the IOException escapes unchecked.
            throw sneakyThrow(e);
        }
    }

    /**
     * Uses the same folder choice as createImageFile but with an .mp4 suffix, and declares
     * IOException instead of rethrowing it unchecked.
     */
    public static File createVideoFile(Context context) throws IOException {
        // Create a video file
        File storageDir;
        if (TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
            storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            if (!storageDir.exists()) {
                storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/Camera");
                if (!storageDir.exists()) {
                    storageDir = FileUtils.getCacheDirectory(context, true);
                }
            }
        } else {
            storageDir = FileUtils.getCacheDirectory(context, true);
        }

        return File.createTempFile(
                "IMG",  /* prefix */
                ".mp4",         /* suffix */
                storageDir      /* directory */
        );
    }

    public static File getCacheDirectory(Context context, boolean preferExternal) {
        File appCacheDir = null;
        String externalStorageState = "";
        // A NullPointerException or IncompatibleClassChangeError leaves the state empty, which
        // skips external storage below.
        try {
            externalStorageState = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
            ;
        } catch (IncompatibleClassChangeError e) {
            ;
        }

        // The external cache is used only when it is requested, the storage reports mounted, and
        // write permission is held.
        if (preferExternal && "mounted".equals(externalStorageState) && hasWritePermission(context)) {
            appCacheDir = getExternalCacheDir(context);
        }

        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }

        // Last resort when getCacheDir returns null: a path built from the files directory and the
        // package name, returned without being created.
        if (appCacheDir == null) {
            String cacheDirPath = context.getFilesDir().getPath() + context.getPackageName() + "/cache/";
            appCacheDir = new File(cacheDirPath);
        }

        return appCacheDir;
    }

    private static File getExternalCacheDir(Context context) {
        // Builds <external storage>/Android/data/<package>/cache by hand and returns null when it
        // cannot be created, so that getCacheDirectory falls back to the internal cache.
        File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
        File appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                return null;
            }

            try {
                (new File(appCacheDir, ".nomedia")).createNewFile();
            } catch (IOException e) {
                Log.d("FileUtils", "getExternalCacheDir: " + Log.getStackTraceString(e));
            }
        }

        return appCacheDir;
    }

    private static boolean hasWritePermission(Context context) {
        int perm = context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        // 0 is PackageManager.PERMISSION_GRANTED.
        return perm == 0;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
