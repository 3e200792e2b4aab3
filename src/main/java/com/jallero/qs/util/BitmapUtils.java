/*
 * Helpers for decoding images at reduced size, stamping text onto a bitmap and encoding a bitmap
 * to bytes. decodeSampledBitmap reads the file's bounds first, picks a sample size with
 * calculateInSampleSize, then decodes the pixels. addWatermark measures the text, converts its dp
 * offsets with dp2px and passes a bottom-right position to drawText, which draws onto the given
 * bitmap itself and returns that same object.
 */
package com.jallero.qs.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    public static Bitmap decodeSampledBitmap(String filename, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filename, options);
        options.inSampleSize = calculateInSampleSize(reqWidth, reqHeight, options);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filename, options);
    }

    /**
     * Takes the smaller of the rounded width and height ratios, so neither side is shrunk more
     * than the looser one needs; for example, 4000x3000 against 1000x1000 gives 4 and 3, so 3.
     * Images already within both bounds keep 1.
     */
    public static int calculateInSampleSize(int reqWidth, int reqHeight, BitmapFactory.Options options) {
        int w = options.outWidth;
        int h = options.outHeight;
        int sampleSize = 1;
        if (w > reqWidth || h > reqHeight) {
            int widthSample = Math.round((float)w / reqWidth);
            int heightSimple = Math.round((float)h / reqHeight);
            sampleSize = Math.min(widthSample, heightSimple);
        }
        return sampleSize;
    }

    public static Bitmap addWatermark(Context context, Bitmap bitmap, String text, int dpSize, int color, int rightDp, int bottomDp) {
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(color);
        textPaint.setTextSize(dp2px(context, dpSize));
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        // x puts the text's right edge rightDp in from the bitmap's right edge, and y puts its
        // bottom bottomDp above the bottom edge; text wider than the bitmap gives a negative x,
        // which drawText clamps to 0.
        return drawText(bitmap, text, textPaint, bitmap.getWidth() - rect.width() - dp2px(context, rightDp), bitmap.getHeight() - dp2px(context, bottomDp));
    }

    /**
     * The bitmap must be mutable, because a Canvas cannot be created over an immutable one.
     */
    private static Bitmap drawText(Bitmap bitmap, String text, TextPaint mTextPaint, int x, int y) {
        StaticLayout mStaticLayout = new StaticLayout(text,
                mTextPaint, bitmap.getWidth(), Layout.Alignment.ALIGN_NORMAL,
                1.0F, 0.0F, true);
        Canvas mCanvas = new Canvas(bitmap);
        // Shifts the canvas so the text block starts at x (at least 0) and its bottom sits at y.
        mCanvas.translate(Math.max(0, x), y - mStaticLayout.getHeight());
        mStaticLayout.draw(mCanvas);
        mCanvas.save();
        mCanvas.restore();
        return bitmap;
    }

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 5dp at density 1.5 is 7.5,
        // plus 0.5 is 8.0, so the result is 8 rather than the truncated 7.
        return (int)(dpValue * scale + 0.5F);
    }

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }
}
