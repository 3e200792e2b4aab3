/*
 * Binds the inspect score list layout to typed fields. The constructor walks the inflated view
 * tree once, stores the toolbar, the list and the floating button in public fields, and tags the
 * root with this binding. The layout has no variables or observed fields, so executeBindings only
 * clears the pending flag that invalidateAll sets. Static bind checks a view's root tag before
 * building a binding from it.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.jallero.qs.R;
import com.jallero.qs.widget.QCToolbar;

public class InspectScoreListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.fab, 3);
    }

    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final QCToolbar toolbar;
    private final RelativeLayout root;
    /**
     * Starts at -1, but the constructor's invalidateAll call replaces it with 0x1. Any nonzero
     * value makes hasPendingBindings report true until executeBindings zeroes it.
     */
    private long dirtyFlags = -1L;

    public InspectScoreListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.fab = (FloatingActionButton) bindings[3];
        this.root = (RelativeLayout) bindings[0];
        // Slot 0 is the root, which is matched through its layout tag rather than by id. That tag
        // is cleared once mapping is done.
        this.root.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.toolbar = (QCToolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static InspectScoreListBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // The tag must equal this layout's root tag exactly. A view from another layout, or one
        // with no tag, throws here instead of failing later on a cast.
        if (!"layout/activity_inspect_score_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InspectScoreListBinding(bindingComponent, view);
    }
}
