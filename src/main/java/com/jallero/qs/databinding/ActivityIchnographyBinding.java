/*
 * Binds the ichnography edit screen's layout to an IchnographyViewModel and pushes the model's
 * markers value into the marking layout through ImageMarkingBindingAdapter.setImage. The
 * constructor captures the layout's views into fields, and setViewModel stores the model and marks
 * it dirty. A dirty-flag word, guarded by synchronizing on the binding, is shared by the setters,
 * the field-change callback and executeBindings. Setters only set bits and request a rebind, while
 * executeBindings reads and clears the bits in one step. Each pass also re-registers the binding
 * on the markers field, so later changes to that field schedule another rebind.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.qs.R;
import com.jallero.qs.ui.Ichnography.edit.IchnographyViewModel;
import com.jallero.qs.widget.QCToolbar;
import com.jallero.qs.widget.imagedots.ImageMarkingBindingAdapter;
import com.jallero.qs.widget.imagedots.ImageMarkingLayout;
import com.jallero.qs.widget.imagedots.model.ImageMark;

public class ActivityIchnographyBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps layout view IDs to slots in the array that mapBindings returns; slots 0 to 2 hold the
     * tagged root, mark layout and marking layout, so these IDs start at 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.mark_iv, 4);
        sViewsWithIds.put(R.id.mark_tip_tv, 5);
        sViewsWithIds.put(R.id.save_btn, 6);
    }

    private IchnographyViewModel viewModel;

    public final ImageMarkingLayout markingLayout;

    public final CheckBox checkBox;
    public final TextView markTipTextView;

    private final LinearLayout rootLayout;

    private final LinearLayout markLayout;

    public final TextView saveTextView;

    public final QCToolbar toolbar;

    public ActivityIchnographyBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument is the number of observable fields this binding watches; only local
        // field 0, the markers field, is ever registered.
        super(bindingComponent, root, 1);
        // Seven slots: 0 to 2 come from tagged views, 3 to 6 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.markingLayout = (ImageMarkingLayout) bindings[2];
        this.markingLayout.setTag(null);
        this.checkBox = (CheckBox) bindings[4];
        this.markTipTextView = (TextView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.markLayout = (LinearLayout) bindings[1];
        this.markLayout.setTag(null);
        this.saveTextView = (TextView) bindings[6];
        this.toolbar = (QCToolbar) bindings[3];
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough, because executeBindings tests
                // every bit with the mask 0x7.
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
            // Only variable id 2 is known; any other id leaves the binding untouched and returns
            // false.
            if (2 == variableId) {
                setViewModel((com.jallero.qs.ui.Ichnography.edit.IchnographyViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(IchnographyViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 marks the view model itself as replaced; the lock keeps this OR from racing
            // the read-and-clear in executeBindings.
            mDirtyFlags |= 0x2L;
        }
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
     * Only fieldId 0 sets the markers flag and returns true; other ids return false, and no rebind
     * follows.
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
        // Snapshot, then clear, under the lock, so bits set while this pass runs survive for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jallero.qs.ui.Ichnography.edit.IchnographyViewModel viewModel = this.viewModel;
        ImageMark viewModelImageGet = null;
        ObservableField<ImageMark> viewModelImage = null;

        // Any of the three flags triggers a full refresh. Example: setViewModel sets 0x2, and 0x2
        // & 0x7 is nonzero, so markers is read, re-registered and passed to setImage; with a null
        // view model, setImage receives null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelImage = viewModel.markers;
            }
            // Moves the change listener for local field 0 to the current markers object, so a new
            // view model's field is watched instead of the old one.
            updateRegistration(0, viewModelImage);
            if (viewModelImage != null) {
                viewModelImageGet = viewModelImage.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageMarkingBindingAdapter.setImage(this.markingLayout, viewModelImageGet);
        }
    }

    /**
     * Rejects, with a RuntimeException, any view whose tag is not this layout's tag string.
     */
    public static ActivityIchnographyBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_ichnography_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIchnographyBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.markers
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
