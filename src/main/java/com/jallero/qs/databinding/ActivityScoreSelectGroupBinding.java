/*
 * Holds the toolbar, the add-group frame and the group list of the score select-group layout. All
 * three are looked up once from the root view. bind(View, DataBindingComponent) checks the root's
 * layout tag before constructing the binding. The constructor maps the views by id and marks the
 * binding dirty. With no variables or observables, a rebind only clears the dirty flags.
 */
package com.jallero.qs.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jallero.qs.R;
import com.jallero.qs.widget.QCToolbar;

public class ActivityScoreSelectGroupBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three ids map to slots 1 to 3. Slot 0 is always the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout addGroupLayout;
    public final RecyclerView groupRecyclerView;
    private final LinearLayout rootLayout;
    public final QCToolbar toolbar;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.add_group, 2);
        sViewsWithIds.put(R.id.group_recycler_view, 3);
    }

    public ActivityScoreSelectGroupBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots is the root plus three ids. R.id.add_group fills slot 2 and becomes
        // addGroupLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.addGroupLayout = (FrameLayout) bindings[2];
        this.groupRecyclerView = (RecyclerView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (QCToolbar) bindings[1];
        setRootTag(root);
        // Sets flag 0x1 and schedules a rebind, which simply clears it again.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Bind a layout from view.
     */
    public static ActivityScoreSelectGroupBinding bind(View view, android.databinding.DataBindingComponent component) {
        // Throws RuntimeException with the actual tag when the view is not this layout's root, for
        // example when a nested view is passed instead of the inflated root.
        if (!"layout/activity_score_select_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityScoreSelectGroupBinding(component, view);
    }
}
