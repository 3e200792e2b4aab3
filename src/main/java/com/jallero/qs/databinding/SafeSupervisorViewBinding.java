/*
 * Binds a supervisor ranking row inside a LinearLayout: six TextViews for rank, user, project,
 * total, time-out and corrected values, plus a SeekBar. All seven are public fields that callers
 * set themselves, because the binding has no variables and its executeBindings changes no view.
 * The SeekBar is only located here; its range and progress come from whatever code fills the row.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jallero.qs.R;

/**
 * A supervisor row: rank, name, project, counts and the corrected share as a bar.
 */
public class SafeSupervisorViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Child id to array slot: the root takes slot 0, so these run from 1 for position to 7 for the
     * SeekBar, matching the casts in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.position, 1);
        sViewsWithIds.put(R.id.username, 2);
        sViewsWithIds.put(R.id.project_name, 3);
        sViewsWithIds.put(R.id.total_count, 4);
        sViewsWithIds.put(R.id.time_out, 5);
        sViewsWithIds.put(R.id.corrected, 6);
        sViewsWithIds.put(R.id.seek_bar, 7);
    }

    private final LinearLayout rootLayout;
    public final TextView position;
    public final TextView username;
    public final TextView projectName;
    public final TextView totalCount;
    public final TextView timeOut;
    public final TextView corrected;
    public final SeekBar seekBar;
    private long dirtyFlags = -1L;

    public SafeSupervisorViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 is the root plus the seven mapped children; each cast below relies on its slot holding
        // that view type in the layout, otherwise a ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.position = (TextView) bindings[1];
        this.username = (TextView) bindings[2];
        this.projectName = (TextView) bindings[3];
        this.totalCount = (TextView) bindings[4];
        this.timeOut = (TextView) bindings[5];
        this.corrected = (TextView) bindings[6];
        this.seekBar = (SeekBar) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now, so the flag stays at 1 and
        // hasPendingBindings returns true until that pass runs.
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

    public static SafeSupervisorViewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_safe_supervisor_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SafeSupervisorViewBinding(bindingComponent, view);
    }
}
