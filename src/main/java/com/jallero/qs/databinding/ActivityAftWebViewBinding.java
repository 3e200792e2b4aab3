/*
 * Wraps an inflated web-page layout so callers reach its root layout, toolbar, progress bar and
 * web view as fields; no values are bound into them. bind checks the view's layout tag and then
 * runs the constructor, which maps the views once, marks the binding dirty and asks for a rebind,
 * while executeBindings only clears that flag.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.jallero.qs.R;
import com.jallero.qs.widget.QCToolbar;

public class ActivityAftWebViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout webRootLayout;
    public final QCToolbar toolbar;
    public final ProgressBar webProgress;
    public final WebView webView;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1, and
     * executeBindings resets it to zero, which hasPendingBindings then reports as nothing pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityAftWebViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns four slots: index 0 holds the root, and indexes 1 to 3 come from the id table in
        // the static block, so webView is slot 2 and webProgress slot 3.
        Object[] objects = mapBindings(bindingComponent, root, 4, ActivityAftWebViewBinding.sIncludes, ActivityAftWebViewBinding.sViewsWithIds);
        webRootLayout = (RelativeLayout) objects[0];
        // Only the root's tag is cleared; the id-mapped views keep theirs.
        webRootLayout.setTag(null);
        toolbar = (QCToolbar) objects[1];



        webProgress = (ProgressBar) objects[3];
        webView = (WebView) objects[2];


        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.web_view, 2);
        sViewsWithIds.put(R.id.web_progress, 3);
    }


    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }


    /**
     * Accepts any variable id and keeps nothing, since no field here holds a variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    /**
     * Rejects any view whose tag is not this layout's tag, a null tag included, with a
     * RuntimeException that shows the tag found.
     */
    public static ActivityAftWebViewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_aft_web_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAftWebViewBinding(bindingComponent, view);
    }


}
