/*
 * Keeps the views of one inflated layout in step with an EditVerifyPresenter in both directions.
 * Presenter observables flow into text, checked state, visibility, enabled state, click actions
 * and three flow layouts, while user edits in nine views flow back into presenter fields through
 * InverseBindingListener objects. Each of the 25 observed presenter fields owns one bit of the
 * shared dirtyFlags mask, which the handlers called from onFieldChange set under the object's
 * lock; setViewModel sets bit 25, invalidateAll sets bit 26, and both request a rebind.
 * executeBindings then takes and clears the mask, re-reads and re-registers only the fields whose
 * bits are set, and applies the matching view updates. bind checks the root's layout tag, and the
 * constructor maps the views and schedules the first full pass, which also installs the text
 * watchers and checked listeners.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jallero.click.ClickBinder;
import com.jallero.listener.BiAction;
import com.jallero.listener.GuardedAction;
import com.jallero.qs.ui.main.safe.validate.EditVerifyPresenter;
import com.jallero.qs.widget.BindingAdapters;
import com.jallero.qs.widget.QCToolbar;
import com.jallero.qs.widget.flowlayout.FlowLayout;
import com.jallero.qs.widget.flowlayout.FlowLayoutHelper;

import java.util.ArrayList;

/**
 * Holds one reference per bound view plus the current presenter; the anonymous listener fields
 * below are created with the instance and handed to the views on the first full pass of
 * executeBindings.
 */
public class ActivityEditVerifyBinding extends ViewDataBinding {

    /**
     * No included sub-layouts are passed to mapBindings, so every slot of the bindings array is a
     * plain view from this one layout.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps three view ids to bindings slots 29, 30 and 31; these views are not touched by
     * executeBindings, so mapBindings finds them by id and the constructor casts them without
     * clearing their tags.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.jallero.qs.R.id.toolbar, 29);
        viewsWithIds.put(com.jallero.qs.R.id.two_icon, 30);
        viewsWithIds.put(com.jallero.qs.R.id.pass_status_rg, 31);
    }
    /**
     * Public views can be reached from outside this class; the private ones are used only by
     * executeBindings and the inverse listeners below.
     */
    public final EditText codeInput;
    public final FlowLayout tagLayout;
    public final RadioButton agreeCheck;
    private final LinearLayout headerLayout;
    private final ImageView backIcon;
    private final TextView accountText;
    private final TextView sendCodeText;
    private final TextView titleText;
    private final TextView subtitleText;
    private final TextView descText;
    private final TextView hintText;
    private final TextView errorText;
    private final LinearLayout leftLayout;
    private final ImageView clearIcon;
    private final TextView actionText;
    private final TextView bottomText;
    private final TextView noteText;
    private final Button confirmButton;
    private final Button cancelButton;
    private final ImageView eyeIcon;
    private final TextView passwordText;
    private final LinearLayout passwordLayout;
    private final TextView captchaText;
    private final TextView nameText;
    public final RadioButton rememberCheck;
    public final RadioGroup statusGroup;
    public final FlowLayout secondTagLayout;
    public final TextView hintLabel;
    public final TextView subtitleLabel;
    /**
     * toolbar, twoIcon and statusGroup are set only in the constructor and never written by
     * executeBindings.
     */
    public final QCToolbar toolbar;
    public final ImageView twoIcon;
    public final FlowLayout thirdTagLayout;
    // variables
    private EditVerifyPresenter viewModel;
    // listeners
    private InverseBindingListener codeTextListener = new InverseBindingListener() {
        // Inverse listener for codeInput: on each text change it reads the current text and stores
        // it in viewModel.description, the same field executeBindings shows in codeInput. With no
        // presenter, or a null description field, the edit is dropped and nothing is stored.
        @Override
        public void onChange() {
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            EditVerifyPresenter viewModel = ActivityEditVerifyBinding.this.viewModel;
            // text of codeInput
            java.lang.String androidBindingAdaptersTextViewBindingAdapterGetTextInstanceCodeInput = TextViewBindingAdapter.getTextString(ActivityEditVerifyBinding.this.codeInput);
            // viewModel.description != null
            boolean viewModelCodeJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.description != null
                viewModelCodeJavaLangObjectNull = (((viewModel.description)) != (null));
                if (viewModelCodeJavaLangObjectNull) {


                    // This set notifies slot 19, whose rebind calls TextViewBindingAdapter.setText
                    // with the same text; that adapter leaves an unchanged text in place, so the
                    // watcher does not fire again and the round trip ends there.
                    viewModel.description.set(((java.lang.String)androidBindingAdaptersTextViewBindingAdapterGetTextInstanceCodeInput));
                }
            }
        }
    };
    private InverseBindingListener agreeCheckListener = new InverseBindingListener() {
        // Writes the negation of agreeCheck's state into viewModel.resultValid, matching
        // executeBindings, which checks agreeCheck with !resultValid. Example: resultValid true
        // shows agreeCheck unchecked; the user checks it, this stores false, slot 2 turns dirty
        // and the next pass unchecks rememberCheck.
        @Override
        public void onChange() {
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            EditVerifyPresenter viewModel = ActivityEditVerifyBinding.this.viewModel;
            // agreeCheck.isChecked()
            boolean androidBindingAdaptersCompoundButtonBindingAdapterIsCheckedInstanceAgreeCheckIsChecked = false;
            // !agreeCheck.isChecked()
            boolean viewModelReverseAgreeAndroidBindingAdaptersCompoundButtonBindingAdapterIsCheckedInstanceAgreeCheckIsChecked = false;
            // viewModel.resultValid != null
            boolean viewModelReverseAgreeJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // agreeCheck.isChecked()
                androidBindingAdaptersCompoundButtonBindingAdapterIsCheckedInstanceAgreeCheckIsChecked = ActivityEditVerifyBinding.this.agreeCheck.isChecked();
                // the agree button shows the reverse of rememberFlag
                viewModelReverseAgreeAndroidBindingAdaptersCompoundButtonBindingAdapterIsCheckedInstanceAgreeCheckIsChecked = !androidBindingAdaptersCompoundButtonBindingAdapterIsCheckedInstanceAgreeCheckIsChecked;
                // viewModel.resultValid != null
                viewModelReverseAgreeJavaLangObjectNull = (((viewModel.resultValid)) != (null));
                if (viewModelReverseAgreeJavaLangObjectNull) {


                    viewModel.resultValid.set(((boolean)viewModelReverseAgreeAndroidBindingAdaptersCompoundButtonBindingAdapterIsCheckedInstanceAgreeCheckIsChecked));
                }
            }
        }
    };
    private InverseBindingListener accountTextListener = new InverseBindingListener() {
        // Copies accountText's text into viewModel.checkerName, the field executeBindings shows in
        // the same view under bit 24; skipped when either the presenter or that field is null.
        @Override
        public void onChange() {
            // viewModel.checkerName != null
            boolean viewModelAccountJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            EditVerifyPresenter viewModel = ActivityEditVerifyBinding.this.viewModel;
            // text of accountText
            java.lang.String androidBindingAdaptersTextViewBindingAdapterGetTextInstanceAccountText = TextViewBindingAdapter.getTextString(ActivityEditVerifyBinding.this.accountText);
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.checkerName != null
                viewModelAccountJavaLangObjectNull = (((viewModel.checkerName)) != (null));
                if (viewModelAccountJavaLangObjectNull) {


                    viewModel.checkerName.set(((java.lang.String)androidBindingAdaptersTextViewBindingAdapterGetTextInstanceAccountText));
                }
            }
        }
    };
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        // Copies passwordText's text into viewModel.reasonText, slot 11, which executeBindings
        // shows back in passwordText.
        @Override
        public void onChange() {
            // viewModel.reasonText != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            EditVerifyPresenter viewModel = ActivityEditVerifyBinding.this.viewModel;
            // text of passwordText
            java.lang.String androidBindingAdaptersTextViewBindingAdapterGetTextInstancePasswordText = TextViewBindingAdapter.getTextString(ActivityEditVerifyBinding.this.passwordText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.reasonText != null
                viewModelPasswordJavaLangObjectNull = (((viewModel.reasonText)) != (null));
                if (viewModelPasswordJavaLangObjectNull) {


                    viewModel.reasonText.set(((java.lang.String)androidBindingAdaptersTextViewBindingAdapterGetTextInstancePasswordText));
                }
            }
        }
    };
    private InverseBindingListener captchaListener = new InverseBindingListener() {
        // Copies captchaText's text into viewModel.reporter, slot 15, the same field that fills
        // captchaText during a rebind.
        @Override
        public void onChange() {
            // viewModel
            EditVerifyPresenter viewModel = ActivityEditVerifyBinding.this.viewModel;
            // text of captchaText
            java.lang.String androidBindingAdaptersTextViewBindingAdapterGetTextInstanceCaptchaText = TextViewBindingAdapter.getTextString(ActivityEditVerifyBinding.this.captchaText);
            // viewModel.reporter != null
            boolean viewModelCaptchaJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.reporter != null
                viewModelCaptchaJavaLangObjectNull = (((viewModel.reporter)) != (null));
                if (viewModelCaptchaJavaLangObjectNull) {


                    viewModel.reporter.set(((java.lang.String)androidBindingAdaptersTextViewBindingAdapterGetTextInstanceCaptchaText));
                }
            }
        }
    };
    private InverseBindingListener titleListener = new InverseBindingListener() {
        // Copies nameText's text into viewModel.taskTitle, slot 10, which executeBindings writes
        // back into nameText.
        @Override
        public void onChange() {
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            EditVerifyPresenter viewModel = ActivityEditVerifyBinding.this.viewModel;
            // text of nameText
            java.lang.String androidBindingAdaptersTextViewBindingAdapterGetTextInstanceNameText = TextViewBindingAdapter.getTextString(ActivityEditVerifyBinding.this.nameText);
            // viewModel.taskTitle != null
            boolean viewModelTitleJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.taskTitle != null
                viewModelTitleJavaLangObjectNull = (((viewModel.taskTitle)) != (null));
                if (viewModelTitleJavaLangObjectNull) {


                    viewModel.taskTitle.set(((java.lang.String)androidBindingAdaptersTextViewBindingAdapterGetTextInstanceNameText));
                }
            }
        }
    };
    private InverseBindingListener rememberListener = new InverseBindingListener() {
        // Unlike agreeCheckListener, this stores rememberCheck's state into resultValid unchanged.
        // Both buttons therefore write one field: after either one changes, the next pass sets
        // rememberCheck to resultValid and agreeCheck to its opposite.
        @Override
        public void onChange() {
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            EditVerifyPresenter viewModel = ActivityEditVerifyBinding.this.viewModel;
            // viewModel.resultValid != null
            boolean viewModelRememberFlagJavaLangObjectNull = false;
            // rememberCheck.isChecked()
            boolean androidBindingAdaptersCompoundButtonBindingAdapterIsCheckedInstanceRememberCheckIsChecked = false;
            // viewModel.resultValid
            ObservableField<java.lang.Boolean> viewModelRememberFlag = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.resultValid
                viewModelRememberFlag = viewModel.resultValid;

                // rememberCheck.isChecked()
                androidBindingAdaptersCompoundButtonBindingAdapterIsCheckedInstanceRememberCheckIsChecked = ActivityEditVerifyBinding.this.rememberCheck.isChecked();
                // viewModel.resultValid != null
                viewModelRememberFlagJavaLangObjectNull = (((viewModelRememberFlag)) != (null));
                if (viewModelRememberFlagJavaLangObjectNull) {


                    viewModelRememberFlag.set(((boolean)androidBindingAdaptersCompoundButtonBindingAdapterIsCheckedInstanceRememberCheckIsChecked));
                }
            }
        }
    };
    private InverseBindingListener hintListener = new InverseBindingListener() {
        // Copies hintLabel's text into viewModel.descriptionHint, slot 4, the field shown in
        // hintLabel on rebind.
        @Override
        public void onChange() {
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            EditVerifyPresenter viewModel = ActivityEditVerifyBinding.this.viewModel;
            // text of hintLabel
            java.lang.String androidBindingAdaptersTextViewBindingAdapterGetTextInstanceHintLabel = TextViewBindingAdapter.getTextString(ActivityEditVerifyBinding.this.hintLabel);
            // viewModel.descriptionHint != null
            boolean viewModelHintJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.descriptionHint != null
                viewModelHintJavaLangObjectNull = (((viewModel.descriptionHint)) != (null));
                if (viewModelHintJavaLangObjectNull) {


                    viewModel.descriptionHint.set(((java.lang.String)androidBindingAdaptersTextViewBindingAdapterGetTextInstanceHintLabel));
                }
            }
        }
    };
    private InverseBindingListener subtitleListener = new InverseBindingListener() {
        // Copies subtitleLabel's text into viewModel.location, slot 9; subtitleLabel also gets a
        // click action in executeBindings, independent of this watcher.
        @Override
        public void onChange() {
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            EditVerifyPresenter viewModel = ActivityEditVerifyBinding.this.viewModel;
            // text of subtitleLabel
            java.lang.String androidBindingAdaptersTextViewBindingAdapterGetTextInstanceSubtitleLabel = TextViewBindingAdapter.getTextString(ActivityEditVerifyBinding.this.subtitleLabel);
            // viewModel.location != null
            boolean viewModelSubtitleJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.location != null
                viewModelSubtitleJavaLangObjectNull = (((viewModel.location)) != (null));
                if (viewModelSubtitleJavaLangObjectNull) {


                    viewModel.location.set(((java.lang.String)androidBindingAdaptersTextViewBindingAdapterGetTextInstanceSubtitleLabel));
                }
            }
        }
    };

    /**
     * Builds the binding over an already inflated root. The 25 given to the superclass is the
     * count of observable slots, 0 to 24, that onFieldChange handles; the 32 given to mapBindings
     * is the size of the bindings array, slots 0 to 31.
     */
    public ActivityEditVerifyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 25);
        // mapBindings fills each slot from the view tags and from viewsWithIds; the index used
        // below for each view must match that slot, or the cast throws ClassCastException or picks
        // another view.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, includes, viewsWithIds);
        this.codeInput = (EditText) bindings[25];
        // Clearing the tag removes the binding marker mapBindings used to locate the view, leaving
        // the tag free for other use.
        this.codeInput.setTag(null);
        this.tagLayout = (FlowLayout) bindings[17];
        this.tagLayout.setTag(null);
        this.agreeCheck = (RadioButton) bindings[23];
        this.agreeCheck.setTag(null);
        // Slot 0 is the layout root, a LinearLayout; bind passes this same view in as root.
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.backIcon = (ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.accountText = (TextView) bindings[10];
        this.accountText.setTag(null);
        this.sendCodeText = (TextView) bindings[11];
        this.sendCodeText.setTag(null);
        this.titleText = (TextView) bindings[12];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[13];
        this.subtitleText.setTag(null);
        this.descText = (TextView) bindings[14];
        this.descText.setTag(null);
        this.hintText = (TextView) bindings[16];
        this.hintText.setTag(null);
        this.errorText = (TextView) bindings[18];
        this.errorText.setTag(null);
        this.leftLayout = (LinearLayout) bindings[2];
        this.leftLayout.setTag(null);
        this.clearIcon = (ImageView) bindings[20];
        this.clearIcon.setTag(null);
        this.actionText = (TextView) bindings[21];
        this.actionText.setTag(null);
        this.bottomText = (TextView) bindings[24];
        this.bottomText.setTag(null);
        this.noteText = (TextView) bindings[26];
        this.noteText.setTag(null);
        this.confirmButton = (Button) bindings[27];
        this.confirmButton.setTag(null);
        this.cancelButton = (Button) bindings[28];
        this.cancelButton.setTag(null);
        this.eyeIcon = (ImageView) bindings[5];
        this.eyeIcon.setTag(null);
        this.passwordText = (TextView) bindings[6];
        this.passwordText.setTag(null);
        this.passwordLayout = (LinearLayout) bindings[7];
        this.passwordLayout.setTag(null);
        this.captchaText = (TextView) bindings[8];
        this.captchaText.setTag(null);
        this.nameText = (TextView) bindings[9];
        this.nameText.setTag(null);
        this.rememberCheck = (RadioButton) bindings[22];
        this.rememberCheck.setTag(null);
        // Slots 29 to 31 come from viewsWithIds and are cast without setTag(null), like toolbar
        // and twoIcon below.
        this.statusGroup = (RadioGroup) bindings[31];
        this.secondTagLayout = (FlowLayout) bindings[15];
        this.secondTagLayout.setTag(null);
        this.hintLabel = (TextView) bindings[3];
        this.hintLabel.setTag(null);
        this.subtitleLabel = (TextView) bindings[4];
        this.subtitleLabel.setTag(null);
        this.toolbar = (QCToolbar) bindings[29];
        this.twoIcon = (ImageView) bindings[30];
        this.thirdTagLayout = (FlowLayout) bindings[19];
        this.thirdTagLayout.setTag(null);
        // setRootTag links the root view to this binding so the binding can later be looked up
        // from the view.
        setRootTag(root);
        // Schedules the first pass with bit 26 set, which both reads every presenter field and
        // installs the watchers and checked listeners.
        invalidateAll();
    }
    /**
     * Sets the mask to bit 26 alone rather than OR-ing it in; nothing is lost, because every
     * section of executeBindings tests bit 26, so the next pass refreshes all views.
     */
    public void invalidateAll() {
        synchronized (this) {
                this.dirtyFlags = 0x4000000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the all-ones starting value of the field, counts as pending until
        // executeBindings takes the mask.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Only variable id 2 is known; it is routed to setViewModel, and any other id returns false so
     * the caller can tell the variable was not taken. The cast throws ClassCastException if id 2
     * arrives with another type.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((EditVerifyPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the presenter sets bit 25, which every section of executeBindings tests, so the
     * next pass re-reads all fields of the new presenter and moves each slot's registration to its
     * observables; with null, every view gets its section default (null text, false, 0, GONE).
     */
    public void setViewModel(EditVerifyPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2000000L;
        }
        // Tells property listeners of this binding that variable 2 changed, before the rebind is
        // requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Called when an observable registered through updateRegistration reports a change.
     * localFieldId is the slot number given to updateRegistration in executeBindings, and each
     * handler maps its slot to bit 1 << slot. Returning true makes the base class schedule a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatusList((ObservableField<ArrayList<String>>) object, fieldId);
            case 1 :
                return onChangeTagList((ObservableField<ArrayList<String>>) object, fieldId);
            case 2 :
                return onChangeRememberFlag((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeAction((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeHint((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeEyeFlag((ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onChangeEnableFlag((ObservableField<Boolean>) object, fieldId);
            case 7 :
                return onChangeVisibleFlag((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeCounter((ObservableField<Integer>) object, fieldId);
            case 9 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangePassword((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeErrMsg((ObservableField<String>) object, fieldId);
            case 13 :
                return onChangeNote((ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeDesc((ObservableField<String>) object, fieldId);
            case 15 :
                return onChangeCaptcha((ObservableField<String>) object, fieldId);
            case 16 :
                return onChangeHeader((ObservableField<String>) object, fieldId);
            case 17 :
                return onChangeRight((ObservableField<String>) object, fieldId);
            case 18 :
                return onChangeRemark((ObservableField<String>) object, fieldId);
            case 19 :
                return onChangeCode((ObservableField<String>) object, fieldId);
            case 20 :
                return onChangeBackIconFlag((ObservableField<Boolean>) object, fieldId);
            case 21 :
                return onChangeCard((ObservableField<String>) object, fieldId);
            case 22 :
                return onChangeIcon((ObservableField<Integer>) object, fieldId);
            case 23 :
                return onChangeExtraStatusList((ObservableField<ArrayList<String>>) object, fieldId);
            case 24 :
                return onChangeAccount((ObservableField<String>) object, fieldId);
        }
        // Slots outside 0 to 24 are never registered by this binding and cause no rebind.
        return false;
    }
    /**
     * Slot 0, viewModel.reviewPhotos, bit 0x1. Only fieldId 0, which an ObservableField reports
     * when its value is replaced, marks the slot dirty; other ids are ignored. Every handler below
     * follows the same pattern with its own bit.
     */
    private boolean onChangeStatusList(ObservableField<ArrayList<String>> statusList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, viewModel.photoList, bit 0x2, which refills secondTagLayout.
     */
    private boolean onChangeTagList(ObservableField<ArrayList<String>> tagList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, viewModel.resultValid, bit 0x4; one change updates both rememberCheck and
     * agreeCheck.
     */
    private boolean onChangeRememberFlag(ObservableField<Boolean> rememberFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, viewModel.startDate, bit 0x8, shown in actionText.
     */
    private boolean onChangeAction(ObservableField<String> action, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, viewModel.descriptionHint, bit 0x10, shown in hintLabel.
     */
    private boolean onChangeHint(ObservableField<String> hint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, viewModel.submitVisible, bit 0x20, which controls eyeIcon's visibility.
     */
    private boolean onChangeEyeFlag(ObservableField<Boolean> eyeFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, viewModel.hasRemark, bit 0x40, which controls passwordLayout's visibility.
     */
    private boolean onChangeEnableFlag(ObservableField<Boolean> enableFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 is the only ObservableBoolean: viewModel.photoToggle, bit 0x80, which drives the
     * enabled state or visibility of seven views.
     */
    private boolean onChangeVisibleFlag(ObservableBoolean visibleFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, viewModel.score, bit 0x100, passed to bindTextValue for accountText.
     */
    private boolean onChangeCounter(ObservableField<Integer> counter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, viewModel.location, bit 0x200, shown in subtitleLabel.
     */
    private boolean onChangeSubtitle(ObservableField<String> subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10, viewModel.taskTitle, bit 0x400, shown in nameText.
     */
    private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11, viewModel.reasonText, bit 0x800, shown in passwordText.
     */
    private boolean onChangePassword(ObservableField<String> password, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12, viewModel.assignedTo, bit 0x1000, shown in errorText.
     */
    private boolean onChangeErrMsg(ObservableField<String> errMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13, viewModel.planName, bit 0x2000, shown in subtitleText.
     */
    private boolean onChangeNote(ObservableField<String> note, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14, viewModel.statusText, bit 0x4000, shown in sendCodeText.
     */
    private boolean onChangeDesc(ObservableField<String> desc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15, viewModel.reporter, bit 0x8000, shown in captchaText.
     */
    private boolean onChangeCaptcha(ObservableField<String> captcha, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16, viewModel.address, bit 0x10000, shown in bottomText.
     */
    private boolean onChangeHeader(ObservableField<String> header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17, viewModel.taskName, bit 0x20000, shown in titleText.
     */
    private boolean onChangeRight(ObservableField<String> right, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 18, viewModel.remarkText, bit 0x40000, shown in descText.
     */
    private boolean onChangeRemark(ObservableField<String> remark, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 19, viewModel.description, bit 0x80000, shown in codeInput.
     */
    private boolean onChangeCode(ObservableField<String> code, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 20, viewModel.assignVisible, bit 0x100000, passed to bindImageFlag for backIcon.
     */
    private boolean onChangeBackIconFlag(ObservableField<Boolean> backIconFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 21, viewModel.reportNo, bit 0x200000, shown in hintText.
     */
    private boolean onChangeCard(ObservableField<String> card, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 22, viewModel.statusCode, bit 0x400000, passed to bindTextValue for sendCodeText.
     */
    private boolean onChangeIcon(ObservableField<Integer> icon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 23, viewModel.evidencePhotos, bit 0x800000; besides refilling tagLayout it makes
     * executeBindings re-read removePhotoAction and photoViewer.
     */
    private boolean onChangeExtraStatusList(ObservableField<ArrayList<String>> extraStatusList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 24, viewModel.checkerName, bit 0x1000000, the highest slot bit; its section mask
     * 0x7000000 is this bit plus bits 25 and 26.
     */
    private boolean onChangeAccount(ObservableField<String> account, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one rebind in two phases: first it reads each dirty presenter field into a local and
     * refreshes that slot's registration, then it pushes the locals into views, each write guarded
     * by the same mask as its read. Every mask is the field's own bit OR 0x6000000, bits 25 and
     * 26. Example: only descriptionHint changed, so the mask is 0x10; 0x10 & 0x6000010 is nonzero
     * and only hintLabel's text is reset.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change that arrives while views are
        // being updated sets its bit again and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each local keeps its default (null, false or 0) whenever its section is skipped or the
        // presenter or field is null; those defaults are only written to views whose section ran.
        java.lang.String actionValue = null;
        boolean reverseRememberFlagValue = false;
        GuardedAction<String> statusCallback = null;
        EditVerifyPresenter viewModel = this.viewModel;
        ArrayList<String> tagListValue = null;
        boolean rememberFlagValue = false;
        BiAction tagListener = null;
        int counterValue = 0;
        GuardedAction clearListener = null;
        java.lang.String headerValue = null;
        ArrayList<String> extraStatusListValue = null;
        java.lang.String passwordValue = null;
        GuardedAction agreeCallback = null;
        int iconValue = 0;
        java.lang.String noteValue = null;
        ArrayList<String> statusListValue = null;
        java.lang.String hintValue = null;
        int passwordLayoutVisibility = 0;
        java.lang.String cardValue = null;
        java.lang.String accountValue = null;
        java.lang.String remarkValue = null;
        boolean backIconFlagValue = false;
        int visibleFlagVisibility = 0;
        java.lang.String descValue = null;
        GuardedAction<String> statusListener = null;
        java.lang.String captchaValue = null;
        java.lang.String rightValue = null;
        GuardedAction subtitleClickListener = null;
        int eyeIconVisibility = 0;
        java.lang.String errMsgValue = null;
        java.lang.String titleValue = null;
        boolean visibleFlagValue = false;
        GuardedAction noteListener = null;
        java.lang.String subtitleValue = null;
        java.lang.String codeValue = null;
        GuardedAction cancelCallback = null;

        // 0x7ffffff covers bits 0 to 26; with none set there is nothing to read, and every write
        // guard below is false as well.
        if ((dirtyFlags & 0x7ffffffL) != 0) {


                // The slot 0 section also reads uploadCallback, the action later given with
                // reviewPhotos to thirdTagLayout, so both are refreshed together.
                if ((dirtyFlags & 0x6000001L) != 0) {
                    ObservableField<ArrayList<String>> viewModelStatusList = null;
                    if (viewModel != null) {
                        // read viewModel.reviewPhotos
                        viewModelStatusList = viewModel.reviewPhotos;
                        // read viewModel.uploadCallback
                        statusListener = viewModel.uploadCallback;
                    }
                    // updateRegistration moves slot 0's listener to the current observable,
                    // dropping the one on an earlier presenter's field; with null it only
                    // unregisters, so the old presenter stops causing rebinds.
                    updateRegistration(0, viewModelStatusList);


                    if (viewModelStatusList != null) {
                        statusListValue = viewModelStatusList.get();
                    }
                }
                if ((dirtyFlags & 0x6000002L) != 0) {
                    ObservableField<ArrayList<String>> viewModelTagList = null;
                    if (viewModel != null) {
                        // read viewModel.photoList
                        viewModelTagList = viewModel.photoList;
                    }
                    updateRegistration(1, viewModelTagList);


                    if (viewModelTagList != null) {
                        tagListValue = viewModelTagList.get();
                    }
                }
                // Reads resultValid once and derives both checkbox states. Example: the field
                // holds null, safeUnbox gives false, so rememberCheck ends up unchecked and
                // agreeCheck, given the negation, checked.
                if ((dirtyFlags & 0x6000004L) != 0) {
                    ObservableField<Boolean> viewModelRememberFlag = null;
                    if (viewModel != null) {
                        // read viewModel.resultValid
                        viewModelRememberFlag = viewModel.resultValid;
                    }
                    updateRegistration(2, viewModelRememberFlag);


                    rememberFlagValue = DynamicUtil.safeUnbox(viewModelRememberFlag != null ? viewModelRememberFlag.get() : null);
                    // read !viewModel.resultValid.get()
                    reverseRememberFlagValue = DynamicUtil.safeUnbox(Boolean.valueOf(!rememberFlagValue));
                }
                // startDate feeds actionText; a null field or value leaves actionText with null
                // text.
                if ((dirtyFlags & 0x6000008L) != 0) {
                    ObservableField<String> viewModelAction = null;
                    if (viewModel != null) {
                        // read viewModel.startDate
                        viewModelAction = viewModel.startDate;
                    }
                    updateRegistration(3, viewModelAction);


                    if (viewModelAction != null) {
                        actionValue = viewModelAction.get();
                    }
                }
                // These five actions are not registered like the observables above, so they are
                // read only when bit 25 or 26 is set; assigning a new action on the same presenter
                // reaches the views only after setViewModel or invalidateAll.
                if ((dirtyFlags & 0x6000000L) != 0 && viewModel != null) {
                        // read viewModel.stopRecordAction
                        agreeCallback = viewModel.stopRecordAction;
                        // read viewModel.cameraAction
                        clearListener = viewModel.cameraAction;
                        // read viewModel.cancelAction
                        cancelCallback = viewModel.cancelAction;
                        // read viewModel.viewIchnographyAction
                        subtitleClickListener = viewModel.viewIchnographyAction;
                        // read viewModel.recordAction
                        noteListener = viewModel.recordAction;
                }
                if ((dirtyFlags & 0x6000010L) != 0) {
                    ObservableField<String> viewModelHint = null;
                    if (viewModel != null) {
                        // read viewModel.descriptionHint
                        viewModelHint = viewModel.descriptionHint;
                    }
                    updateRegistration(4, viewModelHint);


                    if (viewModelHint != null) {
                        hintValue = viewModelHint.get();
                    }
                }
                // submitVisible becomes eyeIcon's visibility: true gives VISIBLE, while false or a
                // null value gives GONE after safeUnbox.
                if ((dirtyFlags & 0x6000020L) != 0) {
                    ObservableField<Boolean> viewModelEyeFlag = null;
                    if (viewModel != null) {
                        // read viewModel.submitVisible
                        viewModelEyeFlag = viewModel.submitVisible;
                    }
                    updateRegistration(5, viewModelEyeFlag);


                    boolean eyeFlagValue = DynamicUtil.safeUnbox(viewModelEyeFlag != null ? viewModelEyeFlag.get() : null);
                    if((dirtyFlags & 0x6000020L) != 0) {
                        if(eyeFlagValue) {
                                dirtyFlags |= 0x100000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000L;
                        }
                    }
                    // read viewModel.submitVisible.get() ? View.VISIBLE : View.GONE
                    eyeIconVisibility = ((eyeFlagValue) ? (View.VISIBLE) : (View.GONE));
                }
                // hasRemark maps to passwordLayout's visibility the same way, hiding it with GONE
                // when false or unset.
                if ((dirtyFlags & 0x6000040L) != 0) {
                    ObservableField<Boolean> viewModelEnableFlag = null;
                    if (viewModel != null) {
                        // read viewModel.hasRemark
                        viewModelEnableFlag = viewModel.hasRemark;
                    }
                    updateRegistration(6, viewModelEnableFlag);


                    boolean enableFlagValue = DynamicUtil.safeUnbox(viewModelEnableFlag != null ? viewModelEnableFlag.get() : null);
                    if((dirtyFlags & 0x6000040L) != 0) {
                        if(enableFlagValue) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }
                    // read viewModel.hasRemark.get() ? View.VISIBLE : View.GONE
                    passwordLayoutVisibility = ((enableFlagValue) ? (View.VISIBLE) : (View.GONE));
                }
                // photoToggle is an ObservableBoolean, so get() yields a primitive and needs no
                // unboxing; with no presenter visibleFlagValue stays false, which disables the
                // inputs and hides the action views.
                if ((dirtyFlags & 0x6000080L) != 0) {
                    ObservableBoolean viewModelVisibleFlag = null;
                    if (viewModel != null) {
                        // read viewModel.photoToggle
                        viewModelVisibleFlag = viewModel.photoToggle;
                    }
                    updateRegistration(7, viewModelVisibleFlag);


                    if (viewModelVisibleFlag != null) {
                        visibleFlagValue = viewModelVisibleFlag.get();
                    }


                    if((dirtyFlags & 0x6000080L) != 0) {
                        if(visibleFlagValue) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                    // read viewModel.photoToggle.get() ? View.VISIBLE : View.GONE
                    visibleFlagVisibility = ((visibleFlagValue) ? (View.VISIBLE) : (View.GONE));
                }
                // score goes through safeUnbox, so a null value becomes 0 before reaching
                // bindTextValue.
                if ((dirtyFlags & 0x6000100L) != 0) {
                    ObservableField<Integer> viewModelCounter = null;
                    if (viewModel != null) {
                        // read viewModel.score
                        viewModelCounter = viewModel.score;
                    }
                    updateRegistration(8, viewModelCounter);


                    counterValue = DynamicUtil.safeUnbox(viewModelCounter != null ? viewModelCounter.get() : null);
                }
                // location feeds subtitleLabel, and subtitleListener writes the same field back.
                if ((dirtyFlags & 0x6000200L) != 0) {
                    ObservableField<String> viewModelSubtitle = null;
                    if (viewModel != null) {
                        // read viewModel.location
                        viewModelSubtitle = viewModel.location;
                    }
                    updateRegistration(9, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        subtitleValue = viewModelSubtitle.get();
                    }
                }
                // taskTitle feeds nameText, the view titleListener reads from.
                if ((dirtyFlags & 0x6000400L) != 0) {
                    ObservableField<String> viewModelTitle = null;
                    if (viewModel != null) {
                        // read viewModel.taskTitle
                        viewModelTitle = viewModel.taskTitle;
                    }
                    updateRegistration(10, viewModelTitle);


                    if (viewModelTitle != null) {
                        titleValue = viewModelTitle.get();
                    }
                }
                // reasonText feeds passwordText, mirrored back by passwordListener.
                if ((dirtyFlags & 0x6000800L) != 0) {
                    ObservableField<String> viewModelPassword = null;
                    if (viewModel != null) {
                        // read viewModel.reasonText
                        viewModelPassword = viewModel.reasonText;
                    }
                    updateRegistration(11, viewModelPassword);


                    if (viewModelPassword != null) {
                        passwordValue = viewModelPassword.get();
                    }
                }
                // Bit 23 re-reads evidencePhotos together with removePhotoAction, the action
                // tagLayout receives alongside that list.
                if ((dirtyFlags & 0x6800000L) != 0) {
                    ObservableField<ArrayList<String>> viewModelExtraStatusList = null;
                    if (viewModel != null) {
                        // read viewModel.removePhotoAction
                        statusCallback = viewModel.removePhotoAction;
                        // read viewModel.evidencePhotos
                        viewModelExtraStatusList = viewModel.evidencePhotos;
                    }
                    updateRegistration(23, viewModelExtraStatusList);


                    if (viewModelExtraStatusList != null) {
                        extraStatusListValue = viewModelExtraStatusList.get();
                    }
                }
                // assignedTo feeds errorText; no listener writes errorText back.
                if ((dirtyFlags & 0x6001000L) != 0) {
                    ObservableField<String> viewModelErrMsg = null;
                    if (viewModel != null) {
                        // read viewModel.assignedTo
                        viewModelErrMsg = viewModel.assignedTo;
                    }
                    updateRegistration(12, viewModelErrMsg);


                    if (viewModelErrMsg != null) {
                        errMsgValue = viewModelErrMsg.get();
                    }
                }
                // planName feeds subtitleText, a display-only view.
                if ((dirtyFlags & 0x6002000L) != 0) {
                    ObservableField<String> viewModelNote = null;
                    if (viewModel != null) {
                        // read viewModel.planName
                        viewModelNote = viewModel.planName;
                    }
                    updateRegistration(13, viewModelNote);


                    if (viewModelNote != null) {
                        noteValue = viewModelNote.get();
                    }
                }
                // statusText is the text part of sendCodeText; statusCode is applied to the same
                // view afterwards.
                if ((dirtyFlags & 0x6004000L) != 0) {
                    ObservableField<String> viewModelDesc = null;
                    if (viewModel != null) {
                        // read viewModel.statusText
                        viewModelDesc = viewModel.statusText;
                    }
                    updateRegistration(14, viewModelDesc);


                    if (viewModelDesc != null) {
                        descValue = viewModelDesc.get();
                    }
                }
                // reporter feeds captchaText, mirrored back by captchaListener.
                if ((dirtyFlags & 0x6008000L) != 0) {
                    ObservableField<String> viewModelCaptcha = null;
                    if (viewModel != null) {
                        // read viewModel.reporter
                        viewModelCaptcha = viewModel.reporter;
                    }
                    updateRegistration(15, viewModelCaptcha);


                    if (viewModelCaptcha != null) {
                        captchaValue = viewModelCaptcha.get();
                    }
                }
                // address feeds bottomText, a display-only view.
                if ((dirtyFlags & 0x6010000L) != 0) {
                    ObservableField<String> viewModelHeader = null;
                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelHeader = viewModel.address;
                    }
                    updateRegistration(16, viewModelHeader);


                    if (viewModelHeader != null) {
                        headerValue = viewModelHeader.get();
                    }
                }
                // taskName feeds titleText, a display-only view.
                if ((dirtyFlags & 0x6020000L) != 0) {
                    ObservableField<String> viewModelRight = null;
                    if (viewModel != null) {
                        // read viewModel.taskName
                        viewModelRight = viewModel.taskName;
                    }
                    updateRegistration(17, viewModelRight);


                    if (viewModelRight != null) {
                        rightValue = viewModelRight.get();
                    }
                }
                // remarkText feeds descText, a display-only view.
                if ((dirtyFlags & 0x6040000L) != 0) {
                    ObservableField<String> viewModelRemark = null;
                    if (viewModel != null) {
                        // read viewModel.remarkText
                        viewModelRemark = viewModel.remarkText;
                    }
                    updateRegistration(18, viewModelRemark);


                    if (viewModelRemark != null) {
                        remarkValue = viewModelRemark.get();
                    }
                }
                // description feeds codeInput, and codeTextListener writes edits of codeInput back
                // into it.
                if ((dirtyFlags & 0x6080000L) != 0) {
                    ObservableField<String> viewModelCode = null;
                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelCode = viewModel.description;
                    }
                    updateRegistration(19, viewModelCode);


                    if (viewModelCode != null) {
                        codeValue = viewModelCode.get();
                    }
                }
                // assignVisible goes through safeUnbox, so a null value reaches bindImageFlag as
                // false.
                if ((dirtyFlags & 0x6100000L) != 0) {
                    ObservableField<Boolean> viewModelBackIconFlag = null;
                    if (viewModel != null) {
                        // read viewModel.assignVisible
                        viewModelBackIconFlag = viewModel.assignVisible;
                    }
                    updateRegistration(20, viewModelBackIconFlag);


                    backIconFlagValue = DynamicUtil.safeUnbox(viewModelBackIconFlag != null ? viewModelBackIconFlag.get() : null);
                }
                // reportNo feeds hintText, a display-only view.
                if ((dirtyFlags & 0x6200000L) != 0) {
                    ObservableField<String> viewModelCard = null;
                    if (viewModel != null) {
                        // read viewModel.reportNo
                        viewModelCard = viewModel.reportNo;
                    }
                    updateRegistration(21, viewModelCard);


                    if (viewModelCard != null) {
                        cardValue = viewModelCard.get();
                    }
                }
                // photoViewer is shared by all three flow layouts, so its mask 0x6800003 joins
                // bits 0, 1 and 23 with 25 and 26. Example: only photoList changes (0x2); this
                // read runs, so secondTagLayout is refilled with the current photoViewer rather
                // than the null default.
                if ((dirtyFlags & 0x6800003L) != 0) {
                    // read viewModel.photoViewer
                    tagListener = viewModel != null ? viewModel.photoViewer : null;
                }
                // statusCode goes through safeUnbox, so a null value becomes 0 before reaching
                // bindTextValue.
                if ((dirtyFlags & 0x6400000L) != 0) {
                    ObservableField<Integer> viewModelIcon = null;
                    if (viewModel != null) {
                        // read viewModel.statusCode
                        viewModelIcon = viewModel.statusCode;
                    }
                    updateRegistration(22, viewModelIcon);


                    iconValue = DynamicUtil.safeUnbox(viewModelIcon != null ? viewModelIcon.get() : null);
                }
                // checkerName's mask 0x7000000 is bit 24 plus bits 25 and 26, the same shape as
                // every other section.
                if ((dirtyFlags & 0x7000000L) != 0) {
                    ObservableField<String> viewModelAccount = null;
                    if (viewModel != null) {
                        // read viewModel.checkerName
                        viewModelAccount = viewModel.checkerName;
                    }
                    updateRegistration(24, viewModelAccount);


                    if (viewModelAccount != null) {
                        accountValue = viewModelAccount.get();
                    }
                }
        }

        // Write phase starts. photoToggle drives the enabled state of codeInput, agreeCheck and
        // rememberCheck and the visibility of clearIcon, noteText, confirmButton and cancelButton
        // together; with photoToggle false the three inputs are disabled and the four others are
        // GONE.
        if ((dirtyFlags & 0x6000080L) != 0) {
            this.codeInput.setEnabled(visibleFlagValue);
            this.agreeCheck.setEnabled(visibleFlagValue);
            this.clearIcon.setVisibility(visibleFlagVisibility);
            this.noteText.setVisibility(visibleFlagVisibility);
            this.confirmButton.setVisibility(visibleFlagVisibility);
            this.cancelButton.setVisibility(visibleFlagVisibility);
            this.rememberCheck.setEnabled(visibleFlagValue);
        }
        if ((dirtyFlags & 0x6080000L) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, codeValue);
        }
        // Only bit 26, set by invalidateAll, installs the watchers and checked listeners, so a
        // presenter swap does not reattach them; the listeners read this.viewModel at call time,
        // so they follow a later setViewModel anyway.
        if ((dirtyFlags & 0x4000000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.codeInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, codeTextListener);
            CompoundButtonBindingAdapter.setListeners(this.agreeCheck, (CompoundButton.OnCheckedChangeListener)null, this.agreeCheckListener);
            TextViewBindingAdapter.setTextWatcher(this.accountText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, accountTextListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordListener);
            TextViewBindingAdapter.setTextWatcher(this.captchaText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, captchaListener);
            TextViewBindingAdapter.setTextWatcher(this.nameText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleListener);
            CompoundButtonBindingAdapter.setListeners(this.rememberCheck, (CompoundButton.OnCheckedChangeListener)null, this.rememberListener);
            TextViewBindingAdapter.setTextWatcher(this.hintLabel, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, hintListener);
            TextViewBindingAdapter.setTextWatcher(this.subtitleLabel, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, subtitleListener);
        }
        // tagLayout is filled from evidencePhotos with photoViewer and removePhotoAction;
        // FlowLayoutHelper.populate receives whatever the locals hold, null included when the
        // presenter or list is absent.
        if ((dirtyFlags & 0x6800000L) != 0) {
            FlowLayoutHelper.populate(this.tagLayout, extraStatusListValue, tagListener, statusCallback);
        }
        // Both checkboxes are set in one step from the single resultValid read, keeping agreeCheck
        // the opposite of rememberCheck.
        if ((dirtyFlags & 0x6000004L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.agreeCheck, reverseRememberFlagValue);
            CompoundButtonBindingAdapter.setChecked(this.rememberCheck, rememberFlagValue);
        }
        if ((dirtyFlags & 0x6100000L) != 0) {
            BindingAdapters.bindImageFlag(this.backIcon, backIconFlagValue);
        }
        // accountText first gets checkerName as text; when bit 8 is also dirty, bindTextValue with
        // score runs right after, so its effect on accountText comes last.
        if ((dirtyFlags & 0x7000000L) != 0) {
            TextViewBindingAdapter.setText(this.accountText, accountValue);
        }
        if ((dirtyFlags & 0x6000100L) != 0) {
            BindingAdapters.bindTextValue(this.accountText, counterValue);
        }
        // sendCodeText follows the same order: statusText is set first, then bindTextValue with
        // statusCode.
        if ((dirtyFlags & 0x6004000L) != 0) {
            TextViewBindingAdapter.setText(this.sendCodeText, descValue);
        }
        if ((dirtyFlags & 0x6400000L) != 0) {
            BindingAdapters.bindTextValue(this.sendCodeText, iconValue);
        }
        if ((dirtyFlags & 0x6020000L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, rightValue);
        }
        if ((dirtyFlags & 0x6002000L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, noteValue);
        }
        if ((dirtyFlags & 0x6040000L) != 0) {
            TextViewBindingAdapter.setText(this.descText, remarkValue);
        }
        if ((dirtyFlags & 0x6200000L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, cardValue);
        }
        if ((dirtyFlags & 0x6001000L) != 0) {
            TextViewBindingAdapter.setText(this.errorText, errMsgValue);
        }
        // Click actions are rebound only with bits 25 or 26, matching where they are read; a null
        // action is passed on as is to ClickBinder.bindClick.
        if ((dirtyFlags & 0x6000000L) != 0) {
            ClickBinder.bindClick(this.clearIcon, clearListener);
            ClickBinder.bindClick(this.noteText, noteListener);
            ClickBinder.bindClick(this.confirmButton, agreeCallback);
            ClickBinder.bindClick(this.cancelButton, cancelCallback);
            ClickBinder.bindClick(this.subtitleLabel, subtitleClickListener);
        }
        if ((dirtyFlags & 0x6000008L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, actionValue);
        }
        if ((dirtyFlags & 0x6010000L) != 0) {
            TextViewBindingAdapter.setText(this.bottomText, headerValue);
        }
        if ((dirtyFlags & 0x6000020L) != 0) {
            this.eyeIcon.setVisibility(eyeIconVisibility);
        }
        if ((dirtyFlags & 0x6000800L) != 0) {
            TextViewBindingAdapter.setText(this.passwordText, passwordValue);
        }
        if ((dirtyFlags & 0x6000040L) != 0) {
            this.passwordLayout.setVisibility(passwordLayoutVisibility);
        }
        if ((dirtyFlags & 0x6008000L) != 0) {
            TextViewBindingAdapter.setText(this.captchaText, captchaValue);
        }
        if ((dirtyFlags & 0x6000400L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, titleValue);
        }
        // secondTagLayout shows photoList with photoViewer but no second action, unlike the other
        // two flow layouts.
        if ((dirtyFlags & 0x6000002L) != 0) {
            FlowLayoutHelper.populate(this.secondTagLayout, tagListValue, tagListener, (GuardedAction) null);
        }
        if ((dirtyFlags & 0x6000010L) != 0) {
            TextViewBindingAdapter.setText(this.hintLabel, hintValue);
        }
        if ((dirtyFlags & 0x6000200L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleLabel, subtitleValue);
        }
        // thirdTagLayout shows reviewPhotos with photoViewer and uploadCallback.
        if ((dirtyFlags & 0x6000001L) != 0) {
            FlowLayoutHelper.populate(this.thirdTagLayout, statusListValue, tagListener, statusListener);
        }
    }

    /**
     * Wraps an inflated root view. The tag check confirms the view came from the expected layout
     * before the constructor's slot casts run; a wrong or missing tag throws RuntimeException
     * naming the tag found.
     */
    public static ActivityEditVerifyBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_edit_verify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditVerifyBinding(bindingComponent, view);
    }

    // one bit per observed view model field (bits 0-24), bit 25 for the view model itself, bit 26 for the initial binding
    private long dirtyFlags = 0xffffffffffffffffL;
}
