/*
 * Binds the project selection layout to typed fields: a toolbar, three lists and two linear
 * layouts. The constructor maps the view tree once into a six-slot array and keeps the four
 * id-matched views as public fields. It keeps the root and content layouts privately. No variables
 * or observed fields exist, so the rebind cycle of invalidateAll, hasPendingBindings and
 * executeBindings only sets and clears a flag. Static bind is the entry point, and it checks the
 * root tag first.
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

public class InspectScoreSelectProjectBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.selected_recycler_view, 3);
        sViewsWithIds.put(R.id.selected_org_recycler_view, 4);
        sViewsWithIds.put(R.id.project_recycler_view, 5);
    }

    @NonNull
    public final RecyclerView projectRecyclerView;
    @NonNull
    public final RecyclerView selectedOrgRecyclerView;
    @NonNull
    public final RecyclerView selectedRecyclerView;
    @NonNull
    public final QCToolbar toolbar;
    private final LinearLayout contentLayout;
    private final LinearLayout rootLayout;
    /**
     * The constructor's invalidateAll overwrites the initial -1 with 0x1. It goes back to 0 once
     * executeBindings runs.
     */
    private long dirtyFlags = -1L;

    public InspectScoreSelectProjectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Both unnamed layouts are found by tag, and their tags are cleared after mapping.
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.projectRecyclerView = (RecyclerView) bindings[5];
        this.selectedOrgRecyclerView = (RecyclerView) bindings[4];
        this.selectedRecyclerView = (RecyclerView) bindings[3];
        this.toolbar = (QCToolbar) bindings[2];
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
        // Takes any id and value without storing them, because nothing in this layout reads a
        // variable.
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
    public static InspectScoreSelectProjectBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this layout's tag is accepted. Anything else throws rather
        // than being cast.
        if (!"layout/activity_inspect_score_select_project_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InspectScoreSelectProjectBinding(bindingComponent, view);
    }
}
