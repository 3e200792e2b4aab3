/*
 * Connects the special-inspection creator screen to a SpecialCreatorViewModel in both directions.
 * Five observables on the view model feed three item descriptions, the input text and the submit
 * button's visibility. Each observable is registered under a local field id, and a change to one
 * sets its dirty bit and schedules executeBindings(). That method re-reads only the observables
 * whose own bit, or the view-model or full-rebind bit, is set. Edits in the input box flow back
 * through editTextCallback into the view model's input field. Until setViewModel() supplies a
 * model, a rebind writes null texts and hides the button.
 */
package com.jallero.qs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jallero.qs.R;
import com.jallero.qs.widget.QCToolbar;
import com.jallero.qs.widget.SpecialCreatorItemView;

public class ActivitySpecialInspectCreatorBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the toolbar is found by id. The other six views are found through their binding tags,
     * at slots 0 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final SpecialCreatorItemView firstItem;
    public final SpecialCreatorItemView secondItem;
    public final Button submitButton;
    public final EditText inputEditText;
    public final SpecialCreatorItemView thirdItem;
    private final LinearLayout rootLayout;
    public final QCToolbar toolbar;

    /**
     * Bits: 0x1 first item text, 0x2 third item text, 0x4 second item text, 0x8 input text, 0x10
     * submit visibility, 0x20 view model replaced, 0x40 full rebind. 0x80 and 0x100 are only set
     * on the local copy in executeBindings().
     */
    private long mDirtyFlags = -1L;
    /**
     * Replaced by setViewModel(). executeBindings() copies it into a local once at the start of
     * each pass, so a swap made during a pass takes effect on the next one.
     */
    private com.jallero.qs.ui.admin.special.creator.SpecialCreatorViewModel viewModel;

    static {
        sViewsWithIds.put(R.id.toolbar, 6);
    }

    public ActivitySpecialInspectCreatorBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 equals the number of local field ids, 0 to 4, handled in onFieldChange(int, Object, int).
        super(bindingComponent, root, 5);
        // 7 slots: the root at 0, the five bound views at 1 to 5, and the toolbar at 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.firstItem = (SpecialCreatorItemView) bindings[2];
        // Clears the binding tag that mapBindings() used to find this view. The same is done for
        // each tagged view below.
        this.firstItem.setTag(null);
        this.secondItem = (SpecialCreatorItemView) bindings[4];
        this.secondItem.setTag(null);
        this.submitButton = (Button) bindings[5];
        this.submitButton.setTag(null);
        this.inputEditText = (EditText) bindings[1];
        this.inputEditText.setTag(null);
        this.thirdItem = (SpecialCreatorItemView) bindings[3];
        this.thirdItem.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (QCToolbar) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This sets 0x40 alone. Every mask in executeBindings() includes 0x40, so it refreshes all views and
            // also reaches the text-watcher block.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // variable id 2 is the view model
            case 2:
                setViewModel((com.jallero.qs.ui.admin.special.creator.SpecialCreatorViewModel) variable);
                break;
            default:
                // Any other id is left unhandled and reported as false.
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.jallero.qs.ui.admin.special.creator.SpecialCreatorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x20 is part of every mask in executeBindings(), so all five observables are
            // fetched again from the new model and re-registered.
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners of this binding that variable 2 has changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the first argument of the a(index, observable) calls in executeBindings(): 0 is
        // the first item, 1 the third, 2 the second, 3 the input text and 4 submit visibility.
        // Change both places together.
        switch (localFieldId) {
            case 0 :
                return onFirstItemChanged((android.databinding.ObservableField) object, fieldId);
            case 1 :
                return onThirdItemChanged((android.databinding.ObservableField) object, fieldId);
            case 2 :
                return onSecondItemChanged((android.databinding.ObservableField) object, fieldId);
            case 3 :
                return onInputTextChanged((android.databinding.ObservableField) object, fieldId);
            case 4 :
                return onButtonEnabledChanged((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onFirstItemChanged(android.databinding.ObservableField<String> observable, int fieldId) {
        // Only field id 0 marks the first item dirty. Any other id returns false and leaves the
        // flags unchanged. The four handlers below follow the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onThirdItemChanged(android.databinding.ObservableField<java.lang.String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondItemChanged(android.databinding.ObservableField<java.lang.String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onInputTextChanged(android.databinding.ObservableField<java.lang.String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onButtonEnabledChanged(android.databinding.ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags under the lock. A change reported while views are
            // being updated then sets a fresh bit in mDirtyFlags and leads to another pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String firstItemGetValue = null;
        java.lang.String secondItemGetValue = null;
        java.lang.String thirdItemGetValue = null;
        java.lang.String inputTextGetValue = null;
        android.databinding.ObservableField<java.lang.String> firstItemObservable = null;
        com.jallero.qs.ui.admin.special.creator.SpecialCreatorViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> thirdItemObservable = null;
        android.databinding.ObservableField<java.lang.String> secondItemObservable = null;
        android.databinding.ObservableBoolean buttonEnabledObservable = null;
        android.databinding.ObservableField<java.lang.String> inputTextObservable = null;
        boolean buttonEnabledObservableGetValue = false;
        int buttonEnabledObservableGetValueViewVISIBLEViewGONE = 0;

        // 0x7f covers bits 0x1 to 0x40, so this block is entered on any change.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Example: if only the first item's observable changed, dirtyFlags is 0x1. 0x1 & 0x61
            // is non-zero, while 0x62, 0x64, 0x68 and 0x70 all give 0, so only firstItem's text is
            // read here and written below.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    firstItemObservable = viewModel.getFirstItemText();
                }
                // Moves the listener for local id 0 onto the current observable, dropping the one
                // held from a replaced view model. Passing null removes the listener.
                updateRegistration(0, firstItemObservable);

                // With no view model or no observable, the text stays null and null is passed to
                // setDescText().
                if (firstItemObservable != null) {
                    firstItemGetValue = firstItemObservable.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    thirdItemObservable = viewModel.getThirdItemText();
                }
                updateRegistration(1, thirdItemObservable);

                if (thirdItemObservable != null) {
                    thirdItemGetValue = thirdItemObservable.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    secondItemObservable = viewModel.getSecondItemText();
                }
                updateRegistration(2, secondItemObservable);

                if (secondItemObservable != null) {
                    secondItemGetValue = secondItemObservable.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    inputTextObservable = viewModel.getInputText();
                }
                updateRegistration(3, inputTextObservable);

                if (inputTextObservable != null) {
                    inputTextGetValue = inputTextObservable.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    buttonEnabledObservable = viewModel.getSubmitVisible();
                }
                updateRegistration(4, buttonEnabledObservable);

                if (buttonEnabledObservable != null) {
                    buttonEnabledObservableGetValue = buttonEnabledObservable.get();
                }
                if (buttonEnabledObservableGetValue) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }

                // A null view model or observable leaves the value false, so the button becomes
                // GONE rather than INVISIBLE and takes no layout space.
                buttonEnabledObservableGetValueViewVISIBLEViewGONE = ((buttonEnabledObservableGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each view is written only when its own bit, or 0x20 or 0x40, is set, using the same
        // masks as the read phase. The second item uses 0x64 and the third uses 0x62, matching
        // bits 0x4 and 0x2.
        if ((dirtyFlags & 0x61L) != 0) {
            com.jallero.qs.widget.SpecialCreatorItemViewKt.setDescText(this.firstItem, firstItemGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            com.jallero.qs.widget.SpecialCreatorItemViewKt.setDescText(this.secondItem, secondItemGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            com.jallero.qs.widget.SpecialCreatorItemViewKt.setDescText(this.thirdItem, thirdItemGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.submitButton.setVisibility(buttonEnabledObservableGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // This can also run after an edit: editTextCallback sets the input field, and a change
            // to that field raises bit 0x8.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputEditText, inputTextGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // registers the text watcher once, on the first binding
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, editTextCallback);
        }
    }
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener editTextCallback = new android.databinding.InverseBindingListener() {
        // Called by the text watcher registered under bit 0x40 when the input text changes. If the
        // view model or its input field is null, the edited text is dropped and stored nowhere.
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.getInputText()
            java.lang.String editedText = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputEditText);
            com.jallero.qs.ui.admin.special.creator.SpecialCreatorViewModel viewModel = ActivitySpecialInspectCreatorBinding.this.viewModel;
            android.databinding.ObservableField<java.lang.String> viewModelInputText = null;

            if (viewModel != null) {
                viewModelInputText = viewModel.getInputText();

                if (viewModelInputText != null) {
                    viewModelInputText.set(editedText);
                }
            }
        }
    };
    /**
     * Bind a layout from view.
     */
    public static ActivitySpecialInspectCreatorBinding bind(View view, android.databinding.DataBindingComponent component) {
        // Throws RuntimeException when the view is not the root of this layout. Passing a child
        // view, such as the edit box, therefore fails here rather than mapping the wrong slots.
        if (!"layout/activity_special_inspect_creator_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySpecialInspectCreatorBinding(component, view);
    }
}
