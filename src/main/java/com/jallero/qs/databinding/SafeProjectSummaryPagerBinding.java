/*
 * Binds a summary page whose ten text views show strings that a ProjectSummaryViewModel exposes as
 * ObservableField objects; the toolbar, time switcher, refresh layout, guidelines, percent layouts
 * and pie chart are only exposed as fields. setViewModel stores the model and marks it dirty.
 * executeBindings then reads each observable, registers a listener on it under local index 0 to 9
 * and copies its value into one text view. When one observable changes later, onFieldChange sets
 * that index's bit, so only its text view is rewritten on the next pass.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.Guideline;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.jallero.qs.R;
import com.jallero.qs.ui.summary.project.ProjectSummaryViewModel;
import com.jallero.qs.widget.QCToolbar;

public class SafeProjectSummaryPagerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout finishPercentLayout;
    public final Guideline guidelineFinish;
    public final Guideline guidelineInspect;
    public final Guideline guidelineUpload;
    public final RelativeLayout inspectPercentLayout;
    private final LinearLayout rootView;
    /**
     * Private text views filled only by executeBindings; they occupy slots 1 to 10 of the mapped
     * array.
     */
    private final TextView totalCountText;
    private final TextView upCountText;
    private final TextView finishRateText;
    private final TextView inspectCountText;
    private final TextView inspectRateText;
    private final TextView finishCountText;
    private final TextView uploadRateText;
    private final TextView inspectTitleText;
    private final TextView uploadTitleText;

    private final TextView finishTitleText;
    public final PieChart pieChart;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final LinearLayout switchTimeLayout;
    public final TextView switchTimeText;
    public final QCToolbar toolbar;
    public final RelativeLayout uploadPercentLayout;
    /**
     * Starts as all ones; the constructor's invalidateAll replaces it with 0x800.
     */
    private long mDirtyFlags = -1L;
    /**
     * Source for executeBindings; while it is null, every bound text is set to null.
     */
    private ProjectSummaryViewModel viewModel;

    public SafeProjectSummaryPagerBinding(DataBindingComponent bindingComponent, View root) {
        // Ten local observable slots, one for each updateRegistration index 0 to 9 in
        // executeBindings.
        super(bindingComponent, root, 10);

        // Twenty-two slots: the root at 0, the ten bound text views at 1 to 10, which have no
        // entry in the id table, and the id-mapped views at 11 to 21.
        Object[] objects = mapBindings(bindingComponent, root, 22, SafeProjectSummaryPagerBinding.sIncludes, SafeProjectSummaryPagerBinding.sViewsWithIds);
        finishPercentLayout = (RelativeLayout) objects[18];
        guidelineFinish = (Guideline) objects[17];
        guidelineInspect = (Guideline) objects[15];
        guidelineUpload = (Guideline) objects[19];
        inspectPercentLayout = (RelativeLayout) objects[16];
        rootView = (LinearLayout) objects[0];
        // Tags on the root and on slots 1 to 10 are cleared after mapping; the id-mapped views
        // keep theirs.
        rootView.setTag(null);
        totalCountText = (TextView) objects[1];
        totalCountText.setTag(null);
        upCountText = (TextView) objects[10];
        upCountText.setTag(null);
        finishRateText = (TextView) objects[2];
        finishRateText.setTag(null);
        inspectCountText = (TextView) objects[3];
        inspectCountText.setTag(null);
        inspectRateText = (TextView) objects[4];
        inspectRateText.setTag(null);
        finishCountText = (TextView) objects[5];
        finishCountText.setTag(null);
        uploadRateText = (TextView) objects[6];
        uploadRateText.setTag(null);
        inspectTitleText = (TextView) objects[7];
        inspectTitleText.setTag(null);
        uploadTitleText = (TextView) objects[8];
        uploadTitleText.setTag(null);
        finishTitleText = (TextView) objects[9];
        finishTitleText.setTag(null);
        pieChart = (PieChart) objects[21];
        swipeRefreshLayout = (SwipeRefreshLayout) objects[14];
        switchTimeLayout = (LinearLayout) objects[12];
        switchTimeText = (TextView) objects[13];
        toolbar = (QCToolbar) objects[11];
        uploadPercentLayout = (RelativeLayout) objects[20];


        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.switch_time, 12);
        sViewsWithIds.put(R.id.switch_time_text, 13);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 14);
        sViewsWithIds.put(R.id.guideline_inspect, 15);
        sViewsWithIds.put(R.id.inspect_percent_layout, 16);
        sViewsWithIds.put(R.id.guideline_finish, 17);
        sViewsWithIds.put(R.id.finish_percent_layout, 18);
        sViewsWithIds.put(R.id.guideline_upload, 19);
        sViewsWithIds.put(R.id.upload_percent_layout, 20);
        sViewsWithIds.put(R.id.pie_chart, 21);
    }


    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x800; every mask tested in executeBindings contains it, so all ten
            // observables are read again and all ten texts rewritten on the next pass.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the view model; a value of another type under id 2 throws
        // ClassCastException from the cast, and any other id returns false and changes nothing.
        if (2 == variableId) {
            setViewModel((ProjectSummaryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ProjectSummaryViewModel viewModel) {
        // The field is written outside the lock; only the dirty bit is set under it.
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x400 is part of every mask, so a new model forces all ten observables to be fetched
            // again and their listeners moved to the new objects.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(2);
        // requestRebind schedules executeBindings instead of running it here.
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings passed to updateRegistration, so index 0
        // is the observable from getFailCount, 1 the one from getClosedCount, and so on up to 9,
        // the one from getCompletionRate. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeProjectName((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeOrgName((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeInspectCount((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeFinishCount((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeUploadCount((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeInspectRate((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeFinishRate((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeUploadRate((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeSubtitleText((ObservableField<String>) object, fieldId);
        }
        return false;
    }


    /**
     * Each handler below sets the bit 1 shifted left by its local index (index 0 gives 0x1, index
     * 9 gives 0x200), and only for field id 0; other field ids are ignored and return false.
     */
    private boolean onChangeProjectName(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeOrgName(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeInspectCount(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeFinishCount(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeUploadCount(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInspectRate(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFinishRate(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUploadRate(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Index 8 gives bit 0x100, which mask 0xd00 tests in executeBindings.
     */
    private boolean onChangeTitleText(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Index 9 gives bit 0x200, which mask 0xe00 tests.
     */
    private boolean onChangeSubtitleText(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared together under the lock, so a change that arrives
        // during this pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String failCountString = null;
        String closedCountString = null;
        String passRateString = null;
        String totalCountString = null;
        String problemCountString = null;
        String summaryNoteString = null;
        String passCountString = null;
        String noteCountString = null;
        String summaryResultString = null;
        String completionRateString = null;
        ObservableField<String> viewModelFailCount = null;
        ObservableField<String> viewModelClosedCount = null;
        ObservableField<String> viewModelPassRate = null;
        ObservableField<String> viewModelTotalCount = null;
        ObservableField<String> viewModelProblemCount = null;
        ObservableField<String> viewModelSummaryNoteObservable = null;
        ObservableField<String> viewModelPassCount = null;
        ObservableField<String> viewModelNoteCount = null;
        ObservableField<String> viewModelSummaryResultObservable = null;
        ObservableField<String> viewModelCompletionRateObservable = null;
        // Read once into a local so every branch uses the same model even if setViewModel runs
        // during the pass.
        ProjectSummaryViewModel viewModel = this.viewModel;

        // Bits 0x1-0x200 mark the observed fields, 0x400 the view model, 0x800 a full rebind
        if ((0xfffL & dirtyFlags) != 0) {

            // Example: a notice for local field 0 leaves dirtyFlags = 0x1; 0xc01 & 0x1 is nonzero
            // but every other mask gives zero, so only the fail count is read again and only
            // inspectRateText is rewritten. When 0x400 or 0x800 is set, all ten branches run.
            if ((0xc01L & dirtyFlags) != 0) {


                if (viewModel != null) {
                    viewModelFailCount = viewModel.getFailCount();
                }

                // Moves the listener for local field 0 onto the current observable, or drops it
                // when the model or getter yields null, so later changes come back as
                // onFieldChange(0, ...).
                updateRegistration(0, viewModelFailCount);

                if (viewModelFailCount != null) {
                    // A null observable leaves the string null, and the text view is then set to
                    // null, which shows no text.
                    failCountString = viewModelFailCount.get();
                }
            }
            if ((0xc02L & dirtyFlags) != 0) {


                if (viewModel != null) {
                    viewModelClosedCount = viewModel.getClosedCount();
                }

                updateRegistration(1, viewModelClosedCount);

                if (viewModelClosedCount != null) {
                    closedCountString = viewModelClosedCount.get();
                }
            }
            if ((0xc04L & dirtyFlags) != 0) {


                if (viewModel != null) {
                    viewModelPassRate = viewModel.getPassRate();
                }

                updateRegistration(2, viewModelPassRate);

                if (viewModelPassRate != null) {
                    passRateString = viewModelPassRate.get();
                }
            }
            if ((0xc08L & dirtyFlags) != 0) {


                if (viewModel != null) {
                    viewModelTotalCount = viewModel.getTotalCount();
                }

                updateRegistration(3, viewModelTotalCount);

                if (viewModelTotalCount != null) {
                    totalCountString = viewModelTotalCount.get();
                }
            }
            if ((0xc10L & dirtyFlags) != 0) {


                if (viewModel != null) {
                    viewModelProblemCount = viewModel.getProblemCount();
                }

                updateRegistration(4, viewModelProblemCount);

                if (viewModelProblemCount != null) {
                    problemCountString = viewModelProblemCount.get();
                }
            }
            if ((0xc20L & dirtyFlags) != 0) {


                if (viewModel != null) {
                    viewModelSummaryNoteObservable = viewModel.getSummaryNote();
                }

                updateRegistration(5, viewModelSummaryNoteObservable);

                if (viewModelSummaryNoteObservable != null) {
                    summaryNoteString = viewModelSummaryNoteObservable.get();
                }
            }
            if ((0xc40L & dirtyFlags) != 0) {


                if (viewModel != null) {
                    viewModelPassCount = viewModel.getPassCount();
                }

                updateRegistration(6, viewModelPassCount);

                if (viewModelPassCount != null) {
                    passCountString = viewModelPassCount.get();
                }
            }
            if ((0xc80L & dirtyFlags) != 0) {


                if (viewModel != null) {
                    viewModelNoteCount = viewModel.getNoteCount();
                }

                updateRegistration(7, viewModelNoteCount);

                if (viewModelNoteCount != null) {
                    noteCountString = viewModelNoteCount.get();
                }
            }

            // Mask 0xd00 is 0x800 | 0x400 | 0x100: the observable from getCloseRate, at local
            // index 8.
            if ((0xd00L & dirtyFlags) != 0) {


                if (viewModel != null) {
                    viewModelSummaryResultObservable = viewModel.getCloseRate();
                }

                updateRegistration(8, viewModelSummaryResultObservable);

                if (viewModelSummaryResultObservable != null) {
                    summaryResultString = viewModelSummaryResultObservable.get();
                }
            }


            // Mask 0xe00 is 0x800 | 0x400 | 0x200: local index 9, the observable from
            // getCompletionRate.
            if ((0xe00L & dirtyFlags) != 0) {


                if (viewModel != null) {
                    viewModelCompletionRateObservable = viewModel.getCompletionRate();
                }

                updateRegistration(9, viewModelCompletionRateObservable);

                if (viewModelCompletionRateObservable != null) {
                    completionRateString = viewModelCompletionRateObservable.get();
                }
            }
        }

        // Each view is written under the same mask as the branch that read its value, so a string
        // is used only when it was just fetched; here totalCountText receives the completion-rate
        // string.
        if ((0xe00L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(totalCountText, completionRateString);
        }

        if ((0xc20L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(upCountText, summaryNoteString);
        }
        if ((0xc08L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(finishRateText, totalCountString);
        }
        if ((0xc40L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(inspectCountText, passCountString);
        }
        if ((0xc01L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(inspectRateText, failCountString);
        }
        if ((0xc04L & dirtyFlags) != 0) {
            // These two call TextView.setText directly, while the others go through
            // TextViewBindingAdapter.setText, which skips the write when the text has not changed.
            finishCountText.setText(passRateString);
        }
        if ((0xc10L & dirtyFlags) != 0) {
            uploadRateText.setText(problemCountString);
        }
        if ((0xc02L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(inspectTitleText, closedCountString);
        }
        if ((0xc80L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(uploadTitleText, noteCountString);
        }
        if ((0xd00L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(finishTitleText, summaryResultString);
        }
    }


    /**
     * Throws a RuntimeException for any view not tagged with this layout's tag; otherwise builds
     * the binding, whose constructor schedules the first full rebind.
     */
    public static SafeProjectSummaryPagerBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_safe_project_summary_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SafeProjectSummaryPagerBinding(bindingComponent, view);
    }


}
