/*
 * Keeps the activity_safe_confirm_viewer layout in step with a SafeConfirmViewModel: fifteen
 * observable fields fill eight ItemRowView rows, three text views, one edit text and three
 * FlowLayout string lists. A field change sets one bit in dirtyFlags through onFieldChange and its
 * handlers. A rebind follows, and executeBindings reads and re-registers only the fields whose
 * bits are set, then updates only their views. The edit text also writes back: inputCallback
 * copies typed text into the model's remark field, which executeBindings reads for that same edit
 * text. The confirm buttons, toolbar and icon are exposed for the screen to wire itself.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.listener.BiAction;
import com.jallero.listener.GuardedAction;
import com.jallero.qs.R;
import com.jallero.qs.ui.main.safe.confirm.viewer.SafeConfirmViewModel;
import com.jallero.qs.widget.ItemRowView;
import com.jallero.qs.widget.QCToolbar;
import com.jallero.qs.widget.flowlayout.FlowLayout;
import com.jallero.qs.widget.flowlayout.FlowLayoutHelper;

import java.util.List;

public class SafeConfirmViewerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the four views without a bound value are found by id, at slots 17 to 20; slots 0 to 16
     * hold the root and the views the bindings update, giving the 21 slots requested in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.two_icon, 18);
        sViewsWithIds.put(R.id.confirm_accept, 19);
        sViewsWithIds.put(R.id.confirm_reject, 20);
    }

    public final TextView confirmAcceptButton;
    public final TextView confirmRejectButton;
    public final EditText contentEditText;
    public final FlowLayout tagsLayout;
    /**
     * The private views are reached only by executeBindings; of the public ones, the two confirm
     * buttons, toolbar and icon are never updated here and are left for the screen.
     */
    private final LinearLayout topLayout;
    private final LinearLayout bottomLayout;
    private final TextView hintText;
    private final TextView statusText;
    private final TextView summaryText;
    private final ItemRowView row1;
    private final ItemRowView row2;
    private final ItemRowView row3;
    private final ItemRowView row4;
    private final ItemRowView row5;
    private final ItemRowView row6;
    private final ItemRowView row7;
    private final ItemRowView row8;
    public final FlowLayout itemsLayout;
    public final QCToolbar toolbar;
    public final ImageView twoIcon;
    public final FlowLayout listLayout;

    /**
     * Read at bind time by executeBindings and at typing time by inputCallback; may be null, in
     * which case every bound view is given null.
     */
    private SafeConfirmViewModel viewModel;

    // One bit per observed field (0x1..0x4000), 0x8000 for the view model, 0x10000 for the one-time listener setup
    private long dirtyFlags = -1L;

    /**
     * Two-way link for contentEditText: each text change reads the whole text and stores it in the
     * model's getRemark field. That field is registration 7, so the store sets bit 0x80 and causes
     * a rebind that writes the same text back; TextViewBindingAdapter.setText leaves the view
     * alone when the text is unchanged, which ends the round trip.
     */
    private InverseBindingListener inputCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(contentEditText);

            // Reads the field once so the null check and the set use the same model even if
            // setViewModel runs meanwhile; with no model or no remark field the typed text is
            // dropped.
            final SafeConfirmViewModel vm = viewModel;
            if (vm != null) {
                final ObservableField<String> remark = vm.getRemark();
                if (remark != null) {
                    remark.set(s);
                }
            }
        }
    };

    public SafeConfirmViewerBinding(DataBindingComponent bindingComponent, View view) {
        // 15 is the number of observable slots, matching registrations 0 to 14 made in
        // executeBindings.
        super(bindingComponent, view, 15);
        final Object[] os = mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds);
        this.confirmAcceptButton = (TextView) os[19];
        this.confirmRejectButton = (TextView) os[20];
        this.contentEditText = (EditText) os[16];
        // Bound views have their lookup tag cleared once found.
        this.contentEditText.setTag(null);
        this.tagsLayout = (FlowLayout) os[12];
        this.tagsLayout.setTag(null);
        this.topLayout = (LinearLayout) os[0];
        this.topLayout.setTag(null);
        this.bottomLayout = (LinearLayout) os[1];
        this.bottomLayout.setTag(null);
        this.hintText = (TextView) os[11];
        this.hintText.setTag(null);
        this.statusText = (TextView) os[13];
        this.statusText.setTag(null);
        this.summaryText = (TextView) os[15];
        this.summaryText.setTag(null);
        this.row1 = (ItemRowView) os[2];
        this.row1.setTag(null);
        this.row2 = (ItemRowView) os[3];
        this.row2.setTag(null);
        this.row3 = (ItemRowView) os[4];
        this.row3.setTag(null);
        this.row4 = (ItemRowView) os[5];
        this.row4.setTag(null);
        this.row5 = (ItemRowView) os[6];
        this.row5.setTag(null);
        this.row6 = (ItemRowView) os[7];
        this.row6.setTag(null);
        this.row7 = (ItemRowView) os[8];
        this.row7.setTag(null);
        this.row8 = (ItemRowView) os[9];
        this.row8.setTag(null);
        this.itemsLayout = (FlowLayout) os[10];
        this.itemsLayout.setTag(null);
        // These four are found by id through sViewsWithIds, so no tag is cleared on them.
        this.toolbar = (QCToolbar) os[17];
        this.twoIcon = (ImageView) os[18];
        this.listLayout = (FlowLayout) os[14];
        this.listLayout.setTag(null);
        setRootTag(view);
        // Schedules the first pass; with bit 0x10000 set it reads every field and attaches the
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x10000 is set, yet every field mask in executeBindings includes it, so a
            // full invalidation re-reads all fifteen fields and also reattaches the text watcher,
            // which no other bit does.
            dirtyFlags = 0x10000L;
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
        boolean variableSet = true;
        // Variable id 2 is the view model, the same id setViewModel announces; an object of
        // another type makes the cast throw ClassCastException, and any other id returns false.
        if (2 == variableId) {
            setViewModel((com.jallero.qs.ui.main.safe.confirm.viewer.SafeConfirmViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Swapping the model needs every field re-read and re-registered against the new object, which
     * bit 0x8000 gives because all field masks include it. The text watcher is not reattached, but
     * it reads this.viewModel when called, so it follows the new model.
     */
    public void setViewModel(SafeConfirmViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8000L;
        }
        // Notifies listeners on this binding of variable 2 before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateRegistration; each handler sets
        // that slot's bit, and a true result makes the base class request a rebind. An unknown
        // slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelPrimary((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelItems((ObservableField<List<String>>) object, fieldId);
            case 4:
                return onChangeViewModelNote((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelHint((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelLabel((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelDetail((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelStatus((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeViewModelSummary((ObservableField<String>) object, fieldId);
            // Slot 10 is registered with getSafeLevelName and slot 11 with getProblemSupply, so
            // the handler here sets 0x400, which refreshes row6, and the next sets 0x800, which
            // refreshes row4.
            case 10:
                return onChangeViewModelCaption((ObservableField<String>) object, fieldId);
            case 11:
                return onChangeViewModelExtra((ObservableField<String>) object, fieldId);
            case 12:
                return onChangeViewModelTags((ObservableField<List<String>>) object, fieldId);
            case 13:
                return onChangeViewModelFooter((ObservableField<String>) object, fieldId);
            case 14:
                return onChangeViewModelEntries((ObservableField<List<String>>) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0, a change of the whole value, marks bit 0x1, which re-reads
     * getResponsibilityUnitName and refreshes row7; any other field id returns false and no rebind
     * follows. The handlers below follow the same pattern with their own bit.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> dataField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 re-reads getValidateText and refreshes summaryText.
     */
    private boolean onChangeViewModelSubtitle(ObservableField<String> dataField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 re-reads getProjectName and refreshes row1.
     */
    private boolean onChangeViewModelPrimary(ObservableField<String> dataField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 re-reads getValidateImages and repopulates listLayout.
     */
    private boolean onChangeViewModelItems(ObservableField<List<String>> dataField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 re-reads getInspectText and refreshes hintText.
     */
    private boolean onChangeViewModelNote(ObservableField<String> dataField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 re-reads getCorrectText and refreshes statusText.
     */
    private boolean onChangeViewModelHint(ObservableField<String> dataField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x40 re-reads getProblemName and refreshes row3.
     */
    private boolean onChangeViewModelLabel(ObservableField<String> dataField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80 re-reads getRemark and resets the edit text, including after inputCallback stores
     * typed text.
     */
    private boolean onChangeViewModelDetail(ObservableField<String> dataField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x100 re-reads getBuildingName and refreshes row2.
     */
    private boolean onChangeViewModelStatus(ObservableField<String> dataField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x200 re-reads getStageName and refreshes row5.
     */
    private boolean onChangeViewModelSummary(ObservableField<String> dataField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x400 belongs to slot 10, getSafeLevelName, and refreshes row6.
     */
    private boolean onChangeViewModelCaption(ObservableField<String> dataField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x800 belongs to slot 11, getProblemSupply, and refreshes row4.
     */
    private boolean onChangeViewModelExtra(ObservableField<String> dataField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x1000 re-reads getCorrectImages and repopulates tagsLayout.
     */
    private boolean onChangeViewModelTags(ObservableField<List<String>> dataField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2000 re-reads getResponsibilityPeople and refreshes row8.
     */
    private boolean onChangeViewModelFooter(ObservableField<String> dataField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4000 re-reads getInspectImages and repopulates itemsLayout.
     */
    private boolean onChangeViewModelEntries(ObservableField<List<String>> dataField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step, so a change arriving during this pass
        // sets a fresh bit and a new rebind instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every value starts null; a value is read under the same mask that later guards its view
        // update, so a view is only ever set from a value read in this pass.
        java.lang.String viewModelCaptionGet = null;
        com.jallero.qs.ui.main.safe.confirm.viewer.SafeConfirmViewModel viewModel = this.viewModel;
        java.util.List<java.lang.String> viewModelItemsGet = null;
        java.lang.String viewModelNoteGet = null;
        java.util.List<java.lang.String> viewModelTagsGet = null;
        java.lang.String viewModelHintGet = null;
        java.lang.String viewModelStatusGet = null;
        java.lang.String viewModelExtraGet = null;
        java.lang.String viewModelLabelGet = null;
        java.lang.String viewModelDetailGet = null;
        java.lang.String viewModelSummaryGet = null;
        java.lang.String viewModelSubtitleGet = null;
        java.lang.String viewModelPrimaryGet = null;
        java.lang.String viewModelFooterGet = null;
        java.util.List<java.lang.String> viewModelEntriesGet = null;
        java.lang.String viewModelTitleGet = null;

        // 0x1ffff covers all seventeen bits, so this block is skipped only when nothing is
        // pending.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            // Each mask is the field's own bit plus 0x8000 and 0x10000. Example: a title change
            // alone gives flags 0x1; 0x18001 & 0x1 is nonzero so the title is read and row7 set,
            // while 0x18002 & 0x1 is 0 so the subtitle is left as is.
            if ((dirtyFlags & 0x18001L) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getResponsibilityUnitName();
                }
                // Registering even a null field matters: it drops the listener on whatever object
                // slot 0 watched before, so an old model's field stops raising changes here.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                ObservableField<String> viewModelSubtitle = null;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getValidateText();
                }
                updateRegistration(1, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                ObservableField<String> viewModelPrimary = null;
                if (viewModel != null) {
                    viewModelPrimary = viewModel.getProjectName();
                }
                updateRegistration(2, viewModelPrimary);
                if (viewModelPrimary != null) {
                    viewModelPrimaryGet = viewModelPrimary.get();
                }
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                ObservableField<List<String>> viewModelItems = null;
                if (viewModel != null) {
                    viewModelItems = viewModel.getValidateImages();
                }
                updateRegistration(3, viewModelItems);
                if (viewModelItems != null) {
                    viewModelItemsGet = viewModelItems.get();
                }
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                ObservableField<String> viewModelNote = null;
                if (viewModel != null) {
                    viewModelNote = viewModel.getInspectText();
                }
                updateRegistration(4, viewModelNote);
                if (viewModelNote != null) {
                    viewModelNoteGet = viewModelNote.get();
                }
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                ObservableField<String> viewModelHint = null;
                if (viewModel != null) {
                    viewModelHint = viewModel.getCorrectText();
                }
                updateRegistration(5, viewModelHint);
                if (viewModelHint != null) {
                    viewModelHintGet = viewModelHint.get();
                }
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                ObservableField<String> viewModelLabel = null;
                if (viewModel != null) {
                    viewModelLabel = viewModel.getProblemName();
                }
                updateRegistration(6, viewModelLabel);
                if (viewModelLabel != null) {
                    viewModelLabelGet = viewModelLabel.get();
                }
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                ObservableField<String> viewModelDetail = null;
                if (viewModel != null) {
                    viewModelDetail = viewModel.getRemark();
                }
                updateRegistration(7, viewModelDetail);
                if (viewModelDetail != null) {
                    viewModelDetailGet = viewModelDetail.get();
                }
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                ObservableField<String> viewModelStatus = null;
                if (viewModel != null) {
                    viewModelStatus = viewModel.getBuildingName();
                }
                updateRegistration(8, viewModelStatus);
                if (viewModelStatus != null) {
                    viewModelStatusGet = viewModelStatus.get();
                }
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                ObservableField<String> viewModelSummary = null;
                if (viewModel != null) {
                    viewModelSummary = viewModel.getStageName();
                }
                updateRegistration(9, viewModelSummary);
                if (viewModelSummary != null) {
                    viewModelSummaryGet = viewModelSummary.get();
                }
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                ObservableField<String> viewModelExtra = null;
                if (viewModel != null) {
                    viewModelExtra = viewModel.getSafeLevelName();
                }
                updateRegistration(10, viewModelExtra);
                if (viewModelExtra != null) {
                    viewModelExtraGet = viewModelExtra.get();
                }
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                ObservableField<String> viewModelCaption = null;
                if (viewModel != null) {
                    viewModelCaption = viewModel.getProblemSupply();
                }
                updateRegistration(11, viewModelCaption);
                if (viewModelCaption != null) {
                    viewModelCaptionGet = viewModelCaption.get();
                }
            }
            if ((dirtyFlags & 0x19000L) != 0) {
                ObservableField<List<String>> viewModelTags = null;
                if (viewModel != null) {
                    viewModelTags = viewModel.getCorrectImages();
                }
                updateRegistration(12, viewModelTags);
                if (viewModelTags != null) {
                    viewModelTagsGet = viewModelTags.get();
                }
            }
            if ((dirtyFlags & 0x1a000L) != 0) {
                ObservableField<String> viewModelFooter = null;
                if (viewModel != null) {
                    viewModelFooter = viewModel.getResponsibilityPeople();
                }
                updateRegistration(13, viewModelFooter);
                if (viewModelFooter != null) {
                    viewModelFooterGet = viewModelFooter.get();
                }
            }
            if ((dirtyFlags & 0x1c000L) != 0) {
                ObservableField<List<String>> viewModelEntries = null;
                if (viewModel != null) {
                    viewModelEntries = viewModel.getInspectImages();
                }
                // Entries use bit 0x4000, the highest field bit; adding 0x8000 and 0x10000 gives
                // the mask 0x1c000.
                updateRegistration(14, viewModelEntries);
                if (viewModelEntries != null) {
                    viewModelEntriesGet = viewModelEntries.get();
                }
            }
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            TextViewBindingAdapter.setText(this.contentEditText, viewModelDetailGet);
        }
        // Only a full invalidation attaches the watcher; the before, on and after callbacks are
        // all null, so the only reaction to typing is inputCallback copying the text into the
        // model.
        if ((dirtyFlags & 0x10000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.contentEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputCallback);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            // Both callback arguments are null, so the layout is filled with no callbacks
            // supplied; a null model or field reaches populate as a null list.
            FlowLayoutHelper.populate(this.tagsLayout, viewModelTagsGet, (BiAction)null, (GuardedAction)null);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, viewModelNoteGet);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelHintGet);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            // ItemRowView.setContentText is called statically with the row as its first argument,
            // once per row whose bit is set.
            com.jallero.qs.widget.ItemRowView.setContentText(this.row1, viewModelPrimaryGet);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            com.jallero.qs.widget.ItemRowView.setContentText(this.row2, viewModelStatusGet);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            com.jallero.qs.widget.ItemRowView.setContentText(this.row3, viewModelLabelGet);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            com.jallero.qs.widget.ItemRowView.setContentText(this.row4, viewModelCaptionGet);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            com.jallero.qs.widget.ItemRowView.setContentText(this.row5, viewModelSummaryGet);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            com.jallero.qs.widget.ItemRowView.setContentText(this.row6, viewModelExtraGet);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            com.jallero.qs.widget.ItemRowView.setContentText(this.row7, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            com.jallero.qs.widget.ItemRowView.setContentText(this.row8, viewModelFooterGet);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {
            FlowLayoutHelper.populate(this.itemsLayout, viewModelEntriesGet, (BiAction)null, (GuardedAction)null);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            FlowLayoutHelper.populate(this.listLayout, viewModelItemsGet, (BiAction)null, (GuardedAction)null);
        }
    }
    public static SafeConfirmViewerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag equals this layout's key; a null or other tag throws with
        // the tag in the message, before any view is looked up.
        if (!"layout/activity_safe_confirm_viewer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SafeConfirmViewerBinding(bindingComponent, view);
    }
}
