/*
 * Binds a single TextView, which is also the layout's root, to a String variable. setText stores
 * the string, raises bit 0x1 and requests a rebind. executeBindings then copies the stored string
 * into the view whenever the text bit or the full-rebind bit 0x2 is set.
 */
package com.jallero.qs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class ItemChooseDialogBinding extends android.databinding.ViewDataBinding   {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the only view is the root, which is located by its tag.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final TextView textView;

    private String text;

    /**
     * Bits: 0x1 text set, 0x2 full rebind. -1 keeps hasPendingBindings() true until the first pass.
     */
    private long dirtyFlags = -1L;

    public ItemChooseDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot: the root TextView at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Variable id 1 is the text; other ids return false and leave the text unchanged.
        if (1 == variableId) {

            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Example: setText("A") on a clean binding leaves 0x1. Since 0x1 & 0x3 is nonzero, the next
     * pass sets "A". A null string is stored and passed through the same way.
     */
    public void setText(String Text) {
        this.text = Text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read after the lock is released, so a setText that lands before this line is shown in
        // this pass.
        java.lang.String textGet = this.text;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textGet);
        }
    }

    public static ItemChooseDialogBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_choose_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChooseDialogBinding(bindingComponent, view);
    }
}
