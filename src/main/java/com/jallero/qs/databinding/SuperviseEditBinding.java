/*
 * Binds the supervise edit form to a SafeSuperviseModel: four observable text fields (time,
 * remark, building and selection) are shown as the content of four ItemRowView rows. The toolbar,
 * scroll view, tabs, pager and two buttons are only exposed as fields. setViewModel and changes to
 * registered fields set bits in mDirtyFlags and request a rebind; executeBindings snapshots the
 * bits, re-reads only the flagged fields, moves its listeners to them and then updates the rows.
 * Bits 0x1 to 0x8 stand for the four fields by local slot, 0x10 for the view model and 0x20 for
 * invalidateAll.
 */
package com.jallero.qs.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jallero.qs.R;
import com.jallero.qs.ui.main.safe.supervise.SafeSuperviseModel;
import com.jallero.qs.widget.AFTViewPager;
import com.jallero.qs.widget.ItemRowView;
import com.jallero.qs.widget.QCToolbar;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class SuperviseEditBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 to 5 are the tagged views cleared in the constructor; these id-found views take
        // slots 6 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.content_layout, 8);
        sViewsWithIds.put(R.id.tab_layout, 9);
        sViewsWithIds.put(R.id.view_pager, 10);
        sViewsWithIds.put(R.id.save_btn, 11);
        sViewsWithIds.put(R.id.save_upload_btn, 12);
    }

    // views
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ItemRowView buildingRow;
    @NonNull
    public final ItemRowView remarkRow;
    @NonNull
    public final ItemRowView selectionRow;
    @NonNull
    private final LinearLayout firstLayout;
    @NonNull
    private final LinearLayout secondLayout;
    @NonNull
    private final ItemRowView timeRow;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final Button saveUploadButton;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final VerticalTabLayout tabLayout;
    @NonNull
    public final QCToolbar toolbar;
    @NonNull
    public final AFTViewPager viewPager;
    // variables
    @Nullable
    private SafeSuperviseModel viewModel;
    // dirty flags
    private long mDirtyFlags = -1L;

    public SuperviseEditBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 local observable slots, 0 to 3, one for each text field.
        super(bindingComponent, root, 4);
        // 13 slots: the root at 0, tagged views at 1 to 5 and id-found views at 6 to 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // Id-found views such as contentLayout are left as they are, while each tagged view below
        // has its tag cleared after mapping.
        this.contentLayout = (LinearLayout) bindings[8];
        this.buildingRow = (ItemRowView) bindings[2];
        this.buildingRow.setTag(null);
        this.remarkRow = (ItemRowView) bindings[5];
        this.remarkRow.setTag(null);
        this.selectionRow = (ItemRowView) bindings[3];
        this.selectionRow.setTag(null);
        this.firstLayout = (LinearLayout) bindings[0];
        this.firstLayout.setTag(null);
        this.secondLayout = (LinearLayout) bindings[1];
        this.secondLayout.setTag(null);
        this.timeRow = (ItemRowView) bindings[4];
        this.timeRow.setTag(null);
        this.saveButton = (Button) bindings[11];
        this.saveUploadButton = (Button) bindings[12];
        this.scrollView = (NestedScrollView) bindings[7];
        this.tabLayout = (VerticalTabLayout) bindings[9];
        this.toolbar = (QCToolbar) bindings[6];
        this.viewPager = (AFTViewPager) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask in executeBindings, so the first pass reads and binds all four
            // rows.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // 2 is also the id that setViewModel notifies; any other id returns false.
            case 2:
                setViewModel((SafeSuperviseModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(@Nullable SafeSuperviseModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is in every read mask, so a new model re-reads all four fields and re-registers
            // the listeners on them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot N maps to bit 1 << N: 0 is time, 1 remark, 2 building and 3 selection. A true
        // result makes the library request a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTime((android.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelRemark((android.databinding.ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelBuilding((android.databinding.ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelSelection((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTime(android.databinding.ObservableField<String> ViewModelTime, int fieldId) {
        // Only fieldId 0, the whole-value change from ObservableField.set, marks the time row
        // dirty; other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelRemark(android.databinding.ObservableField<String> ViewModelRemark, int fieldId) {
        // Bit 0x2 makes the next pass reset the remark row.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelBuilding(android.databinding.ObservableField<String> ViewModelBuilding, int fieldId) {
        // Bit 0x4 makes the next pass reset the building row.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSelection(android.databinding.ObservableField<String> ViewModelSelection, int fieldId) {
        // Bit 0x8 makes the next pass reset the selection row.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving during the pass set fresh bits
        // and cause another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTimeTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTimeText = null;
        java.lang.String viewModelRemarkGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelRemark = null;
        java.lang.String viewModelBuildingNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelBuildingName = null;
        java.lang.String viewModelSelectionNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelSelectionName = null;
        // Copied once so the whole pass uses one view model even if setViewModel runs meanwhile.
        com.jallero.qs.ui.main.safe.supervise.SafeSuperviseModel viewModel = this.viewModel;

        // 0x3f covers all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the model (0x10), invalidateAll (0x20) and timeText's own bit 0x1. For
            // example, a remark change leaves dirtyFlags at 0x2, so 0x31 & 0x2 is 0 and the time
            // row is not touched.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeText
                        viewModelTimeText = viewModel.getTimeText();
                    }
                    // Called even when the field is null: it moves slot 0's listener to the
                    // current field, or drops it when there is none.
                    updateRegistration(0, viewModelTimeText);


                if (viewModelTimeText != null) {
                    // read viewModel.timeText.get()
                    viewModelTimeTextGet = viewModelTimeText.get();
                }
            }
            // 0x32 adds bit 0x2 for remark in slot 1.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remark
                        viewModelRemark = viewModel.getRemark();
                    }
                    updateRegistration(1, viewModelRemark);


                if (viewModelRemark != null) {
                    // read viewModel.remark.get()
                    viewModelRemarkGet = viewModelRemark.get();
                }
            }
            // 0x34 adds bit 0x4 for buildingName in slot 2.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buildingName
                        viewModelBuildingName = viewModel.getBuildingName();
                    }
                    updateRegistration(2, viewModelBuildingName);


                if (viewModelBuildingName != null) {
                    // read viewModel.buildingName.get()
                    viewModelBuildingNameGet = viewModelBuildingName.get();
                }
            }
            // 0x38 adds bit 0x8 for selectionName in slot 3.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectionName
                        viewModelSelectionName = viewModel.getSelectionName();
                    }
                    updateRegistration(3, viewModelSelectionName);


                if (viewModelSelectionName != null) {
                    // read viewModel.selectionName.get()
                    viewModelSelectionNameGet = viewModelSelectionName.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // Each row update repeats its read mask, so a row is reset only when its value was
            // read in this pass, and it gets null when the model or field is null.
            ItemRowView.setContentText(this.buildingRow, viewModelBuildingNameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            ItemRowView.setContentText(this.remarkRow, viewModelRemarkGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            ItemRowView.setContentText(this.selectionRow, viewModelSelectionNameGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ItemRowView.setContentText(this.timeRow, viewModelTimeTextGet);
        }
    }


    @NonNull
    public static SuperviseEditBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only the root of the supervise edit layout; any other tag throws with the tag
        // actually found.
        if (!"layout/activity_supervise_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SuperviseEditBinding(bindingComponent, view);
    }
}
