/*
 * Binds one row to a RecordItemData: its click action goes to the container, its image field to
 * the ImageView through the image loader, and its name field to the title TextView. setItem stores
 * the data and raises the item bit, and set() calls on the two observed fields arrive through
 * onFieldChange as per-field bits. executeBindings snapshots and clears the bits under a lock,
 * rereads and re-registers the affected fields, then updates only the views those bits cover. The
 * bit layout is 0x1 image, 0x2 name, 0x4 item, 0x8 everything.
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

public class ItemReportQualityBinding extends ViewDataBinding {

    private final LinearLayout container;
    private final ImageView image;
    private final TextView title;

    private  com.jallero.qs.ui.main.record.RecordItemData item;

    public ItemReportQualityBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves observable slots 0 and 1, used for the image and name fields.
        super(bindingComponent, root, 2);
        // Index 0 is the container root and indexes 1 and 2 are the image and title views, hence a
        // size of 3.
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
            // 0x8 is the "all" bit and appears in every mask of executeBindings, so it forces a
            // full refresh.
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
                setItem((com.jallero.qs.ui.main.record.RecordItemData) variable);
                break;
            default :
                // Any id other than the item id returns false and stores nothing.
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(com.jallero.qs.ui.main.record.RecordItemData Item) {
        // Stored before the bit is raised so the requested rebind sees the new data; null is
        // accepted and later binds null values.
        this .item = Item;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds item.image and slot 1 holds item.name, as registered in executeBindings;
        // returning true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    
    /**
     * Despite its name this handles slot 0, the image field, and so raises the 0x1 image bit.
     */
    private  boolean onChangeTitle(ObservableField<String> item, int fieldId) {
        // Only the whole-value change (field id 0) that ObservableField sends on set() counts;
        // other ids request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Handles slot 1, the name field, raising the 0x2 name bit.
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
        // Read once into a local so the whole pass works on one reference.
        com.jallero.qs.ui.main.record.RecordItemData item = this.item;
        synchronized (this) {
            // Taking and zeroing under the lock keeps bits set during the update for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc is item plus all, so the click action is reread only when the data object itself
            // changes or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (item != null) {
                        // read item.clickCommand
                        itemClickCommand = item.clickCommand;
                    }
            }
            // 0xd adds the image bit. Example: image.set(url) gives flags 0x1; 0x1 & 0xd is
            // nonzero so the image reloads, while 0x1 & 0xc and 0x1 & 0xe are zero and the click
            // and title bindings are skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.image
                        itemImage = item.image;
                    }
                    // Re-points slot 0 at the current image field so its later set() calls reach
                    // onChangeTitle; it runs even with null data, leaving the slot without a
                    // field.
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
                    // Slot 1 now follows the name field, whose changes arrive through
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
        // The loader receives the image string plus three zero arguments each time the image bit
        // or a broader bit is set.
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

    public static ItemReportQualityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag, reporting whatever tag it found.
        if (!"layout/item_report_quality_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReportQualityBinding(bindingComponent, view);
    }
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
}
