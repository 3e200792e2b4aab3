/*
 * Gives a row layout typed access to its six TextViews without binding any values, so callers fill
 * them directly. The constructor maps the seven views, clears the root's marker tag and schedules
 * one pass that only empties the dirty flags. bind checks the root's layout tag before building
 * the binding.
 */
package com.jallero.qs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.qs.R;

public class ItemCompanySafeAnalysisBinding extends android.databinding.ViewDataBinding   {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six ids map to slots 1 to 6; the root row takes slot 0 through its tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.org_name, 1);
        sViewsWithIds.put(R.id.safe_count, 2);
        sViewsWithIds.put(R.id.normal, 3);
        sViewsWithIds.put(R.id.serious, 4);
        sViewsWithIds.put(R.id.special_serious, 5);
        sViewsWithIds.put(R.id.red, 6);
    }

    private final LinearLayout rootLayout;
    public final TextView normal;
    public final TextView orgName;
    public final TextView red;
    public final TextView safeCount;
    public final TextView serious;
    public final TextView specialSerious;

    /**
     * All bits set, so hasPendingBindings() reports work until the first executeBindings().
     */
    private long dirtyFlags = -1L;

    public ItemCompanySafeAnalysisBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 is the root plus the six ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag so that setRootTag can tie this binding to the root.
        this.rootLayout.setTag(null);
        this.normal = (TextView) bindings[3];
        this.orgName = (TextView) bindings[1];
        this.red = (TextView) bindings[6];
        this.safeCount = (TextView) bindings[2];
        this.serious = (TextView) bindings[4];
        this.specialSerious = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any nonzero value marks work as pending; one bit is enough because no view depends on it.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock; hasPendingBindings() turns false only here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }




    public static ItemCompanySafeAnalysisBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws a RuntimeException.
        if (!"layout/item_company_safe_analysis_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCompanySafeAnalysisBinding(bindingComponent, view);
    }
}
