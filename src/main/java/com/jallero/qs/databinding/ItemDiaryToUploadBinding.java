/*
 * Shows one locally kept diary from a DiaryItemViewModel: its date text and an upload/edit/delete
 * strip. Two observables are watched through slots 0 and 1, the date ObservableField and the
 * uploaded ObservableBoolean. setItem raises bit 2 and either watched value raises its own bit,
 * each scheduling executeBindings. That pass writes the date, hides the strip once the uploaded
 * flag is true, and binds the three commands from the model's getters, with edit also bound to the
 * whole row.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A diary kept on the device: its date, with upload, edit and delete while it is not uploaded.
 */
public class ItemDiaryToUploadBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id map; all six views are located by binding tags, which the constructor clears
     * afterwards.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    private final TextView dateText;
    private final LinearLayout optionLayout;
    private final TextView uploadText;
    private final TextView editText;
    private final TextView deleteText;
    private com.jallero.qs.ui.main.safe.diary.list.DiaryItemViewModel item;
    /**
     * Bit 0 is the date field, bit 1 the uploaded flag, bit 2 (0x4) a new item and bit 3 (0x8) a
     * full invalidation. The initial -1 reports pending work before the first pass.
     */
    private long dirtyFlags = -1L;

    public ItemDiaryToUploadBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves the two observable slots used by updateRegistration(0) and
        // updateRegistration(1).
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText = (TextView) bindings[1];
        this.dateText.setTag(null);
        this.optionLayout = (LinearLayout) bindings[2];
        this.optionLayout.setTag(null);
        this.uploadText = (TextView) bindings[3];
        this.uploadText.setTag(null);
        this.editText = (TextView) bindings[4];
        this.editText.setTag(null);
        this.deleteText = (TextView) bindings[5];
        this.deleteText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setItem((com.jallero.qs.ui.main.safe.diary.list.DiaryItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setItem(com.jallero.qs.ui.main.safe.diary.list.DiaryItemViewModel item) {
        this.item = item;
        synchronized (this) {
            // Setting bit 2 under the lock orders it with executeBindings, which clears the flags
            // under the same monitor before reading the item.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public com.jallero.qs.ui.main.safe.diary.list.DiaryItemViewModel getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 and 1 with fieldId 0 count. A set() on the ObservableBoolean, for example,
        // reports fieldId 0 on slot 1, sets 0x2 and returns true so a rebind is requested.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing before the reads means a change that arrives while this pass runs raises a
            // new bit and is picked up by the next rebind.
            dirtyFlags = 0;
        }
        com.jallero.qs.ui.main.safe.diary.list.DiaryItemViewModel item = this.item;
        com.jallero.listener.GuardedAction uploadCommand = item != null ? item.getUploadCommand() : null;
        com.jallero.listener.GuardedAction editCommand = item != null ? item.getEditCommand() : null;
        com.jallero.listener.GuardedAction deleteCommand = item != null ? item.getDeleteCommand() : null;
        android.databinding.ObservableField<String> dateField = item != null ? item.getDateText() : null;
        // updateRegistration swaps the observable held in each slot. A null from a missing item
        // unregisters the previous one, so a replaced model no longer triggers rebinds.
        updateRegistration(0, dateField);
        String dateFieldGet = dateField != null ? dateField.get() : null;
        android.databinding.ObservableBoolean uploadedField = item != null ? item.getUploadedState() : null;
        updateRegistration(1, uploadedField);
        // The && short-circuit treats a missing ObservableBoolean as false, so without an item the
        // option strip is shown.
        boolean uploadedFieldGet = uploadedField != null && uploadedField.get();
        android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dateFieldGet);
        this.optionLayout.setVisibility(uploadedFieldGet ? View.GONE : View.VISIBLE);
        // The row root reuses editCommand, so tapping the date area also starts editing.
        com.jallero.click.ClickBinder.bindClick(this.rootLayout, editCommand);
        com.jallero.click.ClickBinder.bindClick(this.uploadText, uploadCommand);
        com.jallero.click.ClickBinder.bindClick(this.editText, editCommand);
        com.jallero.click.ClickBinder.bindClick(this.deleteText, deleteCommand);
    }

    public static ItemDiaryToUploadBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_diary_to_upload_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDiaryToUploadBinding(bindingComponent, view);
    }
}
