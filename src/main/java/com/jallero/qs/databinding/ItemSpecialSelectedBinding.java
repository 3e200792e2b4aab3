/*
 * Binds a selected-item row made of a RelativeLayout root, a text view and a delete image. Callers
 * use itemText and deleteButton directly. The constructor maps the root by its layout tag and the
 * two children by id, then invalidateAll flags a rebind. executeBindings only clears the flag,
 * since nothing is bound from data.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallero.qs.R;

public class ItemSpecialSelectedBinding extends ViewDataBinding {

    public final ImageView deleteButton;

    public final TextView itemText;

    /**
     * Pending-update bits. The constructor replaces the starting -1 with 0x1 via invalidateAll,
     * and executeBindings sets them back to 0.
     */
    private long dirtyFlags = -1;

    private final RelativeLayout rootLayout;

    public ItemSpecialSelectedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 for the root, 1 for the view with R.id.item_text and 2 for the one with
        // R.id.item_delete, which becomes deleteButton.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.deleteButton = ((ImageView) bindings[2]);
        this.itemText = ((TextView) bindings[1]);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        // The root's layout tag has served its purpose once the view is stored, so it is cleared.
        this.rootLayout.setTag(null);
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
        // No variable is stored; every id is answered with true.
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

    public static ItemSpecialSelectedBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag throws, which keeps the casts in the constructor from running
        // on an unrelated view tree.
        if (!"layout/item_special_selected_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSpecialSelectedBinding(bindingComponent, view);
    }

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to binding slots; the numbers must agree with the indexes read in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_text, 1);
        sViewsWithIds.put(R.id.item_delete, 2);
    }

}
