/*
 * Binds one InspectionItemViewModel to a row of three text views, an action row and three
 * clickable text views, and routes clicks back to the model. Setting the model or calling
 * invalidateAll() sets bits in mDirtyFlags and schedules executeBindings(). That pass reads the
 * model's observable uploaded flag, date, title and address, registers a listener on each in slots
 * 0 to 3, and writes only the views whose bits are set. A later change in one of those observables
 * reaches onFieldChange(), which sets that field's own bit so the next pass refreshes just that
 * view. Click listeners are attached only on a full invalidation and look up the current model
 * when clicked.
 */
package com.jallero.qs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.qs.ui.task.inspect.InspectionItemViewModel;

public class SpecialProblemInspectBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings() fills all eight slots from the layout itself, and each view's
     * tag is cleared after use.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits 1, 2, 4 and 8 stand for the observables in slots 0 to 3, 16 for a new view model and 32
     * for a full invalidation; the mask 63 in executeBindings() covers all six.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView nameText;
    private final TextView codeText;
    private final TextView scoreText;
    private final LinearLayout actionLayout;
    private final TextView uploadView;
    private final TextView inspectView;
    private final TextView deleteView;
    private final View.OnClickListener thirdClickListener;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener firstClickListener;
    private InspectionItemViewModel viewModel;

    public SpecialProblemInspectBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the number of observable slots, 0 to 3, that updateRegistration() uses in
        // executeBindings().
        super(bindingComponent, root, 4);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.codeText = (TextView) bindings[2];
        this.codeText.setTag(null);
        this.scoreText = (TextView) bindings[3];
        this.scoreText.setTag(null);
        this.actionLayout = (LinearLayout) bindings[4];
        this.actionLayout.setTag(null);
        this.uploadView = (TextView) bindings[5];
        this.uploadView.setTag(null);
        this.inspectView = (TextView) bindings[6];
        this.inspectView.setTag(null);
        this.deleteView = (TextView) bindings[7];
        this.deleteView.setTag(null);
        setRootTag(root);
        // The ids 1 to 3 given here come back as sourceId in _internalCallbackOnClick(), so 1
        // means upload, 2 inspect and 3 delete.
        this.thirdClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.secondClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.firstClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 32 is in every mask used by executeBindings(), so a full pass reloads all four
            // fields, sets the visibility and reattaches the three click listeners.
            this.mDirtyFlags = 32L;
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
        boolean variableSet = true;
        // Only id 1 is handled; its value is cast to InspectionItemViewModel, so a value of
        // another type throws ClassCastException, and any other id returns false.
        if (1 == variableId) {
            this.setViewModel((InspectionItemViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(InspectionItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 16 is in every field mask used in executeBindings() (49, 50, 52, 56), so a new model makes the
            // next pass re-read all four fields.
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // localFieldId must match the slot passed to a(slot, field) in executeBindings(): 0 flag, 1 date, 2
        // title, 3 address.
        switch(localFieldId) {
        case 0:
            changed = this.onChangeViewModelFlag((android.databinding.ObservableBoolean)object, fieldId);
            break;
        case 1:
            // Each handler sets its own bit: slot 1 sets 2, which mask 50 reads to write the date
            // into codeText; slot 2 sets 4 for the title in nameText; slot 3 sets 8 for the
            // address in scoreText.
            changed = this.onChangeViewModelName((android.databinding.ObservableField)object, fieldId);
            break;
        case 2:
            changed = this.onChangeViewModelCode((android.databinding.ObservableField)object, fieldId);
            break;
        case 3:
            changed = this.onChangeViewModelScore((android.databinding.ObservableField)object, fieldId);
            break;
        default:
            changed = false;
        }

        return changed;
    }

    private boolean onChangeViewModelFlag(android.databinding.ObservableBoolean viewModelFlag, int fieldId) {
        boolean changed;
        // ObservableBoolean and ObservableField report a value change with fieldId 0; any other id
        // returns false, which leaves the flags alone and asks for no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    private boolean onChangeViewModelName(android.databinding.ObservableField<String> viewModelName, int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                changed = true;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    private boolean onChangeViewModelCode(android.databinding.ObservableField<String> viewModelCode, int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                changed = true;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    private boolean onChangeViewModelScore(android.databinding.ObservableField<String> viewModelScore, int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                changed = true;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String viewModelDate = null;
        String viewModelCode = null;
        String viewModelName = null;
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        android.databinding.ObservableBoolean viewModelFlag = null;
        int actionLayoutVisibility = 0;
        InspectionItemViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<String> dateField;
        String fieldValue;
        android.databinding.ObservableField<String> textField;
        // Worked case: after a flag change alone dirtyFlags is 1, and 1 & 49 is nonzero while 1 &
        // 50, 1 & 52 and 1 & 56 are 0, so only the action row's visibility is recomputed.
        if ((dirtyFlags & 63L) != 0L) {
            if ((dirtyFlags & 49L) != 0L) {
                if (viewModel != null) {
                    viewModelFlag = viewModel.getUploaded();
                }

                // Re-registers slot 0 on the model's current flag, moving the listener off any
                // earlier one; a null model passes null and leaves the slot unwatched.
                updateRegistration(0, viewModelFlag);
                // With no model or no flag, the flag reads false and the action row stays visible
                // (0).
                boolean finalViewModelFlagGet = false;
                if (viewModelFlag != null) {
                    finalViewModelFlagGet = viewModelFlag.get();
                }

                // The values picked are View.GONE (8) when the flag is true and View.VISIBLE (0)
                // otherwise.
                if ((dirtyFlags & 49L) != 0L) {
                    if (finalViewModelFlagGet) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }

                // the action row is hidden once the flag is set
                actionLayoutVisibility = finalViewModelFlagGet ? 8 : 0;
            }

            if ((dirtyFlags & 50L) != 0L) {
                dateField = null;
                if (viewModel != null) {
                    dateField = viewModel.getDate();
                }

                // Slot 1 watches the date field; its changes arrive through
                // onChangeViewModelName(), which sets bit 2.
                updateRegistration(1, dateField);
                fieldValue = null;
                if (dateField != null) {
                    fieldValue = dateField.get();
                }

                viewModelDate = fieldValue;
            }

            if ((dirtyFlags & 52L) != 0L) {
                textField = null;
                if (viewModel != null) {
                    textField = viewModel.getTitle();
                }

                // Slot 2 watches the title; the value is held in viewModelCode and written to
                // nameText.
                updateRegistration(2, textField);
                fieldValue = null;
                if (textField != null) {
                    fieldValue = textField.get();
                }

                viewModelCode = fieldValue;
            }

            if ((dirtyFlags & 56L) != 0L) {
                textField = null;
                if (viewModel != null) {
                    textField = viewModel.getAddress();
                }

                // Slot 3 watches the address, which is held in viewModelName and written to
                // scoreText.
                updateRegistration(3, textField);
                fieldValue = null;
                if (textField != null) {
                    fieldValue = textField.get();
                }

                viewModelName = fieldValue;
            }
        }

        if ((dirtyFlags & 52L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelCode);
        }

        if ((dirtyFlags & 50L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, viewModelDate);
        }

        if ((dirtyFlags & 56L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, viewModelName);
        }

        if ((dirtyFlags & 49L) != 0L) {
            this.actionLayout.setVisibility(actionLayoutVisibility);
        }

        // Only bit 32 reaches this block, so listeners are attached on invalidateAll() and not
        // when the model is replaced; the handlers read this.viewModel at click time, so a
        // replaced model still gets the clicks.
        if ((dirtyFlags & 32L) != 0L) {
            this.uploadView.setOnClickListener(this.firstClickListener);
            this.inspectView.setOnClickListener(this.secondClickListener);
            this.deleteView.setOnClickListener(this.thirdClickListener);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        InspectionItemViewModel viewModel;
        boolean viewModelNotNull;
        // Each case reads the current model and skips the call when it is null, so a click before
        // setViewModel() does nothing.
        switch(sourceId) {
        case 1:
            viewModel = this.viewModel;
            viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                viewModel.onUpload();
            }
            break;
        case 2:
            viewModel = this.viewModel;
            viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                viewModel.onInspect();
            }
            break;
        case 3:
            viewModel = this.viewModel;
            viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                viewModel.onDelete();
            }
        }

    }

    public static SpecialProblemInspectBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's marker string; another tag, or none,
        // throws a RuntimeException.
        if (!"layout/item_special_problem_inspect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new SpecialProblemInspectBinding(bindingComponent, view);
        }
    }
}
