/*
 * Binds a list layout to a VerifyUploadListViewModel. setViewModel stores the model and schedules
 * a rebind, and executeBindings gives the RecyclerView a linear layout manager and an adapter
 * built from the model's item binding and items. The model is not observed, so reassigning its
 * fields reaches the list only after setViewModel or invalidateAll.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

/**
 * The verifications kept on the device, one row per record.
 */
public class FragmentLocalVerifyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final RecyclerView recyclerView;
    private com.jallero.qs.ui.verify.VerifyUploadListViewModel viewModel;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full rebind. The initial -1 leaves all bits set
     * until the first pass.
     */
    private long dirtyFlags = -1L;

    public FragmentLocalVerifyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the id of the viewModel variable. A value of another type throws
        // ClassCastException, and any other id returns false.
        if (2 == variableId) {
            setViewModel((com.jallero.qs.ui.verify.VerifyUploadListViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.jallero.qs.ui.verify.VerifyUploadListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 2 changed before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public com.jallero.qs.ui.verify.VerifyUploadListViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared first, and the pass below rebinds everything whichever bit was
            // set.
            dirtyFlags = 0;
        }
        com.jallero.qs.ui.verify.VerifyUploadListViewModel viewModel = this.viewModel;
        // With no view model both values are null, so the list gets a null item binding and no
        // items.
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBinding = viewModel != null ? viewModel.itemBinding : null;
        java.util.List items = viewModel != null ? viewModel.items : null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        // The three trailing nulls pass no custom adapter, item ids or view-holder factory.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, items, null, null, null);
    }

    public static FragmentLocalVerifyBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_local_verify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLocalVerifyBinding(bindingComponent, view);
    }
}
