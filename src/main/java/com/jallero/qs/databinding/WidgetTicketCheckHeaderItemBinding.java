/*
 * Gives typed access to a ticket check header row's icon and title. No variables or observables
 * are bound, so executeBindings only clears dirtyFlags and callers set the views' contents
 * themselves. bind checks the root's layout tag before wrapping the view.
 */
package com.jallero.qs.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.jallero.qs.R;

public class WidgetTicketCheckHeaderItemBinding extends android.databinding.ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    /**
     * The title and icon are found by view id into slots 1 and 2. Slot 0 is the root, found by its
     * binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.icon, 2);
    }
    // views
    public final AppCompatImageView icon;
    private final ConstraintLayout rootLayout;
    public final TextView title;

    public WidgetTicketCheckHeaderItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero local observable slots, since nothing in this layout is observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.icon = (AppCompatImageView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (TextView) bindings[1];
        setRootTag(root);
        // Sets the single pending bit so hasPendingBindings is true until the first pass clears
        // it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // The only mapped bit is 0x1. No branch in executeBindings() reads it.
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
        // Reports any variable id as accepted even though the class has no variable field and
        // stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _localFieldObj, int fieldId) {
        // No observable is ever registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only copies and clears dirtyFlags under the lock. No view is touched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static WidgetTicketCheckHeaderItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's binding tag raises a RuntimeException naming the tag it
        // found.
        if (!"layout/widget_ticket_check_header_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WidgetTicketCheckHeaderItemBinding(bindingComponent, view);
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
