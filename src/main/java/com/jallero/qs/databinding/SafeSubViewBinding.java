/*
 * Wraps a LinearLayout row and exposes its seven TextViews, from rank through corrected count, as
 * public fields for an adapter to fill. No variables or observed fields exist, so setVariable and
 * onFieldChange always return false, and a rebind writes nothing to the views; text appears only
 * when callers set it.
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
 * A sub-organisation row: rank, name and its problem counts.
 */
public class SafeSubViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the array returned by mapBindings; slot 0 is the
     * root, so position lands at 1 and corrected at 7.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.position, 1);
        sViewsWithIds.put(R.id.org_name, 2);
        sViewsWithIds.put(R.id.total_count, 3);
        sViewsWithIds.put(R.id.normal, 4);
        sViewsWithIds.put(R.id.serious, 5);
        sViewsWithIds.put(R.id.special_serious, 6);
        sViewsWithIds.put(R.id.corrected, 7);
    }

    private final LinearLayout rootLayout;
    public final TextView position;
    public final TextView orgName;
    public final TextView totalCount;
    public final TextView normal;
    public final TextView serious;
    public final TextView specialSerious;
    public final TextView corrected;
    private long dirtyFlags = -1L;

    public SafeSubViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 8 sizes that array as the root plus the seven mapped ids, so it must stay
        // above every index placed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // With the root's layout tag cleared, bind() cannot be called twice on the same view,
        // because the second call finds no layout string.
        this.rootLayout.setTag(null);
        this.position = (TextView) bindings[1];
        this.orgName = (TextView) bindings[2];
        this.totalCount = (TextView) bindings[3];
        this.normal = (TextView) bindings[4];
        this.serious = (TextView) bindings[5];
        this.specialSerious = (TextView) bindings[6];
        this.corrected = (TextView) bindings[7];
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
        // True while any dirty bit remains, which is from construction or invalidateAll until the
        // next executeBindings.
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

    public static SafeSubViewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_safe_sub_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SafeSubViewBinding(bindingComponent, view);
    }
}
