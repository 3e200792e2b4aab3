/*
 * Stacks a full-width ImageView and a small round marker view, and keeps the marked point as
 * fractions of the image view's size. setImageMark loads a drawing and its point. setPoint stores
 * the point, shows or hides the marker and requests a layout, and onLayout then places the marker
 * from the stored fractions. onTouchEvent turns a finger lift into a new point and tells the
 * MarkingListener.
 */
package com.jallero.qs.widget.imagedots;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jallero.listener.GuardedAction;
import com.jallero.qs.widget.imagedots.model.ImageMark;
import com.jallero.qs.widget.imagedots.model.MarkPoint;

/**
 * Shows a drawing with one marked point. While editable, a tap on the drawing moves the mark
 * there. Points are kept as fractions of the drawing's size, so they do not depend on the screen.
 */
public class ImageMarkingLayout extends FrameLayout {

    public interface MarkingListener {
        void onMarkingChanged();

        void onMarkingClick(View v);
    }

    private final ImageView imageView;
    private final View marker;
    private MarkPoint point;
    private boolean editAble;
    private boolean hasImage;
    private MarkingListener listener;
    private GuardedAction<?> placeholderAction;

    public ImageMarkingLayout(Context context) {
        this(context, null);
    }

    public ImageMarkingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        marker = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xFFE53935);
        marker.setBackground(dot);
        marker.setVisibility(GONE);
        // The marker is clickable, so a tap that lands on it is taken by the marker and reported
        // as onMarkingClick, and the point does not move.
        marker.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMarkingClick(v);
            }
        });
        addView(marker, new LayoutParams(size, size));
        // Without a drawing, a tap runs the placeholder action instead.
        setOnClickListener(v -> {
            if (!hasImage && placeholderAction != null) {
                placeholderAction.run();
            }
        });
    }

    public void setMarkedListener(MarkingListener listener) {
        this.listener = listener;
    }

    public void setEditAble(boolean editAble) {
        this.editAble = editAble;
    }

    /** The marked point, or null when nothing is marked. */
    public MarkPoint getPoint() {
        return point;
    }

    public void setImageMark(ImageMark mark) {
        // A null mark clears the picture and hides the marker. A mark with a point but no bitmap
        // still shows the marker, but hasImage is false, so taps cannot move it.
        hasImage = mark != null && mark.getBitmap() != null;
        imageView.setImageBitmap(mark == null ? null : mark.getBitmap());
        setPoint(mark == null ? null : mark.getPoint());
    }

    public void setPlaceholderAction(GuardedAction<?> action) {
        this.placeholderAction = action;
    }

    private void setPoint(MarkPoint point) {
        this.point = point;
        marker.setVisibility(point == null ? GONE : VISIBLE);
        requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While marking is possible every touch event is consumed, so super never sees it and the
        // layout's click listener does not fire. The size check keeps the division below from
        // running against a zero size.
        if (editAble && hasImage && imageView.getWidth() > 0 && imageView.getHeight() > 0) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // With a 400 px wide image, a lift at x = 100 gives 0.25, and one at x = 500 is
                // clamped to 1.
                float x = Math.max(0f, Math.min(1f, event.getX() / imageView.getWidth()));
                float y = Math.max(0f, Math.min(1f, event.getY() / imageView.getHeight()));
                setPoint(new MarkPoint(x, y));
                if (listener != null) {
                    listener.onMarkingChanged();
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (point != null) {
            // The mark is centred on the point.
            int cx = (int) (point.getX() * imageView.getWidth());
            int cy = (int) (point.getY() * imageView.getHeight());
            int half = marker.getMeasuredWidth() / 2;
            marker.layout(cx - half, cy - half, cx + half, cy + half);
        }
    }
}
