/*
 * Stand-in for com.kennyc:multistateview (MultiStateView), which no registry serves.
 * Written from the app's callers: a FrameLayout that shows its content child or one of the
 * loading / error / empty views (given by the msv_* layout attributes) for the current state.
 */
package com.kennyc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jallero.qs.R;

public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private final SparseArray<View> stateViews = new SparseArray<>();
    private View contentView;
    private int viewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        inflateStateView(a.getResourceId(R.styleable.MultiStateView_msv_loadingView, 0), VIEW_STATE_LOADING);
        inflateStateView(a.getResourceId(R.styleable.MultiStateView_msv_errorView, 0), VIEW_STATE_ERROR);
        inflateStateView(a.getResourceId(R.styleable.MultiStateView_msv_emptyView, 0), VIEW_STATE_EMPTY);
        viewState = a.getInt(R.styleable.MultiStateView_msv_viewState, VIEW_STATE_CONTENT);
        a.recycle();
        applyVisibility();
    }

    private void inflateStateView(int layout, int state) {
        if (layout == 0) return;
        View view = LayoutInflater.from(getContext()).inflate(layout, this, false);
        stateViews.put(state, view);
        super.addView(view, -1, view.getLayoutParams());
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (contentView == null && stateViews.indexOfValue(child) < 0) contentView = child;
        super.addView(child, index, params);
        applyVisibility();
    }

    /** The view shown for the given state, or null when there is none. */
    @Nullable
    public View getView(int state) {
        return state == VIEW_STATE_CONTENT ? contentView : stateViews.get(state);
    }

    public int getViewState() {
        return viewState;
    }

    /**
     * State changes take effect at once and are never animated in this stub, unlike the library's
     * MultiStateView, which can fade between state views when its msv_animateViewChanges attribute
     * is set.
     */
    public void setViewState(int state) {
        if (state == viewState) return;
        viewState = state;
        applyVisibility();
    }

    private void applyVisibility() {
        if (contentView != null) contentView.setVisibility(viewState == VIEW_STATE_CONTENT ? VISIBLE : GONE);
        for (int i = 0; i < stateViews.size(); i++) {
            stateViews.valueAt(i).setVisibility(stateViews.keyAt(i) == viewState ? VISIBLE : GONE);
        }
    }
}
