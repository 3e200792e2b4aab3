/*
 * Gives callers direct references to the seven id-addressed views of a row (six TextViews and one
 * LinearLayout) so they can fill them in themselves; the layout has no binding expressions. The
 * static id table tells mapBindings where each view belongs in the bindings array, with the root
 * LinearLayout at slot 0, and the constructor copies every slot into a field. invalidateAll raises
 * a pending flag that executeBindings only clears.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.qs.R;

public class ItemSafeInspectBinding extends ViewDataBinding {

    private final LinearLayout rootLayout;
    /**
     * -1L marks all bits dirty until the constructor's invalidateAll sets 0x1.
     */
    private long dirtyFlags = -1L;
    public final TextView buildingName;
    public final TextView createDate;
    public final TextView createUser;
    public final TextView deadLine;
    public final TextView problemName;
    public final TextView projectName;
    public final LinearLayout wechatNotice;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Indexes 1 to 7 are assigned here because slot 0 is reserved for the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.project_name, 1);
        sViewsWithIds.put(R.id.problem_name, 2);
        sViewsWithIds.put(R.id.create_user, 3);
        sViewsWithIds.put(R.id.building_name, 4);
        sViewsWithIds.put(R.id.create_date, 5);
        sViewsWithIds.put(R.id.dead_line, 6);
        sViewsWithIds.put(R.id.wechat_notice, 7);
    }

    public ItemSafeInspectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 8 is one more than the highest index in the id table, so every slot read below
        // exists.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.buildingName = (TextView) bindings[4];
        this.createDate = (TextView) bindings[5];
        this.createUser = (TextView) bindings[3];
        this.deadLine = (TextView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the other views were located by id.
        this.rootLayout.setTag(null);
        this.problemName = (TextView) bindings[2];
        this.projectName = (TextView) bindings[1];
        this.wechatNotice = (LinearLayout) bindings[7];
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
        // Every id is reported as set and nothing is stored, as the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock is the whole pass, after which hasPendingBindings
        // returns false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    
    public static ItemSafeInspectBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag, reporting the tag it found.
        if ( !"layout/item_safe_inspect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSafeInspectBinding(bindingComponent, view);
    }
}
