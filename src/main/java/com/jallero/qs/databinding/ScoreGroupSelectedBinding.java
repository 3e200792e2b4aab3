/*
 * Binds a chosen-member row: a LinearLayout root holding a name TextView and a delete ImageView,
 * both exposed as public fields for callers to fill. The binding owns no variables, so a rebind
 * changes neither view.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.qs.R;

/**
 * A chosen group member with its delete icon.
 */
public class ScoreGroupSelectedBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places name_tv at slot 1 and delete_icon at slot 2 of the mapped array, after the root at 0;
     * the count of 3 passed to mapBindings covers those three slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_tv, 1);
        sViewsWithIds.put(R.id.delete_icon, 2);
    }

    private final LinearLayout rootLayout;
    public final TextView nameTv;
    public final ImageView deleteIcon;
    private long dirtyFlags = -1L;

    public ScoreGroupSelectedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameTv = (TextView) bindings[1];
        // The cast assumes delete_icon is an ImageView in the layout; any other type fails here
        // with a ClassCastException.
        this.deleteIcon = (ImageView) bindings[2];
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
        // Reads the flag under the same lock as its writers; any nonzero value, including the
        // initial -1L, counts as a pending rebind.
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

    public static ScoreGroupSelectedBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_score_group_selected_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScoreGroupSelectedBinding(bindingComponent, view);
    }
}
