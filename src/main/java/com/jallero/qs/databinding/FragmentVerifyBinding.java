/*
 * Binds a list layout to a CorrectListViewModel: a count text shown in titleText and an item list
 * shown in recyclerView through bindingcollectionadapter2. setViewModel and changes to the list or
 * text observables each raise one dirty bit. executeBindings re-reads only what those bits cover,
 * re-registers the observables and updates the views. Bit 0x8 from invalidateAll also installs a
 * linear layout manager. The checkbox, tip text and refresh layout are exposed for callers and are
 * not bound here.
 */
package com.jallero.qs.databinding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.qs.R;

public class FragmentVerifyBinding extends android.databinding.ViewDataBinding   {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids are listed only for the unbound views. titleText and recyclerView at slots 1 and 2 are
     * found through binding tags, which the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_only_show_mine, 3);
        sViewsWithIds.put(R.id.show_mine_tip, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
    }

    public final AppCompatCheckBox checkBox;
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView showMineTip;
    
    /**
     * Bits: 0x1 list changed, 0x2 count text changed, 0x4 viewModel replaced, 0x8 full rebind. -1
     * keeps hasPendingBindings() true until the first pass.
     */
    private long dirtyFlags = -1L;

    public FragmentVerifyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 observed slots: 0 for the item list and 1 for the count text, matching
        // onFieldChange(int, Object, int).
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.checkBox = (AppCompatCheckBox) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[5];
        this.showMineTip = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 appears in every mask in executeBindings(), so assigning it alone forces every update.
            dirtyFlags = 0x8L;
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
        // Variable id 2 is the view model; any other id is refused with false.
        if (2 == variableId) {
            setViewModel((com.jallero.qs.ui.main.safe.correct.CorrectListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Example: with flags at 0, setViewModel leaves 0x4. Then 0x4 & 0xd and 0x4 & 0xe are both
     * nonzero while 0x4 & 0x8 is 0, so a new model refreshes the adapter and the count text but
     * leaves the layout manager alone.
     */
    public void setViewModel(com.jallero.qs.ui.main.safe.correct.CorrectListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    private com.jallero.qs.ui.main.safe.correct.CorrectListViewModel viewModel;
    
    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelList((com.jallero.qs.collections.ObservableArrayList<com.jallero.qs.ui.main.safe.correct.CorrectItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelList(com.jallero.qs.collections.ObservableArrayList<com.jallero.qs.ui.main.safe.correct.CorrectItemViewModel> List, int fieldId) {
        // Only fieldId 0 counts. Bit 0x1 alone reaches just the 0xd branches, which re-read the
        // items and item binding and reset the adapter.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(android.databinding.ObservableField<java.lang.String> Text, int fieldId) {
        // Bit 0x2 reaches only the 0xe branches, which re-read getCountText and set titleText.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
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
        java.lang.String viewModelTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelText = null;
        com.jallero.qs.ui.main.safe.correct.CorrectListViewModel viewModel = this.viewModel;
        com.jallero.qs.collections.ObservableArrayList viewModelList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
    
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers list changed, model replaced and full rebind. Items and the item binding
            // are read together because setAdapter needs both.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.list
                        viewModelList = viewModel.getItems();
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                    }
                    // Runs with a null list too, so slot 0 tracks whatever getItems returned.
                    updateRegistration(0, viewModelList);
    
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.getCountText();
                    }
                    updateRegistration(1, viewModelText);
    

                // A null text observable leaves titleText set to null.
                if (viewModelText != null) {
                    // read viewModel.text.get()
                    viewModelTextGet = viewModelText.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTextGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on bit 0x8, so the layout manager is set on the first pass and after
            // invalidateAll, not when the model or list changes.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no model, both the item binding and the list passed here are null; the adapter,
            // item-id and view-holder-factory arguments are null in every case.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }
    public static FragmentVerifyBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, including an untagged one.
        if (!"layout/fragment_verify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVerifyBinding(bindingComponent, view);
    }
}
