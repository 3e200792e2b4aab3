/*
 * Binds one list row to a SuperviseItemViewModel. Its title, date and status observables fill
 * three TextViews; its enabled flag hides or shows an options LinearLayout; and three event
 * objects are attached as click handlers to the other three TextViews. setViewModel and the
 * observable callbacks routed through onFieldChange only set bits in dirtyFlags and schedule a
 * rebind. executeBindings later snapshots and clears those bits, rereads only the values the bits
 * select, re-registers listeners on the observables it read, and then writes the views. Bits 0x1,
 * 0x2, 0x4 and 0x8 follow the date, enabled, status and title observables, 0x10 the view model
 * itself, and 0x20 a full invalidation.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.qs.ui.main.safe.supervise.SuperviseItemViewModel;

public class ItemSuperviseToUploadBinding extends ViewDataBinding {

    /**
     * Bitmask of pending updates, read and reset under the instance lock. The constructor's
     * invalidateAll overwrites the starting -1 with 0x20.
     */
    private long dirtyFlags = -1;

    private final LinearLayout root;

    private final TextView textFive;

    private final TextView textFour;

    private final TextView textOne;

    private final TextView textSix;

    private final TextView textThree;

    private final TextView textTwo;

    /**
     * executeBindings copies this into a local variable, so one pass works with a single model
     * reference throughout.
     */
    private SuperviseItemViewModel viewModel;

    public ItemSuperviseToUploadBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 reserves local observer slots 0 to 3. executeBindings fills them with the date,
        // enabled, status and title observables.
        super(bindingComponent, root, 4);
        // sViewsWithIds is null, so all eight views are located by their layout tags. Each tag is
        // cleared once its view is stored.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.root = ((LinearLayout) bindings[0]);
        this.root.setTag(null);
        this.textFive = ((TextView) bindings[6]);
        this.textFive.setTag(null);
        this.textFour = ((TextView) bindings[5]);
        this.textFour.setTag(null);
        this.textOne = ((TextView) bindings[1]);
        this.textOne.setTag(null);
        this.textSix = ((TextView) bindings[7]);
        this.textSix.setTag(null);
        this.textThree = ((TextView) bindings[3]);
        this.textThree.setTag(null);
        this.textTwo = ((TextView) bindings[2]);
        this.textTwo.setTag(null);
        // optionLayout is declared near the end of the class; a final field may still be assigned
        // here whatever its declaration position.
        this.optionLayout = ((LinearLayout) bindings[4]);
        this.optionLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask tested in executeBindings, so a full invalidation rereads
            // every value and rewrites every view.
            dirtyFlags = 0x20;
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
        // Id 1 is the only variable handled. Any other id returns false, telling the caller the
        // value was not applied.
        if (1 == variableId) {
            setViewModel((SuperviseItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SuperviseItemViewModel viewModel) {
        // 0x10 is in every mask used by executeBindings. A new model, or null, therefore refreshes
        // every view and re-registers all four observers.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        // Property callbacks for id 1 are notified first; the views themselves update later, when
        // the scheduled rebind runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 holds the
        // date field, 1 enabled, 2 status and 3 title. Returning true tells the base class a
        // rebind is needed. An unknown slot returns false.
        switch (localFieldId) {
        case 0:
            return onChangeViewModelName((ObservableField<java.lang.String>) object, fieldId);
        case 1:
            return onChangeViewModelFlag((ObservableBoolean) object, fieldId);
        case 2:
            return onChangeViewModelTitle((ObservableField<java.lang.String>) object, fieldId);
        case 3:
            return onChangeViewModelSubtitle((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelName(ObservableField<java.lang.String> ViewModelName,
            int fieldId) {
        // Field id 0 means the whole observable changed; any other id is ignored and returns
        // false. Slot 0 sets 0x1, which among the branch masks only 0x31, the date branch,
        // contains.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFlag(ObservableBoolean ViewModelFlag,
            int fieldId) {
        // Slot 1 sets 0x2. Only the 0x32 branch contains it; that branch reads enabled and sets
        // optionLayout's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<java.lang.String> ViewModelTitle,
            int fieldId) {
        // Slot 2 sets 0x4, which selects only the 0x34 branch, rereading status into textThree.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(ObservableField<java.lang.String> ViewModelSubtitle,
            int fieldId) {
        // Slot 3 sets 0x8, which selects only the 0x38 branch, covering the title and textOne.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed in one locked step. Changes that arrive during the pass
        // set fresh bits and cause another pass, so they are not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelDate = null;
        com.jallero.listener.GuardedAction<com.jallero.listener.Action> viewModelCorrectEvent = null;
        boolean viewModelEnabled = false;
        com.jallero.listener.GuardedAction<com.jallero.listener.Action> viewModelDeleteEvent = null;
        java.lang.String viewModelTitle = null;
        SuperviseItemViewModel viewModel = this.viewModel;
        com.jallero.listener.GuardedAction<com.jallero.listener.Action> viewModelReviewEvent = null;
        android.databinding.ObservableField<java.lang.String> viewModelDate1 = null;
        java.lang.String viewModelStatus = null;
        int optionLayoutViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelTitle1 = null;
        android.databinding.ObservableBoolean viewModelEnabled1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelStatus1 = null;

        // 0x3f is the union of all six bits, and the inner tests pick the work by mask. Example:
        // only the status changed, so dirtyFlags is 0x4. 0x4 & 0x34 is nonzero, while 0x4 masked
        // with 0x31, 0x30, 0x32 and 0x38 is zero. Only the status is reread and only textThree is
        // written.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate1 = viewModel.getDate();
                    }
                    // Registering into slot 0 moves the listener onto the date observable now in
                    // use. A null model yields null here, which drops the registration.
                    updateRegistration(0, viewModelDate1);


                    // A missing model or observable leaves viewModelDate null for textTwo.
                    if (viewModelDate1 != null) {
                        // read viewModel.date.get()
                        viewModelDate = viewModelDate1.get();
                    }
            }
            // The three events come from plain getters, not observables. They are reread only on a
            // new model or a full invalidation, the two bits in 0x30.
            if ((dirtyFlags & 0x30L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.correctEvent
                        viewModelCorrectEvent = viewModel.getCorrectEvent();
                        // read viewModel.deleteEvent
                        viewModelDeleteEvent = viewModel.getDeleteEvent();
                        // read viewModel.reviewEvent
                        viewModelReviewEvent = viewModel.getReviewEvent();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabled1 = viewModel.getEnabled();
                    }
                    // Slot 1 now listens to the current enabled observable, so a later toggle
                    // marks bit 0x2.
                    updateRegistration(1, viewModelEnabled1);


                    // When enabled is true the options layout gets GONE, otherwise VISIBLE. A null
                    // model or observable leaves viewModelEnabled false, so the options show.
                    if (viewModelEnabled1 != null) {
                        // read viewModel.enabled.get()
                        viewModelEnabled = viewModelEnabled1.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelEnabled) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.enabled.get() ? View.GONE : View.VISIBLE
                    optionLayoutViewVISIBLEViewGONE = ((viewModelEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus1 = viewModel.getStatus();
                    }
                    // Slot 2 follows the status observable; a change to it arrives in
                    // onFieldChange as case 2.
                    updateRegistration(2, viewModelStatus1);


                    if (viewModelStatus1 != null) {
                        // read viewModel.status.get()
                        viewModelStatus = viewModelStatus1.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle1 = viewModel.getTitle();
                    }
                    // Slot 3 follows the title observable; a change to it arrives in onFieldChange
                    // as case 3.
                    updateRegistration(3, viewModelTitle1);


                    if (viewModelTitle1 != null) {
                        // read viewModel.title.get()
                        viewModelTitle = viewModelTitle1.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // Every value is read before any view is written. Each write repeats its read mask, so
            // textOne gets the title only when 0x8, 0x10 or 0x20 was set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textOne, viewModelTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTwo, viewModelDate);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textThree, viewModelStatus);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Visibility is applied only when enabled, the model or a full invalidation was
            // marked.
            this.optionLayout.setVisibility(optionLayoutViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // textFour, textFive and textSix receive the correct, review and delete events through
            // ClickBinder.bindClick. A null model passes null for all three.
            com.jallero.click.ClickBinder.bindClick(this.textFour, viewModelCorrectEvent);
            com.jallero.click.ClickBinder.bindClick(this.textFive, viewModelReviewEvent);
            com.jallero.click.ClickBinder.bindClick(this.textSix, viewModelDeleteEvent);
        }
    }

    public static ItemSuperviseToUploadBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this layout string, null included, throws before the casts in the
        // constructor run.
        if (!"layout/item_supervise_to_upload_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSuperviseToUploadBinding(bindingComponent, view);
    }

    private final LinearLayout optionLayout;

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There is no id map, because every bound view was located by its tag.
        sViewsWithIds = null;
    }

}
