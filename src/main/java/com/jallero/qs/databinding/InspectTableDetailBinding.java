/*
 * Binds the table detail layout and keeps its state view in step with a CheckTableDetailPresenter.
 * setViewModel stores the presenter, sets bit 0x2 and requests a rebind. executeBindings then
 * reads the presenter's retry action and loading state, registers the loading-state ObservableInt
 * in observed slot 0, and applies both to the MultiStateView. A later change to that ObservableInt
 * arrives at onFieldChange, sets bit 0x1 and re-applies only the state. invalidateAll sets bit
 * 0x4, which makes the next executeBindings behave like a full refresh.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kennyc.view.MultiStateView;
import com.jallero.qs.R;
import com.jallero.qs.ui.score.tableDetail.CheckTableDetailPresenter;
import com.jallero.qs.view.MultiStateViewKt;
import com.jallero.qs.widget.FocusScrollView;
import com.jallero.qs.widget.QCToolbar;

import kotlin.jvm.functions.Function0;

public class InspectTableDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.table_name, 4);
        sViewsWithIds.put(R.id.table_container, 5);
        sViewsWithIds.put(R.id.confirm_bt, 6);
    }

    @NonNull
    public final Button confirmButton;
    @NonNull
    public final MultiStateView stateView;
    @NonNull
    public final FocusScrollView scrollView;
    @NonNull
    public final LinearLayout tableContainer;
    @NonNull
    public final TextView tableName;
    @NonNull
    public final QCToolbar toolbar;
    private final LinearLayout rootLayout;
    /**
     * This is set only through setViewModel, and it is read at the start of each executeBindings
     * run.
     */
    private CheckTableDetailPresenter viewModel;

    /**
     * Bit 0x1 means the observed loading state changed, bit 0x2 means a new presenter was set, and
     * bit 0x4 means everything is invalid. The constructor's invalidateAll replaces the initial -1
     * with 0x4.
     */
    private long dirtyFlags = -1L;

    public InspectTableDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 1 reserves one observed field slot. Slot 0 is the one that updateRegistration
        // fills with the loading state.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.confirmButton = (Button) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stateView = (MultiStateView) bindings[1];
        // The state view is found by tag rather than by id, and its tag is cleared here as the
        // root's is.
        this.stateView.setTag(null);
        this.scrollView = (FocusScrollView) bindings[3];
        this.tableContainer = (LinearLayout) bindings[5];
        this.tableName = (TextView) bindings[4];
        this.toolbar = (QCToolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the presenter variable. Any other id returns false and stores nothing.
        if (2 == variableId) {
            setViewModel((CheckTableDetailPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setting bit 0x2 makes the next executeBindings re-read both the retry action and the loading
     * state from the new presenter. notifyPropertyChanged then reports property 2 to any listeners
     * on this binding.
     */
    public void setViewModel(@Nullable CheckTableDetailPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only observed slot 0 exists, so every other local field id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeObservable((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeObservable(ObservableInt loadingState, int fieldId) {
        // Field id 0 means the whole ObservableInt changed, which is what a set on it reports.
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
        ObservableInt loadingState = null;
        Function0 applyRetryAction = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CheckTableDetailPresenter viewModel = this.viewModel;
        // Mask 0x7 holds for any of the three causes. For example, a loading-state change leaves
        // only 0x1 set, which still passes this test.
        if ((dirtyFlags & 0x7L) != 0) {

            // The retry action is read only for a new presenter (0x2) or a full refresh (0x4).
            // When the loading state alone changes (0x1), applyRetryAction stays null and is not
            // applied.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.retryAction
                    applyRetryAction = viewModel.getRetryAction();
                }
            }
            if (viewModel != null) {
                // read viewModel.loadingState
                loadingState = viewModel.getLoadingState();
            }
            // The current loading state is registered in observed slot 0 so its changes reach
            // onFieldChange. When the presenter or its state is null, null is passed here.
            updateRegistration(0, loadingState);


            if (loadingState != null) {
                // read viewModel.loadingState.get()
                loadingState.get();
            }
        }
        // This runs under the same 0x6 condition as the read above, so a null action coming from
        // the 0x1-only path never overwrites the one already set.
        if ((dirtyFlags & 0x6L) != 0) {
            MultiStateViewKt.setRetryAction(this.stateView, applyRetryAction);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // applyState receives the ObservableInt itself, or null when there is no presenter or
            // state.
            MultiStateViewKt.applyState(this.stateView, loadingState);
        }
    }

    @NonNull
    public static InspectTableDetailBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout's tag. Otherwise the method throws before any
        // view is cast.
        if (!"layout/activity_inspect_table_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InspectTableDetailBinding(bindingComponent, view);
    }
}
