/*
 * Binds the fragment_local_image_page layout, a RecyclerView shown as a three-column grid, to a
 * LocalImageViewModel. The model's observable list of ViewPhotoRequest items and its itemBinding
 * are read through getters and handed to a binding-collection adapter. The list is registered in
 * local slot 0, so insertions, removals or replacements set bit 0x1 and schedule a rebind. A new
 * model sets 0x2 and a full invalidate sets 0x4, and only 0x4 also installs the grid layout
 * manager.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallero.qs.ui.gallery.list.LocalImageViewModel;
import com.jallero.qs.ui.gallery.list.ViewPhotoRequest;

public class LocalImagePageBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView recyclerView;
    /**
     * Bits: 0x1 item list changed, 0x2 view model replaced, 0x4 full rebind; -1 is overwritten by
     * invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;
    private LocalImageViewModel viewModel;

    static {
        sViewsWithIds = null;
    }

    public LocalImagePageBinding(DataBindingComponent bindingComponent, View root) {
        // 1 local observable slot, used for the item list.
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
            // 0x4 is the bit that also sets the layout manager, so a full invalidate recreates the
            // grid.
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
        // Only id 2 is accepted and treated as the view model; for others, false tells the caller
        // the variable does not belong to this layout.
        if (2 == variableId) {
            setViewModel((LocalImageViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(LocalImageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 alone refreshes the adapter (0x2 & 0x7 != 0) but not the layout manager (0x2 &
            // 0x4 == 0).
            dirtyFlags |= 0x2L;
        }
        // Same id that setVariable accepts, so observers of this binding learn the model changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 matches the updateRegistration call for the item list.
                return onChangeItems((ObservableList<ViewPhotoRequest>) object, fieldId);
        }
        return false;
    }

    // field id 0 stands for a change of the whole observable
    private boolean onChangeItems(ObservableList<ViewPhotoRequest> items, int fieldId) {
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
        ObservableList<ViewPhotoRequest> items = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBinding = null;
        com.jallero.qs.ui.gallery.list.LocalImageViewModel viewModel = this.viewModel;

        // Any pending bit falls inside 0x7. Example: a list change sets 0x1, so items and
        // itemBinding are reread and the adapter is updated, while the layout manager step (0x4)
        // is skipped.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.items
                items = viewModel.getItems();
                // read viewModel.itemBinding
                itemBinding = viewModel.getItemBinding();
            }
            // Re-points slot 0 at the list the current model returns; a null list, or no model,
            // removes the listener from the previous list.
            updateRegistration(0, items);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // grid(3) gives three columns; it is applied only on a full rebind, so a model change
            // does not recreate it.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(3));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The three nulls leave the adapter, item ids and view-holder factory to the library's
            // defaults; with no model, both items and itemBinding are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, items, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

    public static LocalImagePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set for the app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LocalImagePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LocalImagePageBinding>inflate(inflater, com.jallero.qs.R.layout.fragment_local_image_page, root, attachToRoot, bindingComponent);
    }

    public static LocalImagePageBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must still be the layout's root tag; the constructor clears it, so calling bind
        // twice on the same view throws.
        if (!"layout/fragment_local_image_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LocalImagePageBinding(bindingComponent, view);
    }

}
