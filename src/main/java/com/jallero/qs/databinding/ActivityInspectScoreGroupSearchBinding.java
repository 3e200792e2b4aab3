/*
 * Captures the views of the score-group search layout into fields for direct access: a search
 * container and EditText, a cancel TextView, a RecyclerView and a ProgressBar. No variables or
 * observables are bound, so the dirty-flag cycle does no view work. invalidateAll sets one bit,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallero.qs.R;

public class ActivityInspectScoreGroupSearchBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Five IDs fill slots 1 to 5; the R.id.cancel view is exposed as cancelView.
        sViewsWithIds.put(R.id.searchContainer, 1);
        sViewsWithIds.put(R.id.searchEdit, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }

    public final TextView cancelView;

    private final RelativeLayout rootLayout;

    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final FrameLayout searchContainer;
    public final EditText searchEdit;

    public ActivityInspectScoreGroupSearchBinding(DataBindingComponent bindingComponent, View root) {
        // No observable fields are watched.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cancelView = (TextView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the other views are found by ID and keep whatever tags
        // they have.
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.recyclerView = (RecyclerView) bindings[4];
        this.searchContainer = (FrameLayout) bindings[1];
        this.searchEdit = (EditText) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets the one full-refresh bit, so hasPendingBindings returns true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; no view values depend on them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Throws a RuntimeException when the view's tag is not the search layout's tag string.
     */
    public static ActivityInspectScoreGroupSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_inspect_score_group_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInspectScoreGroupSearchBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
