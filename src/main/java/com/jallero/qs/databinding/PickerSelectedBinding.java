/*
 * Binds a chosen-item layout with a RelativeLayout root, a text view for the item and an image
 * acting as its delete button. Both are public, and the caller sets the text and attaches the
 * delete handling itself. bind checks the layout tag, and the constructor then maps both views by
 * id. The constructor then clears the root tag and queues a pass that only resets the flags.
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

/**
 * A chosen item with its delete button.
 */
public class PickerSelectedBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_text, 1);
        // The delete image takes slot 2, after the item text in slot 1.
        sViewsWithIds.put(R.id.item_delete, 2);
    }

    /**
     * A RelativeLayout here, unlike the LinearLayout roots of the other rows, so the cast of slot
     * 0 must match this type.
     */
    private final RelativeLayout rootLayout;
    public final TextView itemText;
    public final ImageView deleteButton;
    private long dirtyFlags = -1L;

    public PickerSelectedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root, the text and the delete image.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemText = (TextView) bindings[1];
        this.deleteButton = (ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only bit used, which marks one pending pass.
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
        // The layout has no variables, so every id is rejected.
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

    public static PickerSelectedBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only views whose tag names the picker-selected layout are accepted. Any other view
        // throws.
        if (!"layout/item_picker_selected_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PickerSelectedBinding(bindingComponent, view);
    }
}
