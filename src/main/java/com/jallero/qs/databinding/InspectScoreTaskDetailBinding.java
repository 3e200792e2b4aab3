/*
 * Binds the task detail layout in the inspect score flow to typed fields for a toolbar, a list and
 * an edit button. The constructor maps the view tree once into a four-slot array, copies the
 * id-matched views into public fields, tags the root and requests a first rebind. The layout has
 * no variables, so executeBindings only takes and clears the dirty flag under the lock.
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

public class InspectScoreTaskDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.edit_task_fab, 3);
    }

    @NonNull
    public final FloatingActionButton editTaskFab;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final QCToolbar toolbar;
    private final RelativeLayout root;
    /**
     * The initial -1 is replaced by 0x1 in the constructor's invalidateAll call. Any nonzero value
     * counts as a pending binding.
     */
    private long dirtyFlags = -1L;

    public InspectScoreTaskDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.editTaskFab = (FloatingActionButton) bindings[3];
        this.root = (RelativeLayout) bindings[0];
        // The root is found through its layout tag, and the tag is cleared once it has been
        // mapped.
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
        // Returns true for any id without storing the value, since this layout declares nothing to
        // bind.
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
    public static InspectScoreTaskDetailBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly this layout's root tag. It throws with the tag
        // in the message instead of casting the wrong views.
        if (!"layout/activity_inspect_score_task_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InspectScoreTaskDetailBinding(bindingComponent, view);
    }
}
