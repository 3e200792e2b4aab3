/*
 * Wraps the check-table ticket templates screen and exposes its toolbar, tips text, swipe-refresh
 * layout and recycler view as typed fields. It binds no variables and registers no observables, so
 * each rebind does nothing but clear the single dirty bit. Content must be set through the public
 * fields directly.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.jallero.qs.R;
import com.jallero.qs.widget.QCToolbar;

public class ActivityCheckTableTicketTemplatesBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to a slot in the array that mapBindings fills: the toolbar goes to slot 1,
     * the tips text to 2, the swipe-refresh layout to 3 and the recycler view to 4. Slot 0 is the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tips, 2);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    
    private final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView tipsText;
    public final QCToolbar toolbar;
    /**
     * Starts with every bit set, and the constructor then narrows it to bit 0 through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityCheckTableTicketTemplatesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 5 must cover the highest mapped slot, 4. The third constructor argument, 0,
        // means no observable slots exist for updateRegistration.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag that bind checked, once the root has been stored.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[3];
        this.tipsText = (TextView) bindings[2];
        this.toolbar = (QCToolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the one full-rebind bit. hasPendingBindings reports true until executeBindings resets
     * it.
     */
    public void invalidateAll() {
        synchronized(this) {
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

        // Returns true for any variable id without storing the value.
        boolean variableSet = true;

            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Checks the root's layout tag before wrapping. Any other tag, including null, throws a
     * RuntimeException that names the tag it found.
     */
    public static ActivityCheckTableTicketTemplatesBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_check_table_ticket_templates_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityCheckTableTicketTemplatesBinding(bindingComponent, view);
    }
}
