/*
 * Holds the toolbar and two lists, selected and available, of the special select-problem layout.
 * All three are found once by id from the root view. bind(View, DataBindingComponent) checks the
 * root's layout tag before constructing the binding. No variables or observables are bound, so a
 * rebind only clears the dirty flag and the lists are filled through the public fields.
 */
package com.jallero.qs.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jallero.qs.R;
import com.jallero.qs.widget.QCToolbar;

public class ActivitySpecialSelectProblemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three ids map to slots 1 to 3. Slot 0 is always the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final RecyclerView selectedRecyclerView;
    public final QCToolbar toolbar;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.selected_recycler_view, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public ActivitySpecialSelectProblemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots is the root plus three ids. R.id.selected_recycler_view fills slot 2 and
        // R.id.recycler_view fills slot 3, matching the two casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.selectedRecyclerView = (RecyclerView) bindings[2];
        this.toolbar = (QCToolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Flag 0x1 keeps hasPendingBindings() true until the scheduled rebind clears it.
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
        // Returns true for any variable id without storing anything; this binding keeps no
        // variables.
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
    public static ActivitySpecialSelectProblemBinding bind(View view, android.databinding.DataBindingComponent component) {
        // Throws RuntimeException carrying the actual tag when the view is not this layout's root.
        if (!"layout/activity_special_select_problem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySpecialSelectProblemBinding(component, view);
    }
}
