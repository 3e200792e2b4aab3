/*
 * Holds the message screen's views, a root LinearLayout, a toolbar, a SwipeRefreshLayout and a
 * RecyclerView, with no variables or observed fields. Its binding pass only clears the single
 * dirty flag.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jallero.qs.R;
import com.jallero.qs.widget.QCToolbar;

public class ActivityMessageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * 1 means a pass is pending, set by construction and invalidateAll; executeBindings resets it
     * to 0.
     */
    private long mDirtyFlags;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores both the id and the value and reports the variable as set.
        return true;
    }

    public ActivityMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Four slots: the root at 0 is found by its tag, which is then cleared. Toolbar, swipe
        // refresh layout and recycler view come from sViewsWithIds at 1, 2 and 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        this.toolbar = (QCToolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    private final LinearLayout rootLayout;
    public final QCToolbar toolbar;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    public static ActivityMessageBinding bind(View contentView, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the found tag when the view is not the root of this
        // layout.
        if (!"layout/activity_message_0".equals(contentView.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + contentView.getTag());
        }
        return new ActivityMessageBinding(bindingComponent, contentView);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
}
