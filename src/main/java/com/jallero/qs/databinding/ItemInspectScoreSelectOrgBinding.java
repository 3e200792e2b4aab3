/*
 * Binds a checkable organisation item whose root is itself the CheckedTextView. The view is
 * exposed as checkedOrg for callers to set text and checked state on. bind verifies the layout tag
 * before construction. The binding then maps the single view, clears its tag and queues a pass
 * that only clears the flags.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

/**
 * An organisation to check when choosing projects.
 */
public class ItemInspectScoreSelectOrgBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map is needed, since the only view is the root and mapBindings puts it in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final CheckedTextView checkedOrg;
    private long dirtyFlags = -1L;

    public ItemInspectScoreSelectOrgBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot: the root and the CheckedTextView are the same view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.checkedOrg = (CheckedTextView) bindings[0];
        this.checkedOrg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, because there is no variable whose change needs its own
            // flag.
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

    public static ItemInspectScoreSelectOrgBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from the select-org layout passes this check. Any other view throws
        // before construction.
        if (!"layout/item_inspect_score_select_org_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInspectScoreSelectOrgBinding(bindingComponent, view);
    }
}
