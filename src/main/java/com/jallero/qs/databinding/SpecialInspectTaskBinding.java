/*
 * Resolves the title, organisation name, create date and create user TextViews under a CardView
 * root of the item_special_inspect_task layout into fields; with no variables or observed values,
 * a rebind changes nothing on screen.
 */
package com.jallero.qs.databinding;

import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.jallero.qs.R;

public class SpecialInspectTaskBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    public final TextView createDate;
    public final TextView createUser;
    private final CardView rootCard;
    public final TextView orgName;
    public final TextView title;

    static {
        // Four ids fill slots 1 to 4 with the root at 0, giving the array size of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.org_name, 2);
        sViewsWithIds.put(R.id.create_date, 3);
        sViewsWithIds.put(R.id.create_user, 4);
    }

    public SpecialInspectTaskBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings() walks the root's tree; a view of the wrong type at a mapped slot makes the
        // matching cast below throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.createDate = (TextView) bindings[3];
        this.createUser = (TextView) bindings[4];
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.orgName = (TextView) bindings[2];
        this.title = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Sets the single dirty bit; hasPendingBindings() stays true until executeBindings()
            // clears it.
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
        // No slots were registered (the super call passed 0), so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static SpecialInspectTaskBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker string, or construction is refused with a
        // RuntimeException.
        if (!"layout/item_special_inspect_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new SpecialInspectTaskBinding(bindingComponent, view);
        }
    }
}
