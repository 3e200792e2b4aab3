/*
 * Binds the project list screen to a ProjectPresenter: the presenter's loading flag drives the
 * SwipeRefreshLayout's spinner, and a pull to refresh calls the presenter's loadProjects.
 * mDirtyFlags uses bit 1 for the loading observable, 2 for the presenter and 4 for the first pass.
 * setViewModel and the change callback set bits; executeBindings clears them and applies what
 * changed. The refresh listener and the recycler's linear layout manager are installed only when
 * bit 4 is set.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnRefreshListener;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jallero.qs.R;
import com.jallero.qs.ui.admin.project.ProjectPresenter;
import com.jallero.qs.widget.QCToolbar;

public class ActivityProjectListBinding extends ViewDataBinding implements OnRefreshListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private ProjectPresenter viewModel;
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final RecyclerView selectedRecyclerView;
    /**
     * Found by its binding tag rather than an id; it receives the refresh listener and the
     * refreshing state.
     */
    private final SwipeRefreshLayout mboundView1;
    public final QCToolbar toolbar;
    /**
     * Created once in the constructor with this binding as its listener and index 1, so a refresh
     * lands in _internalCallbackOnRefresh.
     */
    private final SwipeRefreshLayout.OnRefreshListener mCallback63;
    private long mDirtyFlags;

    @Override
    protected void executeBindings() {
        boolean viewModelIsLoadingValueBoolean = false;
        long flags = 0;
        // Flags are read and cleared under the lock, so changes arriving during the pass are kept
        // for the next one.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProjectPresenter viewModel = this.viewModel;
        ObservableBoolean viewModelIsLoading = null;
        // 7 = 1 | 2 | 4, so the loading value is reread when it changes, when the presenter
        // changes or on the first pass. With no presenter, slot 0 is registered with null and the
        // spinner is set to not refreshing.
        if ((flags & 7) != 0) {
            if (viewModel != null) {
                viewModelIsLoading = viewModel.getLoadingState();
            }
            updateRegistration(0, viewModelIsLoading);
            viewModelIsLoadingValueBoolean = viewModelIsLoading != null ? viewModelIsLoading.get() : false;
        }
        // Bit 4 comes only from invalidateAll, so the listener and layout manager are set on a
        // full invalidation, not on every change.
        if ((flags & 4) != 0) {
            this.mboundView1.setOnRefreshListener(this.mCallback63);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((flags & 7) != 0) {
            // For example, loading set to true fires slot 0, bit 1 is set, and the next pass finds
            // 1 & 7 != 0 and calls setRefreshing(true).
            this.mboundView1.setRefreshing(viewModelIsLoadingValueBoolean);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4 is part of mask 7, so the next pass runs every block in executeBindings.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 2:
                setViewModel((ProjectPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Sets bit 2 so the next pass re-registers slot 0 on the new presenter's loading state and
     * reapplies it.
     */
    public void setViewModel(ProjectPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public ActivityProjectListBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field: the loading flag in slot 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Built before invalidateAll requests the first pass, so that pass has a listener to
        // install.
        this.mCallback63 = new OnRefreshListener(this, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.selectedRecyclerView = (RecyclerView) bindings[4];
        this.mboundView1 = (SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.toolbar = (QCToolbar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Reacts only to fieldId 0 and sets bit 1; any other field id is reported as unhandled.
     */
    private boolean onLoadingChanged(ObservableBoolean Loading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
            return true;
        }
    }

    @Override
    public final void _internalCallbackOnRefresh(int index) {
        ProjectPresenter viewModel = this.viewModel;
        if ((viewModel != null ? 1 : 0) != 0) {
            viewModel.loadProjects();
        }
    }

    public static ActivityProjectListBinding bind(View contentView, DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws a RuntimeException naming the tag it found.
        if (!"layout/activity_project_list_0".equals(contentView.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + contentView.getTag());
        }
        return new ActivityProjectListBinding(bindingComponent, contentView);
    }

    static {
        // Only toolbar and selected_recycler_view are found by id; the swipe layout and
        // recyclerView in slots 1 and 2 carry binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.selected_recycler_view, 4);
    }
}
