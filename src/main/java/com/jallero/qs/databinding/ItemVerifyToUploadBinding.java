/*
 * Fills one verify row's texts and one layout's visibility from a VerifyItemViewModel's observable
 * fields, and attaches the model's edit, upload and delete commands to views through ClickBinder.
 * Each change is recorded as a bit in dirtyFlags: onFieldChange sets one bit per observable,
 * setViewModel sets 0x10 and invalidateAll sets 0x20. executeBindings copies and clears those bits
 * under the lock, rereads the affected fields, moves the change listeners, and writes only the
 * matching views. The commands are plain fields, not observables, so replacing one on the same
 * model shows only after setViewModel or invalidateAll.
 */
package com.jallero.qs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.click.ClickBinder;
import com.jallero.listener.GuardedAction;
import com.jallero.qs.ui.verify.VerifyItemViewModel;

/**
 * Binds one verify row to a VerifyItemViewModel. Which views are refreshed in executeBindings() depends on the
 * dirtyFlags bits listed at the end of the class.
 */
public class ItemVerifyToUploadBinding extends android.databinding.ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    /**
     * No id map is needed: every view is found by its binding tag, which is why the constructor
     * clears each one.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView hintText;
    private final TextView iconText;
    private final LinearLayout rootLayout;
    private final TextView nameText;
    private final TextView subtitleText;
    private final TextView titleText;
    private final TextView valueText;
    private final LinearLayout visibilityLayout;
    // variables
    private VerifyItemViewModel viewModel;

    public ItemVerifyToUploadBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four local observable slots, 0 to 3, matching the ids passed to updateRegistration.
        super(bindingComponent, root, 4);
        // Eight slots: the root at 0, then the seven text views and layouts at 1 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.hintText = (TextView) bindings[5];
        this.hintText.setTag(null);
        this.iconText = (TextView) bindings[7];
        this.iconText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.valueText = (TextView) bindings[6];
        this.valueText.setTag(null);
        this.visibilityLayout = (LinearLayout) bindings[4];
        this.visibilityLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x20 alone refreshes everything, because every mask tested in executeBindings() contains
                // it (0x30, 0x31, 0x32, 0x34, 0x38). The all-ones field value is replaced here
                // during construction.
                dirtyFlags = 0x20L;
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
        boolean variableSet = true;
        // This layout's view model uses variable id 1. Any other id returns false.
        if (1 == variableId) {
            setViewModel((VerifyItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setViewModel(VerifyItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask executeBindings() tests, so a new view model rereads all four
            // observables and rebinds the three click commands.
            dirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that variable 1 changed, then schedules the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _localFieldObj, int fieldId) {
        // localFieldId is the slot used in executeBindings(): 0 enabled, 1 name, 2 title, 3 hint. The dirty bit
        // set is 1 shifted by the slot, e.g. slot 3 sets 0x8. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnabled((android.databinding.ObservableField) _localFieldObj, fieldId);
            case 1 :
                return onChangeViewModelName((android.databinding.ObservableField) _localFieldObj, fieldId);
            case 2 :
                return onChangeViewModelTitle((android.databinding.ObservableField) _localFieldObj, fieldId);
            case 3 :
                return onChangeViewModelHint((android.databinding.ObservableField) _localFieldObj, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(android.databinding.ObservableField<Boolean> viewModelEnabled, int fieldId) {
        // fieldId 0 is the whole-value notification an ObservableField sends from set(). Other ids
        // return false and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(android.databinding.ObservableField<String> viewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<String> viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHint(android.databinding.ObservableField<String> viewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes dirtyFlags under the lock, so changes that arrive during the pass are
        // kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelNameGet = null;
        boolean viewModelEnabledGet = false;
        // Stays 0, which equals View.VISIBLE, when enabled is not read. That default never reaches
        // the view, because the write below uses the same 0x31 mask as the read.
        int viewModelEnabledViewId0 = 0;
        GuardedAction viewModelUploadCommandRunnable = null;
        VerifyItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelHintGet = null;
        GuardedAction viewModelEditCommandRunnable = null;
        GuardedAction viewModelDeleteCommandRunnable = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x30 is the model bit plus the refresh bit, so the commands are read only for a new
            // model or a full refresh, never on an observable change.
            if ((dirtyFlags & 0x30L) != 0) {

                    // With a null model the three commands stay null and are passed to bindClick
                    // as null.
                    if (viewModel != null) {
                        // read viewModel.uploadCommand
                        viewModelUploadCommandRunnable = viewModel.uploadCommand;
                        // read viewModel.editCommand
                        viewModelEditCommandRunnable = viewModel.editCommand;
                        // read viewModel.deleteCommand
                        viewModelDeleteCommandRunnable = viewModel.deleteCommand;
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                android.databinding.ObservableField<Boolean> viewModelEnabled = null;
                if (viewModel != null) {
                    viewModelEnabled = viewModel.enabled;
                }
                // Moves slot 0's listener onto the current enabled field, or drops it when the
                // model is null, so later set() calls reach onFieldChange.
                updateRegistration(0, viewModelEnabled);

                        // read viewModel.enabled
                        viewModelEnabledGet = android.databinding.DynamicUtil.safeUnbox(viewModelEnabled != null ? viewModelEnabled.get() : null);

                // When enabled is true, visibilityLayout gets GONE; when false, it gets VISIBLE.
                // The 0x40/0x80 bits are set only on the local copy, which is discarded when executeBindings()
                // returns.
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelEnabledGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read !viewModel.enabled
                    viewModelEnabledViewId0 = viewModelEnabledGet ? View.GONE : View.VISIBLE;
            }
            // For example, a set() on name gives 0x2. It passes 0x32 but not 0x31, 0x34 or 0x38,
            // so only nameText is rewritten.
            if ((dirtyFlags & 0x32L) != 0) {
                android.databinding.ObservableField<String> viewModelName = null;
                if (viewModel != null) {
                    viewModelName = viewModel.name;
                }
                updateRegistration(1, viewModelName);

                        // read viewModel.name
                        viewModelNameGet = viewModelName != null ? viewModelName.get() : null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                android.databinding.ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(2, viewModelTitle);

                        // read viewModel.title
                        viewModelTitleGet = viewModelTitle != null ? viewModelTitle.get() : null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                android.databinding.ObservableField<String> viewModelHint = null;
                if (viewModel != null) {
                    viewModelHint = viewModel.hint;
                }
                updateRegistration(3, viewModelHint);

                        // read viewModel.hint
                        viewModelHintGet = viewModelHint != null ? viewModelHint.get() : null;
            }
        }
        // rootLayout and valueText both run the edit command, hintText runs upload, and iconText
        // runs delete.
        if ((dirtyFlags & 0x30L) != 0) {

            ClickBinder.bindClick(this.rootLayout, viewModelEditCommandRunnable);
            ClickBinder.bindClick(this.hintText, viewModelUploadCommandRunnable);
            ClickBinder.bindClick(this.valueText, viewModelEditCommandRunnable);
            ClickBinder.bindClick(this.iconText, viewModelDeleteCommandRunnable);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelNameGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // subtitleText shows the hint field, not a separate subtitle value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelHintGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // With enabled true the layout becomes GONE; with false or null it becomes VISIBLE.
            this.visibilityLayout.setVisibility(viewModelEnabledViewId0);
        }
    }

    public static ItemVerifyToUploadBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Any other tag, or none, raises a
        // RuntimeException.
        if (!"layout/item_verify_to_upload_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVerifyToUploadBinding(bindingComponent, view);
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enabled
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.hint
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): !viewModel.enabled (VISIBLE)
        flag 7 (0x80L): viewModel.enabled (GONE)
    flag mapping end*/
}
