/*
 * Resolves an expand icon and an organisation-name TextView under a LinearLayout root of the
 * item_special_select_group_org layout; the binding stores no variables and writes nothing to the
 * views.
 */
package com.jallero.qs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.qs.R;

public class SpecialSelectGroupOrgBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    public final ImageView expandIcon;
    private final LinearLayout rootLayout;
    public final TextView orgName;

    static {
        // expand_icon maps to slot 1 and org_name to slot 2; slot 0 is the root, so there are 3
        // slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.expand_icon, 1);
        sViewsWithIds.put(R.id.org_name, 2);
    }

    public SpecialSelectGroupOrgBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Slot 1 must hold an ImageView for this cast to succeed.
        this.expandIcon = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orgName = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 marks the one pending pass; hasPendingBindings() reports it until
            // executeBindings() zeroes it.
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed slots passed to super, no field change can arrive here, so false is
        // returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static SpecialSelectGroupOrgBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses any root whose tag differs from this layout's marker, throwing a
        // RuntimeException that names the tag.
        if (!"layout/item_special_select_group_org_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new SpecialSelectGroupOrgBinding(bindingComponent, view);
        }
    }
}
