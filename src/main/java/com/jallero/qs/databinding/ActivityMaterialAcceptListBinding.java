/*
 * Holds the views of the material-accept list screen: a root RelativeLayout, a toolbar, a
 * RecyclerView and a floating action button. It has no variables or observed fields, so its only
 * state is the dirty flag and a binding pass just clears it.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.jallero.qs.R;
import com.jallero.qs.widget.QCToolbar;

public class ActivityMaterialAcceptListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only one bit is used: 1 after construction or invalidateAll, 0 after a pass.
     */
    private long mDirtyFlags;

    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so clearing the flag is the whole pass and makes
        // hasPendingBindings false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and value, stores nothing and returns true.
        return true;
    }

    public ActivityMaterialAcceptListBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields. The four views fill slots 0 to 3: the root by its tag, the other
        // three through sViewsWithIds.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.createFab = (FloatingActionButton) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.toolbar = (QCToolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public final FloatingActionButton createFab;
    private final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    public final QCToolbar toolbar;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    public static ActivityMaterialAcceptListBinding bind(View contentView, DataBindingComponent bindingComponent) {
        // A root without this exact tag throws a RuntimeException naming the tag it found.
        if (!"layout/activity_material_accept_list_0".equals(contentView.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + contentView.getTag());
        }
        return new ActivityMaterialAcceptListBinding(bindingComponent, contentView);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.create_fab, 3);
    }
}
