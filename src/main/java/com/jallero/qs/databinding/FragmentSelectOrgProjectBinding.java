/*
 * Wraps a layout holding two RecyclerViews as typed fields without binding any data to them. The
 * static inflate overloads create the views through DataBindingUtil and return this type. bind
 * wraps an existing root after checking its layout tag. The constructor maps the views, then
 * invalidateAll queues one pass whose only effect is clearing the dirty flags.
 */
package com.jallero.qs.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jallero.qs.R;

public class FragmentSelectOrgProjectBinding extends android.databinding.ViewDataBinding   {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map for the two recyclers; the root takes slot 0 through its tag and is not
     * listed.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_org_recycler, 1);
        sViewsWithIds.put(R.id.select_project_recycler, 2);
    }

    public final LinearLayout rootLayout;
    public final RecyclerView selectOrgRecycler;
    public final RecyclerView selectProjectRecycler;

    /**
     * All bits set, so hasPendingBindings() returns true until the first executeBindings().
     */
    private long dirtyFlags = -1L;

    public FragmentSelectOrgProjectBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 is the total view count, covering indices 0 to 2. The 0 passed to super matches the
        // empty onFieldChange(int, Object, int).
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout marker tag left on the root; setRootTag below attaches this binding
        // to the view instead.
        this.rootLayout.setTag(null);
        this.selectOrgRecycler = (RecyclerView) bindings[1];
        this.selectProjectRecycler = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets a single bit rather than -1. Any nonzero value keeps hasPendingBindings() true, and
     * requestRebind schedules the pass that clears it.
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
        // Returns true for every id and keeps nothing.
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
        // Copying and zeroing under one lock is what lets hasPendingBindings() return false afterwards. No view
        // needs updating here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }




    /**
     * Overload that passes android.databinding.DataBindingUtil.getDefaultComponent() as the component.
     */
    public static FragmentSelectOrgProjectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil.inflate returns a general binding type; the cast assumes this layout's
     * binding is this class.
     */
    public static FragmentSelectOrgProjectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentSelectOrgProjectBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_select_org_project, root, attachToRoot, bindingComponent);
    }
    public static FragmentSelectOrgProjectBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws before the constructor runs, so a mismatched view
        // never has its tag cleared.
        if (!"layout/fragment_select_org_project_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSelectOrgProjectBinding(bindingComponent, view);
    }
}
