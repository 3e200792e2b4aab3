/*
 * Holds direct references to a selected-table row's two tappable containers and the text views
 * inside them, all found by view id, and binds no variable of its own. The constructor maps the
 * five views, records this binding on the root and marks it dirty. Every later rebind only clears
 * the dirty flag, so the text and click handling of tableLayout, tableTv, tableWeightLayout and
 * tableWeightTv is left to code that uses the public fields.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.qs.R;

/**
 * A chosen score table row: the table name and its weight, each in a tappable layout.
 */
public class InspectScoreSelectedTableBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array mapBindings returns, which must match the
        // casts in the constructor. Slot 0 is always the root, so the four ids fill slots 1
        // through 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.table_layout, 1);
        sViewsWithIds.put(R.id.table_tv, 2);
        sViewsWithIds.put(R.id.table_weight_layout, 3);
        sViewsWithIds.put(R.id.table_weight_tv, 4);
    }

    private final LinearLayout rootLayout;
    public final LinearLayout tableLayout;
    public final TextView tableTv;
    public final LinearLayout tableWeightLayout;
    public final TextView tableWeightTv;
    /**
     * Starts with every bit set so hasPendingBindings reports true before the first
     * executeBindings. invalidateAll then narrows it to bit 0 and executeBindings clears it to
     * zero.
     */
    private long dirtyFlags = -1L;

    public InspectScoreSelectedTableBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tableLayout = (LinearLayout) bindings[1];
        this.tableTv = (TextView) bindings[2];
        this.tableWeightLayout = (LinearLayout) bindings[3];
        this.tableWeightTv = (TextView) bindings[4];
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public static InspectScoreSelectedTableBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's marker string is accepted; any other tag,
        // including null, throws RuntimeException, because equals is called on the literal rather
        // than on the tag.
        if (!"layout/item_inspect_score_selected_table_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InspectScoreSelectedTableBinding(bindingComponent, view);
    }
}
