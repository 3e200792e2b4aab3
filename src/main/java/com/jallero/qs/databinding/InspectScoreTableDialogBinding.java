/*
 * Binds the fragment_inspect_score_table_dialog layout: a LinearLayout root holding a title bar
 * with cancel text, title text and a progress bar, plus a RecyclerView. There are no variables or
 * observables, so the binding only hands these views to the caller as public fields to fill and
 * wire up. executeBindings has nothing to update beyond clearing the dirty bit set at
 * construction.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallero.qs.R;

public class InspectScoreTableDialogBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final RelativeLayout titleBar;
    public final TextView cancelView;
    public final TextView titleView;
    private long dirtyFlags = -1L;

    static {
        // None of these views has a binding expression, so each is located by resource id into the
        // given slot; slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sheet_title_bar, 1);
        sViewsWithIds.put(R.id.sheet_title_cancel, 2);
        sViewsWithIds.put(R.id.sheet_title, 3);
        sViewsWithIds.put(R.id.sheet_title_progress, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    public InspectScoreTableDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 is the root plus the five id-mapped views; a slot that mapBindings does not fill stays
        // null, and so does its field.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root carries a layout tag to clear; the id-mapped views keep their own tags.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.titleView = (TextView) bindings[3];
        this.titleBar = (RelativeLayout) bindings[1];
        this.cancelView = (TextView) bindings[2];
        this.progressBar = (ProgressBar) bindings[4];
        setRootTag(root);
        invalidateAll();


    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses; it signals the one pending pass after
            // construction or after an explicit invalidate.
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
        // Reports every id as set and stores nothing.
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
            // Clears the flags under the lock; no views depend on data here.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    public static InspectScoreTableDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static InspectScoreTableDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<InspectScoreTableDialogBinding>inflate(inflater, com.jallero.qs.R.layout.fragment_inspect_score_table_dialog, root, attachToRoot, bindingComponent);
    }

    public static InspectScoreTableDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's layout tag is read here before the constructor clears it; a mismatch or
        // missing tag throws.
        if (!"layout/fragment_inspect_score_table_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InspectScoreTableDialogBinding(bindingComponent, view);
    }

}
