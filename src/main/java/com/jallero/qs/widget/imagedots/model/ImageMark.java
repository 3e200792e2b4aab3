package com.jallero.qs.widget.imagedots.model;

import android.graphics.Bitmap;

/**
 * A drawing and the point marked on it (null when none is marked).
 */
public class ImageMark {
    private Bitmap bitmap;
    private MarkPoint point;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public MarkPoint getPoint() {
        return point;
    }

    public void setPoint(MarkPoint point) {
        this.point = point;
    }
}
