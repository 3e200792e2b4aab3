/*
 * Arranges child views left to right, wrapping into rows when the width runs out. onMeasure
 * rebuilds the list of FlowRow objects and sums their heights. onLayout then places each row, and
 * each row widens its children a little to spread the leftover space, so onLayout depends on rows
 * from the latest measure pass. An editable flag is pushed onto MediaItemView children at draw
 * time, and maxSize is only stored for callers such as the populate helper.
 */
package com.jallero.qs.widget.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.jallero.qs.R;
import com.jallero.qs.widget.MediaItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局
 */

public class FlowLayout extends ViewGroup {
    /** 水平间隔 */
    private float horizontalSpacing;
    /** 垂直间隔 */
    private float verticalSpacing;
    /** 所有的行 */
    private List<FlowRow> rows = new ArrayList<>();
    /** 当前摆放子viwe的行 */
    private FlowRow currentRow;
    /** 可用的宽度(去除padding后) */
    private int availableWidth;
    /** 可编辑状态 */
    private boolean editable = false;
    /** 最大可以显示的媒体数 */
    private int maxSize;

    /**
     * The indices 2, 0 and 1 are positions in R.styleable.FlowLayout, so reordering
     * that array breaks them. maxSize defaults to 5.
     */
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 得到可设置的属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);

        horizontalSpacing = ta.getDimension(2, 0f);
        verticalSpacing = ta.getDimension(0, 0f);
        maxSize = ta.getInteger(1, 5);

        // 回收内存
        ta.recycle();
    }

    /**
     * Passes no attribute set, so the spacing and maxSize values fall back to the defaults given
     * to the TypedArray getters.
     */
    public FlowLayout(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rows are rebuilt on every measure pass; without the clear, children would pile up in
        // stale rows across passes.
        rows.clear();
        currentRow = null;
        // Only the size of the width spec is read, so the mode is ignored and the view always
        // takes that full width.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        availableWidth = widthSize - getPaddingLeft() - getPaddingRight();
        // 执行测量基本所有的孩子View.遍历
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // 测量
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The first child always opens the first row.
            if (currentRow == null) {
                currentRow = new FlowRow(availableWidth, horizontalSpacing);
                currentRow.addChild(child);
                rows.add(currentRow);
            } else {
                // 判断当前的currentRow,还可不可放孩子
                if (currentRow.canAddChild(child)) {
                    // 可以添加
                    currentRow.addChild(child);
                } else {
                    // 不可以添加
                    // 并把现在要填的child当做一行开头。
                    currentRow = new FlowRow(availableWidth, horizontalSpacing);
                    // A child that does not fit starts a new row, even if it is wider than the row
                    // itself.
                    currentRow.addChild(child);
                    rows.add(currentRow);
                }
            }
        }

        // Height is the padding plus row heights plus gaps between rows. For example, with padding
        // 8+8, rows of 40 and 50, and spacing 10, the height is 16 + 90 + 10 = 116.
        int heightSize = getPaddingTop() + getPaddingBottom();
        for (int i = 0, size = rows.size(); i < size; i++) {
            heightSize += rows.get(i).rowHeight;
        }
        // With no children the multiplier is −1, so verticalSpacing is subtracted from the padding
        // sum.
        heightSize += (rows.size() - 1) * verticalSpacing;
        // The height spec is never consulted, so the computed height is used whatever the parent
        // asked for.
        setMeasuredDimension(widthSize, (int) heightSize);
    }

    // 开始摆放子View
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The l, t, r and b arguments are not used; placement starts from the padding and the rows
        // built in onMeasure.
        int curL = getPaddingLeft();
        int curT = getPaddingTop();
        // 遍历所有的FlowRow。摆放每个子View
        for (int i = 0; i < rows.size(); i++) {
            FlowRow itemRow = rows.get(i);
            itemRow.layoutChildren(curT, curL);
            curT += itemRow.rowHeight;
            if (i != rows.size() - 1) {
                // Spacing is added only between rows, matching the (rows − 1) gaps counted in
                // onMeasure.
                curT += verticalSpacing;
            }
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The flag is applied each time a child draws, so a change from setEditable shows only
        // after the layout redraws.
        if(child instanceof MediaItemView)
            ((MediaItemView) child).setEditable(editable);
        return super.drawChild(canvas, child, drawingTime);
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * This does not invalidate; callers must trigger a redraw, as the long-click handler in the
     * populate helper does.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * The maximum item count read from XML, with a default of 5.
     */
    public int getMaxSize() {
        return maxSize;
    }

    /**
     * 一行
     * 作用：
     * 1、添加子view
     * 2、判断当前行还可不可以添加子View
     * 3、记录当前行已使用宽度
     * 4、记录当前行最大高度
     * 5、负责摆放子View
     */
    public class FlowRow {
        /** 当前行一最大宽度 */
        private int maxWidth;
        /** 当前行已使用的宽度（包括了水平space） */
        private int usedWidth;
        /** 当前行的高度 */
        private int rowHeight;
        /** 水平之间间距 */
        private float spacing;
        /** 当前行所有的View */
        private List<View> views = new ArrayList<>();

        /**
         * One row is created per line; maxWidth is the padded width shared by every row.
         */
        public FlowRow(int maxWidth, float horizontalSpacing) {
            this.maxWidth = maxWidth;
            spacing = horizontalSpacing;
        }

        /** 将View添加到这一行 */
        public void addChild(View childView) {
            // Uses the widths from measureChild, so this must run after the child is measured.
            int childW = childView.getMeasuredWidth(), childH;
            childH = childView.getMeasuredHeight();
            // 增加此View后。行宽和行高
            if(views.size() == 0) {
                // 行中第一个View
                // 如果当前添加的第一个View的宽度，已经添加最大:按最大算
                if (childW > maxWidth) {
                    // An over-wide first child is counted as exactly the row width, so the row
                    // reports no leftover space.
                    usedWidth = maxWidth;
                    rowHeight = childH;
                } else {
                    usedWidth = childW;
                    rowHeight = childH;
                }
            } else {
                // 行内已经有其他子View了，子View之前有水平space
                usedWidth += childW + spacing;
                // The row is as tall as its tallest child.
                rowHeight = (childH > rowHeight) ? childH : rowHeight;
            }
            views.add(childView);
        }

        /**
         * 这个FlowRow是否还可以添加此child（可用宽度是否还够）
         * @param view 等待添加的子View
         */
        public boolean canAddChild(View view) {
            if(views.size() == 0) {
                // An empty row always accepts a child, so every child lands in some row.
                return true; // 可以添加
            }

            // 判断可用宽度是否还够
            int needWidth = view.getMeasuredWidth();
            // Example: maxWidth 300, used 200 and spacing 10 leave 90, so a 90px child fits and a
            // 91px child starts a new row.
            float leftWidth = maxWidth - usedWidth - spacing;
            if(needWidth > leftWidth) {
                return false;
            }
            return true;
        }

        /**
         * 摆放这一行中所有的View
         * @param t 摆放的开始y点
         * @param l 摆放的开始x点
         */
        public void layoutChildren(int t, int l) {
            int size = views.size();
            int childOffsetX;

            // The leftover width is split evenly and capped at 30px per child. For example, 60px
            // left over three views gives 20 each; 200px over two views gives 100, capped to 30.
            // size is never 0, because each row is created with one child.
            int lastRightWidth = maxWidth - usedWidth;
            childOffsetX = lastRightWidth / size;
            // 每个子View最多加宽30
            if (childOffsetX > 30) {
                childOffsetX = 30;
            }

            for(View view : views) {
                // 重新测量
                int childW = view.getMeasuredWidth();
                int childH = view.getMeasuredHeight();
                // Children are re-measured at EXACTLY their old width plus the share, so their
                // measured widths change after onMeasure has finished.
                view.measure(MeasureSpec.makeMeasureSpec(childW + childOffsetX, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(childH, MeasureSpec.EXACTLY));
                // 重新摆放子View
                childW = view.getMeasuredWidth();
                // The height comes from the earlier measurement, which is the same value that was
                // just passed back as EXACTLY.
                view.layout(l, t, l + childW, t + childH);
                // The spacing is added as a float and truncated into l.
                l += childW + spacing;
            }
        }
    }
}
