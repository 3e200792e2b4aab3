/*
 * Binds a material record row layout to its root and four text views. The text views are exposed
 * as public fields that adapter code sets directly. bind first checks the layout tag, then the
 * constructor maps the views by id into slots 1 to 4 and clears the root's tag. invalidateAll then
 * schedules a pass, which only resets the dirty flags because no variable is declared.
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
 * A material record row: type, number, creator and time.
 */
public class ItemSafeMaterialBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 4 in the order of the constructor's casts. Reordering one side
        // without the other would put a view in the wrong field.
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.serials_number, 2);
        sViewsWithIds.put(R.id.creator, 3);
        sViewsWithIds.put(R.id.time, 4);
    }

    private final LinearLayout rootLayout;
    public final TextView name;
    public final TextView serialsNumber;
    public final TextView creator;
    public final TextView time;
    private long dirtyFlags = -1L;

    public ItemSafeMaterialBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root carries the layout tag, so it is the only view whose tag is cleared.
        this.rootLayout.setTag(null);
        this.name = (TextView) bindings[1];
        this.serialsNumber = (TextView) bindings[2];
        this.creator = (TextView) bindings[3];
        this.time = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to the single bit 0x1, replacing the initial -1.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public static ItemSafeMaterialBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards the cast of the whole tree. The id lookups only make sense for views inflated
        // from this layout.
        if (!"layout/item_safe_material_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSafeMaterialBinding(bindingComponent, view);
    }
}
