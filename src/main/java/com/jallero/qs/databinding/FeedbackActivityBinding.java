/*
 * Binds the feedback layout to a FeedBackViewModel in both directions. The model's feedbackContent
 * string is shown in an EditText, and edits are written back to that field through
 * contentCallback. The model's submit command is attached to the submit button through
 * ClickBinder.bindClick. setViewModel and the content field-change callback set bits in a
 * synchronized dirty-flag word and request a rebind, and executeBindings snapshots and clears the
 * word, then refreshes only what those bits cover. The text watcher is installed only on a full
 * refresh, while the click command is re-bound only when the model changed or on a full refresh.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jallero.click.ClickBinder;
import com.jallero.listener.Action;
import com.jallero.listener.GuardedAction;
import com.jallero.qs.R;
import com.jallero.qs.ui.settings.feedback.FeedBackViewModel;
import com.jallero.qs.widget.QCToolbar;

public class FeedbackActivityBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The toolbar goes to slot 3; slots 0 to 2 are the tagged root, the EditText and the
        // submit button.
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    private FeedBackViewModel viewModel;

    private final LinearLayout rootLayout;

    private final Button submitButton;

    private final EditText contentEdit;

    public final QCToolbar toolbar;

    // Writes the edited text back into the view model's content field
    private InverseBindingListener contentCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
        // Pulls the current text; nothing is written when viewModel is null or its
        // getFeedbackContent returns null.
        String _contentData = TextViewBindingAdapter.getTextString(contentEdit);
            FeedBackViewModel _feedBackViewModel = viewModel;
            if ((_feedBackViewModel) != (null)) {
                ObservableField<String> _feedBackViewModelContent = null;
                boolean _feedBackViewModelContentObjectnull = false;
                _feedBackViewModelContent = _feedBackViewModel.getFeedbackContent();
                _feedBackViewModelContentObjectnull = (_feedBackViewModelContent) != (null);
                if (_feedBackViewModelContentObjectnull) {

                    // Once the field is registered, this set reaches onFieldChange with local id 0
                    // and sets flag 0x1, which schedules setText on contentEdit.
                    _feedBackViewModelContent.set(_contentData);
                }
            }
        }
    };

    public FeedbackActivityBinding(DataBindingComponent bindingComponent, View root) {
        // One watched observable: local field 0, feedbackContent.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentEdit = (EditText) bindings[1];
        this.contentEdit.setTag(null);
        this.submitButton = (Button) bindings[2];
        this.submitButton.setTag(null);
        this.toolbar = (QCToolbar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, the only one that installs the text watcher.
                mDirtyFlags = 0x4L;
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
            // Only variable id 2 is accepted; any other returns false.
            if (2 == variableId) {
                setViewModel((com.jallero.qs.ui.settings.feedback.FeedBackViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(FeedBackViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the model as replaced, which re-reads both the content and the submit
            // command.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets flag 0x1 and returns true; other ids return false, and no rebind follows.
     */
    private boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear happen under one lock, so a concurrent flag set is never lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelContentGet = null;
        com.jallero.qs.ui.settings.feedback.FeedBackViewModel viewModel = this.viewModel;
        GuardedAction<Action> viewModelSubmitCommand = null;
        ObservableField<String> viewModelContent = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // The submit command is read only when the model changed or on a full refresh, never
            // on a content-only change.
            if (((dirtyFlags & 0x6L) != 0) && (viewModel) != (null)) {
                viewModelSubmitCommand = viewModel.getSubmitCommand();
            }
            if (viewModel != null) {
                viewModelContent = viewModel.getFeedbackContent();
            }
            // Re-points the listener of local field 0 at the current content field.
            updateRegistration(0, viewModelContent);
            if (viewModelContent != null) {
                viewModelContentGet = viewModelContent.get();
            }
        }
        // Example: typing sets only 0x1; 0x1 & 0x7 is nonzero, so setText runs, while 0x1 & 0x4
        // and 0x1 & 0x6 are zero, so neither the watcher nor the click is rebound.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.contentEdit, viewModelContentGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.contentEdit, ((TextViewBindingAdapter.BeforeTextChanged)null), ((TextViewBindingAdapter.OnTextChanged)null), ((TextViewBindingAdapter.AfterTextChanged)null), contentCallback);
        }
        // Without a model, bindClick receives a null command.
        if ((dirtyFlags & 0x6L) != 0) {
            ClickBinder.bindClick(this.submitButton, viewModelSubmitCommand);
        }
    }

    public static FeedbackActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag names activity_feed_back rather than the class name; any other tag
        // throws.
        if (!"layout/activity_feed_back_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeedbackActivityBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.feedbackContent
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
