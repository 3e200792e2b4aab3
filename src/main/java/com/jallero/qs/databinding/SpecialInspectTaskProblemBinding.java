/*
 * Resolves a title and a subtitle TextView under a LinearLayout root of the
 * item_special_task_problem layout; the binding holds no variables, so it only offers the views as
 * fields.
 */
package com.jallero.qs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.qs.R;

public class SpecialInspectTaskProblemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final TextView subTitle;
    public final TextView problemTitle;

    static {
        // Title takes slot 1 and subtitle slot 2; with the root at slot 0 the array needs 3
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.problem_title, 1);
        sViewsWithIds.put(R.id.problem_sub_title, 2);
    }

    public SpecialInspectTaskProblemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag once it has served bind(); setRootTag() then attaches this
        // binding.
        this.rootLayout.setTag(null);
        // subTitle is read from slot 2, which the map gives to R.id.problem_sub_title.
        this.subTitle = (TextView) bindings[2];
        this.problemTitle = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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
        // Any id is accepted and the value dropped, since no variable is declared.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags is the whole pass; no view is updated.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static SpecialInspectTaskProblemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing or different tag throws a RuntimeException that includes the tag found.
        if (!"layout/item_special_inspect_task_problem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new SpecialInspectTaskProblemBinding(bindingComponent, view);
        }
    }
}
