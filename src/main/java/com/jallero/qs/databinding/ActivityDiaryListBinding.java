/*
 * Binds a diary list screen to a DiaryListViewModel, feeding the model's item binding and
 * observable item list to the RecyclerView adapter. Changes are recorded as bits in dirtyFlags
 * under the object's lock, and executeBindings applies them and clears them. The item list is
 * watched through observable slot 0, so list changes come back through onFieldChange and mark the
 * binding dirty again.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.jallero.qs.R;
import com.jallero.qs.ui.main.safe.diary.list.DiaryItemViewModel;
import com.jallero.qs.ui.main.safe.diary.list.DiaryListViewModel;
import com.jallero.qs.widget.QCToolbar;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivityDiaryListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps the toolbar and button IDs to slots 2 and 3 of the array that mapBindings returns.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.fab, 3);
    }

    /**
     * Bit 0x1 marks an item-list change, 0x2 a new view model and 0x4 a full invalidation;
     * starting at -1 sets every bit.
     */
    private long dirtyFlags = -1;

    public final FloatingActionButton fab;

    private final RelativeLayout root;

    private final RecyclerView list;

    public final QCToolbar toolbar;

    private DiaryListViewModel viewModel;

    public ActivityDiaryListBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves the single observable slot, which is used for the item list.
        super(bindingComponent, root, 1);

        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);

        fab = (FloatingActionButton) bindings[3];

        this.root = (RelativeLayout) bindings[0];
        this.root.setTag((Object) null);
        this.list = (RecyclerView) bindings[1];
        this.list.setTag((Object) null);
        this.toolbar = (QCToolbar) bindings[2];

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the list is bound on the first pass even before a view
            // model exists.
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
        // Only ID 2 is accepted; any other ID returns false, meaning the variable was not
        // consumed.
        if (2 == variableId) {
            setViewModel((DiaryListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(DiaryListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItems((ObservableList<DiaryItemViewModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList<DiaryItemViewModel> ViewModelItems, int fieldId) {
        // Only field ID 0 marks the list dirty; any other ID returns false and requests no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means changes that arrive during binding
        // set fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemBinding<DiaryItemViewModel> viewModelItemBinding = null;
        DiaryListViewModel viewModel = this.viewModel;
        ObservableList<DiaryItemViewModel> viewModelItems = null;

        // Mask 0x7 covers all three bits, so any change, such as 0x2 after setViewModel, re-reads
        // both the item binding and the items.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.getItemBinding();
                // read viewModel.items
                viewModelItems = viewModel.getItems();
            }
            // With no view model, this registers null in slot 0.
            updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.list, viewModelItemBinding, viewModelItems, null, null, null);
        }
    }

    public static ActivityDiaryListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact tag; any other tag, or no tag, throws.
        if (!"layout/activity_diary_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDiaryListBinding(bindingComponent, view);
    }
}
