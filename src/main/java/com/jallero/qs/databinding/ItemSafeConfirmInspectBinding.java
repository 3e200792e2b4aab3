/*
 * Gives callers direct references to the eight id-addressed views of a row (seven TextViews and
 * one LinearLayout) so they can fill them in themselves; the layout has no binding expressions.
 * The static id table tells mapBindings which views to find by resource id and where to put each
 * in the bindings array, and the constructor copies every slot into a public field.
 * executeBindings does nothing beyond clearing the pending flag raised by invalidateAll.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.qs.R;

public class ItemSafeConfirmInspectBinding extends ViewDataBinding {

    private final LinearLayout rootLayout;
    /**
     * -1L marks everything dirty until the constructor's invalidateAll sets 0x1.
     */
    private long dirtyFlags = -1L;
    public final TextView buildingName;
    public final TextView deadLine;
    public final TextView inspectTime;
    public final TextView inspectUser;
    public final TextView problemLevel;
    public final TextView problemName;
    public final TextView statusTag;
    public final LinearLayout wechatNotice;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry maps a view id to its slot in the bindings array; slot 0 belongs to the root,
        // so the indexes run 1 to 8.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.problem_name, 1);
        sViewsWithIds.put(R.id.problem_level, 2);
        sViewsWithIds.put(R.id.status_tag, 3);
        sViewsWithIds.put(R.id.building_name, 4);
        sViewsWithIds.put(R.id.inspect_user, 5);
        sViewsWithIds.put(R.id.inspect_time, 6);
        sViewsWithIds.put(R.id.dead_line, 7);
        sViewsWithIds.put(R.id.wechat_notice, 8);
    }

    public ItemSafeConfirmInspectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 9 is one more than the highest index in sViewsWithIds, so every slot read below
        // exists.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.buildingName = (TextView) bindings[4];
        this.deadLine = (TextView) bindings[7];
        this.inspectTime = (TextView) bindings[6];
        this.inspectUser = (TextView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the other views were located through the id table.
        this.rootLayout.setTag(null);
        this.problemLevel = (TextView) bindings[2];
        this.problemName = (TextView) bindings[1];
        this.statusTag = (TextView) bindings[3];
        this.wechatNotice = (LinearLayout) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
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
        // No variables exist, so every id is reported as set and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The reset under the lock is the whole pass and makes hasPendingBindings return false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    
    public static ItemSafeConfirmInspectBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag, printing the tag found.
        if ( !"layout/item_safe_confirm_inspect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSafeConfirmInspectBinding(bindingComponent, view);
    }
}
