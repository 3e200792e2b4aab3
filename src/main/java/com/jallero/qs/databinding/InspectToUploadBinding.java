/*
 * Shows one locally kept inspection from an InspectionItemViewModel and keeps it current by
 * observing five of its ObservableFields. setItem or setVariable(1, …) stores the model, raises
 * bit 5 and schedules a rebind, and a change in a watched field reaches onFieldChange and raises
 * that field's bit. executeBindings then reads title, content, date, location and synced, writes
 * the four texts, and hides the upload/edit/delete strip once synced is true. It also attaches the
 * model's three commands as click handlers, with a tap on the whole row running edit as well.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An inspection kept on the device: title, problem, content and date, with upload, edit and delete while it is not synced.
 */
public class InspectToUploadBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id. All nine come from mapBindings' tag lookup, which is why the
     * constructor clears each one's tag.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final TextView nameText;
    private final TextView subtitleText;
    private final TextView locationText;
    private final LinearLayout optionLayout;
    private final TextView uploadText;
    private final TextView editText;
    private final TextView deleteText;
    private com.jallero.qs.ui.main.safe.inspect.InspectionItemViewModel item;
    /**
     * Bits 0 to 4 mark the five observed fields, using the slot numbers passed to
     * updateRegistration. Bit 5 (0x20) marks a new item and bit 6 (0x40) a full invalidation, and
     * -1 keeps all bits set until the first pass.
     */
    private long dirtyFlags = -1L;

    public InspectToUploadBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the count of observable slots, matching updateRegistration ids 0 to 4 and the
        // bound checked in onFieldChange.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.optionLayout = (LinearLayout) bindings[4];
        this.optionLayout.setTag(null);
        this.uploadText = (TextView) bindings[5];
        this.uploadText.setTag(null);
        this.editText = (TextView) bindings[6];
        this.editText.setTag(null);
        this.deleteText = (TextView) bindings[7];
        this.deleteText.setTag(null);
        this.locationText = (TextView) bindings[8];
        this.locationText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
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
            setItem((com.jallero.qs.ui.main.safe.inspect.InspectionItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setItem(com.jallero.qs.ui.main.safe.inspect.InspectionItemViewModel item) {
        this.item = item;
        synchronized (this) {
            // The item bit is raised under the same lock that executeBindings uses to clear the
            // flags. notifyPropertyChanged(1) then tells this binding's own listeners that
            // variable 1 changed.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public com.jallero.qs.ui.main.safe.inspect.InspectionItemViewModel getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 to 4 with fieldId 0, the id an ObservableField reports from set(), raise a
        // bit. For example, a new location on slot 4 sets 1L << 4 = 0x10 and returns true, so the
        // base class schedules a rebind.
        if (localFieldId >= 0 && localFieldId < 5 && fieldId == 0) {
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
            // The flags are cleared before the model is read, so a field change that lands during
            // this pass raises a fresh bit and leads to another rebind rather than being lost.
            dirtyFlags = 0;
        }
        com.jallero.qs.ui.main.safe.inspect.InspectionItemViewModel item = this.item;
        com.jallero.listener.GuardedAction uploadCommand = item != null ? item.uploadCommand : null;
        com.jallero.listener.GuardedAction editCommand = item != null ? item.editCommand : null;
        com.jallero.listener.GuardedAction deleteCommand = item != null ? item.deleteCommand : null;
        android.databinding.ObservableField<String> titleField = item != null ? item.title : null;
        // Each updateRegistration swaps the observable watched in that slot. A null from a missing
        // item drops the old subscription, so a row given a new model stops reacting to the
        // previous one.
        updateRegistration(0, titleField);
        String titleFieldGet = titleField != null ? titleField.get() : null;
        android.databinding.ObservableField<String> nameField = item != null ? item.content : null;
        updateRegistration(1, nameField);
        String nameFieldGet = nameField != null ? nameField.get() : null;
        android.databinding.ObservableField<String> subtitleField = item != null ? item.dateText : null;
        updateRegistration(2, subtitleField);
        String subtitleFieldGet = subtitleField != null ? subtitleField.get() : null;
        android.databinding.ObservableField<Boolean> syncedField = item != null ? item.synced : null;
        updateRegistration(3, syncedField);
        android.databinding.ObservableField<String> locationField = item != null ? item.location : null;
        updateRegistration(4, locationField);
        // safeUnbox turns a null Boolean into false, so with no item or an unset synced value the
        // option strip stays visible.
        boolean syncedFieldGet = android.databinding.DynamicUtil.safeUnbox(syncedField != null ? syncedField.get() : null);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleFieldGet);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameFieldGet);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleFieldGet);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, locationField != null ? locationField.get() : null);
        this.optionLayout.setVisibility(syncedFieldGet ? View.GONE : View.VISIBLE);
        // Both the root and editText get editCommand, so tapping anywhere on the row also starts
        // editing.
        com.jallero.click.ClickBinder.bindClick(this.rootLayout, editCommand);
        com.jallero.click.ClickBinder.bindClick(this.uploadText, uploadCommand);
        com.jallero.click.ClickBinder.bindClick(this.editText, editCommand);
        com.jallero.click.ClickBinder.bindClick(this.deleteText, deleteCommand);
    }

    public static InspectToUploadBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_inspect_to_upload_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InspectToUploadBinding(bindingComponent, view);
    }
}
