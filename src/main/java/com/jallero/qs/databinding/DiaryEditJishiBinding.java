/*
 * Binds the fragment_diary_edit_jishi layout to a DiaryEditJishiViewModel. The model's text,
 * image-path list and canAddMore flag drive the content EditText, a FlowLayout of images and an
 * ImageView's visibility. Those three observables sit in local slots 0 to 2; a change in one sets
 * its own dirty bit, setViewModel sets 0x8 and invalidateAll sets 0x10. executeBindings snapshots
 * the bits and refreshes only the views whose masks they hit, re-registering listeners on whatever
 * observables the current model returns.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.listener.BiAction;
import com.jallero.listener.GuardedAction;
import com.jallero.qs.R;
import com.jallero.qs.ui.main.safe.diary.editor.fragment.DiaryEditJishiViewModel;
import com.jallero.qs.widget.flowlayout.FlowLayout;
import com.jallero.qs.widget.flowlayout.FlowLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class DiaryEditJishiBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    public final EditText contentEdit;
    public final ImageView imageView;
    private final NestedScrollView scrollView;
    public final TextView titleView;
    public final FlowLayout tagLayout;
    /**
     * Bits: 0x1 images list, 0x2 canAddMore, 0x4 contentText, 0x8 viewModel replaced, 0x10 full
     * rebind.
     */
    private long dirtyFlags = -1L;
    private DiaryEditJishiViewModel viewModel;

    static {
        sViewsWithIds = new SparseIntArray();
        // content_title has no binding expression, so it is found by id and placed in slot 5; the
        // other slots come from binding tags.
        sViewsWithIds.put(R.id.content_title, 5);
    }

    public DiaryEditJishiBinding(DataBindingComponent bindingComponent, View root) {
        // 3 reserves local observable slots 0, 1 and 2, which onFieldChange and updateRegistration
        // share.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        this.contentEdit = (EditText) bindings[4];
        this.contentEdit.setTag(null);
        // titleView was found by id rather than by a binding tag, so there is no tag to clear.
        this.titleView = (TextView) bindings[5];
        this.tagLayout = (FlowLayout) bindings[2];
        this.tagLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();


    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings (0x19, 0x1a, 0x1c), so a full
            // invalidate refreshes all three views.
            dirtyFlags = 0x10L;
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
        // Only id 2 is accepted and treated as the view model; any other id returns false so the
        // caller knows this layout has no such variable.
        if (2 == variableId) {
            setViewModel((DiaryEditJishiViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(DiaryEditJishiViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 is in all three masks, so a new model, or null, causes every observable to
            // be reread and re-registered.
            dirtyFlags |= 0x8L;
        }
        // Uses the same id that setVariable accepts, so listeners on this binding see the variable
        // change.
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 images, 1
        // canAddMore, 2 contentText.
        switch (localFieldId) {
            case 0:
                return onChangeImages((ObservableField<ArrayList<String>>) object, fieldId);
            case 1:
                return onChangeVisibility((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    // field id 0 stands for a change of the whole observable
    private boolean onChangeImages(ObservableField<ArrayList<String>> images, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibility(ObservableBoolean visibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int videoPath1VISIBLEVideoPath2GONE = 0;
        ObservableField<ArrayList<String>> images = null;
        GuardedAction<String> closeAction = null;
        ObservableBoolean visibility = null;
        BiAction<List<String>, String> openMediaAction = null;
        ObservableField<String> contentText = null;
        String title = null;
        ArrayList<String> imagesGet = null;
        boolean visibilityGet = false;

        DiaryEditJishiViewModel viewModel = this.viewModel;

        // 0x1f is the union of all five bits, so this guard passes whenever any update is pending.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers an images change, a model change or a full rebind. For example,
            // onChangeImages sets 0x1, and 0x1 & 0x19 != 0, so the list and both actions are
            // reread and the FlowLayout is repopulated while the other two branches are skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.imagePaths
                    images = viewModel.getImagePaths();
                    // read viewModel.openMediaEvent
                    openMediaAction = viewModel.getOpenMediaEvent();
                    // read viewModel.removeFileEvent
                    closeAction = viewModel.getRemoveFileEvent();
                }
                // Runs even when images is null, so with no model, or a model without a list, the
                // listener on the previous list is dropped.
                updateRegistration(0, images);


                if (images != null) {
                    // read viewModel.imagePaths.get()
                    imagesGet = images.get();
                }
            }
            // 0x1a covers a canAddMore change (0x2), a model change or a full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.canAddMore
                    visibility = viewModel.getCanAddMore();
                }
                updateRegistration(1, visibility);


                if (visibility != null) {
                    // read viewModel.canAddMore.get()
                    visibilityGet = visibility.get();
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (visibilityGet) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // 0x0 and 0x8 are View.VISIBLE and View.GONE. The ImageView shows only while
                // canAddMore is true; a null model or null flag leaves visibilityGet false and
                // hides it.
                videoPath1VISIBLEVideoPath2GONE = ((visibilityGet) ? (0x0) : (0x8));
            }
            // 0x1c covers a contentText change (0x4), a model change or a full rebind.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.contentText
                    contentText = viewModel.getContentText();
                }
                updateRegistration(2, contentText);


                if (contentText != null) {
                    // read viewModel.contentText.get()
                    title = contentText.get();
                }
            }
        }
        // View updates reuse the masks of the reads above, so each view is touched only when the
        // value it shows was recomputed in this pass.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.imageView.setVisibility(videoPath1VISIBLEVideoPath2GONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // TextViewBindingAdapter.setText does not set the text again when it already matches
            // the EditText's content.
            TextViewBindingAdapter.setText(this.contentEdit, title);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // imagesGet and both actions are null when there is no model, and imagesGet is also
            // null when the list field is empty.
            FlowLayoutHelper.populate(this.tagLayout, imagesGet, openMediaAction, closeAction);
        }
    }

    public static DiaryEditJishiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DiaryEditJishiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DiaryEditJishiBinding>inflate(inflater, com.jallero.qs.R.layout.fragment_diary_edit_jishi, root, attachToRoot, bindingComponent);
    }

    public static DiaryEditJishiBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check must happen before construction, because the constructor clears the root's
        // tag.
        if (!"layout/fragment_diary_edit_jishi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DiaryEditJishiBinding(bindingComponent, view);
    }

}
