/*
 * Wraps the inflated select-project screen so callers can reach its toolbar and its two recycler
 * views as typed fields without looking them up. The static id table tells mapBindings which array
 * slot each id-found view goes into, and the constructor casts those slots into the fields. No
 * variables or observables are bound, so a binding pass only clears the dirty flags.
 */
package com.jallero.qs.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jallero.qs.R;
import com.jallero.qs.widget.QCToolbar;

public class SpecialSelectProjectBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array from mapBindings; slot 0 is left for the root
        // layout read in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.selected_recycler_view, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView selectedRecyclerView;
    @NonNull
    public final QCToolbar toolbar;

    public SpecialSelectProjectBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 4 covers the root plus the three ids above; adding an id-found view needs both
        // a table entry and a larger count.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root has its tag cleared after mapping; bind checks that same tag before this
        // constructor runs.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.selectedRecyclerView = (RecyclerView) bindings[2];
        this.toolbar = (QCToolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With nothing to bind, this single bit is the only flag ever set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {

        // Stores nothing and reports any variable id as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int p1, @Nullable Object p2, int p3) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass here, so hasPendingBindings turns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SpecialSelectProjectBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view inflated from the matching layout carries this tag; any other tag, or none,
        // throws with the tag actually found.
        if (!"layout/activity_special_select_project_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SpecialSelectProjectBinding(bindingComponent, view);
    }

}
