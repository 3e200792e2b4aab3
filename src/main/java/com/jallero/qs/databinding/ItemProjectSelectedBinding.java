/*
 * Wraps a layout whose root is a single TextView and exposes it as the public text field, so
 * callers set its content directly. The layout declares no variables or observed fields, so the
 * binding only tracks whether a rebind is pending. bind checks the root's tag before constructing;
 * the constructor maps the view, clears its tag and raises the dirty flag; executeBindings only
 * resets that flag.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class ItemProjectSelectedBinding extends ViewDataBinding {

    public final TextView text;

    public ItemProjectSelectedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 1 sizes the bindings array for the root alone, so index 0 is the TextView
        // itself; no includes or id table are needed.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.text = (TextView) bindings[0];
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // One bit is enough because there are no expressions to track separately; any
                // nonzero value keeps hasPendingBindings true until executeBindings clears it.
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
        // The layout has no variables, so every id is reported as set while nothing is stored or
        // rebound.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock is the whole pass; with no views to update,
        // its only effect is that hasPendingBindings turns false.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public static ItemProjectSelectedBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout's tag; a view with no tag also fails here
        // and the message prints null.
        if (!"layout/item_project_selected_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemProjectSelectedBinding(bindingComponent, view);
    }
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
}
