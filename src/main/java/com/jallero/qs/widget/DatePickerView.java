/*
 * A vertical wheel picker that draws a list of strings around a highlighted centre entry, scaling
 * size and alpha with distance from the centre. Dragging changes offset, and once it passes half a
 * row the selection moves one step. In loop mode that step rotates the list under a fixed
 * selectedIndex; otherwise selectedIndex itself moves. On release a TimerTask posts ticks every 10
 * ms to a Handler that eases offset back to zero and then reports the centre string to the
 * OnSelectListener.
 */
package com.jallero.qs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jallero.qs.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DatePickerView extends View {

    private Context context;
    private float maxTextSize = 80;
    private float minTextSize = 40;

    /**
     * Alpha runs from minAlpha for far items to maxAlpha at the centre, scaled by the same ratio
     * as text size.
     */
    private float maxAlpha = 255;
    private float minAlpha = 120;

    // 正负偏移值，用正负表示方向
    private float offset = 0;


    private Paint selectedPaint;
    private Paint unselectedPaint;
    private List<String> data;

    private int selectedIndex;

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    private OnSelectListener listener;

    /**
     * Reads the entry at selectedIndex, so an empty list throws here.
     */
    private void notifySelected() {
        if (null != listener)
            listener.onSelect(data.get(selectedIndex));
    }

    /**
     * The list is kept, not copied. Loop-mode rotations remove and add on it, so it must be
     * mutable, and the caller's list gets reordered. The start index is a quarter of the size, so
     * 12 entries select index 3; the listener is not told.
     */
    public void setData(List<String> dataList) {
        data = dataList;
        selectedIndex = dataList.size() / 4;
        // 显示当前选择项
        invalidate();
    }

    /**
     * There is no bounds check. In loop mode the list is rotated until the chosen entry sits at
     * size/2. With 12 entries, choosing 9 gives distance -3, and three forward rotations move it
     * to 6 while selectedIndex ends at 6; choosing 2 gives four backward rotations. The mode at
     * call time decides, so setIsLoop must come first. The listener is not notified.
     */
    public void setSelected(int selected) {
        selectedIndex = selected;
        if (isLoop) {
            int distance = data.size() / 2 - selectedIndex;
            if (distance < 0) {
                for (int i = 0; i < -distance; i++) {
                    rotateForward();
                    selectedIndex--;
                }
            } else if (distance > 0) {
                for (int i = 0; i < distance; i++) {
                    rotateBackward();
                    selectedIndex++;
                }
            }
        }
        invalidate();
    }

    /**
     * Selects the first entry equal to the text in the current, possibly rotated, order; no match
     * leaves the selection unchanged.
     */
    public void setSelected(String selected) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).equals(selected)) {
                setSelected(i);
                break;
            }
        }
    }

    private boolean measured = false;

    /**
     * Moves the first entry to the end, so the entry after the centre slides into selectedIndex;
     * it does nothing outside loop mode.
     */
    private void rotateForward() {
        if (isLoop) {
            String first = data.get(0);
            data.remove(0);
            data.add(first);
        }
    }

    /**
     * Moves the last entry to the front, so the entry before the centre slides into selectedIndex.
     */
    private void rotateBackward() {
        if (isLoop) {
            String lastText = data.get(data.size() - 1);
            data.remove(data.size() - 1);
            data.add(0, lastText);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        height = getMeasuredHeight();
        width = getMeasuredWidth();
        // A 700 px height gives maxTextSize 100 and minTextSize about 45.45, so a row spaces 2.8 ×
        // min ≈ 127.3 px. The measured flag lets onDraw start only after these values exist.
        maxTextSize = height / 7f;
        minTextSize = maxTextSize / 2.2f;
        measured = true;
        invalidate();
    }

    private Timer timer;

    private ScrollTask scrollTask;

    /**
     * Built on the thread that creates the view, so timer ticks are handled there rather than on
     * the timer thread. Each tick steps offset 10 px toward zero, for example 35, 25, 15, 5, then
     * a snap to 0. The scrollTask null check lets only the first snapping tick cancel the task and
     * notify, so ticks already queued do not report again.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (Math.abs(offset) < 10) {
                offset = 0;
                if (null != scrollTask) {
                    scrollTask.cancel();
                    scrollTask = null;
                    notifySelected();
                }
            } else {
                offset -= offset / Math.abs(offset) * 10;
            }

            invalidate();
        }
    };

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    /**
     * Recreated here because onDetachedFromWindow cancels the timer, and a cancelled Timer cannot
     * schedule new tasks.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timer == null) {
            timer = new Timer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void initPaints() {
        timer = new Timer();
        data = new ArrayList<>();
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(ContextCompat.getColor(context, R.color.color_selected));

        unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unselectedPaint.setStyle(Paint.Style.FILL);
        unselectedPaint.setTextAlign(Paint.Align.CENTER);
        unselectedPaint.setColor(ContextCompat.getColor(context, R.color.color_text_unselected));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (measured) {
            drawCenter(canvas);
        }
    }

    private void drawCenter(Canvas canvas) {

        // computeScale gives 1 − (offset / (height/4))², clamped at 0. At height 700 and offset
        // 87.5 that is 0.75. Text size is then ≈ 45.45 + 0.75 × 54.55 ≈ 86.4, and alpha is 120 +
        // 0.75 × 135 ≈ 221.
        float ratio = computeScale(height / 4f, offset);
        //中间高亮大子
        float textSize = (maxTextSize - minTextSize) * ratio + minTextSize;
        selectedPaint.setTextSize(textSize);
        selectedPaint.setAlpha((int) (minAlpha + ratio * (maxAlpha - minAlpha)));

        float x = (float) (width / 2.0);
        float y = (float) (height / 2.0 + offset);

        Paint.FontMetricsInt fmi = selectedPaint.getFontMetricsInt();

        // fmi.top is negative, so subtracting the mean of bottom and top places the baseline where
        // the glyphs centre vertically on y.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        if (data.size() > 0) {
            canvas.drawText(data.get(selectedIndex), x, baseline, selectedPaint);
        }
        for (int i = 1; (selectedIndex - i) >= 0; i++) {
            drawItem(canvas, i, -1);
        }
        for (int i = 1; (selectedIndex + i) < data.size(); i++) {
            drawItem(canvas, i, 1);
        }
    }

    private void drawItem(Canvas canvas, int index, int direction) {
        // An entry index rows away sits 2.8 × minTextSize × index from the centre, shifted by
        // offset in its own direction. At offset 0 with 127.3 px spacing, one row out gives ratio
        // ≈ 0.47 and size ≈ 71. Two rows out exceed height/4 and clamp to the minimum size and
        // alpha.
        float itemOffset = 2.8f * minTextSize * index + direction * offset;
        float itemRatio = computeScale(height / 4f, itemOffset);
        float itemTextSize = (maxTextSize - minTextSize) * itemRatio + minTextSize;
        unselectedPaint.setTextSize(itemTextSize);
        unselectedPaint.setAlpha((int) (minAlpha + itemRatio * (maxAlpha - minAlpha)));

        float itemY = (float) (height / 2.0 + itemOffset * direction);
        Paint.FontMetricsInt fmi = unselectedPaint.getFontMetricsInt();
        float itemBaseline = (float) (itemY - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(data.get(selectedIndex + direction * index), (float) (width / 2.0), itemBaseline, unselectedPaint);
    }

    private float computeScale(float r, float l) {
        float ratio = (float) (1 - Math.pow(l / r, 2));
        return ratio < 0 ? 0 : ratio;
    }

    private float lastTouchY;
    private int height;
    private int width;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                float currentY = event.getY();
                // Past half a row (≈ 63.6 px at 127.3 px spacing) the selection steps once and
                // offset drops by a full row, so 70 becomes ≈ −57.3 and the text does not jump.
                // Only one step happens per move event. At the first entry without looping, or at
                // the last entry in either mode, the step is skipped; offset keeps growing until
                // release eases it back.
                offset += (currentY - lastTouchY);
                if (offset > minTextSize * 2.8f / 2) {
                    if (!isLoop && selectedIndex == 0) {
                        lastTouchY = event.getY();
                        invalidate();
                        break;
                    } else {
                        if (!isLoop) {
                            selectedIndex--;
                        }
                        rotateBackward();
                        offset -= minTextSize * 2.8f;
                    }
                } else if (offset < -2.8f * minTextSize / 2) {
                    if (selectedIndex == data.size() - 1) {
                        lastTouchY = event.getY();
                        invalidate();
                        break;
                    } else {
                        if (!isLoop) {
                            selectedIndex++;
                        }
                        rotateForward();
                        offset += minTextSize * 2.8f;
                    }
                }
                lastTouchY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                startFling();
                break;
        }
        // Always consumes the event, so later moves and the release of the gesture arrive here.
        return true;
    }

    private boolean isLoop = true;

    /**
     * Stops any easing in progress, so the finger continues from the current offset.
     */
    private void onTouchDown(MotionEvent event) {
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    private void startFling() {
        // A release with no offset schedules nothing, so the listener is not called.
        if (Math.abs(offset) < 0.0001) {
            offset = 0;
            return;
        }
        if (null != scrollTask) {
            scrollTask.cancel();
            scrollTask = null;
        }
        scrollTask = new ScrollTask(handler);
        // Ticks every 10 ms with no initial delay, moving about 1 px per ms back toward zero.
        timer.schedule(scrollTask, 0, 10);
    }

    public interface OnSelectListener {
        void onSelect(String text);
    }

    /**
     * Runs on the timer's thread and only posts a message, leaving all state changes to the
     * handler.
     */
    class ScrollTask extends TimerTask {

        Handler handler;

        public ScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }

    private boolean canScroll = true;

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /**
     * When disabled, the event is not dispatched and false is returned, so onTouchEvent never sees
     * it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return canScroll && super.dispatchTouchEvent(ev);
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

}
