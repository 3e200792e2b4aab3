/*
 * Binds the safety home layout to a SafeViewModel2: five counter texts, the pull-to-refresh state
 * and listener, five tab click handlers and a four-column menu grid. The five counters and the
 * loading flag are observable fields held in local slots 0 to 5. A change to any of them, a new
 * view model or invalidateAll sets a bit in dirtyFlags and schedules executeBindings, which reads
 * the model again and rewrites every bound view. The camera button is exposed and not bound here.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.qs.R;

/**
 * The safety home: the problem counters (a tap opens the matching list), the server-driven menu and
 * the camera button; a pull reloads.
 */
public class FragmentSafeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id instead of by binding tag: the camera button, which has no expression,
     * lands in slot 14.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_camera, 14);
    }

    private final LinearLayout rootLayout;
    private final SwipeRefreshLayout refreshLayout;
    private final LinearLayout contentLayout;
    private final LinearLayout tab0Layout;
    private final TextView redTotalText;
    private final LinearLayout tab1Layout;
    private final TextView overdueRedText;
    private final LinearLayout tab2Layout;
    private final TextView ordinaryTotalText;
    private final LinearLayout tab3Layout;
    private final TextView overdueOrdinaryText;
    private final LinearLayout tab4Layout;
    private final TextView closureTotalText;
    private final RecyclerView menuList;
    public final Button btnCamera;
    private com.jallero.qs.ui.main.safe.SafeViewModel2 viewModel;
    /**
     * Bits 0x1 to 0x20 are the six observed fields in slot order, 0x40 a new view model and 0x80 a
     * full rebind; -1 means all pending.
     */
    private long dirtyFlags = -1L;

    public FragmentSafeBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the number of observable fields this binding can register, matching the slots 0 to
        // 5 used in executeBindings.
        super(bindingComponent, root, 6);
        // 15 slots: 0 to 13 are found through their binding tags and 14 through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.tab0Layout = (LinearLayout) bindings[3];
        this.tab0Layout.setTag(null);
        this.redTotalText = (TextView) bindings[4];
        this.redTotalText.setTag(null);
        this.tab1Layout = (LinearLayout) bindings[5];
        this.tab1Layout.setTag(null);
        this.overdueRedText = (TextView) bindings[6];
        this.overdueRedText.setTag(null);
        this.tab2Layout = (LinearLayout) bindings[7];
        this.tab2Layout.setTag(null);
        this.ordinaryTotalText = (TextView) bindings[8];
        this.ordinaryTotalText.setTag(null);
        this.tab3Layout = (LinearLayout) bindings[9];
        this.tab3Layout.setTag(null);
        this.overdueOrdinaryText = (TextView) bindings[10];
        this.overdueOrdinaryText.setTag(null);
        this.tab4Layout = (LinearLayout) bindings[11];
        this.tab4Layout.setTag(null);
        this.closureTotalText = (TextView) bindings[12];
        this.closureTotalText.setTag(null);
        this.menuList = (RecyclerView) bindings[13];
        this.menuList.setTag(null);
        // No setTag(null) here, because this view was located by its id, not by a binding tag.
        this.btnCamera = (Button) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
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
        if (2 == variableId) {
            setViewModel((com.jallero.qs.ui.main.safe.SafeViewModel2) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.jallero.qs.ui.main.safe.SafeViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public com.jallero.qs.ui.main.safe.SafeViewModel2 getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what ObservableField.set and
        // ObservableBoolean.set report. The slot number becomes the bit, so overdueOrdinary in
        // slot 3 sets 1 << 3 = 0x8. Returning true makes the base class schedule a rebind.
        if (localFieldId >= 0 && localFieldId < 6 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before reading, so a field change that arrives during this pass sets its bit
            // again and gets its own pass.
            dirtyFlags = 0;
        }
        // Read once so all values and listeners in this pass come from one model; the tab lambdas
        // capture this local.
        com.jallero.qs.ui.main.safe.SafeViewModel2 viewModel = this.viewModel;
        com.jallero.listener.GuardedAction refreshCommand = viewModel != null ? viewModel.getRefreshEvent() : null;
        me.tatarka.bindingcollectionadapter2.ItemBinding menuBinding = viewModel != null ? viewModel.getAdapter() : null;
        java.util.List menus = viewModel != null ? viewModel.getMenuList() : null;
        android.databinding.ObservableField<String> redTotalField = viewModel != null ? viewModel.getRedTotal() : null;
        // Registers before reading. The slot now listens to this field, or drops its old listener
        // when the field is null, so a later set call raises bit 0x1.
        updateRegistration(0, redTotalField);
        String redTotalFieldGet = redTotalField != null ? redTotalField.get() : null;
        android.databinding.ObservableField<String> overdueRedField = viewModel != null ? viewModel.getOverdueRed() : null;
        updateRegistration(1, overdueRedField);
        String overdueRedFieldGet = overdueRedField != null ? overdueRedField.get() : null;
        android.databinding.ObservableField<String> ordinaryTotalField = viewModel != null ? viewModel.getOrdinaryTotal() : null;
        updateRegistration(2, ordinaryTotalField);
        String ordinaryTotalFieldGet = ordinaryTotalField != null ? ordinaryTotalField.get() : null;
        android.databinding.ObservableField<String> overdueOrdinaryField = viewModel != null ? viewModel.getOverdueOrdinary() : null;
        updateRegistration(3, overdueOrdinaryField);
        String overdueOrdinaryFieldGet = overdueOrdinaryField != null ? overdueOrdinaryField.get() : null;
        android.databinding.ObservableField<String> closureTotalField = viewModel != null ? viewModel.getClosureTotal() : null;
        updateRegistration(4, closureTotalField);
        String closureTotalFieldGet = closureTotalField != null ? closureTotalField.get() : null;
        android.databinding.ObservableBoolean loadingField = viewModel != null ? viewModel.getLoading() : null;
        updateRegistration(5, loadingField);
        // No model or no loading field reads as false, which hides the refresh spinner.
        boolean loadingFieldGet = loadingField != null && loadingField.get();
        // Every text is rewritten on each pass, whichever bit triggered it, and a null value shows
        // as empty text.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.redTotalText, redTotalFieldGet);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.overdueRedText, overdueRedFieldGet);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.ordinaryTotalText, ordinaryTotalFieldGet);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.overdueOrdinaryText, overdueOrdinaryFieldGet);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.closureTotalText, closureTotalFieldGet);
        this.refreshLayout.setRefreshing(loadingFieldGet);
        // The method reference is only built when refreshCommand is non-null, since binding ::run
        // to null would throw. Otherwise the pull gesture is left with no listener.
        this.refreshLayout.setOnRefreshListener(refreshCommand == null ? null : refreshCommand::run);
        // Listeners are replaced on every pass, and with no model each tab loses its click
        // handler.
        this.tab0Layout.setOnClickListener(viewModel == null ? null : v -> viewModel.selectTab0());
        this.tab1Layout.setOnClickListener(viewModel == null ? null : v -> viewModel.selectTab1());
        this.tab2Layout.setOnClickListener(viewModel == null ? null : v -> viewModel.selectTab2());
        this.tab3Layout.setOnClickListener(viewModel == null ? null : v -> viewModel.selectTab3());
        this.tab4Layout.setOnClickListener(viewModel == null ? null : v -> viewModel.selectTab4());
        // The menus fill a grid four columns wide, using the model's getAdapter value as the item
        // binding.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.menuList, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(4));
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.menuList, menuBinding, menus, null, null, null);
    }

    public static FragmentSafeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only the root inflated from this layout, recognised by its tag; any other view
        // throws.
        if (!"layout/fragment_safe_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSafeBinding(bindingComponent, view);
    }
}
