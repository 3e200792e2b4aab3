/*
 * Binds a statistics menu row: a LinearLayout root holding an icon image and a title text, both
 * exposed for callers to set. The root is found through its layout tag and the children through
 * the id map. The constructor ends with invalidateAll, and executeBindings merely clears the
 * resulting flag, because there is no bound data.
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

public class ItemStatisticMenuBinding extends ViewDataBinding {

    public final ImageView icon;

    /**
     * Pending-update bits. The starting -1 is replaced with 0x1 by the constructor's
     * invalidateAll, and executeBindings clears them.
     */
    private long dirtyFlags = -1;

    private final LinearLayout rootLayout;

    public final TextView title;

    public ItemStatisticMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots are filled: the root at 0, the view with R.id.icon at 1 and the view with
        // R.id.title at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.icon = ((ImageView) bindings[1]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Only the root was found by tag, so its tag is the one cleared.
        this.rootLayout.setTag(null);
        this.title = ((TextView) bindings[2]);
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
        // Accepts any variable id with true and keeps nothing.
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

    public static ItemStatisticMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. Null or any other value throws a
        // RuntimeException naming the tag found.
        if (!"layout/item_statistic_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStatisticMenuBinding(bindingComponent, view);
    }

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The id-to-slot pairs here decide which array index each child is read from in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
    }

}
