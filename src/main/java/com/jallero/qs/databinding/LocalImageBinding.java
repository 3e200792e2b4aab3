/*
 * Binds a photo item whose root is an ImageView to one variable, a ViewPhotoRequest. setItem
 * stores the request and marks bit 0x1. Each binding pass reads the file path and lazy action from
 * that request, hands the path to ImageLoader.loadImage, and passes the action to
 * ClickBinder.bindClick on the same view. invalidateAll marks bit 0x2 instead, although
 * executeBindings applies both values on every pass whichever bit is set.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

/**
 * A photo on the device; a tap opens it.
 */
public class LocalImageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final ImageView image;
    /**
     * The only bound variable, with variable id 1. It may be null, in which case the view gets a
     * null path and a null action.
     */
    private com.jallero.qs.ui.gallery.list.ViewPhotoRequest item;
    private long dirtyFlags = -1L;

    public LocalImageBinding(DataBindingComponent bindingComponent, View root) {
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
            // Bit 0x2 marks a full refresh. It is kept apart from 0x1, which setItem sets when the
            // item changes.
            dirtyFlags = 0x2L;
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
        // 1 is the id of the item variable. Any other id is refused with false.
        if (1 == variableId) {
            setItem((com.jallero.qs.ui.gallery.list.ViewPhotoRequest) variable);
            return true;
        }
        return false;
    }

    public void setItem(com.jallero.qs.ui.gallery.list.ViewPhotoRequest item) {
        this.item = item;
        synchronized (this) {
            // ORs rather than assigns, so a pending full refresh is kept. For example, flags of
            // 0x2 right after construction followed by setItem before the pass gives 0x3.
            dirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 1, the item, has changed, before the
        // rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public com.jallero.qs.ui.gallery.list.ViewPhotoRequest getItem() {
        return item;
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
        // Reads the field once, so the path and the action both come from the same request object.
        com.jallero.qs.ui.gallery.list.ViewPhotoRequest item = this.item;
        // With a null item both path and action become null, and they are passed on unchanged to
        // the loader and the click binder.
        String path = item != null ? item.getFilePath() : null;
        com.jallero.listener.GuardedAction openCommand = item != null ? item.getLazyAction() : null;
        // Runs on every pass, so a full refresh reloads the image even when the item has not
        // changed.
        com.jallero.image.ImageLoader.loadImage(this.image, path);
        com.jallero.click.ClickBinder.bindClick(this.image, openCommand);
    }

    public static LocalImageBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_local_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LocalImageBinding(bindingComponent, view);
    }
}
