/*
 * Renders one content entry of a diary being edited by reading a DiaryContentParcel's
 * getSelectionName and getProgressSituation into two text views. Nothing on the parcel is
 * observed: the constructor reserves no observable slots and onFieldChange always declines. The
 * texts therefore change only after setItem or invalidateAll leads to another executeBindings. The
 * edit and delete buttons are found by id and exposed as public fields, and this class binds no
 * click handler to them.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.qs.R;

/**
 * A content entry of the diary being edited: its selection and progress, with edit and delete buttons.
 */
public class ItemDiaryEditContentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The buttons map by id to slots 3 and 4. Slots 1 and 2, the title and content texts, are
        // found by their tags instead, and the constructor clears those tags.
        sViewsWithIds.put(R.id.edit_content_button, 3);
        sViewsWithIds.put(R.id.delete_content_button, 4);
    }

    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final TextView contentText;
    public final TextView editContentButton;
    public final TextView deleteContentButton;
    private com.jallero.qs.ui.main.safe.diary.editor.DiaryContentParcel item;
    /**
     * Bit 0 (0x1) records a new item and bit 1 (0x2) a full invalidation. With no observed fields
     * there are no other bits, and -1 means pending until the first pass.
     */
    private long dirtyFlags = -1L;

    public ItemDiaryEditContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        this.editContentButton = (TextView) bindings[3];
        this.deleteContentButton = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        if (1 == variableId) {
            setItem((com.jallero.qs.ui.main.safe.diary.editor.DiaryContentParcel) variable);
            return true;
        }
        return false;
    }

    public void setItem(com.jallero.qs.ui.main.safe.diary.editor.DiaryContentParcel item) {
        this.item = item;
        synchronized (this) {
            // Bit 0 schedules the pass that rereads the parcel's getters; without setItem or
            // invalidateAll, later changes inside the same parcel are not shown.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public com.jallero.qs.ui.main.safe.diary.editor.DiaryContentParcel getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parcel exposes plain getters rather than observables, so no field change is ever
        // accepted.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        com.jallero.qs.ui.main.safe.diary.editor.DiaryContentParcel item = this.item;
        // A null item yields null for both texts, which blanks the views instead of leaving a
        // previous entry's values.
        String title = item != null ? item.getSelectionName() : null;
        String content = item != null ? item.getProgressSituation() : null;
        android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, content);
    }

    public static ItemDiaryEditContentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_diary_edit_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDiaryEditContentBinding(bindingComponent, view);
    }
}
