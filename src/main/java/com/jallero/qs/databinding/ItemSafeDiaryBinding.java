/*
 * Gives callers direct references to the two TextViews of a row, found by resource id, so they can
 * set the texts themselves; there are no binding expressions. The static id table places creator
 * at slot 1 and createDate at slot 2 of the array mapBindings fills, with the root LinearLayout at
 * slot 0. invalidateAll raises a pending flag that executeBindings only clears.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.qs.R;

public class ItemSafeDiaryBinding extends ViewDataBinding {

    private final LinearLayout rootLayout;
    /**
     * All bits set until the constructor's invalidateAll narrows them to 0x1.
     */
    private long dirtyFlags = -1L;
    public final TextView createDate;
    public final TextView creator;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot indexes start at 1 because slot 0 is reserved for the root.
        sparseIntArray.put(R.id.creator, 1);
        sViewsWithIds.put(R.id.create_date, 2);
    }

    public ItemSafeDiaryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 3 covers the root plus the two id-mapped views at indexes 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.createDate = (TextView) bindings[2];
        this.creator = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the two TextViews were found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
        // Any id is accepted as set, since the layout has no variables to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the entire pass, after which hasPendingBindings is false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    
    public static ItemSafeDiaryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a view not inflated from this layout, including one with no tag.
        if ( !"layout/item_safe_diary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSafeDiaryBinding(bindingComponent, view);
    }
}
