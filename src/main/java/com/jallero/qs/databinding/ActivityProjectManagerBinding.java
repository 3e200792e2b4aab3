/*
 * Holds typed references to the views of the project-manager activity layout (the root, a toolbar
 * and a RecyclerView) and tracks whether a rebind is pending, but it binds no variables or
 * expressions. The constructor walks the inflated tree once through mapBindings, stores each view
 * from its slot, then marks the binding dirty so one executeBindings pass runs and clears the
 * flag. bind() rejects any view whose tag is not the expected layout marker.
 */
package com.jallero.qs.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jallero.qs.R;
import com.jallero.qs.widget.QCToolbar;

public class ActivityProjectManagerBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, and these entries put the toolbar in slot 1 and the list in slot 2,
        // which the constructor's casts rely on.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final QCToolbar toolbar;
    private long mDirtyFlags = -1L;

    public ActivityProjectManagerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 3 covers the root plus the two id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.toolbar = (QCToolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the one dirty bit, so hasPendingBindings() reports true until executeBindings() runs.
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityProjectManagerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must match exactly; any other tag, including null, throws before a binding is
        // built.
        if (!"layout/activity_project_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProjectManagerBinding(bindingComponent, view);
    }
}
