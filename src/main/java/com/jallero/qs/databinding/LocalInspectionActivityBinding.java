/*
 * Connects the local inspection list to an InspectViewModel2. The view model's adapter (an
 * ItemBinding) and its observable items are handed to the RecyclerView through the
 * bindingcollectionadapter2 helpers. dirtyFlags holds three bits: items changed (0x1), view model
 * replaced (0x2) and full invalidation (0x4). setViewModel and invalidateAll set a bit and request
 * a rebind. updateRegistration keeps a listener on whichever items list is current, so changes to
 * that list arrive in onFieldChange. executeBindings reads and clears the bits under the lock
 * before it reapplies the adapter.
 */
package com.jallero.qs.databinding;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.jallero.qs.R;
import com.jallero.qs.ui.main.safe.inspect.InspectViewModel2;
import com.jallero.qs.ui.main.safe.inspect.InspectionItemViewModel;
import com.jallero.qs.widget.QCToolbar;

public class LocalInspectionActivityBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The toolbar and fab take indices 2 and 3 because index 1 is the RecyclerView, which is
        // found by its binding tag rather than by an id.
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.create_inspect_fab, 3);
    }
    public final FloatingActionButton createInspectFab;
    private final RelativeLayout rootLayout;
    private final RecyclerView recyclerView;
    public final QCToolbar toolbar;
    private InspectViewModel2 viewModel;

    private long dirtyFlags = -1;
    public LocalInspectionActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 passed to super is the number of observed slots; slot 0 holds the items list
        // registered in executeBindings.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.createInspectFab = (FloatingActionButton) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.toolbar = (QCToolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone marks a full invalidation; executeBindings uses it to install the layout
            // manager, and the 0x7 mask still covers it, so the adapter is set as well.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 2; any other id leaves the binding unchanged and returns false.
        if (2 == variableId) {
            setViewModel((InspectViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(InspectViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Sets bit 0x2 so the next executeBindings rereads the adapter and items from the new
            // object.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the items list, so this cast matches what updateRegistration(0, ...)
                // registered.
                return onChangeViewModelItems((android.databinding.ObservableList<InspectionItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<InspectionItemViewModel> ViewModelItems, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the items as changed and returns true; any other id reports no
            // change.
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding adapter = null;
        InspectViewModel2 viewModel = this.viewModel;
        android.databinding.ObservableList<InspectionItemViewModel> viewModelItems = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // With a null view model both values stay null, and registering null in slot 0
                // stops observing any earlier list.
                if (viewModel != null) {
                    // read viewModel.adapter
                    adapter = viewModel.adapter;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }

                // read (viewModel.items)
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // Runs only on a full invalidation. For example, a later setViewModel gives flags
                // 0x2, so 0x2 & 0x4 is 0 and the existing layout manager is kept.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // Any of the three bits rebinds the adapter with the current items; the null
                // row-id, view-holder-factory and adapter arguments leave those to the helper's
                // defaults.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, adapter, viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    public static LocalInspectionActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's marker tag.
        if (!"layout/activity_local_inspection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LocalInspectionActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
