/*
 * Binds the statistics screen to a StatisticsViewModel: eleven observable fields supply the
 * totals, the counts, the chart data and the toolbar title, and four loader actions are attached
 * as click handlers. setViewModel and changes to registered fields only set bits in mDirtyFlags
 * and request a rebind. executeBindings later snapshots those bits, re-reads just the values whose
 * bits are set, moves its listeners to the fields it read and then pushes the values into the
 * views. Bits 0x1 to 0x400 stand for the eleven fields by local slot, 0x800 for the view model
 * itself and 0x1000 for invalidateAll.
 */
package com.jallero.qs.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.jallero.click.ClickBinder;
import com.jallero.listener.GuardedAction;
import com.jallero.qs.R;
import com.jallero.qs.data.remote.gson.entity.LineChartData;
import com.jallero.qs.ui.admin.statistics.StatisticsViewModel;
import com.jallero.qs.widget.QCToolbar;
import com.jallero.qs.widget.chart.LineChartHelper;

import java.util.List;

public class StatisticsBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 in the mapped array is the root DrawerLayout.
        sViewsWithIds = new SparseIntArray();
        // recycler_view and the three buttons are found by id. Slots 1 to 14 come from binding tags
        // in the layout, so these take the next free slots, 15 to 18.
        sViewsWithIds.put(R.id.recycler_view, 15);
        sViewsWithIds.put(R.id.company_button, 16);
        sViewsWithIds.put(R.id.analysis_button, 17);
        sViewsWithIds.put(R.id.analysis_detail_button, 18);
    }

    // views
    @NonNull
    public final TextView analysisButton;
    @NonNull
    public final TextView analysisDetailButton;
    @NonNull
    public final TextView closeTotalText;
    @NonNull
    public final TextView companyButton;
    @NonNull
    public final TextView companyTotalText;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final LineChart chart;
    /**
     * The private views are only written by executeBindings, so callers cannot reach them
     * directly.
     */
    @NonNull
    private final LinearLayout thirdLoaderLayout;
    @NonNull
    private final TextView normalOverdueText;
    @NonNull
    private final LinearLayout fourthLoaderLayout;
    @NonNull
    private final TextView normalProblemText;
    @NonNull
    private final TextView projectTotalText;
    @NonNull
    private final LinearLayout firstLoaderLayout;
    @NonNull
    private final TextView redLineOverdueText;
    @NonNull
    private final LinearLayout secondLoaderLayout;
    @NonNull
    private final TextView redLineProblemText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView safeTotalText;
    @NonNull
    public final QCToolbar toolbar;
    /**
     * Null until setViewModel is called; while it is null, every text is bound to null and every
     * field registration is dropped.
     */
    @Nullable
    private StatisticsViewModel viewModel;
    // dirty flags
    private long mDirtyFlags = -1L;

    public StatisticsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of local observable slots, 0 to 10, used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 11);
        // 19 slots: the root at 0, tagged views at 1 to 14 and the four id-found views at 15 to
        // 18.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        // Each tagged view has its binding tag cleared once it has been mapped.
        this.closeTotalText = (TextView) bindings[5];
        this.closeTotalText.setTag(null);
        this.companyTotalText = (TextView) bindings[3];
        this.companyTotalText.setTag(null);
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.chart = (LineChart) bindings[14];
        this.chart.setTag(null);
        this.thirdLoaderLayout = (LinearLayout) bindings[10];
        this.thirdLoaderLayout.setTag(null);
        this.normalOverdueText = (TextView) bindings[11];
        this.normalOverdueText.setTag(null);
        this.fourthLoaderLayout = (LinearLayout) bindings[12];
        this.fourthLoaderLayout.setTag(null);
        this.normalProblemText = (TextView) bindings[13];
        this.normalProblemText.setTag(null);
        this.projectTotalText = (TextView) bindings[2];
        this.projectTotalText.setTag(null);
        this.firstLoaderLayout = (LinearLayout) bindings[6];
        this.firstLoaderLayout.setTag(null);
        this.redLineOverdueText = (TextView) bindings[7];
        this.redLineOverdueText.setTag(null);
        this.secondLoaderLayout = (LinearLayout) bindings[8];
        this.secondLoaderLayout.setTag(null);
        this.redLineProblemText = (TextView) bindings[9];
        this.redLineProblemText.setTag(null);
        // The four id-found views are left as they are, with no tag cleared.
        this.recyclerView = (RecyclerView) bindings[15];
        this.companyButton = (TextView) bindings[16];
        this.analysisButton = (TextView) bindings[17];
        this.analysisDetailButton = (TextView) bindings[18];
        this.safeTotalText = (TextView) bindings[4];
        this.safeTotalText.setTag(null);
        this.toolbar = (QCToolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        // Every mask tested in executeBindings includes 0x1000, so this first pass reads and binds
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: the single 0x1000 bit is enough to force every
            // block to run.
            mDirtyFlags = 0x1000L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // 2 is the same id that setViewModel passes to notifyPropertyChanged; any other id
            // returns false to show it was not handled here.
            case 2:
                setViewModel((StatisticsViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(@Nullable StatisticsViewModel viewModel) {
        // The field is written outside the lock; executeBindings copies it once per pass.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x800 is part of every read mask, so a new view model re-reads all fields and
            // moves every listener from the old model's fields to the new ones.
            mDirtyFlags |= 0x800L;
        }
        // Observers of this binding hear about variable 2 before the rebind is queued.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gave to updateRegistration, and slot N
        // maps to bit 1 << N; for example slot 4 (redLineOverdueCount) maps to 0x10 and slot 8
        // (lineChartData) to 0x100. A true result makes the library request a rebind, while
        // unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeNormalProblemCount((android.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeSafeTotal((android.databinding.ObservableField<String>) object, fieldId);
            case 2:
                return onChangeDateLabels((android.databinding.ObservableField<List<String>>) object, fieldId);
            case 3:
                return onChangeOrgName((android.databinding.ObservableField<String>) object, fieldId);
            case 4:
                return onChangeRedLineOverdueCount((android.databinding.ObservableField<String>) object, fieldId);
            case 5:
                return onChangeProjectTotal((android.databinding.ObservableField<String>) object, fieldId);
            case 6:
                return onChangeCloseTotal((android.databinding.ObservableField<String>) object, fieldId);
            case 7:
                return onChangeCompanyTotal((android.databinding.ObservableField<String>) object, fieldId);
            case 8:
                return onChangeLineChartData((android.databinding.ObservableField<List<LineChartData>>) object, fieldId);
            case 9:
                return onChangeNormalOverdueCount((android.databinding.ObservableField<String>) object, fieldId);
            case 10:
                return onChangeRedLineProblemCount((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNormalProblemCount(android.databinding.ObservableField<String> NormalProblemCount, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports; any other id
        // leaves the flags alone and returns false. Bit 0x1 makes the next pass re-read
        // normalProblemCount.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSafeTotal(android.databinding.ObservableField<String> SafeTotal, int fieldId) {
        // Bit 0x2 makes the next pass re-read safeTotal and reset safeTotalText.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDateLabels(android.databinding.ObservableField<List<String>> DateLabels, int fieldId) {
        // Bit 0x4 is shared with 0x100 in one mask, so a label change also redraws the chart.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeOrgName(android.databinding.ObservableField<String> OrgName, int fieldId) {
        // Bit 0x8 makes the next pass reset the toolbar title.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeRedLineOverdueCount(android.databinding.ObservableField<String> RedLineOverdueCount, int fieldId) {
        // Bit 0x10 makes the next pass reset redLineOverdueText.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeProjectTotal(android.databinding.ObservableField<String> ProjectTotal, int fieldId) {
        // Bit 0x20 makes the next pass reset projectTotalText.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCloseTotal(android.databinding.ObservableField<String> CloseTotal, int fieldId) {
        // Bit 0x40 makes the next pass reset closeTotalText.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCompanyTotal(android.databinding.ObservableField<String> CompanyTotal, int fieldId) {
        // Bit 0x80 makes the next pass reset companyTotalText.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLineChartData(android.databinding.ObservableField<List<LineChartData>> LineChartData, int fieldId) {
        // Bit 0x100 makes the next pass rebuild the chart together with the date labels.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNormalOverdueCount(android.databinding.ObservableField<String> NormalOverdueCount, int fieldId) {
        // Bit 0x200 makes the next pass reset normalOverdueText.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeRedLineProblemCount(android.databinding.ObservableField<String> RedLineProblemCount, int fieldId) {
        // Bit 0x400 makes the next pass reset redLineProblemText.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by field changes during this pass land in
        // the fresh mDirtyFlags and cause another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null when the view model or its field is null, and that null is what the view
        // updates below then apply.
        GuardedAction<java.lang.Object> viewModelSecondLoader = null;
        GuardedAction<java.lang.Object> viewModelThirdLoader = null;
        GuardedAction<java.lang.Object> viewModelFirstLoader = null;
        GuardedAction<java.lang.Object> viewModelFourthLoader = null;
        android.databinding.ObservableField<java.lang.String> viewModelNormalProblemCount = null;
        java.lang.String viewModelNormalProblemCountGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelSafeTotal = null;
        java.lang.String viewModelSafeTotalGet = null;
        android.databinding.ObservableField<java.util.List<java.lang.String>> viewModelDateLabels = null;
        java.util.List<java.lang.String> viewModelDateLabelsGet = null;
        android.databinding.ObservableField<java.util.List<LineChartData>> viewModelLineChartData = null;
        java.util.List<LineChartData> viewModelLineChartDataGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelOrgName = null;
        java.lang.String viewModelOrgNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelRedLineOverdueCount = null;
        java.lang.String viewModelRedLineOverdueCountGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelProjectTotal = null;
        java.lang.String viewModelProjectTotalGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelCloseTotal = null;
        java.lang.String viewModelCloseTotalGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelCompanyTotal = null;
        java.lang.String viewModelCompanyTotalGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelNormalOverdueCount = null;
        java.lang.String viewModelNormalOverdueCountGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelRedLineProblemCount = null;
        java.lang.String viewModelRedLineProblemCountGet = null;
        // Copied once so the whole pass works with one view model even if setViewModel runs
        // meanwhile.
        com.jallero.qs.ui.admin.statistics.StatisticsViewModel viewModel = this.viewModel;

        // 0x1fff covers all 13 bits; if none is set, nothing is read.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // The loaders are plain getters, not observables, so only a new view model (0x800) or
            // invalidateAll (0x1000) re-reads them.
            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel loaders
                        viewModelSecondLoader = viewModel.getSecondLoader();
                        viewModelThirdLoader = viewModel.getThirdLoader();
                        viewModelFirstLoader = viewModel.getFirstLoader();
                        viewModelFourthLoader = viewModel.getFourthLoader();
                    }
            }
            // Mask 0x1801 is the view model, invalidateAll or this field's own bit 0x1. After
            // normalProblemCount.set(...) dirtyFlags is 0x1, so this block runs, while 0x1802 &
            // 0x1 is 0 and safeTotal is skipped.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.normalProblemCount
                        viewModelNormalProblemCount = viewModel.getNormalProblemCount();
                    }
                    // Called even when the field is null: it moves slot 0's listener to the
                    // current field, or drops it when there is none, so a replaced field no longer
                    // triggers rebinds.
                    updateRegistration(0, viewModelNormalProblemCount);


                if (viewModelNormalProblemCount != null) {
                    // read viewModel.normalProblemCount.get()
                    viewModelNormalProblemCountGet = viewModelNormalProblemCount.get();
                }
            }
            // 0x1802 adds bit 0x2 for safeTotal, registered in slot 1.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.safeTotal
                        viewModelSafeTotal = viewModel.getSafeTotal();
                    }
                    updateRegistration(1, viewModelSafeTotal);


                if (viewModelSafeTotal != null) {
                    // read viewModel.safeTotal.get()
                    viewModelSafeTotalGet = viewModelSafeTotal.get();
                }
            }
            // Mask 0x1904 joins dateLabels (0x4) and lineChartData (0x100) because the chart is
            // built from both; a change to either re-reads both and the chart is redrawn once.
            if ((dirtyFlags & 0x1904L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dateLabels
                        viewModelDateLabels = viewModel.getDateLabels();
                        // read viewModel.lineChartData
                        viewModelLineChartData = viewModel.getLineChartData();
                    }
                    updateRegistration(2, viewModelDateLabels);
                    // Slot 8 matches bit 0x100, which onChangeLineChartData sets.
                    updateRegistration(8, viewModelLineChartData);


                if (viewModelDateLabels != null) {
                    // read viewModel.dateLabels.get()
                    viewModelDateLabelsGet = viewModelDateLabels.get();
                }
                if (viewModelLineChartData != null) {
                    // read viewModel.lineChartData.get()
                    viewModelLineChartDataGet = viewModelLineChartData.get();
                }
            }
            // 0x1808 adds bit 0x8 for orgName in slot 3, which feeds the toolbar title rather than
            // a text view.
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orgName
                        viewModelOrgName = viewModel.getOrgName();
                    }
                    updateRegistration(3, viewModelOrgName);


                if (viewModelOrgName != null) {
                    // read viewModel.orgName.get()
                    viewModelOrgNameGet = viewModelOrgName.get();
                }
            }
            // 0x1810 adds bit 0x10 for redLineOverdueCount in slot 4.
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.redLineOverdueCount
                        viewModelRedLineOverdueCount = viewModel.getRedLineOverdueCount();
                    }
                    updateRegistration(4, viewModelRedLineOverdueCount);


                if (viewModelRedLineOverdueCount != null) {
                    // read viewModel.redLineOverdueCount.get()
                    viewModelRedLineOverdueCountGet = viewModelRedLineOverdueCount.get();
                }
            }
            // 0x1820 adds bit 0x20 for projectTotal in slot 5.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.projectTotal
                        viewModelProjectTotal = viewModel.getProjectTotal();
                    }
                    updateRegistration(5, viewModelProjectTotal);


                if (viewModelProjectTotal != null) {
                    // read viewModel.projectTotal.get()
                    viewModelProjectTotalGet = viewModelProjectTotal.get();
                }
            }
            // 0x1840 adds bit 0x40 for closeTotal in slot 6.
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.closeTotal
                        viewModelCloseTotal = viewModel.getCloseTotal();
                    }
                    updateRegistration(6, viewModelCloseTotal);


                if (viewModelCloseTotal != null) {
                    // read viewModel.closeTotal.get()
                    viewModelCloseTotalGet = viewModelCloseTotal.get();
                }
            }
            // 0x1880 adds bit 0x80 for companyTotal in slot 7.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.companyTotal
                        viewModelCompanyTotal = viewModel.getCompanyTotal();
                    }
                    updateRegistration(7, viewModelCompanyTotal);


                if (viewModelCompanyTotal != null) {
                    // read viewModel.companyTotal.get()
                    viewModelCompanyTotalGet = viewModelCompanyTotal.get();
                }
            }
            // 0x1a00 is 0x1800 plus bit 0x200 for normalOverdueCount in slot 9.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.normalOverdueCount
                        viewModelNormalOverdueCount = viewModel.getNormalOverdueCount();
                    }
                    updateRegistration(9, viewModelNormalOverdueCount);


                if (viewModelNormalOverdueCount != null) {
                    // read viewModel.normalOverdueCount.get()
                    viewModelNormalOverdueCountGet = viewModelNormalOverdueCount.get();
                }
            }
            // 0x1c00 is 0x1800 plus bit 0x400 for redLineProblemCount in slot 10.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.redLineProblemCount
                        viewModelRedLineProblemCount = viewModel.getRedLineProblemCount();
                    }
                    updateRegistration(10, viewModelRedLineProblemCount);


                if (viewModelRedLineProblemCount != null) {
                    // read viewModel.redLineProblemCount.get()
                    viewModelRedLineProblemCountGet = viewModelRedLineProblemCount.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1840L) != 0) {

            // Each view update repeats the mask of its read, so a view is touched only when its
            // value was read in this pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.closeTotalText, viewModelCloseTotalGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.companyTotalText, viewModelCompanyTotalGet);
        }
        if ((dirtyFlags & 0x1904L) != 0) {

            // The data and the labels are passed together, and either may be null when the view
            // model or its field is null.
            LineChartHelper.setupLineChart(this.chart, viewModelLineChartDataGet, viewModelDateLabelsGet);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            // All four loader actions are attached on the same mask their reads used, so they
            // change only with the view model or on invalidateAll.
            ClickBinder.bindClick(this.thirdLoaderLayout, viewModelThirdLoader);
            ClickBinder.bindClick(this.fourthLoaderLayout, viewModelFourthLoader);
            ClickBinder.bindClick(this.firstLoaderLayout, viewModelFirstLoader);
            ClickBinder.bindClick(this.secondLoaderLayout, viewModelSecondLoader);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.normalOverdueText, viewModelNormalOverdueCountGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.normalProblemText, viewModelNormalProblemCountGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.projectTotalText, viewModelProjectTotalGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.redLineOverdueText, viewModelRedLineOverdueCountGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.redLineProblemText, viewModelRedLineProblemCountGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.safeTotalText, viewModelSafeTotalGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            // orgName becomes the toolbar title.
            this.toolbar.setTitle(viewModelOrgNameGet);
        }
    }


    @NonNull
    public static StatisticsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only the root of the statistics layout; any other tag throws with the tag
        // actually found.
        if (!"layout/activity_statistics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StatisticsBinding(bindingComponent, view);
    }
}
