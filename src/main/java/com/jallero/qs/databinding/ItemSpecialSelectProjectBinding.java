/*
 * Binds a project-selection row and exposes its checkbox, icon and projectName views for callers
 * to fill. The root LinearLayout is found by its layout tag; the three children are found through
 * the id map built in the static block. After construction, invalidateAll marks the binding dirty
 * and executeBindings only clears the mark, because no data is bound.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.qs.R;

public class ItemSpecialSelectProjectBinding extends ViewDataBinding {

    public final AppCompatCheckBox checkbox;

    public final ImageView icon;

    /**
     * Pending-update bits. The constructor's invalidateAll overwrites the starting -1 with 0x1,
     * and executeBindings resets them to 0.
     */
    private long dirtyFlags = -1;

    private final LinearLayout rootLayout;

    public final TextView projectName;

    public ItemSpecialSelectProjectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots are needed: index 0 is the tagged root, and indexes 1 to 3 come from
        // sViewsWithIds. For example, the view with R.id.checkbox lands at index 3 and is cast to
        // AppCompatCheckBox.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.checkbox = ((AppCompatCheckBox) bindings[3]);
        this.icon = ((ImageView) bindings[1]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Only the root carries a binding tag, so only its tag is cleared. The children were found
        // by id.
        this.rootLayout.setTag(null);
        this.projectName = ((TextView) bindings[2]);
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
        // No variable is kept, and every id returns true.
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

    public static ItemSpecialSelectProjectBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws before the constructor would cast views.
        if (!"layout/item_special_select_project_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSpecialSelectProjectBinding(bindingComponent, view);
    }

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.project_name, 2);
        sViewsWithIds.put(R.id.checkbox, 3);
    }

}
