/*
 * Binds the camera layout's views to typed fields and binds no data of its own. The constructor
 * resolves every view once through mapBindings, clears the root's layout tag and marks the binding
 * dirty. executeBindings only consumes the dirty flags, so callers attach their own behaviour to
 * the exposed fields. bind is the entry point for an already inflated view and rejects any view
 * whose tag is not this layout's root tag.
 */
package com.jallero.qs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jallero.qs.R;
import com.jallero.qs.widget.SquareLayout;
import com.jallero.qs.widget.camera.CameraView;

public class ActivityCameraBinding extends android.databinding.ViewDataBinding   {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
     * which is found by its tag rather than an id, so it has no entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cameraView, 1);
        sViewsWithIds.put(R.id.problem_position, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.take_photo, 4);
        sViewsWithIds.put(R.id.switch_camera, 5);
        sViewsWithIds.put(R.id.camera_icon, 6);
    }

    public final ImageView cameraIcon;
    public final CameraView cameraView;
    public final FrameLayout close;
    public final SquareLayout problemPosition;
    public final RelativeLayout rootLayout;
    public final FrameLayout switchCamera;
    public final FrameLayout takePhoto;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings() reports pending work until the first executeBindings() clears the
     * flags.
     */
    private long dirtyFlags = -1L;

    public ActivityCameraBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 matches the number of observed fields: onFieldChange(int, Object, int) handles none.
        super(bindingComponent, root, 0);
        // 7 is the array size: the root plus the six ids above, so slots 1 to 6 line up with the
        // casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cameraIcon = (ImageView) bindings[6];
        this.cameraView = (CameraView) bindings[1];
        this.close = (FrameLayout) bindings[3];
        this.problemPosition = (SquareLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout marker tag that located the root; setRootTag below then ties this
        // binding to the view.
        this.rootLayout.setTag(null);
        this.switchCamera = (FrameLayout) bindings[5];
        this.takePhoto = (FrameLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
        // Accepts any id by returning true and stores nothing, since this binding declares no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }




    public static ActivityCameraBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag also fails equals, so a view with no layout tag throws here too.
        if (!"layout/activity_camera_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCameraBinding(bindingComponent, view);
    }
}
