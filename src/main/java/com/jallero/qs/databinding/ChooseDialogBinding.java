/*
 * Binds the fragment_choose_dialog layout, whose root view is a RecyclerView exposed as
 * recyclerView. The constructor maps the view tree, clears the root's layout tag, attaches this
 * binding to the root and marks it dirty. The layout has no variables or observed fields, so
 * executeBindings only clears that dirty bit and the class serves as a typed holder for the list
 * view.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ChooseDialogBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Both lookup tables are empty, so the only mapped view is the tagged root, which lands in
     * slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView recyclerView;
    /**
     * Starts at -1 so every bit reads as dirty, but the constructor's invalidateAll replaces it
     * with the single full-rebind bit 0x1.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = null;
    }

    public ChooseDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 reserves no local observable slots, so nothing here is ever registered through
        // updateRegistration.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[0];
        // Clears the layout tag on the root, which is why bind must check that tag before this
        // constructor runs; setRootTag then stores this binding on the root so it can be looked up
        // from the view.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();


    }

    @Override
    public void invalidateAll() {
        // The lock is shared with executeBindings, which reads and zeroes the flags, so a rebind
        // request made during a pass is not lost.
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
        // Keeps nothing and reports every id as set.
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
        // Takes and zeroes the flags under the lock; with no views to update, a pass only clears
        // the pending state that hasPendingBindings reports.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    public static ChooseDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ChooseDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ChooseDialogBinding>inflate(inflater, com.jallero.qs.R.layout.fragment_choose_dialog, root, attachToRoot, bindingComponent);
    }

    public static ChooseDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this exact layout tag, including one whose tag is null, fails here, and
        // its tag appears in the message.
        if (!"layout/fragment_choose_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChooseDialogBinding(bindingComponent, view);
    }

}
