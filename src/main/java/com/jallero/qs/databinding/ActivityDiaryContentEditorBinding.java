/*
 * Binds the diary content editor layout to a ContentEditorViewModel. Five String ObservableFields
 * fill three ItemRowViews and two EditTexts, and the two EditTexts write their text back into the
 * content and subtitle fields. Each change is recorded as a bit in dirtyFlags: onFieldChange sets
 * one bit per observable, setViewModel sets one for the whole model, and invalidateAll sets one
 * for everything. executeBindings takes and clears those bits under the lock, then rereads and
 * applies only the affected values. The constructor must finish mapBindings before any view field
 * is read, and it ends with invalidateAll so the first pass fills every view and attaches both
 * text listeners.
 */
package com.jallero.qs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jallero.qs.R;
import com.jallero.qs.ui.main.safe.diary.contenteditor.ContentEditorViewModel;
import com.jallero.qs.widget.ItemRowView;
import com.jallero.qs.widget.QCToolbar;

public class ActivityDiaryContentEditorBinding extends android.databinding.ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array filled by mapBindings for views found by id rather than
     * by binding tag. The toolbar goes to slot 7 and ok_bt to slot 8, which the constructor reads
     * back as toolbar and okButton.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.ok_bt, 8);
    }
    // views
    public final ItemRowView contentRow;
    public final EditText contentInput;
    private final LinearLayout footerLayout;
    private final LinearLayout rootLayout;
    public final Button okButton;
    public final ItemRowView timeRow;
    public final QCToolbar toolbar;
    public final ItemRowView locationRow;
    public final EditText titleInput;
    // variables
    private ContentEditorViewModel viewModel;
    // listeners: write the edited text back into the view model
    private android.databinding.InverseBindingListener contentInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the EditText's current text, then walks viewModel and its content field, each
            // null-checked. An edit made before a model is set, or while getContent() returns
            // null, is not stored anywhere.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(contentInput);
            // Copies the field into a local so the null check and the use below see the same model
            // even if setViewModel runs in between.
            ContentEditorViewModel viewModel = ActivityDiaryContentEditorBinding.this.viewModel;
            if (viewModel != null) {
                android.databinding.ObservableField<String> viewModelContent = viewModel.getContent();
                if (viewModelContent != null) {
                    viewModelContent.set(callbackArg_0);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener titleInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // titleInput feeds the subtitle observable, the same one executeBindings() reads back into
            // titleInput.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(titleInput);
            ContentEditorViewModel viewModel = ActivityDiaryContentEditorBinding.this.viewModel;
            if (viewModel != null) {
                android.databinding.ObservableField<String> viewModelSubtitle = viewModel.getSubtitle();
                if (viewModelSubtitle != null) {
                    viewModelSubtitle.set(callbackArg_0);
                }
            }
        }
    };

    public ActivityDiaryContentEditorBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 reserves local observable slots 0 to 4, the same ids that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 5);
        // Fills a 9-entry array: slots 0 to 6 come from tagged views in the layout, slots 7 and 8
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.contentRow = (ItemRowView) bindings[3];
        // Clears the binding tag that mapBindings used to find this view. okButton and toolbar are
        // found by id, so their tags are left alone.
        this.contentRow.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[1];
        this.footerLayout.setTag(null);
        this.okButton = (Button) bindings[8];
        this.timeRow = (ItemRowView) bindings[2];
        this.timeRow.setTag(null);
        this.contentInput = (EditText) bindings[6];
        this.contentInput.setTag(null);
        this.locationRow = (ItemRowView) bindings[4];
        this.locationRow.setTag(null);
        this.toolbar = (QCToolbar) bindings[7];
        this.titleInput = (EditText) bindings[5];
        this.titleInput.setTag(null);
        // Links this binding to root, which the library uses to find the binding from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits rather than adding to them, then schedules a pass that rereads
     * every field and reattaches the text listeners.
     */
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x40 appears in every mask tested in executeBindings(). It is the only bit that reaches
                // the 0x40 branch, which attaches the two text listeners.
                dirtyFlags = 0x40L;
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
        // Variable id 2 is the view model. Any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (2 == variableId) {
            setViewModel((ContentEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setViewModel(ContentEditorViewModel viewModel) {
        // Bit 0x20 is in every per-field mask, so the next pass reads all five fields from the new
        // model and moves each registration onto the new observables.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _localFieldObj, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 location, 1 content, 2
        // subtitle, 3 contentRowText, 4 time. Each handler sets bit 1 shifted by the slot, for
        // example slot 4 sets 0x10. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLocation((android.databinding.ObservableField) _localFieldObj, fieldId);
            case 1 :
                return onChangeViewModelContent((android.databinding.ObservableField) _localFieldObj, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((android.databinding.ObservableField) _localFieldObj, fieldId);
            case 3 :
                return onChangeViewModelContentRowText((android.databinding.ObservableField) _localFieldObj, fieldId);
            case 4 :
                return onChangeViewModelTime((android.databinding.ObservableField) _localFieldObj, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLocation(android.databinding.ObservableField<String> viewModelLocation, int fieldId) {
        // fieldId 0 is the whole-value notification an ObservableField sends from set(). Any other
        // id returns false, so the library requests no rebind for it.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(android.databinding.ObservableField<String> viewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(android.databinding.ObservableField<String> viewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentRowText(android.databinding.ObservableField<String> viewModelContentRowText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(android.databinding.ObservableField<String> viewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelContentGet = null;
        ContentEditorViewModel viewModel = this.viewModel;
        java.lang.String viewModelSubtitleGet = null;
        java.lang.String viewModelLocationGet = null;
        java.lang.String viewModelContentRowTextGet = null;
        java.lang.String viewModelTimeGet = null;

        // 0x7f covers bits 0 to 6, so any pending change enters the read stage.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the location bit 0x1 plus the model bit 0x20 plus the refresh bit 0x40. A
            // set() on location alone gives 0x1, which passes only this test, so the other four
            // fields are neither read nor rewritten.
            if ((dirtyFlags & 0x61L) != 0) {
                android.databinding.ObservableField<String> viewModelLocation = null;
                if (viewModel != null) {
                    viewModelLocation = viewModel.getLocation();
                }
                // Moves slot 0's change listener onto the current observable, or drops it when the
                // model or field is null, so a later set() reaches onFieldChange with localFieldId
                // 0.
                updateRegistration(0, viewModelLocation);

                        // read viewModel.location
                        viewModelLocationGet = viewModelLocation != null ? viewModelLocation.get() : null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                android.databinding.ObservableField<String> viewModelContent = null;
                if (viewModel != null) {
                    viewModelContent = viewModel.getContent();
                }
                updateRegistration(1, viewModelContent);

                        // read viewModel.content
                        viewModelContentGet = viewModelContent != null ? viewModelContent.get() : null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                android.databinding.ObservableField<String> viewModelSubtitle = null;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                updateRegistration(2, viewModelSubtitle);

                        // read viewModel.subtitle
                        viewModelSubtitleGet = viewModelSubtitle != null ? viewModelSubtitle.get() : null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                android.databinding.ObservableField<String> viewModelContentRowText = null;
                if (viewModel != null) {
                    viewModelContentRowText = viewModel.getContentRowText();
                }
                updateRegistration(3, viewModelContentRowText);

                        // read viewModel.contentRowText
                        viewModelContentRowTextGet = viewModelContentRowText != null ? viewModelContentRowText.get() : null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                android.databinding.ObservableField<String> viewModelTime = null;
                if (viewModel != null) {
                    viewModelTime = viewModel.getTime();
                }
                updateRegistration(4, viewModelTime);

                        // read viewModel.time
                        viewModelTimeGet = viewModelTime != null ? viewModelTime.get() : null;
            }
        }
        // The write stage repeats the read masks, so a view is written only when its value was
        // just read. Otherwise its local would still be null and would blank the view.
        if ((dirtyFlags & 0x68L) != 0) {

            ItemRowView.setContentText(this.contentRow, viewModelContentRowTextGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            ItemRowView.setContentText(this.timeRow, viewModelTimeGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The library's setText adapter skips the write when the text already matches, so a
            // value that came from this EditText through the inverse listener is not written
            // straight back.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentInput, viewModelContentGet);
        }
        // Only invalidateAll sets 0x40, so setViewModel never reattaches the watchers. They need
        // not be reattached because both listeners read this.viewModel each time they fire.
        if ((dirtyFlags & 0x40L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentInputandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // locationRow, contentRow and timeRow all go through ItemRowView.setContentText, with
            // the value read above or null when the model or field is null.
            ItemRowView.setContentText(this.locationRow, viewModelLocationGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleInput, viewModelSubtitleGet);
        }
    }

    public static ActivityDiaryContentEditorBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's binding tag. A view with any other tag, or no
        // tag, raises a RuntimeException.
        if (!"layout/activity_diary_content_editor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDiaryContentEditorBinding(bindingComponent, view);
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.location
        flag 1 (0x2L): viewModel.content
        flag 2 (0x4L): viewModel.subtitle
        flag 3 (0x8L): viewModel.contentRowText
        flag 4 (0x10L): viewModel.time
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
