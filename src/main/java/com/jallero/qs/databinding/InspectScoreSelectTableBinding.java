/*
 * Binds the table selection layout to typed fields for a toolbar, an add-table frame and a list.
 * It also keeps one layout variable holding an InspectScoreViewModel. The constructor maps the
 * views once, then calls invalidateAll, which marks bit 0x2 and requests a rebind. setVariable
 * routes id 2 to setTable. executeBindings reads neither the table nor any view; it only takes and
 * clears the dirty bits under the lock.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jallero.qs.R;
import com.jallero.qs.ui.admin.score.creator.table.InspectScoreViewModel;
import com.jallero.qs.widget.QCToolbar;

public class InspectScoreSelectTableBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.add_table, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    @NonNull
    public final FrameLayout addTable;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final QCToolbar toolbar;
    private final LinearLayout root;
    /**
     * This is set through setTable or through setVariable with id 2. It is not read anywhere shown
     * in this class.
     */
    private InspectScoreViewModel table;

    /**
     * The constructor's invalidateAll replaces the initial -1 with 0x2. hasPendingBindings then
     * reports true until executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    public InspectScoreSelectTableBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.addTable = (FrameLayout) bindings[2];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.toolbar = (QCToolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 2 is the only variable this layout accepts. For example, setVariable(2, model) stores
        // the model and returns true, while setVariable(5, model) stores nothing and returns
        // false.
        if (2 == variableId) {
            setTable((com.jallero.qs.ui.admin.score.creator.table.InspectScoreViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference. No dirty bit is set and no rebind is requested.
     */
    public void setTable(@Nullable com.jallero.qs.ui.admin.score.creator.table.InspectScoreViewModel Table) {
        this.table = Table;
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
    public static InspectScoreSelectTableBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // The tag has to match this layout's root tag exactly. Otherwise the method throws before
        // any view is cast.
        if (!"layout/activity_inspect_score_select_table_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InspectScoreSelectTableBinding(bindingComponent, view);
    }
}
