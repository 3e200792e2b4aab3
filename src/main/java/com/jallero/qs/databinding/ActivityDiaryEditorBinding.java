/*
 * Holds typed references to the diary editor layout's views so callers can reach the toolbar, add
 * button, list, tabs, pager and save buttons directly. No view here is driven by a binding
 * expression. A SafeDiaryEditorPresenter can be set as variable 2, but it is only stored, and
 * executeBindings only clears dirtyFlags, so a binding pass changes nothing on screen.
 */
package com.jallero.qs.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.qs.R;
import com.jallero.qs.ui.main.safe.diary.editor.SafeDiaryEditorPresenter;
import com.jallero.qs.widget.AFTViewPager;
import com.jallero.qs.widget.QCToolbar;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class ActivityDiaryEditorBinding extends android.databinding.ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    /**
     * Eight ids map to slots 2 to 9 of the binding array. Slots 0 and 1, the root and bottom
     * layouts, are found by binding tag instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.add_content_bt, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.jishi_layout, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.save_btn, 8);
        sViewsWithIds.put(R.id.save_upload_btn, 9);
    }
    // views
    public final TextView addContentButton;
    public final LinearLayout jishiLayout;
    private final LinearLayout rootLayout;
    private final LinearLayout bottomLayout;
    public final RecyclerView recyclerView;
    public final Button saveButton;
    public final Button saveUploadButton;
    public final VerticalTabLayout tabLayout;
    public final QCToolbar toolbar;
    public final AFTViewPager viewPager;
    // variables
    private SafeDiaryEditorPresenter viewModel;

    public ActivityDiaryEditorBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero local observable slots, since nothing in this layout is observed.
        super(bindingComponent, root, 0);
        // The 10-entry array covers the two tagged layouts plus the eight views listed in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.addContentButton = (TextView) bindings[3];
        this.jishiLayout = (LinearLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the two tagged layouts have their tag cleared. Views found by id keep theirs.
        this.rootLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.saveButton = (Button) bindings[8];
        this.saveUploadButton = (Button) bindings[9];
        this.tabLayout = (VerticalTabLayout) bindings[6];
        this.toolbar = (QCToolbar) bindings[2];
        this.viewPager = (AFTViewPager) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Only bit 0x2 is mapped. executeBindings() never tests it.
                dirtyFlags = 0x2L;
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
        // Id 2 is the only variable this binding accepts. Any other id returns false.
        if (2 == variableId) {
            setViewModel((SafeDiaryEditorPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setViewModel(SafeDiaryEditorPresenter viewModel) {
        // Stores the presenter only. No dirty bit is set, and executeBindings() never reads viewModel, so no
        // view changes when it is replaced.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _localFieldObj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only takes and clears the pending bits under the lock. No view is read or written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ActivityDiaryEditorBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Binding any view not tagged with this layout's id raises a RuntimeException that quotes
        // the tag it found.
        if (!"layout/activity_diary_editor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDiaryEditorBinding(bindingComponent, view);
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
