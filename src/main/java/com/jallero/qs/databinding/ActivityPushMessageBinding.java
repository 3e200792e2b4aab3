/*
 * Binds the push-message activity layout to a PushMessageListViewModel, feeding its items list and
 * item binding into the RecyclerView through the binding-collection-adapter library. Three dirty
 * bits drive the work: 0x1 when the observed items list reports a change, 0x2 when a view model is
 * set, and 0x4 from invalidateAll(), which also installs a linear layout manager.
 * executeBindings() takes and clears the flags under the lock, reads the view model, and
 * re-registers the list as observed field 0. It then sets the layout manager on 0x4 only and sets
 * the adapter on any bit. setVariable() accepts only id 2.
 */
package com.jallero.qs.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jallero.qs.R;
import com.jallero.qs.ui.main.push.PushMessageListViewModel;
import com.jallero.qs.widget.QCToolbar;

public class ActivityPushMessageBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the toolbar gets an id entry; the RecyclerView still lands in slot 1, and the
        // constructor clears its tag after mapping.
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final QCToolbar toolbar;
    private PushMessageListViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public ActivityPushMessageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, used as local field 0 for the items list.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.toolbar = (QCToolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any pending 0x1 or 0x2 bits are dropped. 0x4
            // still falls inside every 0x7 check in executeBindings().
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is the view model; any other id returns false and leaves the binding unchanged.
        if (2 == variableId) {
            setViewModel((PushMessageListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PushMessageListViewModel ViewModel) {
        // Null is allowed here. executeBindings() then binds a null list and a null item binding.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // OR keeps bits already pending, so a list change and a new view model queued together
            // are both handled in one pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is only ever registered with the items list in executeBindings(),
                // which is what makes this cast hold.
                return onChangeViewModelMessage((android.databinding.ObservableList<com.jallero.qs.ui.main.push.PushMessageItemViewModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMessage(android.databinding.ObservableList<com.jallero.qs.ui.main.push.PushMessageItemViewModel> ViewModelMessage, int fieldId) {
        // Only field id 0 sets 0x1; returning true makes the base class schedule a rebind, and any
        // other id is ignored.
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
        android.databinding.ObservableList<com.jallero.qs.ui.main.push.PushMessageItemViewModel> viewModelMessage = null;
        PushMessageListViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelMessageItemBinding = null;

        // Every bit lies in 0x7, so the list and item binding are re-read on any change. For
        // example, setViewModel alone leaves 0x2: 0x2 & 0x7 is 2, so the data is re-read, but 0x2
        // & 0x4 is 0, so the layout manager is not reset.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelMessage = viewModel.items;
                    // read viewModel.itemBinding
                    viewModelMessageItemBinding = viewModel.itemBinding;
                }
                // Runs even when the list is null, so a previous list stops being observed once
                // the view model or its items are gone.
                updateRegistration(0, viewModelMessage);
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // Reached only on bit 0x4, which the constructor's invalidateAll() call sets once.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Runs after the layout-manager step in the same pass; the three trailing nulls
                // give no custom adapter, item ids or view holder factory.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelMessageItemBinding, viewModelMessage, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

    public static ActivityPushMessageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws instead of building a binding over the wrong layout.
        if (!"layout/activity_push_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPushMessageBinding(bindingComponent, view);
    }
}
