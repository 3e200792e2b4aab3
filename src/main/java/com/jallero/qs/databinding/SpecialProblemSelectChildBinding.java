/*
 * Resolves the single CheckedTextView inside a FrameLayout root of the
 * item_special_problem_select_child layout; with no variables, the binding only supplies that
 * view.
 */
package com.jallero.qs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import com.jallero.qs.R;

public class SpecialProblemSelectChildBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    public final CheckedTextView checkedTextView;
    private final FrameLayout rootFrame;

    static {
        // The one id takes slot 1 and the root slot 0, so mapBindings() gets an array size of 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checked_text_view, 1);
    }

    public SpecialProblemSelectChildBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Casting slot 1 to CheckedTextView throws ClassCastException if the layout puts another
        // view type under R.id.checked_text_view.
        this.checkedTextView = (CheckedTextView) bindings[1];
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // This is the single dirty bit; requestRebind() below schedules the pass that clears
            // it.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing was registered for observation, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static SpecialProblemSelectChildBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's marker tag is bound; otherwise a RuntimeException
        // reports the tag found.
        if (!"layout/item_special_problem_select_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new SpecialProblemSelectChildBinding(bindingComponent, view);
        }
    }
}
