/*
 * Binds the ichnography viewer layout to a ShowIchnographyViewModel, feeding its markers value and
 * placeholderAction into one ImageMarkingLayout through ImageMarkingBindingAdapter. setViewModel
 * and the markers field-change callback only set bits in a synchronized dirty-flag word and ask
 * for a rebind. executeBindings snapshots and clears those bits and pushes only the values they
 * cover. The markers field is re-registered on every pass. The placeholder action is read from the
 * model only when the model itself changed or on a full refresh.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jallero.listener.GuardedAction;
import com.jallero.qs.R;
import com.jallero.qs.ui.Ichnography.viewer.ShowIchnographyViewModel;
import com.jallero.qs.widget.QCToolbar;
import com.jallero.qs.widget.imagedots.ImageMarkingBindingAdapter;
import com.jallero.qs.widget.imagedots.ImageMarkingLayout;
import com.jallero.qs.widget.imagedots.model.ImageMark;

public class ActivityIchnographyShowBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Only the toolbar is looked up by ID, into slot 2; slots 0 and 1 hold the tagged root and
     * marking layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    private ShowIchnographyViewModel viewModel;

    public final ImageMarkingLayout markingLayout;

    private final LinearLayout rootLayout;

    public final QCToolbar toolbar;

    public ActivityIchnographyShowBinding(DataBindingComponent bindingComponent, View root) {
        // One watched observable: local field 0, the markers field.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.markingLayout = (ImageMarkingLayout) bindings[1];
        this.markingLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (QCToolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 is the full-refresh bit; it satisfies both the 0x7 and 0x6 masks in
                // executeBindings.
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
            // Variable id 2 is the only one accepted; others return false.
            if (2 == variableId) {
                setViewModel((com.jallero.qs.ui.Ichnography.viewer.ShowIchnographyViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(ShowIchnographyViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 2 changed, then schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImage((ObservableField<ImageMark>) object, fieldId);
        }
        return false;
    }
    /**
     * A markers change with fieldId 0 sets flag 0x1; other field ids are ignored and return false.
     */
    private boolean onChangeViewModelImage(ObservableField<ImageMark> ViewModelImage, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageMark viewModelImageGet = null;
        ObservableField<ImageMark> viewModelImage = null;
        com.jallero.qs.ui.Ichnography.viewer.ShowIchnographyViewModel viewModel = this.viewModel;
        GuardedAction viewModelPlaceholderAction = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelImage = viewModel.markers;
            }
            // Re-attaches the listener of local field 0 to the current markers object, dropping
            // any earlier one.
            updateRegistration(0, viewModelImage);
            if (viewModelImage != null) {
                viewModelImageGet = viewModelImage.get();
            }
            // The 0x6 mask excludes the markers bit, so a markers-only change (0x1) does not
            // re-read the placeholder action.
            if (((dirtyFlags & 0x6L) != 0) && (viewModel) != (null)) {
                viewModelPlaceholderAction = viewModel.placeholderAction;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageMarkingBindingAdapter.setImage(this.markingLayout, viewModelImageGet);
        }
        // Example: after a markers change the flags are 0x1, so setImage runs but this call is
        // skipped; after setViewModel (0x2) both run. Null is passed as the first action, and the
        // model's placeholderAction, or null without a model, as the second.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageMarkingBindingAdapter.setPlaceholderAction(this.markingLayout, ((GuardedAction)null), viewModelPlaceholderAction);
        }
    }

    /**
     * Throws if the view's tag is not the viewer layout's tag string.
     */
    public static ActivityIchnographyShowBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_ichnography_show_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIchnographyShowBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.markers
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
