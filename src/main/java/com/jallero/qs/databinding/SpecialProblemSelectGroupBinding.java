/*
 * Resolves an arrow ImageView and a group-name TextView under a LinearLayout root of the
 * item_special_problem_select_group layout; there are no variables or observed fields, so nothing
 * here puts content into these views.
 */
package com.jallero.qs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.qs.R;

public class SpecialProblemSelectGroupBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Begins with all bits set; the constructor's invalidateAll() replaces that with 1.
     */
    private long mDirtyFlags = -1L;
    public final ImageView arrow;
    public final TextView groupName;
    private final LinearLayout rootLayout;

    static {
        // The arrow takes slot 1 and the group name slot 2, with the root at 0, so the array holds
        // 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrow, 1);
        sViewsWithIds.put(R.id.group_name, 2);
    }

    public SpecialProblemSelectGroupBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.arrow = (ImageView) bindings[1];
        this.groupName = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag after bind() has checked it; setRootTag() then ties this
        // binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 1 is the only bit this class uses; hasPendingBindings() stays true until executeBindings() clears it.
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id returns true, but no value is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a pass does; no view is changed.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static SpecialProblemSelectGroupBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's marker tag, null included, makes bind() throw a
        // RuntimeException.
        if (!"layout/item_special_problem_select_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new SpecialProblemSelectGroupBinding(bindingComponent, view);
        }
    }
}
