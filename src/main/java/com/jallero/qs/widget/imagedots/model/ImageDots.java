package com.jallero.qs.widget.imagedots.model;

/**
 * A position on a building drawing, as fractions (0 to 1) of the drawing's width and height.
 */
public class ImageDots {
    protected final float x;
    protected final float y;

    public ImageDots(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
