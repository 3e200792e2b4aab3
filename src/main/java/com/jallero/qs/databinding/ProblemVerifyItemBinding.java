package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.click.ClickBinder;
import com.jallero.image.ImageLoader;
import com.jallero.listener.Action;
import com.jallero.listener.GuardedAction;
import com.jallero.qs.ui.main.safe.correct.CorrectItemViewModel;
import com.jallero.qs.widget.BindingAdapters;

public class ProblemVerifyItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * With no id map, mapBindings places each view by its numeric binding tag, so the slot numbers
     * in the constructor come from the layout's tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    
    public final TextView nameText;
    private final LinearLayout containerLayout;
    private final TextView titleText;
    private final AppCompatImageView iconImage;
    private final ImageView statusIcon;
    private final TextView dateText;
    private final TextView countText;
    private final LinearLayout dateLayout;
    private final LinearLayout footerLayout;
    private final TextView noteText;
    /**
     * Read once per pass into a local, so a view model swapped mid-pass is picked up by the next
     * pass through bit 8.
     */
    private CorrectItemViewModel mViewModel;
    // bits 0-7: observable fields of the view model, bit 8: the view model, bit 9: full rebind
    private long mDirtyFlags = -1L;

    public ProblemVerifyItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 8 is the number of observable slots that updateRegistration may use, one for each
        // local field id 0-7 handled in onFieldChange.
        super(bindingComponent, root, 8);
        // Ten slots: the root LinearLayout at 0 and nine tagged views at 1-9. nameText comes from
        // slot 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.containerLayout = (LinearLayout) bindings[0];
        // Each setTag(null) removes the binding tag once its view is stored.
        this.containerLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.iconImage = (AppCompatImageView) bindings[2];
        this.iconImage.setTag(null);
        this.statusIcon = (ImageView) bindings[3];
        this.statusIcon.setTag(null);
        this.dateText = (TextView) bindings[5];
        this.dateText.setTag(null);
        this.countText = (TextView) bindings[6];
        this.countText.setTag(null);
        this.dateLayout = (LinearLayout) bindings[7];
        this.dateLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[8];
        this.footerLayout.setTag(null);
        this.noteText = (TextView) bindings[9];
        this.noteText.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 9 alone is enough, since every group mask in executeBindings contains 0x200.
                // The first pass therefore fills every view; with no view model yet, all texts
                // become null and both int values become 0.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        // Id 1 is the viewModel variable. A value of another type throws ClassCastException at the
        // cast. Any other id returns false, so the caller can tell that nothing was stored.
        if (1 == variableId) {
            setViewModel((CorrectItemViewModel) variable);
        }

        else {

            variableSet = false;
        }

            return variableSet;
    }

    public void setViewModel( CorrectItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 8 is in every group mask, so a new view model refreshes all views, rebinds the
            // click handlers and re-registers all eight observables against the new model's
            // fields.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 title, 1 pictures, 2 status, 3
        // date, 4 count, 5 icon, 6 name, 7 note. An unknown slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelStatus((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelDate((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelCount((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelIcon((ObservableField<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelNote((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Field id 0 means the whole observable changed, which is what an ObservableField reports
        // when set; other ids are ignored. Returning true tells the base class to schedule
        // executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is registered with the view model's pictures field, so bit 0x2 leads to statusIcon
     * being reloaded.
     */
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(ObservableField<Integer> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(ObservableField<String> ViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(ObservableField<String> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(ObservableField<Integer> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNote(ObservableField<String> ViewModelNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing under the lock means a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals left null or 0 by a skipped group are only used under the same mask, so a stale
        // default never reaches a view.
        ObservableField<String> viewModelTitle = null;
        ObservableField<String> viewModelPictures = null;
        ObservableField<Integer> viewModelStatus = null;
        int viewModelStatusJavaLangObjectNull = 0;
        Integer viewModelStatusGet = null;
        ObservableField<String> viewModelDate = null;
        GuardedAction<Action> viewModelOnEditClick = null;
        ObservableField<String> viewModelCount = null;
        ObservableField<Integer> viewModelIcon = null;
        int viewModelIconJavaLangObjectNull = 0;
        Integer viewModelIconGet = null;
        ObservableField<String> viewModelName = null;
        ObservableField<String> viewModelNote = null;
        CorrectItemViewModel viewModel = mViewModel;
        String viewModelTitleGet = null;
        String viewModelPicturesGet = null;
        String viewModelDateGet = null;
        String viewModelCountGet = null;
        GuardedAction<Action> viewModelOnSelectClick = null;
        GuardedAction<Action> viewModelOnShareClick = null;
        String viewModelNoteGet = null;
        String viewModelNameGet = null;


        // 0x3ff covers all ten bits. Example: setting the date field raises 0x8, so only the 0x308
        // group reads date, only dateText is updated, and the 0x300 click bindings stay untouched.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // updateRegistration moves slot 0's listener to the current title field and
                    // drops the one on a replaced model's field. A null field just removes the
                    // listener.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pictures
                        viewModelPictures = viewModel.getPictures();
                    }
                    updateRegistration(1, viewModelPictures);


                    if (viewModelPictures != null) {
                        // read viewModel.pictures.get()
                        viewModelPicturesGet = viewModelPictures.get();
                    }
            }
            // The click actions are read through plain getters and are never registered, so they
            // are reread only for a new view model or a full rebind (bits 8 and 9).
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onEditClick
                        viewModelOnEditClick = viewModel.getOnEditClick();
                    }

                    if (viewModel != null) {
                        // read viewModel.onShareClick
                        viewModelOnShareClick = viewModel.getOnShareClick();
                    }

                    if (viewModel != null) {
                        // read viewModel.onSelectClick
                        viewModelOnSelectClick = viewModel.getOnSelectClick();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.getStatus();
                    }
                    updateRegistration(2, viewModelStatus);


                    // A missing view model or status leaves viewModelStatusGet null. safeUnbox
                    // then yields 0, and that 0 is passed to setImageRes for iconImage.
                    if (viewModelStatus != null) {
                        // read viewModel.status.get()
                        viewModelStatusGet = viewModelStatus.get();
                    }


                        // read safeUnbox(viewModel.status.get())
                        viewModelStatusJavaLangObjectNull = DynamicUtil.safeUnbox(viewModelStatusGet);
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.getDate();
                    }
                    updateRegistration(3, viewModelDate);


                    if (viewModelDate != null) {
                        // read viewModel.date.get()
                        viewModelDateGet = viewModelDate.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.getCount();
                    }
                    updateRegistration(4, viewModelCount);


                    if (viewModelCount != null) {
                        // read viewModel.count.get()
                        viewModelCountGet = viewModelCount.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIcon = viewModel.getIcon();
                    }
                    updateRegistration(5, viewModelIcon);


                    // A null icon likewise unboxes to 0 before it reaches bindLevelColor.
                    if (viewModelIcon != null) {
                        // read viewModel.icon.get()
                        viewModelIconGet = viewModelIcon.get();
                    }


                        // read safeUnbox(viewModel.icon.get())
                        viewModelIconJavaLangObjectNull = DynamicUtil.safeUnbox(viewModelIconGet);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateRegistration(6, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.note
                        viewModelNote = viewModel.getNote();
                    }
                    updateRegistration(7, viewModelNote);


                    if (viewModelNote != null) {
                        // read viewModel.note.get()
                        viewModelNoteGet = viewModelNote.get();
                    }
            }
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The edit action goes on the whole row, the share action on dateLayout and the select
            // action on footerLayout.
            ClickBinder.bindClick(this.containerLayout, viewModelOnEditClick);
            ClickBinder.bindClick(this.dateLayout, viewModelOnShareClick);
            ClickBinder.bindClick(this.footerLayout, viewModelOnSelectClick);
        }
        // Texts are paired as follows: name to titleText, date to dateText, note to countText,
        // title to noteText and count to nameText. Each text is set only when its own field, the
        // view model or a full rebind is flagged.
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelNameGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            ImageLoader.setImageRes(this.iconImage, viewModelStatusJavaLangObjectNull);
        }
        // The pictures string is the image source for statusIcon, while the status integer goes to
        // iconImage.
        if ((dirtyFlags & 0x302L) != 0) {

            ImageLoader.loadImageWithPlaceholders(this.statusIcon, viewModelPicturesGet,
                    0, 0, 0);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.dateText, viewModelDateGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            TextViewBindingAdapter.setText(this.countText, viewModelNoteGet);
        }
        // countText gets both the note text (bit 7) and a level color from icon (bit 5). The two
        // are updated independently, so changing one leaves the other as it was.
        if ((dirtyFlags & 0x320L) != 0) {

            BindingAdapters.bindLevelColor(this.countText, viewModelIconJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.noteText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, viewModelCountGet);
        }
    }

    /**
     * Throws a RuntimeException unless the root carries the item_problem_verify layout tag; a null
     * tag fails too.
     */
    public static ProblemVerifyItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_problem_verify_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ProblemVerifyItemBinding(bindingComponent, view);
    }
}
