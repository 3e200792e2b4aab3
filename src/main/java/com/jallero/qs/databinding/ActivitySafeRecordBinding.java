/*
 * Binds a layout whose root is a drawer layout that includes a second, drawer layout, and exposes
 * the toolbar, date and stage pickers, filter rows, list and the nested drawer binding as fields.
 * The constructor maps fifteen view slots, makes the drawer binding a contained child and
 * invalidates both. Invalidation, the pending check and executeBindings each pass on to the drawer
 * binding, so the pair rebinds and reports pending work as one unit; this binding sets no view
 * values of its own.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.qs.R;
import com.jallero.qs.widget.QCToolbar;

public class ActivitySafeRecordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout creatorLayout;
    public final TextView creatorText;
    public final LinearLayout dateSelectLayout;
    public final TextView dateTv;
    public final ActivitySafeRecordDrawerBinding drawerContent;
    public final DrawerLayout drawerLayout;
    public final LinearLayout filterLayout;
    public final RecyclerView recyclerView;
    public final FrameLayout responseLayout;
    public final TextView responseText;
    public final FrameLayout safeLevelLayout;
    public final TextView safeLevelText;

    public final LinearLayout stageSelectLayout;

    public final TextView stageTv;
    public final QCToolbar toolbar;
    private long mDirtyFlags = -1L;

    public ActivitySafeRecordBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one local observable slot, index 0, which onFieldChange
        // routes to the drawer binding.
        super(bindingComponent, root, 1);
        // Fifteen slots: 0 is the root, 1 is the included drawer binding declared in sIncludes,
        // and 2 to 14 are the views listed by id in the static block.
        Object[] objects = mapBindings(bindingComponent, root, 15, ActivitySafeRecordBinding.sIncludes, ActivitySafeRecordBinding.sViewsWithIds);
        creatorLayout = (FrameLayout) objects[10];
        creatorText = (TextView) objects[11];
        dateSelectLayout = (LinearLayout) objects[3];
        dateTv = (TextView) objects[4];
        drawerContent = (ActivitySafeRecordDrawerBinding) objects[1];
        setContainedBinding(drawerContent);
        drawerLayout = (DrawerLayout) objects[0];
        drawerLayout.setTag(null);
        filterLayout = (LinearLayout) objects[7];
        recyclerView = (RecyclerView) objects[14];
        responseLayout = (FrameLayout) objects[12];
        responseText = (TextView) objects[13];
        safeLevelLayout = (FrameLayout) objects[8];
        safeLevelText = (TextView) objects[9];
        stageSelectLayout = (LinearLayout) objects[5];
        stageTv = (TextView) objects[6];
        toolbar = (QCToolbar) objects[2];

        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Root slot 0 includes the drawer layout, and its binding is placed in slot 1 of the
        // mapped array.
        sIncludes.setIncludes(0, new String[]{"activity_safe_record_drawer"}, new int[]{1}, new int[]{R.layout.activity_safe_record_drawer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.date_select_layout, 3);
        sViewsWithIds.put(R.id.date_tv, 4);
        sViewsWithIds.put(R.id.stage_select_layout, 5);
        sViewsWithIds.put(R.id.stage_tv, 6);
        sViewsWithIds.put(R.id.filter_layout, 7);
        sViewsWithIds.put(R.id.safe_level_layout, 8);
        sViewsWithIds.put(R.id.safe_level_text, 9);
        sViewsWithIds.put(R.id.creator_layout, 10);
        sViewsWithIds.put(R.id.creator_text, 11);
        sViewsWithIds.put(R.id.response_layout, 12);
        sViewsWithIds.put(R.id.response_text, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
    }


    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation and 0x1 a drawer change; assigning instead of
            // OR-ing drops earlier bits, and the drawer is invalidated as well so both parts
            // rebind.
            mDirtyFlags = 0x2L;
        }
        drawerContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are zero, so the drawer's pending state
        // decides the answer.
        return drawerContent.hasPendingBindings();

    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDrawer((ActivitySafeRecordDrawerBinding) object, fieldId);
        }
        return false;
    }


    /**
     * Only field id 0 sets the drawer bit and reports the change as handled; any other field id is
     * ignored and returns false.
     */
    private boolean onChangeDrawer(ActivitySafeRecordDrawerBinding drawer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags are read and cleared, but no view value depends on them; the drawer binding is
        // still executed so its pending work runs in the same pass.
        executeBindingsOn(drawerContent);
    }


    /**
     * Accepts only a view that carries this layout's tag; any other tag, null included, throws
     * before any mapping happens.
     */
    public static ActivitySafeRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_safe_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySafeRecordBinding(bindingComponent, view);
    }

}
