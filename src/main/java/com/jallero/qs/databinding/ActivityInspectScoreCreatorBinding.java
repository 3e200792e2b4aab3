/*
 * Binds the score-creator layout to a ScoreCreatorViewModel. Three summary strings go into three
 * SpecialCreatorItemView descriptions, the name text goes into an EditText, and the loading flag
 * sets the submit button's visibility. Edits to the EditText flow back through contentCallback
 * into the model's nameText field, which makes the name two-way. Each of the five observable
 * fields is registered under its own local id, and each id maps to one bit of a synchronized
 * dirty-flag word. executeBindings snapshots and clears that word, then refreshes only the views
 * whose bits, or the view-model or full-refresh bits, are set.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jallero.qs.R;
import com.jallero.qs.ui.admin.score.creator.ScoreCreatorViewModel;
import com.jallero.qs.widget.QCToolbar;
import com.jallero.qs.widget.SpecialCreatorItemView;
import com.jallero.qs.widget.SpecialCreatorItemViewKt;

public class ActivityInspectScoreCreatorBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the toolbar is found by ID, into slot 6; slots 0 to 5 hold the tagged root, the
        // EditText, the three item views and the submit button.
        sViewsWithIds.put(R.id.toolbar, 6);
    }

    private ScoreCreatorViewModel viewModel;

    public final Button submitButton;

    private final LinearLayout rootLayout;

    public final EditText nameEdit;

    public final QCToolbar toolbar;
    public final SpecialCreatorItemView firstItemView;
    public final SpecialCreatorItemView secondItemView;
    public final SpecialCreatorItemView thirdItemView;

    // Writes the edited name back into the view model
    private InverseBindingListener contentCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
        // Reads the EditText's current text as a String; the write is skipped when no view model
        // is set or when its getNameText returns null.
        String _contentData = TextViewBindingAdapter.getTextString(nameEdit);
            ScoreCreatorViewModel _scoreCreatorViewModel = viewModel;
            if ((_scoreCreatorViewModel) != (null)) {
                ObservableField<String> _scoreCreatorViewModelNameText = null;
                boolean _scoreCreatorViewModelNameTextObjectnull = false;
                _scoreCreatorViewModelNameText = _scoreCreatorViewModel.getNameText();
                _scoreCreatorViewModelNameTextObjectnull = (_scoreCreatorViewModelNameText) != (null);
                if (_scoreCreatorViewModelNameTextObjectnull) {

                    // Once nameText is registered, this set reaches onFieldChange with local id 3,
                    // which sets flag 0x8 and schedules setText on nameEdit.
                    _scoreCreatorViewModelNameText.set(_contentData);
                }
            }
        }
    };

    public ActivityInspectScoreCreatorBinding(DataBindingComponent bindingComponent, View root) {
        // Five watched observables, with local ids 0 to 4: tableSummary, personSummary,
        // orgSummary, nameText and loading.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.submitButton = (Button) bindings[5];
        this.submitButton.setTag(null);
        this.firstItemView = (SpecialCreatorItemView) bindings[2];
        this.firstItemView.setTag(null);
        this.secondItemView = (SpecialCreatorItemView) bindings[3];
        this.secondItemView.setTag(null);
        this.thirdItemView = (SpecialCreatorItemView) bindings[4];
        this.thirdItemView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameEdit = (EditText) bindings[1];
        this.nameEdit.setTag(null);
        this.toolbar = (QCToolbar) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit; every group mask in executeBindings (0x61, 0x62,
                // 0x64, 0x68, 0x70) includes it, and only this bit installs the text watcher.
                mDirtyFlags = 0x40L;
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
            // Variable id 2 is the only one handled; others return false.
            if (2 == variableId) {
                setViewModel((com.jallero.qs.ui.admin.score.creator.ScoreCreatorViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(ScoreCreatorViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 marks the view model as replaced; like 0x40, it is part of every group mask, so
            // all five values are re-read.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the ids passed to updateRegistration in executeBindings, so each change
        // sets the bit of the view that shows that field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTableSummary((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPersonSummary((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelOrgSummary((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelNameText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers sets its own bit (table 0x1, person 0x2, org 0x4, name 0x8, loading
     * 0x10) only for fieldId 0, and returns false otherwise.
     */
    private boolean onChangeViewModelTableSummary(ObservableField<String> ViewModelTableSummary, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPersonSummary(ObservableField<String> ViewModelPersonSummary, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelOrgSummary(ObservableField<String> ViewModelOrgSummary, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelNameText(ObservableField<String> ViewModelNameText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock; bits set during this pass stay for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTableSummaryGet = null;
        ObservableField<String> viewModelTableSummary = null;
        com.jallero.qs.ui.admin.score.creator.ScoreCreatorViewModel viewModel = this.viewModel;
        String viewModelPersonSummaryGet = null;
        String viewModelNameTextGet = null;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        String viewModelOrgSummaryGet = null;

        // 0x7f covers all seven input bits; each inner mask combines one field bit with 0x60, the
        // view-model and full-refresh bits.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Example: a tableSummary change leaves the flags at 0x1; 0x1 & 0x61 is nonzero, while
            // 0x62, 0x64, 0x68 and 0x70 each give zero, so only the third item view is refreshed.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelTableSummary = viewModel.getTableSummary();
                }
                // Re-points the listener of local field 0 at the current object, so a replaced
                // view model's field is watched and the old one is dropped.
                updateRegistration(0, viewModelTableSummary);
                if (viewModelTableSummary != null) {
                    viewModelTableSummaryGet = viewModelTableSummary.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<String> viewModelPersonSummary = null;
                if (viewModel != null) {
                    viewModelPersonSummary = viewModel.getPersonSummary();
                }
                updateRegistration(1, viewModelPersonSummary);
                if (viewModelPersonSummary != null) {
                    viewModelPersonSummaryGet = viewModelPersonSummary.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<String> viewModelOrgSummary = null;
                if (viewModel != null) {
                    viewModelOrgSummary = viewModel.getOrgSummary();
                }
                updateRegistration(2, viewModelOrgSummary);
                if (viewModelOrgSummary != null) {
                    viewModelOrgSummaryGet = viewModelOrgSummary.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<String> viewModelNameText = null;
                if (viewModel != null) {
                    viewModelNameText = viewModel.getNameText();
                }
                updateRegistration(3, viewModelNameText);
                if (viewModelNameText != null) {
                    viewModelNameTextGet = viewModelNameText.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableBoolean viewModelLoading = null;
                boolean viewModelLoadingGet = false;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                updateRegistration(4, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
                // This inner test repeats the outer mask; bits 0x100 and 0x80 record, in the local
                // copy only, which branch of the loading value was taken.
                if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModelLoadingGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Visibility follows loading: true shows the submit button, and false, a null view model
        // or a null loading field hides it with GONE.
        if ((dirtyFlags & 0x70L) != 0) {
            this.submitButton.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        // The person summary goes to the first item view, the org summary to the second and the
        // table summary to the third, each through SpecialCreatorItemViewKt.setDescText; a null
        // value is passed through as is.
        if ((dirtyFlags & 0x62L) != 0) {
            SpecialCreatorItemViewKt.setDescText(this.firstItemView, viewModelPersonSummaryGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            SpecialCreatorItemViewKt.setDescText(this.secondItemView, viewModelOrgSummaryGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            SpecialCreatorItemViewKt.setDescText(this.thirdItemView, viewModelTableSummaryGet);
        }
        // Null is passed through when the view model or nameText is null.
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, viewModelNameTextGet);
        }
        // Installed only on a full refresh; contentCallback reads the viewModel field each time it
        // fires, so a new model needs no new watcher.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, ((TextViewBindingAdapter.BeforeTextChanged)null), ((TextViewBindingAdapter.OnTextChanged)null), ((TextViewBindingAdapter.AfterTextChanged)null), contentCallback);
        }
    }

    /**
     * Throws unless the view carries the score-creator layout's tag string.
     */
    public static ActivityInspectScoreCreatorBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_inspect_score_creator_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInspectScoreCreatorBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tableSummary
        flag 1 (0x2L): viewModel.personSummary
        flag 2 (0x4L): viewModel.orgSummary
        flag 3 (0x8L): viewModel.nameText
        flag 4 (0x10L): viewModel.loading
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.loading ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.loading ? View.VISIBLE : View.GONE
    flag mapping end*/
}
