/*
 * Gives the local images screen typed access to its toolbar, tab layout and view pager. The
 * constructor finds the views once through mapBindings, then calls invalidateAll, which sets a
 * dirty bit and requests a rebind. No variables or expressions are bound, so executeBindings only
 * resets the flags. bind rejects views that lack this layout's marker tag.
 */
package com.jallero.qs.databinding;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jallero.qs.R;
import com.jallero.qs.widget.QCToolbar;

public class LocalImagesActivityBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.tab_layout, 2);
        // The indices must match the casts in the constructor; slot 0 is reserved for the root
        // LinearLayout.
        viewsWithIds.put(R.id.view_pager, 3);
    }
    private final LinearLayout rootLayout;
    public final TabLayout tabLayout;
    public final QCToolbar toolbar;
    public final ViewPager viewPager;

    /**
     * -1 means every bit is set, so the binding counts as pending until executeBindings first
     * runs.
     */
    private long dirtyFlags = -1;
    public LocalImagesActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots: the root plus toolbar, tab layout and view pager.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the root's marker tag after the views have been mapped.
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        this.toolbar = (QCToolbar) bindings[1];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always reports success, even though nothing is stored, because the layout has no
        // variables.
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
        synchronized(this) {
            // Reads and clears the flags under the lock so a concurrent invalidateAll isn't lost;
            // there is nothing else to apply.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static LocalImagesActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without this layout's marker tag is refused with a RuntimeException.
        if (!"layout/activity_local_images_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LocalImagesActivityBinding(bindingComponent, view);
    }
}
