/*
 * Binds one row to a RecordMenuItemViewModel: the model's click action goes to the container, its
 * image field to the ImageView through the image loader, and its name field to the title TextView.
 * setItem stores the model and raises the item bit; set() calls on the two observed fields come
 * back through onFieldChange as separate bits. executeBindings snapshots and clears the bits under
 * a lock, rereads and re-registers only the affected fields, and then updates only the matching
 * views. The bit layout is 0x1 image, 0x2 name, 0x4 item, 0x8 everything.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemReportSafeBinding extends ViewDataBinding {

    private final LinearLayout container;
    private final ImageView image;
    private final TextView title;

    private  com.jallero.qs.ui.main.record.RecordMenuItemViewModel item;

    public ItemReportSafeBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots are reserved: 0 for the image field and 1 for the name field.
        super(bindingComponent, root, 2);
        // Index 0 is the container root and indexes 1 and 2 are the image and title views, giving
        // an array of 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting only the 0x8 "all" bit is enough, because every mask in executeBindings
            // contains it.
            dirtyFlags = 0x8L;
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
        switch (variableId) {
            // variable id of "item"
            case 1 :
                setItem((com.jallero.qs.ui.main.record.RecordMenuItemViewModel) variable);
                break;
            default :
                // Unknown ids return false and leave the model as it was.
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(com.jallero.qs.ui.main.record.RecordMenuItemViewModel Item) {
        // The model is assigned before the bit is raised so the scheduled pass binds it; a null
        // model is allowed and binds null values.
        this .item = Item;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: 0 is item.image, 1 is item.name.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    
    /**
     * Handles slot 0, which holds the image field, so it raises the 0x1 image bit.
     */
    private  boolean onChangeTitle(ObservableField<String> item, int fieldId) {
        // ObservableField.set() notifies with field id 0; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Handles slot 1, which holds the name field, raising the 0x2 name bit.
     */
    private  boolean onChangeSubtitle(ObservableField<String> item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ObservableField<String> itemName = null;
        java.lang.String itemNameGet = null;
        com.jallero.listener.GuardedAction itemClickCommand = null;
        ObservableField<String> itemImage = null;
        java.lang.String itemImageGet = null;
        // Captured once so every read in this pass sees the same model.
        com.jallero.qs.ui.main.record.RecordMenuItemViewModel item = this.item;
        synchronized (this) {
            // Zeroing under the lock before updating views keeps any bit set during the update for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc is item plus all, so a field change alone never rebinds the click action.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (item != null) {
                        // read item.clickCommand
                        itemClickCommand = item.clickCommand;
                    }
            }
            // 0xd adds the image bit. Example: a new model gives flags 0x4, which matches 0xc, 0xd
            // and 0xe, so all three views refresh; image.set() alone gives 0x1, which matches only
            // 0xd.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.image
                        itemImage = item.image;
                    }
                    // Re-registers slot 0 on the current image field so a new model's field is
                    // observed; with null data the slot is left without a field.
                    updateRegistration(0, itemImage);


                    if (itemImage != null) {
                        // read item.image.get()
                        itemImageGet = itemImage.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (item != null) {
                        // read item.name
                        itemName = item.name;
                    }
                    // Slot 1 follows the name field, whose changes arrive through
                    // onChangeSubtitle.
                    updateRegistration(1, itemName);


                    if (itemName != null) {
                        // read item.name.get()
                        itemNameGet = itemName.get();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.jallero.click.ClickBinder.bindClick(this.container, itemClickCommand);
        }
        // The image string goes to the loader with three zero arguments whenever the image, item
        // or all bit is set.
        if ((dirtyFlags & 0xdL) != 0) {

            com.jallero.image.ImageLoader.loadImageWithPlaceholders(this.image, itemImageGet, 0, 0, 0);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.title, itemNameGet);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.image
        flag 1 (0x2L): item.name
        flag 2 (0x4L): item
        flag 3 (0x8L): all
    flag mapping end*/

    public static ItemReportSafeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root's tag names this layout, reporting the tag it found.
        if (!"layout/item_report_safe_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReportSafeBinding(bindingComponent, view);
    }
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
}
