/*
 * Binds a safety menu entry layout to a SafeViewModel, showing the model's image and name and
 * binding its click command to the whole row. setViewModel stores the model and marks bit 0x4. A
 * change in either observable field arrives through onFieldChange and marks bit 0x1 or 0x2, and
 * invalidateAll marks bit 0x8. Each pass clears all flags and re-registers both fields under local
 * ids 0 and 1, so later changes keep arriving. It then loads the icon, sets the text and binds the
 * click, whichever bit was set.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A menu entry of the safety home: icon and name; a tap opens it.
 */
public class SafeMenuBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all three views are found through the tags the layout gives them, and each
     * of those tags is cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    private final ImageView iconImage;
    private final TextView nameText;
    /**
     * Set through setViewModel or setVariable with id 2. It may be null, in which case every bound
     * value becomes null.
     */
    private com.jallero.qs.ui.main.safe.SafeViewModel viewModel;
    private long dirtyFlags = -1L;

    public SafeMenuBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observed-field slots. updateRegistration fills them with the image
        // field at id 0 and the name field at id 1.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the bit above the three used for the image field (0x1), the name field (0x2)
            // and the view model (0x4).
            dirtyFlags = 0x8L;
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
        // 2 is the view model's variable id. Any other id is refused.
        if (2 == variableId) {
            setViewModel((com.jallero.qs.ui.main.safe.SafeViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.jallero.qs.ui.main.safe.SafeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORs into the flags, so field-change bits already pending are kept alongside 0x4.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public com.jallero.qs.ui.main.safe.SafeViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 and 1 exist, and fieldId 0 is the whole-object change that an
        // ObservableField's set reports. For example, a new name arrives with localFieldId 1,
        // which gives 1L << 1 = 0x2.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L << localFieldId;
            }
            // Returning true marks the binding stale, so the base class schedules a new pass.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        com.jallero.qs.ui.main.safe.SafeViewModel viewModel = this.viewModel;
        // A null model gives a null command, null image and name fields, and null strings for the
        // views below.
        com.jallero.listener.GuardedAction clickCommand = viewModel != null ? viewModel.getClickCommand() : null;
        android.databinding.ObservableField<String> imageField = viewModel != null ? viewModel.getImage() : null;
        // Registers the current image field under slot 0. When the model is swapped, the slot then
        // listens to the new model's field instead.
        updateRegistration(0, imageField);
        String imageFieldGet = imageField != null ? imageField.get() : null;
        android.databinding.ObservableField<String> nameField = viewModel != null ? viewModel.getName() : null;
        // Same for the name field under slot 1. This must run on every pass to keep following the
        // current model.
        updateRegistration(1, nameField);
        String nameFieldGet = nameField != null ? nameField.get() : null;
        com.jallero.image.ImageLoader.loadImage(this.iconImage, imageFieldGet);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameFieldGet);
        // The click is bound to the root, so a tap anywhere on the entry runs the model's command.
        com.jallero.click.ClickBinder.bindClick(this.rootLayout, clickCommand);
    }

    public static SafeMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_safe_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SafeMenuBinding(bindingComponent, view);
    }
}
