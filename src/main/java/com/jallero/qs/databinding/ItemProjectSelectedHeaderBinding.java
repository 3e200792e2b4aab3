/*
 * Wraps a layout whose root is a single TextView, holding it in a private field with nothing bound
 * to it, so the class only records whether a rebind is pending. bind validates the root tag, the
 * constructor maps the view and raises the dirty flag through invalidateAll, and executeBindings
 * clears that flag again. No variables or observed fields exist, so setVariable and onFieldChange
 * change no state.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class ItemProjectSelectedHeaderBinding extends ViewDataBinding {

    private final TextView text;

    public ItemProjectSelectedHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A count of 1 sizes the bindings array for the root alone; index 0 is the TextView
        // itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.text = (TextView) bindings[0];
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, so a single bit serves for the whole layout.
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
        // There are no variables to set, so any id is reported as accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable was registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset under the lock are the only work; once done, hasPendingBindings
        // returns false.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public static ItemProjectSelectedHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root's tag names this layout; a missing tag fails the same way and
        // prints null in the message.
        if (!"layout/item_project_selected_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemProjectSelectedHeaderBinding(bindingComponent, view);
    }
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
}
