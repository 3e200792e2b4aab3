/*
 * Binds a layout whose root is a single CheckedTextView, exposed as selectProblem, and which has
 * no data values. The constructor collects the view, then invalidateAll sets a dirty bit and
 * schedules a rebind. executeBindings only clears that bit, so hasPendingBindings turns false
 * after the first pass. bind is the entry point for an already inflated view and checks its tag
 * first.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

public class ItemSpecialSelectProblemBinding extends ViewDataBinding {

    public final CheckedTextView selectProblem;

    /**
     * Holds the pending-update bits. The starting value of -1 never lasts, because the
     * constructor's call to invalidateAll replaces it with 0x1.
     */
    private long dirtyFlags = -1;

    public ItemSpecialSelectProblemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There is no id map, so only index 0 can be filled: the root, located by its layout tag.
        // Once the view is stored, that tag is cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.selectProblem = ((CheckedTextView) bindings[0]);
        this.selectProblem.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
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
        // Nothing is stored, and any variable id returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ItemSpecialSelectProblemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag also fails the equals test, so any root not tagged with this exact layout
        // string throws.
        if (!"layout/item_special_select_problem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSpecialSelectProblemBinding(bindingComponent, view);
    }

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

}
