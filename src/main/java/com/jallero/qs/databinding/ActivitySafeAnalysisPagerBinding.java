/*
 * Holds typed references to the toolbar, custom spinner and view pager of the safe-analysis pager
 * layout, with no variables or expressions to bind. The constructor maps the tree once into four
 * slots, keeps the views it needs, and calls invalidateAll() so a single rebind is queued. That
 * rebind only clears the dirty flag, and bind() checks the root tag before building anything.
 */
package com.jallero.qs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jallero.qs.R;
import com.jallero.qs.widget.AFTViewPager;
import com.jallero.qs.widget.CustomSpinner;
import com.jallero.qs.widget.QCToolbar;

public class ActivitySafeAnalysisPagerBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers here must match the casts in the constructor: toolbar 1, spinner 2, pager
        // 3, root 0.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.spinner, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    private final LinearLayout rootLayout;
    public final CustomSpinner spinner;
    public final QCToolbar toolbar;
    public final AFTViewPager viewPager;
    private long mDirtyFlags = -1L;

    public ActivitySafeAnalysisPagerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which matches onFieldChange() never reacting to anything.
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spinner = (CustomSpinner) bindings[2];
        this.toolbar = (QCToolbar) bindings[1];
        this.viewPager = (AFTViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the all-bits initial value. hasPendingBindings() stays true until executeBindings() clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any bit is pending. It is checked under the same lock that executeBindings() uses to
            // clear the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivitySafeAnalysisPagerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the exact layout marker tag is accepted; otherwise a RuntimeException carrying the
        // tag is thrown.
        if (!"layout/activity_safe_analysis_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySafeAnalysisPagerBinding(bindingComponent, view);
    }
}
