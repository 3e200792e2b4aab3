/*
 * Gives typed references to the views of the activity_safe_material_detail layout: toolbar,
 * content area, type and serial-number text, two recycler views and remark text. It binds no data
 * to them. The constructor has mapBindings fill eight slots using the sViewsWithIds table, and
 * bind() checks the root's layout tag before calling it. mDirtyFlags only tracks whether a pass is
 * pending.
 */
package com.jallero.qs.databinding;

import android.view.View;

import com.jallero.qs.R;

public class SafeMaterialDetailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns the seven ids slots 1 to 7; slot 0 is the root, so mapBindings needs 8 entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.material_type, 3);
        sViewsWithIds.put(R.id.serials_number, 4);
        sViewsWithIds.put(R.id.content_recycler_view, 5);
        sViewsWithIds.put(R.id.image_recycler_view, 6);
        sViewsWithIds.put(R.id.remark, 7);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout contentLayout;
    public final android.support.v7.widget.RecyclerView contentRecyclerView;
    public final android.support.v7.widget.RecyclerView imageRecyclerView;
    public final android.widget.TextView materialTypeText;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView remarkText;
    public final android.widget.TextView serialsNumberText;
    public final com.jallero.qs.widget.QCToolbar toolbar;

    public SafeMaterialDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The casts below use indices 0 to 7 of this 8-slot array; each cast assumes the layout's
        // view at that id has the declared type.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentRecyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.imageRecyclerView = (android.support.v7.widget.RecyclerView) bindings[6];
        this.materialTypeText = (android.widget.TextView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root; setRootTag then stores this binding on
        // it.
        this.rootLayout.setTag(null);
        this.remarkText = (android.widget.TextView) bindings[7];
        this.serialsNumberText = (android.widget.TextView) bindings[4];
        this.toolbar = (com.jallero.qs.widget.QCToolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Marks the single flag and schedules a rebind, which only clears the flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change marks this binding dirty.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock; the pass writes no view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static SafeMaterialDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // tag check
        if (!"layout/activity_safe_material_detail_0".equals(view.getTag())) {
            // A null tag or another layout's tag fails the equals check, so the view is rejected
            // before any field is assigned.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SafeMaterialDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
