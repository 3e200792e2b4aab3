/*
 * Binds one row to a PushMessageItemViewModel: the model's click action goes to the container, and
 * three of its ObservableField<String> values go to the title, subtitle and status TextViews.
 * setItem stores the model and raises the item bit, while set() calls on the observed fields come
 * back through onFieldChange and raise one bit per field. executeBindings takes and clears the
 * bits under a lock, rereads and re-registers only the fields whose bits are set, then updates
 * only the matching views. The bit layout is 0x1 title, 0x2 subtitle, 0x4 time, 0x8 item, 0x10
 * everything.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemPushMessageBinding extends ViewDataBinding {

    private final LinearLayout container;
    private final TextView title;
    private final TextView subtitle;
    private final TextView status;

    private  com.jallero.qs.ui.main.push.PushMessageItemViewModel item;

    public ItemPushMessageBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 reserves observable slots 0 to 2, which executeBindings fills with the title,
        // subtitle and time fields.
        super(bindingComponent, root, 3);
        // Index 0 is the container root and indexes 1 to 3 are the three TextViews, so the array
        // is sized 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.subtitle = (TextView) bindings[2];
        this.subtitle.setTag(null);
        this.status = (TextView) bindings[3];
        this.status.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the "all" bit; every mask in executeBindings includes it, so a full
            // invalidate refreshes the click action and all three texts.
            dirtyFlags = 0x10L;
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
                setItem((com.jallero.qs.ui.main.push.PushMessageItemViewModel) variable);
                break;
            default :
                // Ids other than the item id return false and leave the model unchanged.
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(com.jallero.qs.ui.main.push.PushMessageItemViewModel Item) {
        // The model is stored before its bit is raised so the rebind it requests reads the new
        // reference; a null model is accepted and the next pass binds null values.
        this .item = Item;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 title, 1 subtitle, 2 time;
        // returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeStatus((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    
    private  boolean onChangeTitle(ObservableField<String> item, int fieldId) {
        // ObservableField reports a set() with field id 0; other ids are ignored and request no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    private  boolean onChangeSubtitle(ObservableField<String> item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Slot 2 holds item.time, which feeds the status view, so this raises the 0x4 time bit.
     */
    private  boolean onChangeStatus(ObservableField<String> item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String itemTitleGet = null;
        ObservableField<String> itemTitle = null;
        com.jallero.listener.GuardedAction itemOpenLinkCommand = null;
        ObservableField<String> itemSubtitle = null;
        ObservableField<String> itemTime = null;
        // The model is read into a local once, so every read in this pass uses the same reference
        // even if setItem runs meanwhile.
        com.jallero.qs.ui.main.push.PushMessageItemViewModel item = this.item;
        java.lang.String itemSubtitleGet = null;
        java.lang.String itemTimeGet = null;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a change that arrives while views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // 0x1f covers every bit, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x18 is item plus all: the click action is reread only when the model itself is
            // replaced or everything is invalidated, never when one of its fields fires.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (item != null) {
                        // read item.openLinkCommand
                        itemOpenLinkCommand = item.openLinkCommand;
                    }
            }
            // Example: title.set(x) leads to onFieldChange(0, title, 0) and flags 0x1; 0x1 & 0x19
            // is nonzero, so this branch and the title update run, while 0x1 & 0x18, 0x1a and 0x1c
            // are all zero and the other views are left alone.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.title;
                    }
                    // Points slot 0 at the current title field so that set() on it reaches
                    // onChangeTitle; it runs even when the model is null, which leaves the slot
                    // without a field.
                    updateRegistration(0, itemTitle);


                    if (itemTitle != null) {
                        // read item.title.get()
                        itemTitleGet = itemTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (item != null) {
                        // read item.subtitle
                        itemSubtitle = item.subtitle;
                    }
                    // Slot 1 tracks the subtitle, matching the 0x2 bit raised by onChangeSubtitle.
                    updateRegistration(1, itemSubtitle);


                    if (itemSubtitle != null) {
                        // read item.subtitle.get()
                        itemSubtitleGet = itemSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (item != null) {
                        // read item.time
                        itemTime = item.time;
                    }
                    // Slot 2 tracks time, matching the 0x4 bit raised by onChangeStatus.
                    updateRegistration(2, itemTime);


                    if (itemTime != null) {
                        // read item.time.get()
                        itemTimeGet = itemTime.get();
                    }
            }
        }
        // The view updates reuse the masks above, so each view is touched only when its value was
        // recomputed in this pass.
        if ((dirtyFlags & 0x18L) != 0) {

            com.jallero.click.ClickBinder.bindClick(this.container, itemOpenLinkCommand);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.title, itemTitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.subtitle, itemSubtitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The status view shows the model's time value.
            TextViewBindingAdapter.setText(this.status, itemTimeGet);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.title
        flag 1 (0x2L): item.subtitle
        flag 2 (0x4L): item.time
        flag 3 (0x8L): item
        flag 4 (0x10L): all
    flag mapping end*/

    public static ItemPushMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses roots not inflated from this layout's tag, throwing with the tag it found.
        if (!"layout/item_push_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPushMessageBinding(bindingComponent, view);
    }
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
}
