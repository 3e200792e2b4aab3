/*
 * Binds a layout whose root is a single TextView, exposed as text, with no data values. The
 * constructor collects the view and calls invalidateAll; executeBindings only clears the resulting
 * flag.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class ItemTextBinding extends ViewDataBinding {

    /**
     * Pending-update bits. The constructor sets them to 0x1, and executeBindings resets them to 0.
     */
    private long dirtyFlags = -1;

    public final TextView text;

    public ItemTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // With no id map, the single slot holds the root, found by its layout tag and then
        // untagged.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.text = ((TextView) bindings[0]);
        this.text.setTag(null);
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
        // Nothing is stored, and every variable id returns true.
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

    public static ItemTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, null included, causes a RuntimeException.
        if (!"layout/item_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTextBinding(bindingComponent, view);
    }

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

}
