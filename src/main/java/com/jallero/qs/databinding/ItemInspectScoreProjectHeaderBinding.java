/*
 * Binds a foldable header layout to an arrow image, an organisation name text and a confirm text,
 * all reached through public fields. No data flows through the binding itself: setVariable and
 * onFieldChange take nothing, and executeBindings only clears the dirty bits. A caller enters
 * through bind, which rejects a view whose tag names another layout. The constructor then maps the
 * three views by id and schedules one pass.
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

/**
 * A foldable organisation header of a score task's detail.
 */
public class ItemInspectScoreProjectHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The arrow takes slot 1, ahead of the two text views. The casts in the constructor follow
        // this order.
        sViewsWithIds.put(R.id.arrow, 1);
        sViewsWithIds.put(R.id.org_name, 2);
        sViewsWithIds.put(R.id.confirm, 3);
    }

    private final LinearLayout rootLayout;
    public final ImageView arrow;
    public final TextView orgName;
    public final TextView confirm;
    private long dirtyFlags = -1L;

    public ItemInspectScoreProjectHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for 4 slots, one for the root and one for each mapped id. A cast below fails if a
        // view with one of these ids has a different type.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.arrow = (ImageView) bindings[1];
        this.orgName = (TextView) bindings[2];
        this.confirm = (TextView) bindings[3];
        setRootTag(root);
        // Called last, after every final field is set, so the queued pass sees a complete binding.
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
            // True from construction until the first pass resets the flags, and again after each
            // invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to super registers no observed fields, so there is no change to record and
        // this reports none.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public static ItemInspectScoreProjectHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_inspect_score_project_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInspectScoreProjectHeaderBinding(bindingComponent, view);
    }
}
