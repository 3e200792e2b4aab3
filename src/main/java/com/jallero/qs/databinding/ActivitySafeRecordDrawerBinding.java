/*
 * Binds the filter drawer's layout: level choice rows, two person lists, cancel and confirm
 * buttons, and progress, error and retry views. It only maps views; there are no variables or
 * observed fields, so executeBindings just clears the dirty flag. When ActivitySafeRecordBinding
 * includes it, that binding invalidates, checks and executes this one.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.jallero.qs.R;

public class ActivitySafeRecordDrawerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final LinearLayout contentView;
    public final RecyclerView createPersonRecyclerView;
    public final RecyclerView correctPersonRecyclerView;
    public final FrameLayout drawerCancel;
    public final FrameLayout drawerOk;
    public final LinearLayout errorView;
    public final FrameLayout levelAll;
    public final FrameLayout levelNormal;
    public final FrameLayout levelSerious;
    public final FrameLayout levelRed;
    public final FrameLayout levelSpecial;
    public final ProgressBar progressBar;
    public final Button stateRetryButton;
    /**
     * Private root of the layout at slot 0; the constructor only clears its tag.
     */
    private final FrameLayout rootView;
    private long mDirtyFlags = -1L;

    public ActivitySafeRecordDrawerBinding(DataBindingComponent bindingComponent, View root) {
        // No local observable slots are reserved, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);

        // Fourteen slots: the root at 0 and the thirteen id-mapped views at 1 to 13. Each field
        // takes the index its id maps to in the static block, not its declaration order, so
        // levelRed is slot 6 and levelSpecial slot 5.
        Object[] objects = mapBindings(bindingComponent, root, 14, ActivitySafeRecordDrawerBinding.sIncludes, ActivitySafeRecordDrawerBinding.sViewsWithIds);
        contentView = (LinearLayout) objects[1];
        correctPersonRecyclerView = (RecyclerView) objects[8];
        createPersonRecyclerView = (RecyclerView) objects[7];
        drawerCancel = (FrameLayout) objects[9];
        drawerOk = (FrameLayout) objects[10];
        errorView = (LinearLayout) objects[12];
        levelAll = (FrameLayout) objects[2];
        levelNormal = (FrameLayout) objects[3];
        levelRed = (FrameLayout) objects[6];
        levelSerious = (FrameLayout) objects[4];
        levelSpecial = (FrameLayout) objects[5];
        rootView = (FrameLayout) objects[0];
        rootView.setTag(null);
        progressBar = (ProgressBar) objects[11];
        stateRetryButton = (Button) objects[13];


        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.contentView, 1);
        sViewsWithIds.put(R.id.level_all, 2);
        sViewsWithIds.put(R.id.level_normal, 3);
        sViewsWithIds.put(R.id.level_serious, 4);
        sViewsWithIds.put(R.id.level_special, 5);
        sViewsWithIds.put(R.id.level_red, 6);
        sViewsWithIds.put(R.id.create_person_recycler_view, 7);
        sViewsWithIds.put(R.id.correct_person_recycler_view, 8);
        sViewsWithIds.put(R.id.drawer_cancel, 9);
        sViewsWithIds.put(R.id.drawer_ok, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
        sViewsWithIds.put(R.id.errorView, 12);
        sViewsWithIds.put(R.id.state_retry_bt, 13);
    }


    /**
     * Sets the single 0x1 bit, which replaces the initial all-ones value, and schedules a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field ids exist, so every change notice falls through to false.
        switch (localFieldId) {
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
    }


    /**
     * Throws a RuntimeException that shows the found tag when the view does not carry this
     * layout's tag.
     */
    public static ActivitySafeRecordDrawerBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_safe_record_drawer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySafeRecordDrawerBinding(bindingComponent, view);
    }

}
