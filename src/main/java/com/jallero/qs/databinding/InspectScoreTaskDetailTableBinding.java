/*
 * Binds the table list of an inspect score task to typed fields for a toolbar, a list and a button
 * for creating an inspection. The constructor maps the view tree once into four slots, keeps the
 * id-matched views as public fields, tags the root and requests a first rebind. With no variables
 * or observed fields, the binding cycle only sets the dirty flag in invalidateAll and clears it in
 * executeBindings.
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

public class InspectScoreTaskDetailTableBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.create_inspect_fab, 3);
    }

    @NonNull
    public final FloatingActionButton createInspectFab;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final QCToolbar toolbar;
    private final RelativeLayout root;
    /**
     * Starts at -1 but becomes 0x1 as soon as the constructor calls invalidateAll. It is zeroed
     * again by executeBindings.
     */
    private long dirtyFlags = -1L;

    public InspectScoreTaskDetailTableBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.createInspectFab = (FloatingActionButton) bindings[3];
        this.root = (RelativeLayout) bindings[0];
        // Slot 0 is the root, matched through its layout tag. The tag is cleared once mapping
        // finishes.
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
        // Any variable id is accepted and the value is dropped, because the layout reads none.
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
    public static InspectScoreTaskDetailTableBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // The root tag must match this layout exactly. For a null tag, equals returns false, so
        // such a view also throws.
        if (!"layout/activity_inspect_score_task_detail_table_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InspectScoreTaskDetailTableBinding(bindingComponent, view);
    }
}
