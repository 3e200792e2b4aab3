/*
 * Binds the inspect task detail layout to typed fields for a toolbar and a list. The constructor
 * maps the view tree into a three-slot array, stores the two id-matched views, tags the root and
 * requests a first rebind. With no variables or observed fields, the rebind cycle only sets the
 * dirty flag in invalidateAll and clears it in executeBindings.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jallero.qs.R;
import com.jallero.qs.widget.QCToolbar;

public class InspectTaskDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final QCToolbar toolbar;
    private final LinearLayout root;
    /**
     * Replaced by 0x1 in the constructor's invalidateAll call. A nonzero value means
     * hasPendingBindings returns true.
     */
    private long dirtyFlags = -1L;

    public InspectTaskDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // The root comes from its layout tag, which is cleared once the mapping is done.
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
        // Takes any id without keeping the value, because this layout binds no data.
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
    public static InspectTaskDetailBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Only the exact root tag of this layout passes. A missing or different tag throws.
        if (!"layout/activity_inspect_task_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InspectTaskDetailBinding(bindingComponent, view);
    }
}
