/*
 * Binds a layout with a toolbar, organisation and project selector texts, a list and a fragment
 * container, and exposes each as a field without binding any values. Construction maps seven
 * slots, clears the root tag and invalidates; executeBindings only resets the dirty flag.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallero.qs.R;
import com.jallero.qs.widget.QCToolbar;

public class ActivitySafeSubBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout fragmentContainer;
    /**
     * Root of the layout, kept private; the constructor only clears its tag.
     */
    private final RelativeLayout orgProjectRoot;
    public final LinearLayout orgProjectLayout;
    public final TextView organizationSelectText;
    public final TextView projectSelectText;
    public final RecyclerView recyclerView;
    public final QCToolbar toolbar;
    private long mDirtyFlags = -1L;

    public ActivitySafeSubBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Seven slots: 0 is the root and 1 to 6 follow the static id table, so fragmentContainer
        // comes from the view with id fragment and organizationSelectText from
        // organization_select_tv.
        Object[] objects = mapBindings(bindingComponent, root, 7, ActivitySafeSubBinding.sIncludes, ActivitySafeSubBinding.sViewsWithIds);
        fragmentContainer = (FrameLayout) objects[6];
        orgProjectRoot = (RelativeLayout) objects[0];
        orgProjectRoot.setTag(null);
        orgProjectLayout = (LinearLayout) objects[2];
        organizationSelectText = (TextView) objects[3];
        projectSelectText = (TextView) objects[4];
        recyclerView = (RecyclerView) objects[5];
        toolbar = (QCToolbar) objects[1];


        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.org_project_layout, 2);
        sViewsWithIds.put(R.id.organization_select_tv, 3);
        sViewsWithIds.put(R.id.project_select_tv, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.fragment, 6);
    }


    /**
     * Overwrites the flags with 0x1, so hasPendingBindings reports true until the next
     * executeBindings clears them.
     */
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
     * Checks the view's tag against this layout's tag first; a mismatch or a null tag throws a
     * RuntimeException.
     */
    public static ActivitySafeSubBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_safe_sub_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySafeSubBinding(bindingComponent, view);
    }


}
