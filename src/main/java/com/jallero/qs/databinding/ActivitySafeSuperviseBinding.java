/*
 * Holds direct references to the toolbar, date selector row, date text and list of the
 * activity_safe_supervise layout. All four views are looked up once, when the binding is built
 * from its root view. bind(View, DataBindingComponent) checks the root's layout tag before
 * constructing the binding. The constructor maps the views by id and marks the binding dirty. No
 * variables or observables are bound, so a rebind does nothing but clear the dirty flags.
 */
package com.jallero.qs.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.qs.R;
import com.jallero.qs.widget.QCToolbar;

public class ActivitySafeSuperviseBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings() returns. Slot 0 is the root,
     * so the ids here start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout dateSelectLayout;
    public final TextView dateTextView;
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final QCToolbar toolbar;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.date_select_layout, 2);
        sViewsWithIds.put(R.id.date_tv, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    public ActivitySafeSuperviseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array length of 5 is one slot for the root plus the four ids above. A slot whose
        // view is not found in the tree stays null, and the cast below would then store null.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.dateSelectLayout = (LinearLayout) bindings[2];
        this.dateTextView = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.toolbar = (QCToolbar) bindings[1];
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x1, so hasPendingBindings() reports true until
        // the scheduled rebind clears it.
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
    public static ActivitySafeSuperviseBinding bind(View view, android.databinding.DataBindingComponent component) {
        // Throws RuntimeException when the view is not this layout's root, for example a child
        // view or another layout's root, because its tag differs.
        if (!"layout/activity_safe_supervise_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySafeSuperviseBinding(component, view);
    }
}
