/*
 * Binds a local score inspection row layout to its root and five text views: title, create date,
 * project, group and table. Callers write into these through the public fields, because the
 * binding declares no variable and watches no field. bind checks the layout tag, and then the
 * constructor maps the views by id into slots 1 to 5. The constructor then clears the root tag and
 * queues a pass that only resets the flags.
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
 * A local score inspection row: title, date, projects, group members and tables.
 */
public class LocalInspectScoreBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 for the title to 5 for the table name. Slot 0 is left for the root.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.create_date, 2);
        sViewsWithIds.put(R.id.project_name, 3);
        sViewsWithIds.put(R.id.group_name, 4);
        sViewsWithIds.put(R.id.table_name, 5);
    }

    private final LinearLayout rootLayout;
    public final TextView title;
    public final TextView createDate;
    public final TextView projectName;
    public final TextView groupName;
    public final TextView tableName;
    private long dirtyFlags = -1L;

    public LocalInspectScoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root after mapping, since the tag is needed only to
        // validate the layout.
        this.rootLayout.setTag(null);
        this.title = (TextView) bindings[1];
        this.createDate = (TextView) bindings[2];
        this.projectName = (TextView) bindings[3];
        this.groupName = (TextView) bindings[4];
        this.tableName = (TextView) bindings[5];
        setRootTag(root);
        // Schedules the first pass after all fields are assigned. Until that pass runs,
        // hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        // Returns false for every id, since nothing in this layout is settable through the
        // binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass. The text views keep whatever callers last wrote to
        // them.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public static LocalInspectScoreBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag differs, or is missing, causes a RuntimeException that names the tag
        // found.
        if (!"layout/item_local_inspect_score_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LocalInspectScoreBinding(bindingComponent, view);
    }
}
