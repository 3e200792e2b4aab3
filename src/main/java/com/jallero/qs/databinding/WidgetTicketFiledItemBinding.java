/*
 * Gives typed access to a ticket field row's title, input box and icon so callers can read and set
 * them directly. No variables or observables are bound, so a binding pass only clears dirtyFlags.
 * Any text typed into input is never copied anywhere by this class. bind checks the root's layout
 * tag before building the binding.
 */
package com.jallero.qs.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallero.qs.R;

public class WidgetTicketFiledItemBinding extends android.databinding.ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    /**
     * The title, input and icon are found by view id into slots 1 to 3. The root in slot 0 is
     * found by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.input, 2);
        sViewsWithIds.put(R.id.icon, 3);
    }
    // views
    public final ImageView icon;
    public final EditText input;
    private final ConstraintLayout rootLayout;
    public final TextView title;

    public WidgetTicketFiledItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero local observable slots, since nothing in this layout is observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[3];
        this.input = (EditText) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (TextView) bindings[1];
        setRootTag(root);
        // Sets the pending bit so hasPendingBindings reports true until the first pass clears it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 is the only mapped flag, and executeBindings() never tests it.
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
        // Accepts any variable id and returns true without storing anything, since the class
        // declares no variable field.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _localFieldObj, int fieldId) {
        // No observable is ever registered here, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes dirtyFlags under the lock. No view is read or written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static WidgetTicketFiledItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Binding a view that lacks this layout's tag raises a RuntimeException quoting the tag it
        // found.
        if (!"layout/widget_ticket_filed_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WidgetTicketFiledItemBinding(bindingComponent, view);
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
