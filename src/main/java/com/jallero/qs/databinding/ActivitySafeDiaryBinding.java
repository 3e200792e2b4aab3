/*
 * Exposes the views of the activity_safe_diary layout as typed fields. The constructor finds the
 * toolbar, date row, date text and list in one mapBindings pass, and callers fill those views
 * directly; with no model bound, the dirty flag only records whether a bind pass is due.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.qs.R;
import com.jallero.qs.widget.QCToolbar;

public class ActivitySafeDiaryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to its slot in the array mapBindings returns; slot 0 is the root, so the four
     * ids take slots 1 to 4 and five slots are requested.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.date_select_layout, 2);
        sViewsWithIds.put(R.id.date_tv, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, and any
     * nonzero value makes hasPendingBindings return true.
     */
    private long dirtyFlags = -1L;
    public final LinearLayout dateSelectLayout;
    public final TextView dateText;
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final QCToolbar toolbar;

    public ActivitySafeDiaryBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        final Object[] os = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.dateSelectLayout = (LinearLayout) os[2];
        this.dateText = (TextView) os[3];
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) os[4];
        this.toolbar = (QCToolbar) os[1];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock so hasPendingBindings turns false once a pass
        // runs; no view is set from them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static ActivitySafeDiaryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's key is accepted; a null or different tag
        // throws, with the tag in the message.
        if (!"layout/activity_safe_diary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySafeDiaryBinding(bindingComponent, view);
    }
}
