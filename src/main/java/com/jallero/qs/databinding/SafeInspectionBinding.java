/*
 * Connects the activity_safe_inspection layout to an InspectViewModel in both directions.
 * setViewModel and invalidateAll raise bits in mDirtyFlags and request a rebind. executeBindings
 * then reads only the ObservableFields whose bits are set and registers them with
 * updateRegistration, so later changes return through onFieldChange as more bits. It then writes
 * text, clickability, enabled state, visibility and click commands into the views. Five
 * InverseBindingListeners, attached as text watchers, copy edits from five text views back into
 * view-model fields. mDirtyFlags, guarded by synchronized(this), is the state all these paths
 * share, and the flag mapping at the end names each bit.
 */
package com.jallero.qs.databinding;

import android.view.View;

import com.jallero.qs.R;
import com.jallero.qs.ui.main.safe.inspect.InspectViewModel;

public class SafeInspectionBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the five views without binding expressions are found by id, at slots 23 to 27. Slots 0
     * to 22 belong to views the layout marks with binding tags, and the constructor clears those
     * tags after lookup.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 23);
        sViewsWithIds.put(R.id.inspect_images_text, 24);
        sViewsWithIds.put(R.id.inspect_date_title, 25);
        sViewsWithIds.put(R.id.deadline_title, 26);
        sViewsWithIds.put(R.id.mic_fab, 27);
    }
    /**
     * Bits 0 to 9 track the ten observable fields, bit 10 (0x400) the viewModel variable and bit
     * 11 (0x800) a full refresh. Starting at -1 keeps every bit set until the constructor's
     * invalidateAll narrows it to 0x800.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout container;
    public final android.widget.RelativeLayout dateLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView nameText;
    public final android.widget.TextView dateTitleText;
    public final com.jallero.qs.ui.main.safe.inspect.InspectImagesView inspectImagesView;
    public final android.widget.ImageView statusImage;
    public final android.widget.TextView inspectImagesText;
    public final android.widget.LinearLayout levelLayout;
    public final android.widget.TextView levelText;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.LinearLayout containerLayout;
    private final android.widget.EditText inspectEditText;
    private final android.widget.RelativeLayout mediaLayout;
    private final android.widget.TextView inspectDateText;
    private final android.widget.Button saveButton;
    private final android.widget.Button submitButton;
    public final android.support.design.widget.FloatingActionButton micFab;
    public final android.widget.LinearLayout deadlineLayout;
    public final android.widget.LinearLayout remarkLayout;
    public final android.widget.TextView remarkText;
    public final android.widget.TextView deadlineText;
    public final android.widget.TextView serialText;
    public final android.widget.TextView statusText;
    public final android.widget.TextView deadlineTitleText;
    public final com.jallero.qs.widget.QCToolbar toolbar;
    public final android.widget.LinearLayout attachLayout;
    public final android.widget.LinearLayout footerLayout;
    // variables
    private InspectViewModel viewModel;
    // listeners
    private android.databinding.InverseBindingListener integrationDateTextListener;
    /**
     * Like the other four listener fields, built once in the constructor and kept so that
     * executeBindings passes the same instance to setTextWatcher.
     */
    private android.databinding.InverseBindingListener problemSupplementListener;
    private android.databinding.InverseBindingListener createTimeTextListener;
    private android.databinding.InverseBindingListener locationTextListener;
    private android.databinding.InverseBindingListener problemNameListener;

    /**
     * Stores the new model and raises bit 0x400. Every mask in executeBindings except the watcher
     * block includes 0x400, so the next pass rereads and re-registers all ten fields and rebinds
     * the three commands.
     */
    public void setViewModel(InspectViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // 2 is the same id that setVariable matches, so observers of this binding are told that
        // the viewModel property changed.
        notifyPropertyChanged(2);
        // Schedules executeBindings instead of running it here, so the views update on the next
        // pass.
        super.requestRebind();
    }

    public SafeInspectionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 10 reserves local field slots 0 to 9, one per observable field; updateRegistration
        // and onFieldChange both use these slot numbers.
        super(bindingComponent, root, 10);
        // Reads the current text of nameText and stores it in viewModel.integrationDateText.
        // executeBindings writes that same field into nameText, so the pair keeps view and model
        // in step both ways.
        this.integrationDateTextListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.integrationDateText.get()
                //         is viewModel.integrationDateText.set((String) callbackArg_0)
                java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameText);
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.integrationDateText
                android.databinding.ObservableField<java.lang.String> viewModelIntegrationDateText = null;
                // viewModel.integrationDateText != null
                boolean viewModelIntegrationDateTextJavaLangObjectNull = false;
                // viewModel
                com.jallero.qs.ui.main.safe.inspect.InspectViewModel viewModel = SafeInspectionBinding.this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model bound, the edit is dropped: nothing is stored and no
                // exception is raised.
                if (viewModelJavaLangObjectNull) {


                    viewModelIntegrationDateText = viewModel.integrationDateText;
                    // viewModel.integrationDateText != null
                    viewModelIntegrationDateTextJavaLangObjectNull = (viewModelIntegrationDateText) != (null);
                    // A view model whose integrationDateText is null drops the edit in the same
                    // way.
                    if (viewModelIntegrationDateTextJavaLangObjectNull) {

                        // Setting the field notifies its registered callback, which reaches
                        // onFieldChange slot 3, sets bit 0x8 and schedules a pass that writes the
                        // value back into nameText.
                        viewModelIntegrationDateText.set(((java.lang.String) callbackArg_0));
                    }
                }
            }
        };
        // Same pattern for the editable inspectEditText: its text goes into
        // viewModel.problemSupplement, which executeBindings writes back under bit 0x10.
        this.problemSupplementListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.problemSupplement.get()
                //         is viewModel.problemSupplement.set((String) callbackArg_0)
                java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inspectEditText);
                // viewModel.problemSupplement != null
                boolean viewModelProblemSupplementJavaLangObjectNull = false;
                // viewModel
                com.jallero.qs.ui.main.safe.inspect.InspectViewModel viewModel = SafeInspectionBinding.this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.problemSupplement
                android.databinding.ObservableField<java.lang.String> viewModelProblemSupplement = null;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Without a model or without the field, the typed text is not kept anywhere.
                if (viewModelJavaLangObjectNull) {


                    viewModelProblemSupplement = viewModel.problemSupplement;
                    // viewModel.problemSupplement != null
                    viewModelProblemSupplementJavaLangObjectNull = (viewModelProblemSupplement) != (null);
                    if (viewModelProblemSupplementJavaLangObjectNull) {

                        // Reaches slot 4 (onChangeRemark), which sets bit 0x10 so the next pass
                        // rebinds inspectEditText.
                        viewModelProblemSupplement.set(((java.lang.String) callbackArg_0));
                    }
                }
            }
        };
        // Copies the text of inspectDateText into viewModel.createTimeText, the field bound back
        // to that view under bit 0x40.
        this.createTimeTextListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.createTimeText.get()
                //         is viewModel.createTimeText.set((String) callbackArg_0)
                java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inspectDateText);
                // viewModel.createTimeText != null
                boolean viewModelCreateTimeTextJavaLangObjectNull = false;
                // viewModel
                com.jallero.qs.ui.main.safe.inspect.InspectViewModel viewModel = SafeInspectionBinding.this.viewModel;
                // viewModel.createTimeText
                android.databinding.ObservableField<java.lang.String> viewModelCreateTimeText = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelCreateTimeText = viewModel.createTimeText;
                    // viewModel.createTimeText != null
                    viewModelCreateTimeTextJavaLangObjectNull = (viewModelCreateTimeText) != (null);
                    if (viewModelCreateTimeTextJavaLangObjectNull) {

                        // Reaches slot 6 (onChangeNumber), which sets bit 0x40.
                        viewModelCreateTimeText.set(((java.lang.String) callbackArg_0));
                    }
                }
            }
        };
        // Copies the text of remarkText into viewModel.locationText, which is registered at slot 8
        // and has bit 0x100.
        this.locationTextListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.locationText.get()
                //         is viewModel.locationText.set((String) callbackArg_0)
                java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(remarkText);
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.locationText != null
                boolean viewModelLocationTextJavaLangObjectNull1 = false;
                // viewModel
                com.jallero.qs.ui.main.safe.inspect.InspectViewModel viewModel = SafeInspectionBinding.this.viewModel;
                // viewModel.locationText
                android.databinding.ObservableField<java.lang.String> viewModelLocationText = null;


                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelLocationText = viewModel.locationText;
                    // viewModel.locationText != null
                    viewModelLocationTextJavaLangObjectNull1 = (viewModelLocationText) != (null);
                    if (viewModelLocationTextJavaLangObjectNull1) {

                        // Reaches onChangeSerial, which sets bit 0x100, and the next pass writes
                        // the value back into remarkText.
                        viewModelLocationText.set(((java.lang.String) callbackArg_0));
                    }
                }
            }
        };
        // Copies the text of serialText into viewModel.problemName, which is bound back through
        // slot 9 and bit 0x200.
        this.problemNameListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.problemName.get()
                //         is viewModel.problemName.set((String) callbackArg_0)
                java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(serialText);
                // viewModel.problemName != null
                boolean viewModelProblemNameJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.problemName
                android.databinding.ObservableField<java.lang.String> viewModelProblemName = null;
                // viewModel
                com.jallero.qs.ui.main.safe.inspect.InspectViewModel viewModel = SafeInspectionBinding.this.viewModel;


                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The edit is dropped when either the model or its problemName field is null.
                if (viewModelJavaLangObjectNull) {




                    viewModelProblemName = viewModel.problemName;
                    // viewModel.problemName != null
                    viewModelProblemNameJavaLangObjectNull = (viewModelProblemName) != (null);
                    if (viewModelProblemNameJavaLangObjectNull) {

                        viewModelProblemName.set(((java.lang.String) callbackArg_0));
                    }
                }
            }
        };
        // 28 slots: 0 to 22 for tagged views and 23 to 27 for the id-only views listed in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[2];
        // setTag(null) clears the binding tag that mapBindings used to find this view; views
        // reached by id alone, such as titleText and toolbar, keep their tags.
        this.container.setTag(null);
        this.dateLayout = (android.widget.RelativeLayout) bindings[19];
        this.dateLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[26];
        this.nameText = (android.widget.TextView) bindings[20];
        this.nameText.setTag(null);
        this.dateTitleText = (android.widget.TextView) bindings[25];
        this.inspectImagesView = (com.jallero.qs.ui.main.safe.inspect.InspectImagesView) bindings[8];
        this.inspectImagesView.setTag(null);
        this.statusImage = (android.widget.ImageView) bindings[9];
        this.statusImage.setTag(null);
        this.inspectImagesText = (android.widget.TextView) bindings[24];
        this.levelLayout = (android.widget.LinearLayout) bindings[6];
        this.levelLayout.setTag(null);
        this.levelText = (android.widget.TextView) bindings[7];
        this.levelText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        // The only EditText: it receives problemSupplement and also feeds it back through
        // problemSupplementListener.
        this.inspectEditText = (android.widget.EditText) bindings[10];
        this.inspectEditText.setTag(null);
        this.mediaLayout = (android.widget.RelativeLayout) bindings[17];
        this.mediaLayout.setTag(null);
        this.inspectDateText = (android.widget.TextView) bindings[18];
        this.inspectDateText.setTag(null);
        this.saveButton = (android.widget.Button) bindings[21];
        this.saveButton.setTag(null);
        this.submitButton = (android.widget.Button) bindings[22];
        this.submitButton.setTag(null);
        this.micFab = (android.support.design.widget.FloatingActionButton) bindings[27];
        this.deadlineLayout = (android.widget.LinearLayout) bindings[13];
        this.deadlineLayout.setTag(null);
        this.remarkLayout = (android.widget.LinearLayout) bindings[4];
        this.remarkLayout.setTag(null);
        this.remarkText = (android.widget.TextView) bindings[3];
        this.remarkText.setTag(null);
        this.deadlineText = (android.widget.TextView) bindings[14];
        this.deadlineText.setTag(null);
        this.serialText = (android.widget.TextView) bindings[5];
        this.serialText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[12];
        this.statusText.setTag(null);
        this.deadlineTitleText = (android.widget.TextView) bindings[16];
        this.deadlineTitleText.setTag(null);
        this.toolbar = (com.jallero.qs.widget.QCToolbar) bindings[23];
        this.attachLayout = (android.widget.LinearLayout) bindings[11];
        this.attachLayout.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[15];
        this.footerLayout.setTag(null);
        // Stores this binding on the root view, then invalidateAll schedules the first full pass
        // under bit 0x800.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x800 alone matches every mask in executeBindings, so a full invalidate rereads
                // all fields and attaches the text watchers. The assignment replaces earlier bits
                // instead of adding to them, but 0x800 covers them all.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, from the first dirty mark until executeBindings takes and
            // zeros the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the viewModel; a value of another type fails the cast with
        // ClassCastException.
        if (2 == variableId) {
            setViewModel((InspectViewModel) variable);
        }
        else {
            // Any other id is refused and the binding stays unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and slot n
        // always raises bit 1<<n. For example, problemLevelText is slot 1, lands in onChangeDate
        // and sets 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDate((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeStatus((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeRemark((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeNumber((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeSerial((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeHint((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // A slot outside 0 to 9 is ignored and reported as no change.
        return false;
    }
    private boolean onChangeTitle(android.databinding.ObservableField<java.lang.String> ViewModelPersonLiableText, int fieldId) {
        // fieldId 0 is the whole-object notification that ObservableField.set raises; any other id
        // is ignored and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is personLiableText, which executeBindings shows in deadlineText.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the superclass request a rebind for the bit just set.
            return true;
        }
        return false;
    }
    private boolean onChangeDate(android.databinding.ObservableField<java.lang.String> ViewModelProblemLevelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is problemLevelText, shown in levelText.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(android.databinding.ObservableField<java.lang.String> ViewModelResponsibilityUnitText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is responsibilityUnitText, shown in statusText.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContent(android.databinding.ObservableField<java.lang.String> ViewModelIntegrationDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 is integrationDateText, shown in nameText.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemark(android.databinding.ObservableField<java.lang.String> ViewModelProblemSupplement, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 is problemSupplement, shown in inspectEditText.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeName(android.databinding.ObservableField<java.lang.String> ViewModelAccepterText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 is accepterText, shown in deadlineTitleText.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNumber(android.databinding.ObservableField<java.lang.String> ViewModelCreateTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x40 is createTimeText, shown in inspectDateText.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(android.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x80 is loading, which drives clickability, enabled state and the
                    // visibility of the two buttons.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSerial(android.databinding.ObservableField<java.lang.String> ViewModelLocationText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x100 is locationText, shown in remarkText.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHint(android.databinding.ObservableField<java.lang.String> ViewModelProblemName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x200 is problemName, shown in serialText.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and is handled by the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false and 0. When viewModel is null, every text binds as null,
        // loading reads as false and the three command references stay null.
        java.lang.String viewModelProblemLevelTextB = null;
        com.jallero.listener.GuardedAction viewModelSubmitCommand = null;
        java.lang.String viewModelResponsibilityUnitTextB = null;
        android.databinding.ObservableBoolean viewModelLoading = null;
        java.lang.String viewModelIntegrationDateTextB = null;
        com.jallero.listener.GuardedAction viewModelSaveCommand = null;
        java.lang.String viewModelProblemSupplementB = null;
        android.databinding.ObservableField<java.lang.String> viewModelAccepterText = null;
        java.lang.String viewModelCreateTimeTextB = null;
        android.databinding.ObservableField<java.lang.String> viewModelResponsibilityUnitText = null;
        android.databinding.ObservableField<java.lang.String> viewModelLocationText = null;
        android.databinding.ObservableField<java.lang.String> viewModelPersonLiableText = null;
        android.databinding.ObservableField<java.lang.String> viewModelProblemSupplement = null;
        java.lang.String viewModelPersonLiableTextB = null;
        java.lang.String viewModelProblemNameB = null;
        java.lang.String viewModelLocationTextB = null;
        java.lang.String viewModelAccepterTextB = null;
        android.databinding.ObservableField<java.lang.String> viewModelIntegrationDateText = null;
        android.databinding.ObservableField<java.lang.String> viewModelProblemLevelText = null;
        android.databinding.ObservableField<java.lang.String> viewModelCreateTimeText = null;
        android.databinding.ObservableField<java.lang.String> viewModelProblemName = null;
        com.jallero.listener.GuardedAction viewModelTakePhotoCommand = null;
        int viewModelLoadingViewVISIBLEViewGONE = 0;

        boolean viewModelLoadingB = false;
        // Read once into a local so the whole pass uses one model.
        com.jallero.qs.ui.main.safe.inspect.InspectViewModel viewModel = this.viewModel;


        // 0xfff covers bits 0 to 11; when none of them is set there is nothing to read, and the
        // write blocks below are skipped too.
        if ((dirtyFlags & 0xfffL) != 0) {



            // Each mask is the field's own bit plus 0x400 and 0x800, so the field is reread when
            // it changed, when the model was replaced, or on a full invalidate. For example, flags
            // 0x1 give 0x1 & 0xc01 = 0x1 and enter here, while flags 0x2 give 0 and skip this
            // block.
            if ((dirtyFlags & 0xc01L) != 0) {


                if (viewModel != null) {
                    // read viewModel.personLiableText
                    viewModelPersonLiableText = viewModel.personLiableText;
                }
                // Runs even when the field is null. In that case slot 0 drops any listener left on
                // the previous model's field; otherwise this field is tied to onFieldChange slot
                // 0.
                updateRegistration(0, viewModelPersonLiableText);


                if (viewModelPersonLiableText != null) {
                    // read viewModel.personLiableText.get()
                    viewModelPersonLiableTextB = viewModelPersonLiableText.get();
                }
            }
            // 0xc02 is bit 0x2 plus 0x400 and 0x800, so problemLevelText is read and registered at
            // slot 1.
            if ((dirtyFlags & 0xc02L) != 0) {


                if (viewModel != null) {
                    // read viewModel.problemLevelText
                    viewModelProblemLevelText = viewModel.problemLevelText;
                }
                updateRegistration(1, viewModelProblemLevelText);


                if (viewModelProblemLevelText != null) {
                    // read viewModel.problemLevelText.get()
                    viewModelProblemLevelTextB = viewModelProblemLevelText.get();
                }
            }
            // The commands are plain references, not observables, so they refresh only under 0x400
            // or 0x800 and are never registered.
            if ((dirtyFlags & 0xc00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.submitCommand
                    viewModelSubmitCommand = viewModel.submitCommand;
                    // read viewModel.saveCommand
                    viewModelSaveCommand = viewModel.saveCommand;
                    // read viewModel.takePhotoCommand
                    viewModelTakePhotoCommand = viewModel.takePhotoCommand;
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {


                if (viewModel != null) {
                    // read viewModel.responsibilityUnitText
                    viewModelResponsibilityUnitText = viewModel.responsibilityUnitText;
                }
                updateRegistration(2, viewModelResponsibilityUnitText);


                if (viewModelResponsibilityUnitText != null) {
                    // read viewModel.responsibilityUnitText.get()
                    viewModelResponsibilityUnitTextB = viewModelResponsibilityUnitText.get();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {


                if (viewModel != null) {
                    // read viewModel.integrationDateText
                    viewModelIntegrationDateText = viewModel.integrationDateText;
                }
                updateRegistration(3, viewModelIntegrationDateText);


                if (viewModelIntegrationDateText != null) {
                    // read viewModel.integrationDateText.get()
                    viewModelIntegrationDateTextB = viewModelIntegrationDateText.get();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {


                if (viewModel != null) {
                    // read viewModel.problemSupplement
                    viewModelProblemSupplement = viewModel.problemSupplement;
                }
                updateRegistration(4, viewModelProblemSupplement);


                if (viewModelProblemSupplement != null) {
                    // read viewModel.problemSupplement.get()
                    viewModelProblemSupplementB = viewModelProblemSupplement.get();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {


                if (viewModel != null) {
                    // read viewModel.accepterText
                    viewModelAccepterText = viewModel.accepterText;
                }
                updateRegistration(5, viewModelAccepterText);


                if (viewModelAccepterText != null) {
                    // read viewModel.accepterText.get()
                    viewModelAccepterTextB = viewModelAccepterText.get();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {


                if (viewModel != null) {
                    // read viewModel.createTimeText
                    viewModelCreateTimeText = viewModel.createTimeText;
                }
                updateRegistration(6, viewModelCreateTimeText);


                if (viewModelCreateTimeText != null) {
                    // read viewModel.createTimeText.get()
                    viewModelCreateTimeTextB = viewModelCreateTimeText.get();
                }
            }
            // For example, loading true gives View.VISIBLE for the buttons, while false, a null
            // field or no model gives View.GONE.
            if ((dirtyFlags & 0xc80L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                // Slot 7 ties the ObservableBoolean to onChangeEnabled.
                updateRegistration(7, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingB = viewModelLoading.get();
                }
                if((dirtyFlags & 0xc80L) != 0) {
                    if(viewModelLoadingB) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingB) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xd00 is bit 0x100 plus 0x400 and 0x800.
            if ((dirtyFlags & 0xd00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.locationText
                    viewModelLocationText = viewModel.locationText;
                }
                updateRegistration(8, viewModelLocationText);


                if (viewModelLocationText != null) {
                    // read viewModel.locationText.get()
                    viewModelLocationTextB = viewModelLocationText.get();
                }
            }
            // 0xe00 is bit 0x200 plus 0x400 and 0x800.
            if ((dirtyFlags & 0xe00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.problemName
                    viewModelProblemName = viewModel.problemName;
                }
                // Slot 9 is the last of the ten slots reserved in the constructor.
                updateRegistration(9, viewModelProblemName);


                if (viewModelProblemName != null) {
                    // read viewModel.problemName.get()
                    viewModelProblemNameB = viewModelProblemName.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc80L) != 0) {

            // All writes come after all reads. With loading true the containers are clickable, the
            // editor and image view are enabled and save and submit are shown; with loading false
            // or no model all of these are reversed and both buttons are GONE.
            this.container.setClickable(viewModelLoadingB);
            this.dateLayout.setClickable(viewModelLoadingB);
            this.inspectImagesView.setEnabled(viewModelLoadingB);
            this.statusImage.setClickable(viewModelLoadingB);
            this.levelLayout.setClickable(viewModelLoadingB);
            this.inspectEditText.setEnabled(viewModelLoadingB);
            this.mediaLayout.setClickable(viewModelLoadingB);
            this.saveButton.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.submitButton.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.deadlineLayout.setClickable(viewModelLoadingB);
            this.remarkLayout.setClickable(viewModelLoadingB);
            this.attachLayout.setClickable(viewModelLoadingB);
            this.footerLayout.setClickable(viewModelLoadingB);
        }
        // integrationDateText goes into nameText, the view that integrationDateTextListener reads
        // from.
        if ((dirtyFlags & 0xc08L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelIntegrationDateTextB);
        }
        // Only 0x800 opens this block, so the five watchers are attached on the first pass and
        // after each invalidateAll, but not on a model change. Each listener reads
        // SafeInspectionBinding.this.viewModel when the edit happens, so a later setViewModel
        // still takes effect.
        if ((dirtyFlags & 0x800L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, integrationDateTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inspectEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, problemSupplementListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inspectDateText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, createTimeTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.remarkText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, locationTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.serialText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, problemNameListener);
        }
        // Binds the take-photo, save and submit commands to statusImage, saveButton and
        // submitButton; with no model, null commands are passed.
        if ((dirtyFlags & 0xc00L) != 0) {

            com.jallero.click.ClickBinder.bindClick(this.statusImage, viewModelTakePhotoCommand);
            com.jallero.click.ClickBinder.bindClick(this.saveButton, viewModelSaveCommand);
            com.jallero.click.ClickBinder.bindClick(this.submitButton, viewModelSubmitCommand);
        }
        // problemLevelText is written into levelText.
        if ((dirtyFlags & 0xc02L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.levelText, viewModelProblemLevelTextB);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.inspectEditText, viewModelProblemSupplementB);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.inspectDateText, viewModelCreateTimeTextB);
        }
        // locationText is written into remarkText, the view that locationTextListener reads.
        if ((dirtyFlags & 0xd00L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, viewModelLocationTextB);
        }
        // personLiableText is written into deadlineText.
        if ((dirtyFlags & 0xc01L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.deadlineText, viewModelPersonLiableTextB);
        }
        // problemName is written into serialText, the view that problemNameListener reads.
        if ((dirtyFlags & 0xe00L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.serialText, viewModelProblemNameB);
        }
        // responsibilityUnitText is written into statusText.
        if ((dirtyFlags & 0xc04L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelResponsibilityUnitTextB);
        }
        // accepterText is written into deadlineTitleText.
        if ((dirtyFlags & 0xc20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.deadlineTitleText, viewModelAccepterTextB);
        }
    }
    public static SafeInspectionBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // tag check
        if (!"layout/activity_safe_inspection_0".equals(view.getTag())) {
            // A null tag or another layout's tag fails the equals check, so the view is rejected
            // before the constructor casts any slot.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SafeInspectionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.personLiableText
        flag 1 (0x2L): viewModel.problemLevelText
        flag 2 (0x4L): viewModel.responsibilityUnitText
        flag 3 (0x8L): viewModel.integrationDateText
        flag 4 (0x10L): viewModel.problemSupplement
        flag 5 (0x20L): viewModel.accepterText
        flag 6 (0x40L): viewModel.createTimeText
        flag 7 (0x80L): viewModel.loading
        flag 8 (0x100L): viewModel.locationText
        flag 9 (0x200L): viewModel.problemName
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): viewModel.loading.get() ? View.VISIBLE : View.GONE (false)
        flag 13 (0x2000L): viewModel.loading.get() ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
