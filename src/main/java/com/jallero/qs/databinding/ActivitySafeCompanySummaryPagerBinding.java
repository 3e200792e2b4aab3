/*
 * Holds typed references to the company-summary pager layout's toolbar, date text, swipe-refresh
 * container and RecyclerView under a RelativeLayout root, without binding any variables. The
 * constructor maps five slots in one pass, keeps the child views, clears the root's tag and calls
 * invalidateAll() to queue a rebind. That rebind only resets the dirty flag. Callers reach the
 * views through the public fields, and bind() accepts only a view tagged as this layout.
 */
package com.jallero.qs.databinding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallero.qs.R;
import com.jallero.qs.widget.QCToolbar;

public class ActivitySafeCompanySummaryPagerBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; these ids fill slots 1 to 4, and each index must agree with the cast
        // that reads it.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.date_select_tv, 2);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    public final TextView dateSelectTv;
    private final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final QCToolbar toolbar;
    private long mDirtyFlags = -1L;

    public ActivitySafeCompanySummaryPagerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable slots, so onFieldChange() has no field to react to.
        super(bindingComponent, root, 0);
        // Five slots: the root plus four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.dateSelectTv = (TextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[3];
        this.toolbar = (QCToolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the all-bits initial value with one bit; either way hasPendingBindings() reads true
     * until the rebind runs.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound in this pass. It only clears pending flags, so hasPendingBindings() becomes false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivitySafeCompanySummaryPagerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The check compares the plain view tag with the layout marker string; a null tag also
        // fails and throws.
        if (!"layout/activity_safe_company_summary_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySafeCompanySummaryPagerBinding(bindingComponent, view);
    }
}
