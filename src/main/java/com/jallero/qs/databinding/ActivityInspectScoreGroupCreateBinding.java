/*
 * Holds direct references to the views of the score-group creation layout: a toolbar, a search bar
 * and three RecyclerViews for the selected, organisation and person lists. It binds no variables
 * and watches no observables, so its rebind pass does no view work and only clears the dirty
 * flags. The views are reached through the public fields; the root layout alone stays private.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jallero.qs.R;
import com.jallero.qs.widget.QCToolbar;

public class ActivityInspectScoreGroupCreateBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These IDs map to slots 1 to 5; slot 0 is the tagged root layout.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.search_bar, 2);
        sViewsWithIds.put(R.id.select_recycler_view, 3);
        sViewsWithIds.put(R.id.org_recycler_view, 4);
        sViewsWithIds.put(R.id.person_recycler_view, 5);
    }

    private final LinearLayout rootLayout;

    public final QCToolbar toolbar;
    public final RecyclerView orgRecyclerView;
    public final RecyclerView personRecyclerView;
    public final LinearLayout searchBar;
    public final RecyclerView selectRecyclerView;

    public ActivityInspectScoreGroupCreateBinding(DataBindingComponent bindingComponent, View root) {
        // Zero watched observable fields.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orgRecyclerView = (RecyclerView) bindings[4];
        this.personRecyclerView = (RecyclerView) bindings[5];
        this.searchBar = (LinearLayout) bindings[2];
        this.selectRecyclerView = (RecyclerView) bindings[3];
        this.toolbar = (QCToolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets the single full-refresh bit, so hasPendingBindings reports true until the
                // next executeBindings clears it.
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
        // Returns true for every id, even though no variable is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no bound values, the pass only resets the flags to zero.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Throws unless the view's tag names the score-group creation layout.
     */
    public static ActivityInspectScoreGroupCreateBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_inspect_score_group_create_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInspectScoreGroupCreateBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
