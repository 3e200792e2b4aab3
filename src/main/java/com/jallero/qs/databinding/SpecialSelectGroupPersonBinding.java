/*
 * Resolves the name and post TextViews and an AppCompatCheckBox under a LinearLayout root of the
 * item_special_select_group_person layout; no variables are declared, so nothing here fills or
 * reads the views.
 */
package com.jallero.qs.databinding;

import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.qs.R;

public class SpecialSelectGroupPersonBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    public final AppCompatCheckBox checkbox;
    private final LinearLayout rootLayout;
    public final TextView name;
    public final TextView post;

    static {
        // Name, post and checkbox take slots 1 to 3 and the root takes slot 0, hence the array of
        // 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.post, 2);
        sViewsWithIds.put(R.id.checkbox, 3);
    }

    public SpecialSelectGroupPersonBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The checkbox comes from slot 3; a different view type under R.id.checkbox would make
        // this cast throw ClassCastException.
        this.checkbox = (AppCompatCheckBox) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's plain tag is cleared once bind() has checked it; setRootTag() then attaches
        // this binding.
        this.rootLayout.setTag(null);
        this.name = (TextView) bindings[1];
        this.post = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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
        // No variable exists, so the value is dropped while any id reports success.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags under the lock ends the pending state; no view is written.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static SpecialSelectGroupPersonBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must match this layout's marker string; otherwise, null included, a
        // RuntimeException names the tag found.
        if (!"layout/item_special_select_group_person_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new SpecialSelectGroupPersonBinding(bindingComponent, view);
        }
    }
}
