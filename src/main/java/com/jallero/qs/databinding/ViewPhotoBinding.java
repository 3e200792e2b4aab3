/*
 * Binds the activity_view_photo layout: a FrameLayout root containing a HackyViewPager and two
 * TextViews named for a current index and a total count, all exposed as public fields. The layout
 * binds no data, so the binding only maps those views by id once and clears its one dirty bit on
 * the first pass; callers set the pager and texts themselves.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jallero.qs.R;
import com.jallero.qs.ui.gallery.viewer.HackyViewPager;

public class ViewPhotoBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout rootLayout;
    public final TextView currentIndexView;
    public final TextView totalCountView;
    public final HackyViewPager viewPager;
    private long dirtyFlags = -1L;

    static {
        // The pager and both text views are found by resource id into slots 1 to 3; slot 0 holds
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.current_index, 2);
        sViewsWithIds.put(R.id.total_count, 3);
    }

    public ViewPhotoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots: the root and the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.currentIndexView = (TextView) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
        // Only the root's layout tag is cleared; the id-mapped children keep theirs.
        this.rootLayout.setTag(null);
        this.totalCountView = (TextView) bindings[3];
        this.viewPager = (HackyViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();


    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit this binding uses, cleared by the next executeBindings.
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
        // Reports every id as set without keeping the value.
        boolean variableSet = true;

        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags is the whole pass here.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    public static ViewPhotoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag, or with none, throws before construction.
        if (!"layout/activity_view_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewPhotoBinding(bindingComponent, view);
    }

}
