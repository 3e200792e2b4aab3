/*
 * Binds the activity_video_player layout: a FrameLayout root holding a VideoView and a
 * ProgressBar, exposed as public fields. Nothing in the layout is bound to data, so the binding
 * only locates the two children by id and clears its one dirty bit on the first pass.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.jallero.qs.R;

public class VideoPlayerBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout rootLayout;
    public final ProgressBar progressBar;
    public final VideoView videoView;
    private long dirtyFlags = -1L;

    static {
        // Both children are found by resource id into slots 1 and 2, with slot 0 kept for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
    }

    public VideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root and the two id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's layout tag; bind relies on reading it before this runs.
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.videoView = (VideoView) bindings[1];
        setRootTag(root);
        invalidateAll();


    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the single pending pass that executeBindings will clear.
            dirtyFlags = 0x1L;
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
        // Returns true for every id; nothing is stored.
        boolean variableSet = true;

        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroes the flags under the lock and stops, as no view depends on data.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    public static VideoPlayerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's root tag, including a null tag.
        if (!"layout/activity_video_player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VideoPlayerBinding(bindingComponent, view);
    }

}
