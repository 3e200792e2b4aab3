/*
 * Connects the activity_edit_correct layout to a SafeCorrectViewModel through the Android data
 * binding library. The constructor finds 24 views, then setViewModel or invalidateAll sets dirty
 * bits and asks for a rebind, and executeBindings later reads the view model's observables and
 * pushes their values into the views. Each of the twenty observables the view model exposes is
 * registered under a local slot 0-19. A change to one of them comes back through onFieldChange,
 * which sets the matching bit in mDirtyFlags so that only the dependent views are refreshed. The
 * remark text flows both ways: edits in editText are written back into the view model's remark
 * field by an inverse listener.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.click.ClickBinder;
import com.jallero.listener.BiAction;
import com.jallero.listener.GuardedAction;
import com.jallero.qs.R;
import com.jallero.qs.ui.main.safe.correct.SafeCorrectViewModel;
import com.jallero.qs.widget.ItemIndicatorView;
import com.jallero.qs.widget.ItemIndicatorViewKt;
import com.jallero.qs.widget.ItemTextView;
import com.jallero.qs.widget.ItemTextViewKt;
import com.jallero.qs.widget.QCToolbar;
import com.jallero.qs.widget.flowlayout.FlowLayout;
import com.jallero.qs.widget.flowlayout.FlowLayoutHelper;

import java.util.ArrayList;

public class ActivityEditCorrectBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression; mapBindings places them at the given
     * indices of its result array, toolbar at 22 and two_icon at 23.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Set only through setViewModel; with a null model every bound view receives null, false or
     * zero on the next pass.
     */
    private SafeCorrectViewModel viewModel;
    /**
     * Inverse half of the two-way remark binding: it is installed as editText's text watcher
     * during a full rebind and copies the current text into the view model's remark field on every
     * change.
     */
    private InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The binding is read again on each call, so the listener always uses the view model
            // that is current at that moment rather than the one present when the watcher was
            // attached.
            String text = TextViewBindingAdapter.getTextString(ActivityEditCorrectBinding.this.editText);
            SafeCorrectViewModel currentViewModel = ActivityEditCorrectBinding.this.viewModel;
            boolean hasRemark = false;
            // With no view model or no remark field the edit is dropped rather than stored.
            if (currentViewModel != null) {
                ObservableField<String> remark = currentViewModel.getRemark();
                if (remark != null) {
                    hasRemark = true;
                }

                if (hasRemark) {
                    // Setting remark notifies slot 8, which dirties bit 256 and rebinds editText;
                    // TextViewBindingAdapter.setText skips text equal to what is already shown, so
                    // this round trip does not loop.
                    remark.set(text);
                }
            }

        }
    };
    /**
     * Pending-work bitmask, read and cleared by executeBindings; starting at -1 marks everything
     * dirty until the constructor's invalidateAll narrows it to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    public final EditText editText;
    public final FlowLayout tagLayout;
    private final LinearLayout firstRow;
    private final LinearLayout contentLayout;
    private final ItemTextView itemOne;
    private final ItemTextView itemTwo;
    private final TextView hintText;
    private final ImageView arrowIcon;
    private final TextView titleText;
    private final ItemIndicatorView indicator;
    private final TextView bottomText;
    private final ItemTextView itemThree;
    private final Button leftButton;
    private final Button rightButton;
    private final ItemTextView itemFour;
    private final ItemTextView itemFive;
    private final ItemTextView itemSix;
    private final ItemTextView itemSeven;
    private final ItemTextView itemEight;
    private final ItemTextView itemNine;
    private final ItemTextView itemTen;
    public final FlowLayout historyFlow;
    public final QCToolbar toolbar;
    public final ImageView twoIcon;

    static {
        // These two views have no bindings, so the constructor casts them but does not clear their
        // tags.
        sViewsWithIds.put(R.id.toolbar, 22);
        sViewsWithIds.put(R.id.two_icon, 23);
    }

    /**
     * Builds the binding for an already inflated root; the 20 passed to super is the number of
     * observable slots that onFieldChange dispatches on.
     */
    public ActivityEditCorrectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 20);
        // mapBindings walks the view tree once and returns the 24 views indexed by binding
        // position, so each cast below depends on that index matching the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.editText = (EditText) bindings[18];
        // Clearing the tag removes the marker mapBindings used to locate the view; every bound
        // view below gets the same treatment.
        this.editText.setTag((Object) null);
        this.tagLayout = (FlowLayout) bindings[14];
        this.tagLayout.setTag((Object) null);
        this.firstRow = (LinearLayout) bindings[0];
        this.firstRow.setTag((Object) null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag((Object) null);
        this.itemOne = (ItemTextView) bindings[10];
        this.itemOne.setTag((Object) null);
        this.itemTwo = (ItemTextView) bindings[11];
        this.itemTwo.setTag((Object) null);
        this.hintText = (TextView) bindings[13];
        this.hintText.setTag((Object) null);
        this.arrowIcon = (ImageView) bindings[15];
        this.arrowIcon.setTag((Object) null);
        this.titleText = (TextView) bindings[16];
        this.titleText.setTag((Object) null);
        this.indicator = (ItemIndicatorView) bindings[17];
        this.indicator.setTag((Object) null);
        this.bottomText = (TextView) bindings[19];
        this.bottomText.setTag((Object) null);
        this.itemThree = (ItemTextView) bindings[2];
        this.itemThree.setTag((Object) null);
        this.leftButton = (Button) bindings[20];
        this.leftButton.setTag((Object) null);
        this.rightButton = (Button) bindings[21];
        this.rightButton.setTag((Object) null);
        this.itemFour = (ItemTextView) bindings[3];
        this.itemFour.setTag((Object) null);
        this.itemFive = (ItemTextView) bindings[4];
        this.itemFive.setTag((Object) null);
        this.itemSix = (ItemTextView) bindings[5];
        this.itemSix.setTag((Object) null);
        this.itemSeven = (ItemTextView) bindings[6];
        this.itemSeven.setTag((Object) null);
        this.itemEight = (ItemTextView) bindings[7];
        this.itemEight.setTag((Object) null);
        this.itemNine = (ItemTextView) bindings[8];
        this.itemNine.setTag((Object) null);
        this.itemTen = (ItemTextView) bindings[9];
        this.itemTen.setTag((Object) null);
        this.historyFlow = (FlowLayout) bindings[12];
        this.historyFlow.setTag((Object) null);
        this.toolbar = (QCToolbar) bindings[22];
        this.twoIcon = (ImageView) bindings[23];
        // Stores this binding on the root so it can be looked up from the view later.
        this.setRootTag(root);
        // Schedules the first executeBindings, which fills every view from whatever view model is
        // set by then and attaches the remark text watcher.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2097152L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        switch (variableId) {
            case 2:
                this.setViewModel((SafeCorrectViewModel) variable);
                break;
            default:
                handled = false;
                break;
        }

        return handled;
    }

    /**
     * Replaces the view model and marks bit 20; the observable listeners are swapped later, inside
     * executeBindings, when each updateRegistration call receives the new model's fields.
     */
    public void setViewModel(SafeCorrectViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1048576L;
        }

        // Lets anything observing this binding see that variable 2 changed.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = this.onChangeTagList((ObservableField) object, fieldId);
                break;
            case 1:
                changed = this.onChangeTitle((ObservableField) object, fieldId);
                break;
            case 2:
                changed = this.onChangeSubtitle((ObservableField) object, fieldId);
                break;
            case 3:
                changed = this.onChangeHint((ObservableField) object, fieldId);
                break;
            case 4:
                changed = this.onChangeSummary((ObservableField) object, fieldId);
                break;
            case 5:
                changed = this.onChangeLabel((ObservableField) object, fieldId);
                break;
            case 6:
                changed = this.onChangeValue((ObservableField) object, fieldId);
                break;
            case 7:
                changed = this.onChangeCaption((ObservableField) object, fieldId);
                break;
            case 8:
                changed = this.onChangeNote((ObservableField) object, fieldId);
                break;
            case 9:
                changed = this.onChangeDetail((ObservableField) object, fieldId);
                break;
            case 10:
                changed = this.onChangeEnabled((ObservableField) object, fieldId);
                break;
            case 11:
                changed = this.onChangeVisible((ObservableBoolean) object, fieldId);
                break;
            case 12:
                changed = this.onChangeTextSize((ObservableField) object, fieldId);
                break;
            case 13:
                changed = this.onChangeSecondary((ObservableField) object, fieldId);
                break;
            case 14:
                changed = this.onChangeCount((ObservableField) object, fieldId);
                break;
            case 15:
                changed = this.onChangeStatus((ObservableField) object, fieldId);
                break;
            case 16:
                changed = this.onChangeItems((ObservableField) object, fieldId);
                break;
            case 17:
                changed = this.onChangeFooter((ObservableField) object, fieldId);
                break;
            case 18:
                changed = this.onChangeSuffix((ObservableField) object, fieldId);
                break;
            case 19:
                changed = this.onChangeBadge((ObservableField) object, fieldId);
                break;
            default:
                // Unknown slots report false, so no rebind is requested.
                changed = false;
                break;
        }

        return changed;
    }

    /**
     * Every handler below follows one rule: fieldId 0 means the whole value changed, so slot n
     * sets bit 1 << n and returns true to request a rebind, while any other fieldId is ignored;
     * here slot 0, the image paths, sets 1 and refreshes historyFlow and the upload callback.
     */
    private final boolean onChangeTagList(ObservableField<ArrayList<String>> field, int fieldId) {
        boolean changed;

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Slot 1, the check name shown in itemOne; 2 = 1 << 1.
     */
    private final boolean onChangeTitle(ObservableField<String> field, int fieldId) {
        boolean changed;

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Slot 2, the type text of itemNine; 4 = 1 << 2.
     */
    private final boolean onChangeSubtitle(ObservableField<String> field, int fieldId) {
        boolean changed;

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Slot 3, the contact shown in itemSix; 8 = 1 << 3.
     */
    private final boolean onChangeHint(ObservableField<String> field, int fieldId) {
        boolean changed;

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Slot 4, the text of the indicator view; 16 = 1 << 4.
     */
    private final boolean onChangeSummary(ObservableField<String> field, int fieldId) {
        boolean changed;

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Slot 5, the deadline shown in itemTen; 32 = 1 << 5.
     */
    private final boolean onChangeLabel(ObservableField<String> field, int fieldId) {
        boolean changed;

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 32L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Slot 6, the inspector shown in itemThree; 64 = 1 << 6.
     */
    private final boolean onChangeValue(ObservableField<String> field, int fieldId) {
        boolean changed;

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 64L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Slot 7, the assignee shown in itemTwo; 128 = 1 << 7.
     */
    private final boolean onChangeCaption(ObservableField<String> field, int fieldId) {
        boolean changed;

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 128L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Slot 8, the remark in editText, which the inverse listener also writes; 256 = 1 << 8.
     */
    private final boolean onChangeNote(ObservableField<String> field, int fieldId) {
        boolean changed;

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 256L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Slot 9, the content shown in hintText; 512 = 1 << 9.
     */
    private final boolean onChangeDetail(ObservableField<String> field, int fieldId) {
        boolean changed;

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 512L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Slot 10, the audio flag that controls itemFour's icon visibility; 1024 = 1 << 10.
     */
    private final boolean onChangeEnabled(ObservableField<Boolean> field, int fieldId) {
        boolean changed;

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1024L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Slot 11, the editable flag that drives editText and four views' visibility; 2048 = 1 << 11.
     */
    private final boolean onChangeVisible(ObservableBoolean field, int fieldId) {
        boolean changed;

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2048L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Slot 12, the status used as itemEight's text colour; 4096 = 1 << 12.
     */
    private final boolean onChangeTextSize(ObservableField<Integer> field, int fieldId) {
        boolean changed;

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4096L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private final boolean onChangeSecondary(ObservableField<String> field, int fieldId) {
        boolean changed;

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8192L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Slot 14, the level used as itemNine's text colour; 16384 = 1 << 14.
     */
    private final boolean onChangeCount(ObservableField<Integer> field, int fieldId) {
        boolean changed;

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16384L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private final boolean onChangeStatus(ObservableField<String> field, int fieldId) {
        boolean changed;

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 32768L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Slot 16, the images for tagLayout, which also refreshes the image click action and upload
     * callback; 65536 = 1 << 16.
     */
    private final boolean onChangeItems(ObservableField<ArrayList<String>> field, int fieldId) {
        boolean changed;

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 65536L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private final boolean onChangeFooter(ObservableField<String> field, int fieldId) {
        boolean changed;

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 131072L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private final boolean onChangeSuffix(ObservableField<String> field, int fieldId) {
        boolean changed;

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 262144L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Slot 19, the address shown in titleText; 524288 = 1 << 19.
     */
    private final boolean onChangeBadge(ObservableField<String> field, int fieldId) {
        boolean changed;

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 524288L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock: a change that arrives while views are being updated
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Bits 0-19 mark the view model's observables, bit 20 the view model itself, bit 21 a full rebind.
        String type = null;
        ArrayList<String> imagePaths = null;
        ObservableField<ArrayList<String>> imagePathsField = null;
        GuardedAction<Object> submitTrigger = null;
        String inspector = null;
        String deadline = null;
        String checkName = null;
        String contact = null;
        GuardedAction<Object> saveTrigger = null;
        BiAction uploadCallback = null;
        String toolbarTitle = null;
        GuardedAction<Object> cameraAction = null;
        GuardedAction<Object> voiceAction = null;
        GuardedAction<String> imageClickAction = null;
        // Read once into a local so the whole pass works against one view model.
        SafeCorrectViewModel viewModel = this.viewModel;
        String company = null;
        int level = 0;
        String date = null;
        String content = null;
        String title = null;
        String remark = null;
        int status = 0;
        String assignee = null;
        String code = null;
        String address = null;
        boolean editable = false;
        ArrayList<String> images = null;
        int editableVisibility = 0;
        int audioVisibility = 0;
        // 4194303 is bits 0-21 together (2^22 - 1); if none is set, nothing is read and the
        // write-out blocks below are skipped as well.
        if ((dirtyFlags & 4194303L) != 0L) {
            // Each mask is 3145728 (bits 20 and 21) plus one slot bit; for example a change to the
            // image paths alone gives 1 & 3145729 = 1, so only this read and the historyFlow
            // update run.
            if ((dirtyFlags & 3145729L) != 0L) {
                if (viewModel != null) {
                    imagePathsField = viewModel.getImagePathsLive();
                }

                // Listens to this field under slot 0 and drops the listener on any previous field
                // in that slot; passing null only unregisters.
                this.updateRegistration(0, imagePathsField);
                if (imagePathsField != null) {
                    imagePaths = imagePathsField.get();
                }
            }

            if ((dirtyFlags & 3145730L) != 0L) {
                ObservableField<String> checkNameField = null;
                if (viewModel != null) {
                    checkNameField = viewModel.getCheckName();
                }

                this.updateRegistration(1, checkNameField);
                if (checkNameField != null) {
                    checkName = checkNameField.get();
                }
            }

            if ((dirtyFlags & 3145732L) != 0L) {
                ObservableField<String> typeField = null;
                if (viewModel != null) {
                    typeField = viewModel.getType();
                }

                this.updateRegistration(2, typeField);
                if (typeField != null) {
                    type = typeField.get();
                }
            }

            if ((dirtyFlags & 3145736L) != 0L) {
                ObservableField<String> contactField = null;
                if (viewModel != null) {
                    contactField = viewModel.getContact();
                }

                this.updateRegistration(3, contactField);
                if (contactField != null) {
                    contact = contactField.get();
                }
            }

            if ((dirtyFlags & 3145744L) != 0L) {
                ObservableField<String> toolbarTitleField = null;
                if (viewModel != null) {
                    toolbarTitleField = viewModel.getToolbarTitle();
                }

                this.updateRegistration(4, toolbarTitleField);
                if (toolbarTitleField != null) {
                    toolbarTitle = toolbarTitleField.get();
                }
            }

            // The four click actions are plain getters, not observables, so they are re-read only
            // when the view model is replaced or everything is invalidated; swapping one inside
            // the model does not reach the views.
            if ((dirtyFlags & 3145728L) != 0L && viewModel != null) {
                submitTrigger = viewModel.getSubmitTrigger();
                saveTrigger = viewModel.getSaveTrigger();
                cameraAction = viewModel.getCameraAction();
                voiceAction = viewModel.getVoiceAction();
            }

            if ((dirtyFlags & 3145760L) != 0L) {
                ObservableField<String> deadlineField = null;
                if (viewModel != null) {
                    deadlineField = viewModel.getDeadline();
                }

                this.updateRegistration(5, deadlineField);
                if (deadlineField != null) {
                    deadline = deadlineField.get();
                }
            }

            if ((dirtyFlags & 3145792L) != 0L) {
                ObservableField<String> inspectorField = null;
                if (viewModel != null) {
                    inspectorField = viewModel.getInspector();
                }

                this.updateRegistration(6, inspectorField);
                if (inspectorField != null) {
                    inspector = inspectorField.get();
                }
            }

            if ((dirtyFlags & 3145856L) != 0L) {
                ObservableField<String> assigneeField = null;
                if (viewModel != null) {
                    assigneeField = viewModel.getAssignee();
                }

                this.updateRegistration(7, assigneeField);
                if (assigneeField != null) {
                    assignee = assigneeField.get();
                }
            }

            if ((dirtyFlags & 3145984L) != 0L) {
                ObservableField<String> remarkField = null;
                if (viewModel != null) {
                    remarkField = viewModel.getRemark();
                }

                this.updateRegistration(8, remarkField);
                if (remarkField != null) {
                    remark = remarkField.get();
                }
            }

            if ((dirtyFlags & 3146240L) != 0L) {
                ObservableField<String> contentField = null;
                if (viewModel != null) {
                    contentField = viewModel.getContent();
                }

                this.updateRegistration(9, contentField);
                if (contentField != null) {
                    content = contentField.get();
                }
            }

            if ((dirtyFlags & 3146752L) != 0L) {
                ObservableField<Boolean> audioFlagField = null;
                if (viewModel != null) {
                    audioFlagField = viewModel.getAudioFlag();
                }

                this.updateRegistration(10, audioFlagField);
                // safeUnbox turns a null Boolean into false, so a missing flag hides the icon:
                // audioVisibility becomes 8 (View.GONE) instead of 0 (View.VISIBLE).
                boolean audioFlag = DynamicUtil.safeUnbox(audioFlagField != null ? audioFlagField.get() : null);
                if ((dirtyFlags & 3146752L) != 0L) {
                    if (audioFlag) {
                        dirtyFlags |= 33554432L;
                    } else {
                        dirtyFlags |= 16777216L;
                    }
                }

                audioVisibility = audioFlag ? 0 : 8;
            }

            if ((dirtyFlags & 3211265L) != 0L) {
                // The upload callback is shared by both flow layouts, so it is re-read whenever
                // either list changes as well as on a model change: 3211265 = 3145728 + 65536
                // (slot 16) + 1 (slot 0).
                uploadCallback = viewModel != null ? viewModel.getUploadCallback() : null;
            }

            if ((dirtyFlags & 3147776L) != 0L) {
                ObservableBoolean editableField = null;
                if (viewModel != null) {
                    editableField = viewModel.getEditable();
                }

                this.updateRegistration(11, editableField);
                if (editableField != null) {
                    editable = editableField.get();
                }

                if ((dirtyFlags & 3147776L) != 0L) {
                    if (editable) {
                        dirtyFlags |= 8388608L;
                    } else {
                        dirtyFlags |= 4194304L;
                    }
                }

                // One value drives four views below; a null editable field leaves editable false,
                // so they are hidden.
                editableVisibility = editable ? 0 : 8;
            }

            if ((dirtyFlags & 3149824L) != 0L) {
                ObservableField<Integer> statusField = null;
                if (viewModel != null) {
                    statusField = viewModel.getStatus();
                }

                this.updateRegistration(12, statusField);
                // A null status unboxes to 0, which is then passed as itemEight's text colour.
                status = DynamicUtil.safeUnbox(statusField != null ? statusField.get() : null);
            }

            if ((dirtyFlags & 3153920L) != 0L) {
                ObservableField<String> codeField = null;
                if (viewModel != null) {
                    codeField = viewModel.getCode();
                }

                this.updateRegistration(13, codeField);
                if (codeField != null) {
                    code = codeField.get();
                }
            }

            if ((dirtyFlags & 3162112L) != 0L) {
                ObservableField<Integer> levelField = null;
                if (viewModel != null) {
                    levelField = viewModel.getLevel();
                }

                this.updateRegistration(14, levelField);
                // Same rule for level: a null value gives 0 as itemNine's colour.
                level = DynamicUtil.safeUnbox(levelField != null ? levelField.get() : null);
            }

            if ((dirtyFlags & 3178496L) != 0L) {
                ObservableField<String> titleField = null;
                if (viewModel != null) {
                    titleField = viewModel.getTitle();
                }

                this.updateRegistration(15, titleField);
                if (titleField != null) {
                    title = titleField.get();
                }
            }

            if ((dirtyFlags & 3211264L) != 0L) {
                ObservableField<ArrayList<String>> imagesField = null;
                if (viewModel != null) {
                    imagesField = viewModel.getImagesLive();
                    // The image click action is read in the same block as the images list, so it
                    // refreshes with slot 16 and not only on model changes.
                    imageClickAction = viewModel.getImageClickAction();
                }

                this.updateRegistration(16, imagesField);
                if (imagesField != null) {
                    images = imagesField.get();
                }
            }

            if ((dirtyFlags & 3276800L) != 0L) {
                ObservableField<String> companyField = null;
                if (viewModel != null) {
                    companyField = viewModel.getCompany();
                }

                this.updateRegistration(17, companyField);
                if (companyField != null) {
                    company = companyField.get();
                }
            }

            if ((dirtyFlags & 3407872L) != 0L) {
                ObservableField<String> dateField = null;
                if (viewModel != null) {
                    dateField = viewModel.getDate();
                }

                this.updateRegistration(18, dateField);
                if (dateField != null) {
                    date = dateField.get();
                }
            }

            if ((dirtyFlags & 3670016L) != 0L) {
                ObservableField<String> addressField = null;
                if (viewModel != null) {
                    addressField = viewModel.getAddress();
                }

                this.updateRegistration(19, addressField);
                if (addressField != null) {
                    address = addressField.get();
                }
            }
        }

        // Write-out phase: every setter uses the same mask as the read that produced its value, so
        // a view is only set from a value this pass computed.
        if ((dirtyFlags & 3147776L) != 0L) {
            // When editable is false the remark field is disabled and arrowIcon, bottomText and
            // both buttons are GONE, so the camera, voice, save and submit clicks bound below
            // cannot be reached.
            this.editText.setEnabled(editable);
            this.arrowIcon.setVisibility(editableVisibility);
            this.bottomText.setVisibility(editableVisibility);
            this.leftButton.setVisibility(editableVisibility);
            this.rightButton.setVisibility(editableVisibility);
        }

        if ((dirtyFlags & 3145984L) != 0L) {
            // Refreshed on remark, model or full rebind; edits typed into the field come back
            // through slot 8 after the inverse listener stores them.
            TextViewBindingAdapter.setText((TextView) this.editText, remark);
        }

        // Bit 21 only: the watcher is attached on invalidateAll passes, including the
        // constructor's first one, not on model changes, since the listener reads the model from
        // the field each time.
        if ((dirtyFlags & 2097152L) != 0L) {
            TextViewBindingAdapter.setTextWatcher((TextView) this.editText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.editTextandroidTextAttrChanged);
        }

        if ((dirtyFlags & 3211264L) != 0L) {
            // tagLayout shows the images with a click action; historyFlow below gets the same
            // upload callback but no click action.
            FlowLayoutHelper.populate(this.tagLayout, images, uploadCallback, imageClickAction);
        }

        if ((dirtyFlags & 3145730L) != 0L) {
            ItemTextViewKt.setDescText(this.itemOne, checkName);
        }

        if ((dirtyFlags & 3145856L) != 0L) {
            ItemTextViewKt.setDescText(this.itemTwo, assignee);
        }

        if ((dirtyFlags & 3146240L) != 0L) {
            TextViewBindingAdapter.setText(this.hintText, content);
        }

        if ((dirtyFlags & 3145728L) != 0L) {
            // These bindings use the actions read only on bits 20 and 21, as noted above.
            ClickBinder.bindClick(this.arrowIcon, cameraAction);
            ClickBinder.bindClick(this.bottomText, voiceAction);
            ClickBinder.bindClick(this.leftButton, saveTrigger);
            ClickBinder.bindClick(this.rightButton, submitTrigger);
        }

        if ((dirtyFlags & 3670016L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, address);
        }

        if ((dirtyFlags & 3145744L) != 0L) {
            ItemIndicatorViewKt.setIndicatorText(this.indicator, toolbarTitle);
        }

        if ((dirtyFlags & 3145792L) != 0L) {
            ItemTextViewKt.setDescText(this.itemThree, inspector);
        }

        if ((dirtyFlags & 3146752L) != 0L) {
            // itemFour gets two independent updates, icon visibility from slot 10 and text from
            // slot 13, so either can change without redoing the other; itemEight (colour 12, text
            // 18) and itemNine (colour 14, text 2) work the same way.
            ItemTextViewKt.setIconVisibility(this.itemFour, audioVisibility);
        }

        if ((dirtyFlags & 3153920L) != 0L) {
            ItemTextViewKt.setDescText(this.itemFour, code);
        }

        if ((dirtyFlags & 3276800L) != 0L) {
            ItemTextViewKt.setDescText(this.itemFive, company);
        }

        if ((dirtyFlags & 3145736L) != 0L) {
            ItemTextViewKt.setDescText(this.itemSix, contact);
        }

        if ((dirtyFlags & 3178496L) != 0L) {
            ItemTextViewKt.setDescText(this.itemSeven, title);
        }

        if ((dirtyFlags & 3149824L) != 0L) {
            ItemTextViewKt.setDescTextColor(this.itemEight, status);
        }

        if ((dirtyFlags & 3407872L) != 0L) {
            ItemTextViewKt.setDescText(this.itemEight, date);
        }

        if ((dirtyFlags & 3162112L) != 0L) {
            ItemTextViewKt.setDescTextColor(this.itemNine, level);
        }

        if ((dirtyFlags & 3145732L) != 0L) {
            ItemTextViewKt.setDescText(this.itemNine, type);
        }

        if ((dirtyFlags & 3145760L) != 0L) {
            ItemTextViewKt.setDescText(this.itemTen, deadline);
        }

        if ((dirtyFlags & 3145729L) != 0L) {
            // The image paths are shown without a click action.
            FlowLayoutHelper.populate(this.historyFlow, imagePaths, uploadCallback, (GuardedAction) null);
        }

    }

    /**
     * Checks the root's tag against the layout's tag before building, so a view from another
     * layout, or one with no tag, fails with a RuntimeException instead of a cast error inside the
     * constructor.
     */
    public static ActivityEditCorrectBinding bind(View view, DataBindingComponent component) {
        if (!"layout/activity_edit_correct_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityEditCorrectBinding(component, view);
        }
    }
}
