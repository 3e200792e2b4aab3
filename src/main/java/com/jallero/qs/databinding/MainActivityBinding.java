/*
 * Exposes the main screen's drawer, toolbar, view pager, divider and bottom bar as typed fields.
 * It accepts a MainViewModel under variable id 2 but binds no expressions from it, so
 * executeBindings only clears dirtyFlags. The constructor maps the views once and calls
 * invalidateAll. bind checks the root's marker tag before wrapping it.
 */
package com.jallero.qs.databinding;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.jallero.qs.R;
import com.jallero.qs.ui.main.MainViewModel;
import com.jallero.qs.widget.QCToolbar;
import com.jallero.qs.widget.bottombar.BottomBar;

public class MainActivityBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.view_pager, 2);
        viewsWithIds.put(R.id.divider, 3);
        viewsWithIds.put(R.id.bottom_bar, 4);
    }
    public final BottomBar bottomBar;
    public final View divider;
    public final DrawerLayout drawerLayout;
    public final QCToolbar toolbar;
    public final ViewPager viewPager;
    private MainViewModel viewModel;

    private long dirtyFlags = -1;
    public MainActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the drawer root at 0 plus the four ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.bottomBar = (BottomBar) bindings[4];
        this.divider = (View) bindings[3];
        // The DrawerLayout is the root view, so it sits in slot 0, and its marker tag is cleared
        // after mapping.
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.toolbar = (QCToolbar) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidation bit; no expression depends on it, so the rebind only
            // resets the flags.
            dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 2 must carry a MainViewModel or the cast throws; other ids return false.
        if (2 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference: it sets no dirty bit, requests no rebind, and executeBindings
     * never reads it.
     */
    public void setViewModel(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are observed (0 was passed to super).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags makes hasPendingBindings return false until invalidateAll runs
            // again.
            this.dirtyFlags = 0;
        }
    }
    public static MainActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's marker tag, so only the main layout's root
        // can be wrapped.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainActivityBinding(bindingComponent, view);
    }
}
