/*
 * Binds a ticket template row: a ConstraintLayout root holding an icon, a name text and an arrow
 * image, all exposed for callers to set. The root is located by its layout tag and the children by
 * the id map below. The constructor's invalidateAll sets a flag, and executeBindings only clears
 * it, since nothing is bound from data.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallero.qs.R;

public class ItemTicketTemplateBinding extends ViewDataBinding {

    public final ImageView arrow;

    public final ImageView icon;

    /**
     * Pending-update bits. The starting -1 is replaced by 0x1 in the constructor and cleared in
     * executeBindings.
     */
    private long dirtyFlags = -1;

    private final ConstraintLayout rootLayout;

    public final TextView name;

    public ItemTicketTemplateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, then icon at 1, name at 2 and arrow at 3, as mapped in the
        // static block.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.arrow = ((ImageView) bindings[3]);
        this.icon = ((ImageView) bindings[1]);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        // The root's binding tag is cleared after it is stored. The children were matched by id
        // and keep their tags untouched.
        this.rootLayout.setTag(null);
        this.name = ((TextView) bindings[2]);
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
        // No variable is held, and every id returns true.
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

    public static ItemTicketTemplateBinding bind(View view,
            DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's string, including a view with no tag at
        // all.
        if (!"layout/item_ticket_template_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTicketTemplateBinding(bindingComponent, view);
    }

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers must stay in step with the indexes cast in the constructor.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.arrow, 3);
    }

}
