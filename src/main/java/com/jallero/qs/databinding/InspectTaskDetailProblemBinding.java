/*
 * Binds the problem list of an inspect task's detail to typed fields for a toolbar and a list. The
 * constructor maps the view tree into three slots, stores the two id-matched views, tags the root
 * and calls invalidateAll to request the first rebind. No variables exist, so executeBindings only
 * clears the dirty flag under the lock it shares with invalidateAll and hasPendingBindings.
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

public class InspectTaskDetailProblemBinding extends ViewDataBinding {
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
     * The initial -1 is overwritten with 0x1 by the constructor's invalidateAll, and
     * executeBindings zeroes it.
     */
    private long dirtyFlags = -1L;

    public InspectTaskDetailProblemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // The root is found by its layout tag rather than by id, and that tag is cleared after
        // mapping.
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
        // Any variable id is reported as set, while the value itself is dropped.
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
    public static InspectTaskDetailProblemBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // The root tag has to match this layout exactly. Otherwise the method throws instead of
        // casting views of the wrong types.
        if (!"layout/activity_inspect_task_detail_problem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InspectTaskDetailProblemBinding(bindingComponent, view);
    }
}
