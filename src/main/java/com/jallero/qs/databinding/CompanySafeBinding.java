/*
 * Binds the fragment_company_safe layout, whose root is a RecyclerView exposed as recyclerView, to
 * a binding with no variables or observed data. Callers get an instance from bind on an already
 * inflated root view. After construction, the only work left is clearing the initial dirty bit in
 * executeBindings.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

public class CompanySafeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView recyclerView;
    /**
     * Set to 0x1 by invalidateAll in the constructor and cleared by the first executeBindings,
     * after which hasPendingBindings reports false until the next invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = null;
    }

    public CompanySafeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[0];
        // Clears the root's layout tag after mapping; bind has already checked it by this point.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();


    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set without storing anything.
        boolean variableSet = true;

        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot-and-clear under the same lock used by invalidateAll; there are no views to
            // refresh.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    public static CompanySafeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must still carry its layout tag; any other tag, or none, throws before a
        // binding is built.
        if (!"layout/fragment_company_safe_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CompanySafeBinding(bindingComponent, view);
    }

}
