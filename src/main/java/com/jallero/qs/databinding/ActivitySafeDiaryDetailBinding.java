/*
 * Exposes the views of the activity_safe_diary_detail layout as typed fields: a content block with
 * its list, then six notes that each pair a list with a text view, plus the toolbar. The
 * constructor resolves all of them in one mapBindings pass and callers fill them directly; no
 * model is bound, so the dirty flag only records that a bind pass is due.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.qs.R;
import com.jallero.qs.widget.QCToolbar;

public class ActivitySafeDiaryDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers index the array mapBindings returns: 0 is the root, 1 the toolbar, 2 and 3 the
     * content block, and note n takes slot 2n+2 for its list and 2n+3 for its text, so note 1 uses
     * 4 and 5, note 6 ends at 15, and 16 slots are requested.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.content_recycler_view, 3);
        sViewsWithIds.put(R.id.note1_recycler_view, 4);
        sViewsWithIds.put(R.id.note1_content, 5);
        sViewsWithIds.put(R.id.note2_recycler_view, 6);
        sViewsWithIds.put(R.id.note2_content, 7);
        sViewsWithIds.put(R.id.note3_recycler_view, 8);
        sViewsWithIds.put(R.id.note3_content, 9);
        sViewsWithIds.put(R.id.note4_recycler_view, 10);
        sViewsWithIds.put(R.id.note4_content, 11);
        sViewsWithIds.put(R.id.note5_recycler_view, 12);
        sViewsWithIds.put(R.id.note5_content, 13);
        sViewsWithIds.put(R.id.note6_recycler_view, 14);
        sViewsWithIds.put(R.id.note6_content, 15);
    }

    /**
     * Every bit is set at first; invalidateAll in the constructor sets it to 0x1, so
     * hasPendingBindings stays true until executeBindings clears it.
     */
    private long dirtyFlags = -1L;
    public final LinearLayout contentLayout;
    public final RecyclerView contentRecyclerView;
    private final LinearLayout rootLayout;
    public final TextView note1Content;
    public final RecyclerView note1RecyclerView;
    public final TextView note2Content;
    public final RecyclerView note2RecyclerView;
    public final TextView note3Content;
    public final RecyclerView note3RecyclerView;
    public final TextView note4Content;
    public final RecyclerView note4RecyclerView;
    public final TextView note5Content;
    public final RecyclerView note5RecyclerView;
    public final TextView note6Content;
    public final RecyclerView note6RecyclerView;
    public final QCToolbar toolbar;

    public ActivitySafeDiaryDetailBinding(DataBindingComponent bindingComponent, View view) {
        // Zero observed fields are declared, so nothing is ever registered for onFieldChange to
        // report.
        super(bindingComponent, view, 0);
        final Object[] os = mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds);
        this.contentLayout = (LinearLayout) os[2];
        this.contentRecyclerView = (RecyclerView) os[3];
        this.rootLayout = (LinearLayout) os[0];
        // Clears the lookup tag on the root before setRootTag ties the view to this binding.
        this.rootLayout.setTag(null);
        this.note1Content = (TextView) os[5];
        this.note1RecyclerView = (RecyclerView) os[4];
        this.note2Content = (TextView) os[7];
        this.note2RecyclerView = (RecyclerView) os[6];
        this.note3Content = (TextView) os[9];
        this.note3RecyclerView = (RecyclerView) os[8];
        this.note4Content = (TextView) os[11];
        this.note4RecyclerView = (RecyclerView) os[10];
        this.note5Content = (TextView) os[13];
        this.note5RecyclerView = (RecyclerView) os[12];
        this.note6Content = (TextView) os[15];
        this.note6RecyclerView = (RecyclerView) os[14];
        this.toolbar = (QCToolbar) os[1];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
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
        // Reports every variable id as handled while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swaps the flags to zero under the lock so a later hasPendingBindings returns false;
        // nothing else happens in a pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static ActivitySafeDiaryDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tagged for any other layout, or untagged, fails here with the tag in the message.
        if (!"layout/activity_safe_diary_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySafeDiaryDetailBinding(bindingComponent, view);
    }
}
