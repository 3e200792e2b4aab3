/*
 * Binds an organisation picker row layout to its root and a single name text view. The text view
 * is exposed as orgName for the picker's list code to fill. bind validates the layout tag before
 * the constructor maps the view by id into slot 1. The constructor then clears the root tag and
 * schedules a pass that resets the flags and sets nothing.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.qs.R;

/**
 * An organisation row in the organisation picker.
 */
public class OrgSelectBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The single lookup: org_name goes to slot 1, next to the root in slot 0.
        sViewsWithIds.put(R.id.org_name, 1);
    }

    private final LinearLayout rootLayout;
    public final TextView orgName;
    private long dirtyFlags = -1L;

    public OrgSelectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the name view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout tag from the root once the views are mapped.
        this.rootLayout.setTag(null);
        this.orgName = (TextView) bindings[1];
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
            // Reports true until the pass scheduled by invalidateAll has reset the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Leaves the name view untouched, so its text comes only from callers.
            dirtyFlags = 0;
        }
    }

    public static OrgSelectBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view not inflated from the org-select item layout.
        if (!"layout/item_org_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrgSelectBinding(bindingComponent, view);
    }
}
