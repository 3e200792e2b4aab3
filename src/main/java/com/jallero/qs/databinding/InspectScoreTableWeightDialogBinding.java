/*
 * Binds the fragment_inspect_score_table_weight_dialog layout: a LinearLayout root containing a
 * title bar with cancel and title text and a RecyclerView. The layout binds no data, so the class
 * maps those views once into public fields, and its rebind cycle only clears the single dirty bit.
 * Callers obtain it through either inflate overload or through bind on an existing root.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallero.qs.R;

public class InspectScoreTableWeightDialogBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout titleBar;
    public final TextView cancelView;
    public final TextView titleView;
    private long dirtyFlags = -1L;

    static {
        // The four child views are found by resource id into slots 1 to 4; unlike the score-table
        // dialog, there is no progress bar slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sheet_title_bar, 1);
        sViewsWithIds.put(R.id.sheet_title_cancel, 2);
        sViewsWithIds.put(R.id.sheet_title, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    public InspectScoreTableWeightDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root at 0 plus the four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag; the child views were not tagged and are left alone.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.titleView = (TextView) bindings[3];
        this.titleBar = (RelativeLayout) bindings[1];
        this.cancelView = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();


    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one bit that marks a pending pass, making hasPendingBindings true until
            // executeBindings runs.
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
        // No variables exist, yet every id is reported as set.
        boolean variableSet = true;

        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Nothing depends on the flags, so the pass ends once they are zeroed.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    public static InspectScoreTableWeightDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static InspectScoreTableWeightDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passes this layout's resource id so DataBindingUtil creates this binding type for it.
        return DataBindingUtil.<InspectScoreTableWeightDialogBinding>inflate(inflater, com.jallero.qs.R.layout.fragment_inspect_score_table_weight_dialog, root, attachToRoot, bindingComponent);
    }

    public static InspectScoreTableWeightDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws if the root lacks this layout tag, for example if a view from a different layout
        // is passed.
        if (!"layout/fragment_inspect_score_table_weight_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InspectScoreTableWeightDialogBinding(bindingComponent, view);
    }

}
