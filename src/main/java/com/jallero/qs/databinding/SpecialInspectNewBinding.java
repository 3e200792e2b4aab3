/*
 * Resolves the title, group, project, problem and create-date TextViews inside a CardView root of
 * the item_special_inspect_new layout into public fields; no values are bound here.
 */
package com.jallero.qs.databinding;

import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.jallero.qs.R;

public class SpecialInspectNewBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    public final TextView createDate;
    public final TextView groupName;
    private final CardView rootCard;
    public final TextView problemName;
    public final TextView projectName;
    public final TextView title;

    static {
        // Five ids take slots 1 to 5 and the root takes 0, hence the array of 6 passed to
        // mapBindings().
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.group_name, 2);
        sViewsWithIds.put(R.id.project_name, 3);
        sViewsWithIds.put(R.id.problem_name, 4);
        sViewsWithIds.put(R.id.create_date, 5);
    }

    public SpecialInspectNewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The slots read below follow that map, so createDate comes from slot 5 and title from
        // slot 1.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.createDate = (TextView) bindings[5];
        this.groupName = (TextView) bindings[2];
        this.rootCard = (CardView) bindings[0];
        // The root card's plain tag is cleared after bind() has checked it, then setRootTag()
        // links the card to this binding.
        this.rootCard.setTag(null);
        this.problemName = (TextView) bindings[4];
        this.projectName = (TextView) bindings[3];
        this.title = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any id although no variable is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass only zeroes the flags, which ends the pending state seen by hasPendingBindings().
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static SpecialInspectNewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker is accepted; anything else, null included,
        // throws a RuntimeException.
        if (!"layout/item_special_inspect_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new SpecialInspectNewBinding(bindingComponent, view);
        }
    }
}
