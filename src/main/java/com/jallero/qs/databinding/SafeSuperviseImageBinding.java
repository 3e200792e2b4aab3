/*
 * Binds a layout whose root is itself an ImageView, exposed as image for callers to load pictures
 * into. With a null id map and a count of 1, mapBindings returns only the root, and since no
 * variables exist a rebind leaves the image untouched.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

/**
 * An image of a supervision record.
 */
public class SafeSuperviseImageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final ImageView image;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1 and requests a
     * rebind, after which executeBindings leaves it at 0.
     */
    private long dirtyFlags = -1L;

    public SafeSuperviseImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[0];
        this.image.setTag(null);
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
            dirtyFlags = 0;
        }
    }

    public static SafeSuperviseImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not tagged with this layout string, including a view already bound
        // once, whose tag the constructor set to null.
        if (!"layout/item_safe_supervise_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SafeSuperviseImageBinding(bindingComponent, view);
    }
}
