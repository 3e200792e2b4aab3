/*
 * Binds the safe-confirm list layout to a SafeConfirmListViewModel: the view model's refreshing
 * observable drives the SwipeRefreshLayout indicator, and a pull to refresh calls the view model's
 * refresh(). Three dirty bits steer executeBindings(): 0x1 when the observed refreshing value
 * changes, 0x2 when a view model is set, and 0x4 from invalidateAll(), which also installs the
 * refresh listener. The binding itself is the listener target, so a swipe goes through mCallback
 * into _internalCallbackOnRefresh(). setViewModel() marks 0x2 and requests a rebind.
 */
package com.jallero.qs.databinding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jallero.qs.R;
import com.jallero.qs.ui.main.safe.confirm.list.SafeConfirmListViewModel;
import com.jallero.qs.widget.QCToolbar;

/**
 * Implementing the listener interface lets mCallback forward refresh events to
 * _internalCallbackOnRefresh() with its source id.
 */
public class ActivitySafeConfirmListBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnRefreshListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    private final LinearLayout rootLayout;
    private final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    public final QCToolbar toolbar;
    private SafeConfirmListViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public ActivitySafeConfirmListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, used as local field 0 for the refreshing value.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        this.swipeRefreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.toolbar = (QCToolbar) bindings[2];
        setRootTag(root);
        // Created before invalidateAll(), so the field is set by the time the first rebind
        // installs it on bit 0x4.
        mCallback = new android.databinding.generated.callback.OnRefreshListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: it drops pending 0x1 or 0x2, and 0x4 alone still passes every 0x7
            // check.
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
        // Id 2 is the only variable; other ids return false.
        if (2 == variableId) {
            setViewModel((SafeConfirmListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted; the indicator then binds to false and a swipe does nothing.
     */
    public void setViewModel(SafeConfirmListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // OR keeps any pending 0x1 so both changes are handled in one pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 only ever holds the refreshing observable registered in
                // executeBindings().
                return onChangeViewModelRefreshing((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelRefreshing(android.databinding.ObservableBoolean ViewModelRefreshing, int fieldId) {
        // Only field id 0 marks 0x1; returning true has the base class schedule a rebind.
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
        android.databinding.ObservableBoolean viewModelRefreshing = null;
        SafeConfirmListViewModel viewModel = mViewModel;
        // Stays false when the view model or its observable is null, so the indicator is switched
        // off.
        boolean viewModeRefreshingGet = false;

        // Any of the three bits re-reads the state. For example, when refreshing flips to true,
        // only 0x1 is set: 0x1 & 0x7 is 1, so get() gives true and setRefreshing(true) runs, while
        // 0x1 & 0x4 is 0, so the listener is not set again.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.refreshing
                    viewModelRefreshing = viewModel.getRefreshing();
                }
                // Called even with null, so the old observable stops being watched when the view
                // model changes or goes away.
                updateRegistration(0, viewModelRefreshing);


                if (viewModelRefreshing != null) {
                    // read the current refreshing state
                    viewModeRefreshingGet = viewModelRefreshing.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // Done only on 0x4, so later data changes do not reinstall the same listener.
                this.swipeRefreshLayout.setOnRefreshListener(mCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                this.swipeRefreshLayout.setRefreshing(viewModeRefreshingGet);
        }
    }
    /**
     * The one refresh listener, assigned in the constructor and handed to the SwipeRefreshLayout.
     */
    private final SwipeRefreshLayout.OnRefreshListener mCallback;
    /**
     * sourceId is not read; only the callback created with id 1 calls in here.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        SafeConfirmListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The binding leaves the indicator alone here; it changes again only when the
            // refreshing observable fires and bit 0x1 triggers a rebind.
            viewModel.refresh();
        }
    }
    public static ActivitySafeConfirmListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A wrong or missing root tag throws instead of binding the wrong layout.
        if (!"layout/activity_safe_confirm_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySafeConfirmListBinding(bindingComponent, view);
    }
}
