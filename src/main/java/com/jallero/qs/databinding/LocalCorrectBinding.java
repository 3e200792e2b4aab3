/*
 * Binds the fragment_local_correct layout, a single RecyclerView, to a LocalCorrectViewModel whose
 * items list and itemBinding feed a binding-collection adapter. The items list is watched in local
 * slot 0, and any list change sets bit 0x1; setViewModel sets 0x2 and invalidateAll sets 0x4.
 * executeBindings sets a linear layout manager only on a full rebind and otherwise resets the
 * adapter whenever any bit is pending.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.jallero.qs.ui.main.safe.correct.CorrectItem;
import com.jallero.qs.ui.main.safe.correct.LocalCorrectViewModel;

public class LocalCorrectBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final RecyclerView recyclerView;
    /**
     * Bits: 0x1 items list changed, 0x2 view model replaced, 0x4 full rebind.
     */
    private long dirtyFlags = -1L;
    private LocalCorrectViewModel viewModel;

    static {
        sViewsWithIds = null;
    }

    public LocalCorrectBinding(DataBindingComponent bindingComponent, View root) {
        // 1 reserves local slot 0 for the items list.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();


    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit that installs the layout manager, so it runs on the first pass
            // after construction and on later invalidateAll calls.
            dirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // 2 is the only variable id accepted; it carries the view model.
        if (2 == variableId) {
            setViewModel((LocalCorrectViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(LocalCorrectViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Example: a new model sets 0x2, and 0x2 & 0x7 != 0 while 0x2 & 0x4 == 0, so the
            // adapter is rebuilt from the new lists but the layout manager is kept.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 matches updateRegistration(0, items) in executeBindings.
                return onChangeItems((ObservableList<CorrectItem>) object, fieldId);
        }
        return false;
    }

    // field id 0 stands for a change of the whole observable
    private boolean onChangeItems(ObservableList<CorrectItem> items, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableList<CorrectItem> items = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBinding = null;
        com.jallero.qs.ui.main.safe.correct.LocalCorrectViewModel viewModel = this.viewModel;

        // 0x7 is every bit, so the model's list and item binding are reread on any pending change.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.items
                items = viewModel.items;
                // read viewModel.itemBinding
                itemBinding = viewModel.itemBinding;
            }
            // Re-registers slot 0 on the current list, so edits to it set bit 0x1; with no model,
            // items is null and the old listener is dropped.
            updateRegistration(0, items);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Uses a linear layout manager, applied only when bit 0x4 is set.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The three nulls leave the adapter, item ids and view-holder factory to the library's
            // defaults; items and itemBinding are both null when there is no model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, items, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

    public static LocalCorrectBinding bind(View view, DataBindingComponent bindingComponent) {
        // Checks the root's layout tag before construction clears it; a wrong or null tag throws.
        if (!"layout/fragment_local_correct_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LocalCorrectBinding(bindingComponent, view);
    }

}
