/*
 * Shows a LocalInspectionViewModel's list of InspectionItemViewModel entries in a RecyclerView. It
 * uses the model's ItemBinding and the bindingcollectionadapter2 setAdapter helper. The list is
 * registered as local field 0, so either a change to the list or replacing the view model
 * schedules a rebind. That rebind hands the current ItemBinding and list to the recycler view
 * again. The toolbar and floating action button are only referenced, never bound to data.
 */
package com.jallero.qs.databinding;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.jallero.qs.R;
import com.jallero.qs.widget.QCToolbar;

public class ActivitySpecialInspectLocalBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FloatingActionButton fab;
    private final RelativeLayout rootLayout;
    private final RecyclerView recyclerView;
    public final QCToolbar toolbar;

    /**
     * Bits: 0x1 means the items list changed, 0x2 means the view model was replaced, and 0x4 is
     * the full rebind set by invalidateAll().
     */
    private long mDirtyFlags = -1L;
    private com.jallero.qs.ui.task.inspect.LocalInspectionViewModel viewModel;

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.fab, 3);
    }

    public ActivitySpecialInspectLocalBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 equals the single local field id 0 handled in onFieldChange(int, Object, int).
        super(bindingComponent, root, 1);
        // The recycler view is found by its binding tag at slot 1. The toolbar and fab are found
        // by id at slots 2 and 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.fab = (FloatingActionButton) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.toolbar = (QCToolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // variable id 2 is the view model
            case 2:
                setViewModel((com.jallero.qs.ui.task.inspect.LocalInspectionViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.jallero.qs.ui.task.inspect.LocalInspectionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 falls inside mask 0x7 in executeBindings(), so the new model's ItemBinding
            // and list are read on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the items list passed as a(0, viewModelItems) in executeBindings().
        switch (localFieldId) {
            case 0 :
                return onItemsChanged((com.jallero.qs.collections.ObservableArrayList<com.jallero.qs.ui.task.inspect.InspectionItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onItemsChanged(com.jallero.qs.collections.ObservableArrayList<com.jallero.qs.ui.task.inspect.InspectionItemViewModel> objectItems, int fieldId) {
        // Only field id 0 sets bit 0x1. Any other id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemAdapter = null;
        com.jallero.qs.collections.ObservableArrayList<com.jallero.qs.ui.task.inspect.InspectionItemViewModel> viewModelItems = null;
        com.jallero.qs.ui.task.inspect.LocalInspectionViewModel viewModel = this.viewModel;

        // Every bit lies inside 0x7, so any pending change refetches both the ItemBinding and the
        // list. Example: after only a list change the flags are 0x1, 0x1 & 0x7 = 1, and setAdapter
        // is called again with the same two objects.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelItemAdapter = viewModel.getItemAdapter();
                viewModelItems = viewModel.getItems();
            }
            // Re-registering moves the listener onto the list of a replaced view model. With no
            // view model the list is null, and the listener is removed.
            updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Passes no custom adapter, item ids or view holder factory; only the ItemBinding and
            // the list come from the view model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemAdapter, viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    /**
     * Bind a layout from view.
     */
    public static ActivitySpecialInspectLocalBinding bind(View view, android.databinding.DataBindingComponent component) {
        // Throws RuntimeException when the view is not the root of this layout, so a nested view
        // or a foreign layout is rejected before any slot is mapped.
        if (!"layout/activity_special_inspect_local_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySpecialInspectLocalBinding(component, view);
    }
}
