/*
 * Exposes the leader, assistant-leader and member rows of the item_score_select_group layout as
 * public fields, each row a LinearLayout with its TextView; it holds no variables, so the binding
 * does no work beyond resolving views.
 */
package com.jallero.qs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.qs.R;

public class ScoreSelectGroupBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set until the constructor's invalidateAll() writes 1.
     */
    private long mDirtyFlags = -1L;
    public final LinearLayout assistantLeaderLayout;
    public final TextView assistantLeaderTv;
    public final LinearLayout leaderLayout;
    public final TextView leaderTv;
    public final LinearLayout memberLayout;
    public final TextView memberTv;
    private final LinearLayout rootLayout;

    static {
        // The row layouts and their text views take alternating slots 1 to 6; slot 0 is the root,
        // which gives the array size of 7 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group_leader_layout, 1);
        sViewsWithIds.put(R.id.group_leader_tv, 2);
        sViewsWithIds.put(R.id.group_assistant_leader_layout, 3);
        sViewsWithIds.put(R.id.group_assistant_leader_tv, 4);
        sViewsWithIds.put(R.id.group_member_layout, 5);
        sViewsWithIds.put(R.id.group_member_tv, 6);
    }

    public ScoreSelectGroupBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast below must match the view found at that slot; for example, slot 3
        // (R.id.group_assistant_leader_layout) must be a LinearLayout.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.assistantLeaderLayout = (LinearLayout) bindings[3];
        this.assistantLeaderTv = (TextView) bindings[4];
        this.leaderLayout = (LinearLayout) bindings[1];
        this.leaderTv = (TextView) bindings[2];
        this.memberLayout = (LinearLayout) bindings[5];
        this.memberTv = (TextView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag; requestRebind() below then schedules executeBindings() to
            // clear it.
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the super call registered 0 observed slots, so there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static ScoreSelectGroupBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal this layout's marker; a mismatch or a null tag throws before any view
        // lookup.
        if (!"layout/item_score_select_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ScoreSelectGroupBinding(bindingComponent, view);
        }
    }
}
