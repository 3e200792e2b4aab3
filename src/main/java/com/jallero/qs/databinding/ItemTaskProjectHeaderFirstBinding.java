/*
 * Binds the first variant of a task project header: a LinearLayout root holding a spacer view, an
 * arrow image and an organisation name text. All three children are exposed for callers to set.
 * The root is found by layout tag and the children through ids. invalidateAll marks the binding
 * dirty, and executeBindings just clears the mark, since no data is bound.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.qs.R;

public class ItemTaskProjectHeaderFirstBinding extends ViewDataBinding {

    public final ImageView arrow;

    /**
     * Pending-update bits. The constructor's invalidateAll swaps the starting -1 for 0x1, and
     * executeBindings resets them to 0.
     */
    private long dirtyFlags = -1;

    private final LinearLayout rootLayout;

    public final TextView orgName;

    public final View space;

    public ItemTaskProjectHeaderFirstBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, then space, arrow and orgName at 1, 2 and 3, as listed in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.arrow = ((ImageView) bindings[2]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.orgName = ((TextView) bindings[3]);
        // space is kept as a plain View, so any view type with that id fits the cast.
        this.space = ((View) bindings[1]);
        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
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
        // Stores nothing and reports true for every variable id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ItemTaskProjectHeaderFirstBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this first header layout is accepted. Anything else, including no
        // tag, throws.
        if (!"layout/item_task_project_header_first_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTaskProjectHeaderFirstBinding(bindingComponent, view);
    }

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // View ids are paired with slot numbers; changing one requires changing the matching index
        // in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space, 1);
        sViewsWithIds.put(R.id.arrow, 2);
        sViewsWithIds.put(R.id.org_name, 3);
    }

}
