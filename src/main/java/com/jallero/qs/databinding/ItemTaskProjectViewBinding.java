/*
 * Binds a project row to a ProjectDownloadViewModel. The statusText observable fills the TextView
 * held as title, the model's title observable fills subtitle, and the download command is attached
 * as the click handler on title. setViewModel and observable changes set bits in dirtyFlags and
 * schedule a rebind. executeBindings snapshots and clears the bits, rereads only what they select
 * and writes the affected views. Bit 0x1 follows statusText, 0x2 title, 0x4 the model and 0x8 a
 * full invalidation.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.qs.R;
import com.jallero.qs.ui.task.detail.item.ProjectDownloadViewModel;

public class ItemTaskProjectViewBinding extends ViewDataBinding {

    /**
     * Pending-update bits, read and reset under the instance lock. The constructor's invalidateAll
     * replaces the starting -1 with 0x8.
     */
    private long dirtyFlags = -1;

    private final LinearLayout rootLayout;

    public final TextView subtitle;

    public final View space;

    private final TextView title;

    /**
     * executeBindings reads this once into a local variable and uses that copy for the whole pass.
     */
    private ProjectDownloadViewModel viewModel;

    public ItemTaskProjectViewBinding(DataBindingComponent bindingComponent, View root) {
        // Two local observer slots: 0 for statusText and 1 for title.
        super(bindingComponent, root, 2);
        // The root, title and subtitle are found by layout tag, and their tags are cleared. space
        // is found through its id, which sViewsWithIds maps to index 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.title = ((TextView) bindings[2]);
        this.title.setTag(null);
        this.subtitle = ((TextView) bindings[1]);
        this.subtitle.setTag(null);
        this.space = ((View) bindings[3]);
        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is contained in every mask executeBindings tests, so everything is rebound.
            dirtyFlags = 0x8;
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
        // Only variable id 1 is accepted; any other id returns false.
        if (1 == variableId) {
            setViewModel((ProjectDownloadViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ProjectDownloadViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 is in all three masks, so a new model, or null, rebinds the click handler and
            // both texts.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the statusText observable and slot 1 the title observable, matching the
        // updateRegistration calls. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
        case 0:
            return onChangeViewModelName((ObservableField<java.lang.String>) object, fieldId);
        case 1:
            return onChangeViewModelDesc((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelName(ObservableField<java.lang.String> ViewModelName,
            int fieldId) {
        // Only field id 0, a whole-object change, marks bit 0x1. Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDesc(ObservableField<java.lang.String> ViewModelDesc,
            int fieldId) {
        // Slot 1 marks bit 0x2 under the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the bits inside the lock means a change that arrives mid-pass sets new bits
            // and triggers a further pass.
            this.dirtyFlags = 0;
        }
        com.jallero.listener.GuardedAction<java.lang.Object> viewModelDownloadCommand = null;
        java.lang.String viewModelTitleGet = null;
        ProjectDownloadViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        android.databinding.ObservableField<java.lang.String> viewModelStatusText = null;
        java.lang.String viewModelStatusTextGet = null;

        // 0xf is the union of the four bits. Example: only the model's title observable fires,
        // giving 0x2. 0x2 & 0xd is 0 and 0x2 & 0xe is 2, so only subtitle is rewritten and the
        // click binding stays as it was.
        if ((dirtyFlags & 0xfL) != 0) {


            // The command comes from a plain getter, so it is reread only on 0x4 or 0x8.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.downloadCommand
                        viewModelDownloadCommand = viewModel.getDownloadCommand();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.statusText
                        viewModelStatusText = viewModel.getStatusText();
                    }
                    // Slot 0 now follows whichever statusText observable the current model
                    // returns. With no model, it follows none.
                    updateRegistration(0, viewModelStatusText);


                    if (viewModelStatusText != null) {
                        // read viewModel.statusText.get()
                        viewModelStatusTextGet = viewModelStatusText.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Slot 1 tracks the title observable in the same way.
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // The status text goes to the view held as title. A missing model or observable leaves
            // the value null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelStatusTextGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The download command is attached to the same title view that shows the status text.
            com.jallero.click.ClickBinder.bindClick(this.title, viewModelDownloadCommand);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The model's title is shown in subtitle.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelTitleGet);
        }
    }

    public static ItemTaskProjectViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout string. Null or any other value throws.
        if (!"layout/item_task_project_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTaskProjectViewBinding(bindingComponent, view);
    }

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // space is the only view located by id. Every other view was found by tag.
        sViewsWithIds.put(R.id.space, 3);
    }

}
