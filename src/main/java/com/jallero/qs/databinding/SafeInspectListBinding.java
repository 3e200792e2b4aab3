/*
 * Gives typed references to the views of the activity_safe_inspect_list layout and binds no data
 * to them. The static sViewsWithIds table gives each view id a slot. The constructor has
 * mapBindings fill a 13-slot array from the inflated root and casts each slot into a final field.
 * bind() checks the root's layout tag before running that constructor. The dirty-flag methods keep
 * the ViewDataBinding contract with one bit, which executeBindings only clears.
 */
package com.jallero.qs.databinding;

import android.view.View;

import com.jallero.qs.R;

public class SafeInspectListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 holds the root, so
     * the ids take slots 1 to 12.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.select_layout, 2);
        sViewsWithIds.put(R.id.project_select_layout, 3);
        sViewsWithIds.put(R.id.project_select_tv, 4);
        sViewsWithIds.put(R.id.date_select_layout, 5);
        sViewsWithIds.put(R.id.date_select_tv, 6);
        sViewsWithIds.put(R.id.safe_level_select_layout, 7);
        sViewsWithIds.put(R.id.safe_level_select_tv, 8);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.fragment_container, 11);
        sViewsWithIds.put(R.id.fragment, 12);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with the single bit
     * 0x1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout dateSelectLayout;
    public final android.widget.TextView dateSelectTv;
    public final android.widget.FrameLayout fragment;
    public final android.widget.FrameLayout fragmentContainer;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.LinearLayout projectSelectLayout;
    public final android.widget.TextView projectSelectTv;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.LinearLayout safeLevelSelectLayout;
    public final android.widget.TextView safeLevelSelectTv;
    public final android.widget.LinearLayout selectLayout;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final com.jallero.qs.widget.QCToolbar toolbar;

    public SafeInspectListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 is the array size: the root at index 0 plus the 12 id slots above, so every index
        // used below is in range.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.dateSelectLayout = (android.widget.LinearLayout) bindings[5];
        this.dateSelectTv = (android.widget.TextView) bindings[6];
        this.fragment = (android.widget.FrameLayout) bindings[12];
        this.fragmentContainer = (android.widget.FrameLayout) bindings[11];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root; setRootTag then stores this binding on
        // the root view, and invalidateAll schedules the first pass.
        this.rootLayout.setTag(null);
        this.projectSelectLayout = (android.widget.LinearLayout) bindings[3];
        this.projectSelectTv = (android.widget.TextView) bindings[4];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[10];
        this.safeLevelSelectLayout = (android.widget.LinearLayout) bindings[7];
        this.safeLevelSelectTv = (android.widget.TextView) bindings[8];
        this.selectLayout = (android.widget.LinearLayout) bindings[2];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[9];
        this.toolbar = (com.jallero.qs.widget.QCToolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag and schedules a rebind; since there are no expressions, that
                // rebind only clears the flag again.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from invalidateAll until executeBindings has zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is ever registered, so no field change can mark this binding dirty.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock; no view is written afterwards, so a pass
            // only ends the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static SafeInspectListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // tag check
        if (!"layout/activity_safe_inspect_list_0".equals(view.getTag())) {
            // A null tag or another layout's tag fails the equals check, so the view is rejected
            // before any cast runs.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SafeInspectListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
