/*
 * Holds the password-update screen's views: a root LinearLayout, a toolbar, old, new and confirm
 * password fields, and a confirm button. Nothing is bound by expression, the views are exposed as
 * public fields except the root, and a binding pass only clears the dirty flag.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jallero.qs.R;
import com.jallero.qs.widget.QCToolbar;

public class ActivityPasswordUpdateBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * 1 while a pass is pending after construction or invalidateAll, 0 once executeBindings has
     * run.
     */
    private long mDirtyFlags;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as set, although nothing is stored.
        return true;
    }

    public ActivityPasswordUpdateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Six slots: slot 0 is the root, and slots 1 to 5 must match the indexes in sViewsWithIds
        // below or the casts pick the wrong view.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.confirmBt = (Button) bindings[5];
        this.confirmNewPasswordEt = (EditText) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root is found by its binding tag, so it is the only tag cleared.
        this.rootLayout.setTag(null);
        this.newPasswordEt = (EditText) bindings[3];
        this.oldPasswordEt = (EditText) bindings[2];
        this.toolbar = (QCToolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public final Button confirmBt;
    public final EditText confirmNewPasswordEt;
    private final LinearLayout rootLayout;
    public final EditText newPasswordEt;
    public final EditText oldPasswordEt;
    public final QCToolbar toolbar;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    public static ActivityPasswordUpdateBinding bind(View contentView, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the found tag when the view is not this layout's root.
        if (!"layout/activity_password_update_0".equals(contentView.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + contentView.getTag());
        }
        return new ActivityPasswordUpdateBinding(bindingComponent, contentView);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.old_password_et, 2);
        sViewsWithIds.put(R.id.new_password_et, 3);
        sViewsWithIds.put(R.id.confirm_new_password_et, 4);
        sViewsWithIds.put(R.id.confirm_bt, 5);
    }
}
