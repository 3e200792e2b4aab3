/*
 * Stand-in for the guide library's MaterialIntroView (package guide.view.core), which no registry
 * serves. Written from the app's callers: shows, once per usage id (kept in GuideStore), a dimmed
 * overlay over the activity with a hole around the target view and the info text beside it; a
 * tap anywhere closes it (and clicks the target when performClick is on).
 */
package guide.view.core.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import guide.view.core.shape.ShapeType;
import guide.view.core.store.GuideStore;

/**
 * Dims the whole activity, clears a circle around the target's centre (half its larger side plus
 * 16dp) and draws the info text 24dp beyond that circle, above it when the target sits in the
 * lower half and below it otherwise. Builder.show adds the overlay to the decor view only if
 * GuideStore has no record of the usage id. Releasing a touch records the id, then removes the
 * overlay and, when performClick is on, clicks the target, after a 300ms fade when fading is on.
 */
public class MaterialIntroView extends FrameLayout {
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final int[] location = new int[2];
    private final int[] ownLocation = new int[2];
    private View target;
    private CharSequence infoText = "";
    private String usageId;
    private boolean dotEnabled = true;
    private boolean iconEnabled = true;
    private boolean fadeEnabled = true;
    private boolean performClick;

    public MaterialIntroView(Context context) {
        super(context);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        dotPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xB3000000);
        if (target == null) return;
        target.getLocationInWindow(location);
        getLocationInWindow(ownLocation);
        float cx = location[0] - ownLocation[0] + target.getWidth() / 2f;
        float cy = location[1] - ownLocation[1] + target.getHeight() / 2f;
        float radius = Math.max(target.getWidth(), target.getHeight()) / 2f + 16 * getResources().getDisplayMetrics().density;
        canvas.drawCircle(cx, cy, radius, holePaint);
        if (dotEnabled) canvas.drawCircle(cx, cy, radius / 6, dotPaint);
        float margin = 24 * getResources().getDisplayMetrics().density;
        int width = (int) Math.max(1, getWidth() - 2 * margin);
        CharSequence text = iconEnabled ? "\u24D8  " + infoText : infoText;
        StaticLayout layout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        float top = cy > getHeight() / 2f ? cy - radius - margin - layout.getHeight() : cy + radius + margin;
        canvas.save();
        canvas.translate(margin, top);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) dismiss();
        return true;
    }

    private void dismiss() {
        if (usageId != null) new GuideStore(getContext()).setShown(usageId);
        Runnable remove = () -> {
            if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
            if (performClick && target != null) target.performClick();
        };
        if (fadeEnabled) animate().alpha(0f).setDuration(300).withEndAction(remove);
        else remove.run();
    }

    public static class Builder {
        private final Activity activity;
        private final MaterialIntroView view;

        public Builder(Activity activity) {
            this.activity = activity;
            view = new MaterialIntroView(activity);
        }

        public Builder enableDotAnimation(boolean enabled) {
            view.dotEnabled = enabled;
            return this;
        }

        public Builder enableIcon(boolean enabled) {
            view.iconEnabled = enabled;
            return this;
        }

        public Builder enableFadeAnimation(boolean enabled) {
            view.fadeEnabled = enabled;
            return this;
        }

        /** Whether closing the guide also clicks the target. */
        public Builder performClick(boolean enabled) {
            view.performClick = enabled;
            return this;
        }

        public Builder setInfoText(CharSequence text) {
            view.infoText = text == null ? "" : text;
            return this;
        }

        /** Only the circle shape is offered. */
        public Builder setShape(ShapeType shape) {
            return this;
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        /** The guide is shown once for each usage id. */
        public Builder setUsageId(String usageId) {
            view.usageId = usageId;
            return this;
        }

        /** Shows the guide over the activity unless it was shown before; returns it, or null. */
        public MaterialIntroView show() {
            if (view.usageId != null && new GuideStore(activity).isShown(view.usageId)) return null;
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (view.fadeEnabled) {
                view.setAlpha(0f);
                view.animate().alpha(1f).setDuration(300);
            }
            return view;
        }
    }
}
