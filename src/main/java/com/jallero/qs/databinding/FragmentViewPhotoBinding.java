/*
 * Exposes a layout's PhotoView and two FrameLayouts as typed fields, with no data bound. Views
 * come from a single mapBindings call in the constructor. The inflate overloads go through
 * DataBindingUtil, and bind wraps an already inflated root after a tag check. The dirty flags only
 * serve the pending-binding checks; executeBindings just clears them.
 */
package com.jallero.qs.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.jallero.qs.R;

public class FragmentViewPhotoBinding extends android.databinding.ViewDataBinding   {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map for photo_view, rotateView and downloadView; the root takes slot 0 through
     * its layout tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photo_view, 1);
        sViewsWithIds.put(R.id.rotateView, 2);
        sViewsWithIds.put(R.id.downloadView, 3);
    }

    public final FrameLayout downloadView;
    private final FrameLayout rootLayout;
    public final PhotoView photoView;
    public final FrameLayout rotateView;

    /**
     * Every bit set, so hasPendingBindings() stays true until executeBindings() first runs.
     */
    private long dirtyFlags = -1L;

    public FragmentViewPhotoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 views, indices 0 to 3. The 0 passed to super matches the empty onFieldChange(int, Object, int).
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.downloadView = (FrameLayout) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        // Drops the root's layout marker tag before setRootTag attaches this binding.
        this.rootLayout.setTag(null);
        this.photoView = (PhotoView) bindings[1];
        this.rotateView = (FrameLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any nonzero value marks a pending pass; 0x1 is the only bit this class sets.
     */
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
        // Returns true for any id, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing here is the only way hasPendingBindings() turns false. There are no views to refresh.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }




    /**
     * Delegates with android.databinding.DataBindingUtil.getDefaultComponent() as the component.
     */
    public static FragmentViewPhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes DataBindingUtil builds this class for R.layout.fragment_view_photo.
     */
    public static FragmentViewPhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentViewPhotoBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_view_photo, root, attachToRoot, bindingComponent);
    }
    public static FragmentViewPhotoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws and no binding is built.
        if (!"layout/fragment_view_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentViewPhotoBinding(bindingComponent, view);
    }
}
