/*
 * Binds the about screen's layout to typed fields, so callers can reach the toolbar, logo, app
 * name, version label and update button without lookups. The constructor maps the view tree once,
 * then marks the binding dirty and asks for a rebind. The layout declares no variables or
 * expressions, so setVariable, onFieldChange and executeBindings only accept calls and clear
 * state. bind checks the root's tag before wrapping it.
 */
package com.jallero.qs.databinding;

import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallero.qs.R;
import com.jallero.qs.widget.QCToolbar;

public class AboutActivityBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Each id maps to its index in the array mapBindings returns; index 0 is the root layout,
        // so these start at 1, and the constructor reads the same indices.
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.logo, 2);
        viewsWithIds.put(R.id.app_name, 3);
        viewsWithIds.put(R.id.version_name, 4);
        viewsWithIds.put(R.id.check_update, 5);
    }
    public final TextView appName;
    public final AppCompatButton checkUpdate;
    public final ImageView logo;
    private final RelativeLayout rootLayout;
    public final QCToolbar toolbar;
    public final TextView versionName;

    /**
     * Starts at -1 with all bits set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1;
    public AboutActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 is the slot count: the root plus the five ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.appName = (TextView) bindings[3];
        this.checkUpdate = (AppCompatButton) bindings[5];
        this.logo = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's marker tag once mapBindings has used it.
        this.rootLayout.setTag(null);
        this.toolbar = (QCToolbar) bindings[1];
        this.versionName = (TextView) bindings[4];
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
        // Returns true for any id while storing nothing, because this layout has no variables.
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
            // Takes and clears the flags under the lock; there are no expressions to apply
            // afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static AboutActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's marker tag, so a view inflated from a
        // different layout can't be wrapped.
        if (!"layout/activity_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AboutActivityBinding(bindingComponent, view);
    }
}
