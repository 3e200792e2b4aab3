/*
 * Binds a project row layout to its root, a project name text, a spacer view and a confirm text.
 * The views are exposed as public fields that callers set themselves, since no variable or
 * observable field is bound. Construction goes through bind, which checks the layout tag.
 * mapBindings then resolves the views by id, and invalidateAll queues a pass that only resets the
 * flags.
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
 * An organisation or project row of a score task's detail.
 */
public class ItemInspectScoreProjectContentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.org_project_name, 1);
        sViewsWithIds.put(R.id.space, 2);
        // The confirm view sits in slot 3 here, after the spacer in slot 2. The header row uses
        // the same id in the same slot.
        sViewsWithIds.put(R.id.confirm, 3);
    }

    private final LinearLayout rootLayout;
    public final TextView orgProjectName;
    public final View space;
    public final TextView confirm;
    private long dirtyFlags = -1L;

    public ItemInspectScoreProjectContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 4 is the slot count: one for the root plus one for each of the three ids mapped
        // above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, so the root no longer carries it once it is
        // bound.
        this.rootLayout.setTag(null);
        this.orgProjectName = (TextView) bindings[1];
        this.space = (View) bindings[2];
        this.confirm = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once. Here that pass
        // only resets the flags to zero.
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
        // Refuses every id, because the layout declares no variables. A generic caller therefore
        // learns through false that its value was not taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public static ItemInspectScoreProjectContentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_inspect_score_project_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInspectScoreProjectContentBinding(bindingComponent, view);
    }
}
