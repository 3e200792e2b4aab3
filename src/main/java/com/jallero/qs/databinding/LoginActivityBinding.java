/*
 * Ties the login form to a LoginViewModel in both directions. executeBindings pushes the view
 * model's account and password into the two EditTexts and hands its stateController to the login
 * button through ClickBinder. Two InverseBindingListeners copy text the user types back into the
 * view model. Bit 0x1 marks a new view model and bit 0x2 a full invalidation; the text watchers
 * are installed only on the latter. Only the system-name label is found by id; the other views are
 * found through binding tags.
 */
package com.jallero.qs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.click.ClickBinder;
import com.jallero.listener.GuardedAction;
import com.jallero.qs.R;
import com.jallero.qs.ui.login.LoginViewModel;

public class LoginActivityBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.system_name_tv, 4);
    }
    private final EditText accountEdit;
    private final Button loginButton;
    private final EditText passwordEdit;
    private final LinearLayout rootLayout;
    public final TextView systemName;
    private LoginViewModel viewModel;
    /**
     * Fires when accountEdit's text changes and writes the current text to viewModel.setAccount;
     * while no view model is set, typed text is not stored anywhere.
     */
    private android.databinding.InverseBindingListener accountListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.account
            //         is viewModel.setAccount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(accountEdit);
            // localize variables for thread safety
            LoginViewModel viewModel = LoginActivityBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setAccount(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for the password field: passwordEdit's text goes to viewModel.setPassword, and
     * nothing happens while viewModel is null.
     */
    private android.databinding.InverseBindingListener passwordListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            // localize variables for thread safety
            LoginViewModel viewModel = LoginActivityBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPassword(callbackArg_0);
            }
        }
    };

    private long dirtyFlags = -1;
    public LoginActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots: root at 0, the tagged account, password and button views at 1 to 3, and
        // systemName at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.accountEdit = (EditText) bindings[1];
        this.accountEdit.setTag(null);
        this.passwordEdit = (EditText) bindings[2];
        this.passwordEdit.setTag(null);
        this.loginButton = (Button) bindings[3];
        this.loginButton.setTag(null);
        this.systemName = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone marks a full invalidation; it also falls within the 0x3 mask, so the first
            // bind both sets the values and installs the watchers.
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
        // Only variable id 2 sets the view model; other ids return false and change nothing.
        if (2 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 makes the next bind reread account, password and stateController without
            // reinstalling the watchers.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (0 was passed to super), so changes inside the view model reach
        // the screen only when setViewModel or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelAccount = null;
        GuardedAction<Object> viewModelStateController = null;
        LoginViewModel viewModel = this.viewModel;
        java.lang.String viewModelPassword = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model all three values stay null, so both fields get null text
                // and the button gets a null action.
                if (viewModel != null) {
                    // read viewModel.account
                    viewModelAccount = viewModel.getAccount();
                    // read viewModel.stateController
                    viewModelStateController = viewModel.getStateController();
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountEdit, viewModelAccount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, viewModelPassword);
            // The click behaviour comes entirely from the view model's GuardedAction through
            // ClickBinder.
            ClickBinder.bindClick(this.loginButton, viewModelStateController);
        }
        // Runs only when bit 0x2 is set, such as on the constructor's first bind. After
        // setViewModel, flags are 0x1 and the watchers stay as they are; they read the viewModel
        // field each time they fire, so they still reach the new one.
        if ((dirtyFlags & 0x2L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordListener);
        }
    }
    public static LoginActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without this layout's marker tag is refused with a RuntimeException.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
