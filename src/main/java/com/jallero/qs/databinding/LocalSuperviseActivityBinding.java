/*
 * Connects the local supervise list to a SuperviseUploadPresenter. The presenter's getAdapter()
 * supplies the ItemBinding, and getItems() supplies an ObservableArrayList; both go to the
 * RecyclerView through the bindingcollectionadapter2 helpers. dirtyFlags uses bit 0x1 for list
 * changes, 0x2 for a new presenter and 0x4 for full invalidation. executeBindings takes and clears
 * these bits under the lock and re-registers the current list in slot 0, so later edits to the
 * list come back through onFieldChange.
 */
package com.jallero.qs.databinding;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.jallero.qs.R;
import com.jallero.qs.ui.main.safe.supervise.SuperviseItemViewModel;
import com.jallero.qs.ui.main.safe.supervise.SuperviseUploadPresenter;
import com.jallero.qs.widget.QCToolbar;

public class LocalSuperviseActivityBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Index 1 is the RecyclerView, which is found by binding tag rather than id, so the
        // toolbar and fab take 2 and 3.
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.fab, 3);
    }
    private final RelativeLayout rootLayout;
    private final RecyclerView recyclerView;
    public final FloatingActionButton superviseFab;
    public final QCToolbar toolbar;
    private SuperviseUploadPresenter viewModel;

    private long dirtyFlags = -1;
    public LocalSuperviseActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed slot (0) is reserved for the presenter's items list.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.superviseFab = (FloatingActionButton) bindings[3];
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
            // 0x4 is the full-invalidation bit; it is the only bit that installs the layout
            // manager.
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
        // Only variable id 2 is recognised; it must be a SuperviseUploadPresenter or the cast
        // throws, and other ids return false.
        if (2 == variableId) {
            setViewModel((SuperviseUploadPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SuperviseUploadPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Marks the presenter as replaced so the next bind calls getAdapter and getItems
            // again.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 always holds the items list, matching updateRegistration(0, ...) in
                // executeBindings.
                return onChangeViewModelItems((android.databinding.ObservableArrayList<SuperviseItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableArrayList<SuperviseItemViewModel> ViewModelItems, int fieldId) {
        switch (fieldId) {
            // fieldId 0 flags the list as changed (bit 0x1); other ids are ignored and return
            // false.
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
        SuperviseUploadPresenter viewModel = this.viewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelAdapter = null;
        android.databinding.ObservableArrayList<SuperviseItemViewModel> viewModelItems = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // A null presenter leaves adapter and items null; updateRegistration(0, null) then
                // stops observing the previous list.
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }

                // read (viewModel.items)
                updateRegistration(0, viewModelItems);
        }
        // After only a list change, flags are 0x1, so 0x1 & 0x4 is 0 and the layout manager is
        // left as it is; only the first bind or invalidateAll sets it.
        if ((dirtyFlags & 0x4L) != 0) {
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        // Any bit within 0x7 resets the adapter with the latest items, so the list display follows
        // both a new presenter and list edits.
        if ((dirtyFlags & 0x7L) != 0) {
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelAdapter, viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    public static LocalSuperviseActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view that lacks this layout's marker tag.
        if (!"layout/activity_local_supervise_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LocalSuperviseActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
