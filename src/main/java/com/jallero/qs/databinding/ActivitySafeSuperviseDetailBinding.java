/*
 * Holds the views of the safe-supervise detail layout: a toolbar, a content column, four
 * title/text pairs (building, name, create time, end time) and four item sections, each with a
 * list and a text. Every view is found by id once, when the binding is built from its root view.
 * bind(View, DataBindingComponent) checks the root's layout tag first. No variables or observables
 * are bound, so filling the views with data is left to the caller through the public fields, and a
 * rebind only clears the dirty flags.
 */
package com.jallero.qs.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.qs.R;
import com.jallero.qs.widget.QCToolbar;

public class ActivitySafeSuperviseDetailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eighteen ids map to slots 1 to 18. Slot 0 is reserved for the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView buildingText;
    public final TextView buildingTitle;
    public final LinearLayout contentLayout;
    public final TextView createTimeText;
    public final TextView createTimeTitle;
    public final TextView endTimeText;
    public final TextView endTimeTitle;
    public final TextView item1Content;
    public final RecyclerView item1RecyclerView;
    public final TextView item2Content;
    public final RecyclerView item2RecyclerView;
    public final TextView item3Content;
    public final RecyclerView item3RecyclerView;
    public final TextView item4Content;
    public final RecyclerView item4RecyclerView;
    private final LinearLayout rootLayout;
    public final TextView nameText;
    public final TextView nameTitle;
    public final QCToolbar toolbar;

    /**
     * Starts with every bit set. The constructor's invalidateAll() then narrows it to 0x1, and
     * that bit stays set until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.building_title, 3);
        sViewsWithIds.put(R.id.building, 4);
        sViewsWithIds.put(R.id.name_title, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.create_time_title, 7);
        sViewsWithIds.put(R.id.create_time, 8);
        sViewsWithIds.put(R.id.end_time_title, 9);
        sViewsWithIds.put(R.id.end_time, 10);
        sViewsWithIds.put(R.id.item1_recycler_view, 11);
        sViewsWithIds.put(R.id.item1_content, 12);
        sViewsWithIds.put(R.id.item2_recycler_view, 13);
        sViewsWithIds.put(R.id.item2_content, 14);
        sViewsWithIds.put(R.id.item3_recycler_view, 15);
        sViewsWithIds.put(R.id.item3_content, 16);
        sViewsWithIds.put(R.id.item4_recycler_view, 17);
        sViewsWithIds.put(R.id.item4_content, 18);
    }

    public ActivitySafeSuperviseDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 19 slots is the root plus 18 ids. Field names differ from the ids: for example,
        // R.id.building lands in slot 4 and becomes buildingText. A renamed or reordered id must
        // therefore be changed both in the static block and in the assignments here.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.buildingText = (TextView) bindings[4];
        this.buildingTitle = (TextView) bindings[3];
        this.contentLayout = (LinearLayout) bindings[2];
        this.createTimeText = (TextView) bindings[8];
        this.createTimeTitle = (TextView) bindings[7];
        this.endTimeText = (TextView) bindings[10];
        this.endTimeTitle = (TextView) bindings[9];
        this.item1Content = (TextView) bindings[12];
        this.item1RecyclerView = (RecyclerView) bindings[11];
        this.item2Content = (TextView) bindings[14];
        this.item2RecyclerView = (RecyclerView) bindings[13];
        this.item3Content = (TextView) bindings[16];
        this.item3RecyclerView = (RecyclerView) bindings[15];
        this.item4Content = (TextView) bindings[18];
        this.item4RecyclerView = (RecyclerView) bindings[17];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[6];
        this.nameTitle = (TextView) bindings[5];
        this.toolbar = (QCToolbar) bindings[1];
        setRootTag(root);
        // Leaves one dirty bit, so hasPendingBindings() stays true until the scheduled rebind
        // runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock that writes them, so a flag cleared by a rebind
            // on another thread is seen.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id without storing anything; this binding keeps no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock is the whole rebind. No view is updated
            // from data here.
            mDirtyFlags = 0;
        }
    }

    /**
     * Bind a layout from view.
     */
    public static ActivitySafeSuperviseDetailBinding bind(View view, android.databinding.DataBindingComponent component) {
        // Throws RuntimeException when the view's tag is not this layout's root tag, for example
        // when a child view or another layout's root is passed.
        if (!"layout/activity_safe_supervise_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySafeSuperviseDetailBinding(component, view);
    }
}
