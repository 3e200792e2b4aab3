/*
 * Wraps the inflated ticket template detail screen so callers get its toolbar, scroll view,
 * container and update button as typed fields. The id table gives mapBindings the slot for each
 * view and the constructor casts those slots. No variables or observables are bound, so a binding
 * pass only clears the dirty flags.
 */
package com.jallero.qs.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jallero.qs.R;
import com.jallero.qs.widget.FocusScrollView;
import com.jallero.qs.widget.QCToolbar;

public class TicketTemplateDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 holds the root ConstraintLayout; the ids fill slots 1 to 4, which matches the
        // count 5 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.update_btn, 4);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final FocusScrollView scrollView;
    @NonNull
    public final QCToolbar toolbar;
    @NonNull
    public final Button updateButton;

    public TicketTemplateDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root has its tag cleared; the views found by id are left as they are.
        this.rootLayout.setTag(null);
        this.scrollView = (FocusScrollView) bindings[2];
        this.toolbar = (QCToolbar) bindings[1];
        this.updateButton = (Button) bindings[4];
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
            // Clearing the flags is the whole pass, so hasPendingBindings turns false afterwards.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static TicketTemplateDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, throws with the tag actually found.
        if (!"layout/activity_ticket_template_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TicketTemplateDetailBinding(bindingComponent, view);
    }

}
