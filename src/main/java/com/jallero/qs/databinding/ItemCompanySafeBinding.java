/*
 * Typed holder for a row of five TextViews, none of them bound to data. The constructor resolves
 * them once via mapBindings, clears the root's marker tag and calls invalidateAll, whose pass only
 * resets the dirty flags. bind checks the layout tag before building the binding.
 */
package com.jallero.qs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.qs.R;

public class ItemCompanySafeBinding extends android.databinding.ViewDataBinding   {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five ids map to slots 1 to 5; the root is slot 0 through its layout tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.position, 1);
        sViewsWithIds.put(R.id.org_name, 2);
        sViewsWithIds.put(R.id.project_count, 3);
        sViewsWithIds.put(R.id.safe_count, 4);
        sViewsWithIds.put(R.id.average, 5);
    }

    public final TextView average;
    private final LinearLayout rootLayout;
    public final TextView orgName;
    public final TextView position;
    public final TextView projectCount;
    public final TextView safeCount;

    /**
     * Every bit set, keeping hasPendingBindings() true until executeBindings() first runs.
     */
    private long dirtyFlags = -1L;

    public ItemCompanySafeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root plus five ids, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.average = (TextView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the marker tag; setRootTag then ties this binding to the root.
        this.rootLayout.setTag(null);
        this.orgName = (TextView) bindings[2];
        this.position = (TextView) bindings[1];
        this.projectCount = (TextView) bindings[3];
        this.safeCount = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit suffices: any nonzero value keeps hasPendingBindings() true until the
            // pass runs.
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
        // Accepts any id and keeps nothing.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags is all this pass does. It is what makes hasPendingBindings() return false.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }




    public static ItemCompanySafeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException before a binding exists.
        if (!"layout/item_company_safe_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCompanySafeBinding(bindingComponent, view);
    }
}
