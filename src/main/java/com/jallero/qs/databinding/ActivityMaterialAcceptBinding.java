/*
 * Binds the material-accept screen's 21 views to a MaterialAcceptPresenter. Eight observable
 * fields of the presenter, and the presenter itself, each own a bit in mDirtyFlags: six
 * string-list fields, an editable flag and a title. Change callbacks and setViewModel set those
 * bits and request a rebind. executeBindings takes and clears the bits, rereads only the presenter
 * values behind them and re-registers the observables. It then pushes the results into six
 * FlowLayouts, the edit text, the click commands and the enabled and visibility state of the edit
 * controls, while typed text flows back through an inverse listener into the presenter's title
 * field.
 */
package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.click.ClickBinder;
import com.jallero.listener.BiAction;
import com.jallero.listener.GuardedAction;
import com.jallero.qs.R;
import com.jallero.qs.ui.material.MaterialAcceptPresenter;
import com.jallero.qs.widget.QCToolbar;
import com.jallero.qs.widget.flowlayout.FlowLayout;
import com.jallero.qs.widget.flowlayout.FlowLayoutHelper;

import java.util.ArrayList;

public class ActivityMaterialAcceptBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three views looked up by resource id (toolbar, material type layout, selected
     * RecyclerView) to slots 18 to 20 of the bindings array; every other view in the constructor
     * is found through its binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Written by setViewModel without the lock; executeBindings and the inverse listener each copy
     * it into a local once and use only that copy.
     */
    private MaterialAcceptPresenter viewModel;
    // Writes the edited text back into the view model's title
    private InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change once the watcher is installed. It reads the current text
            // first, and if the view model or its title field is null the edit is dropped.
            String titleValue = TextViewBindingAdapter.getTextString(editText);
            MaterialAcceptPresenter viewModel_ = viewModel;
            if ((viewModel_ != null ? 1 : 0) != 0) {
                ObservableField<String> title = viewModel_.getTitle();
                if ((title == null ? 0 : 1) != 0) {
                    // Setting the title notifies slot 7 of this binding, so bit 128 is set and the
                    // next pass writes this same text back into editText through setText.
                    title.set(titleValue);
                }
            }
        }
    };
    public final TextView textView;
    public final ImageView imageView;
    public final FlowLayout flowLayout;
    public final LinearLayout linearLayout;
    public final EditText editText;
    public final ImageView imageView2;
    public final FlowLayout flowLayout2;
    public final LinearLayout linearLayout2;
    /**
     * These three stay private: they are driven only by executeBindings through enabled state,
     * visibility and click commands.
     */
    private final TextView textView2;
    private final Button button;
    private final Button button2;
    public final ImageView imageView3;
    public final FlowLayout flowLayout3;
    public final ImageView imageView4;
    public final FlowLayout flowLayout4;
    public final ImageView imageView5;
    public final FlowLayout flowLayout5;
    public final RecyclerView recyclerView;
    public final ImageView imageView6;
    public final FlowLayout flowLayout6;
    public final QCToolbar toolbar;
    // bits 1..128: observed fields, 256: view model, 512: first binding pass
    private long mDirtyFlags;

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a bit set by a change that lands during
        // this pass is kept for the next pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GuardedAction<Object> button2Command = null;
        GuardedAction<Object> imageViewCommand = null;
        GuardedAction<Object> imageView2Command = null;
        GuardedAction<Object> imageView5Command = null;
        ArrayList<String> flowLayout4Items = null;
        GuardedAction<String> flowLayout5Command = null;
        ArrayList<String> flowLayout3Items = null;
        GuardedAction<Object> buttonCommand = null;
        GuardedAction<Object> imageView3Command = null;
        BiAction<java.util.List<String>, String> itemCommand = null;
        GuardedAction<Object> imageView4Command = null;
        GuardedAction<String> flowLayout2Command = null;
        GuardedAction<String> flowLayout6Command = null;
        ArrayList<String> flowLayoutItems = null;
        GuardedAction<Object> textView2Command = null;
        // The whole pass reads from this one reference. With null, every value below falls back to
        // null or false and each slot is registered with null.
        MaterialAcceptPresenter viewModel = this.viewModel;
        ArrayList<String> flowLayout5Items;
        ArrayList<String> flowLayout2Items;
        String title;
        boolean editable;
        ArrayList<String> flowLayout6Items;
        GuardedAction<String> flowLayout4Command;
        GuardedAction<Object> imageView6Command;
        int visibility;
        GuardedAction<String> flowLayoutCommand;
        GuardedAction<String> flowLayout3Command;
        // 1023 covers bits 1 through 512: every observed field, the view model and the first pass.
        // Each inner mask is 768 (view model or first pass) plus the bit of the one field it
        // reads, e.g. 770 = 768 | 2 for the flowLayout4 list.
        if ((dirtyFlags & 1023) != 0) {
            // Commands come from plain getters with no observable behind them, so they are
            // refetched only when the view model changes or on the first pass.
            if ((dirtyFlags & 768) != 0 && viewModel != null) {
                imageView6Command = viewModel.getImageView6Command();
                button2Command = viewModel.getButton2Command();
                imageViewCommand = viewModel.getImageViewCommand();
                imageView2Command = viewModel.getImageView2Command();
                imageView5Command = viewModel.getImageView5Command();
                buttonCommand = viewModel.getButtonCommand();
                imageView3Command = viewModel.getImageView3Command();
                imageView4Command = viewModel.getImageView4Command();
                textView2Command = viewModel.getTextView2Command();
            } else {
                imageView6Command = null;
            }
            if ((dirtyFlags & 769) != 0) {
                ObservableField<ArrayList<String>> items;
                if (viewModel != null) {
                    items = viewModel.getFlowLayoutItems();
                    flowLayoutCommand = viewModel.getFlowLayoutCommand();
                } else {
                    items = null;
                    flowLayoutCommand = null;
                }
                // Registers the field in slot 0 so its changes reach onTitleListChanged and set
                // bit 1. Passing null when there is no view model drops any earlier registration
                // for that slot.
                updateRegistration(0, items);
                if (items != null) {
                    // A field that exists but holds null leaves flowLayoutItems null, and populate
                    // receives null.
                    flowLayoutItems = items.get();
                }
            } else {
                flowLayoutCommand = null;
            }
            // The same pattern repeats for each list: slot 1 and bit 2 here, then slots 2 to 5
            // with bits 4, 8, 16 and 32 for the flowLayout3, flowLayout5, flowLayout2 and
            // flowLayout6 lists.
            if ((dirtyFlags & 770) != 0) {
                ObservableField<ArrayList<String>> items;
                if (viewModel != null) {
                    flowLayout4Command = viewModel.getFlowLayout4Command();
                    items = viewModel.getFlowLayout4Items();
                } else {
                    items = null;
                    flowLayout4Command = null;
                }
                updateRegistration(1, items);
                if (items != null) {
                    flowLayout4Items = items.get();
                }
            } else {
                flowLayout4Command = null;
            }
            if ((dirtyFlags & 772) != 0) {
                ObservableField<ArrayList<String>> items;
                if (viewModel != null) {
                    items = viewModel.getFlowLayout3Items();
                    flowLayout3Command = viewModel.getFlowLayout3Command();
                } else {
                    flowLayout3Command = null;
                    items = null;
                }
                updateRegistration(2, items);
                if (items != null) {
                    flowLayout3Items = items.get();
                }
            } else {
                flowLayout3Command = null;
            }
            if ((dirtyFlags & 776) != 0) {
                ObservableField<ArrayList<String>> items;
                if (viewModel != null) {
                    flowLayout5Command = viewModel.getFlowLayout5Command();
                    items = viewModel.getFlowLayout5Items();
                } else {
                    items = null;
                    flowLayout5Command = null;
                }
                updateRegistration(3, items);
                if (items != null) {
                    flowLayout5Items = items.get();
                } else {
                    flowLayout5Items = null;
                }
            } else {
                flowLayout5Items = null;
            }
            // 831 is 768 plus bits 1 to 32, so the shared item command is refetched whenever any
            // of the six lists changes, since every populate call receives it. For example, only
            // bit 2 set gives 2 & 831 = 2, which is nonzero.
            if ((dirtyFlags & 831) != 0) {
                itemCommand = viewModel != null ? viewModel.getItemCommand() : null;
            }
            if ((dirtyFlags & 784) != 0) {
                ObservableField<ArrayList<String>> items;
                if (viewModel != null) {
                    flowLayout2Command = viewModel.getFlowLayout2Command();
                    items = viewModel.getFlowLayout2Items();
                } else {
                    items = null;
                    flowLayout2Command = null;
                }
                updateRegistration(4, items);
                if (items != null) {
                    flowLayout2Items = items.get();
                } else {
                    flowLayout2Items = null;
                }
            } else {
                flowLayout2Items = null;
            }
            if ((dirtyFlags & 800) != 0) {
                ObservableField<ArrayList<String>> items;
                if (viewModel != null) {
                    flowLayout6Command = viewModel.getFlowLayout6Command();
                    items = viewModel.getFlowLayout6Items();
                } else {
                    items = null;
                    flowLayout6Command = null;
                }
                updateRegistration(5, items);
                if (items != null) {
                    flowLayout6Items = items.get();
                } else {
                    flowLayout6Items = null;
                }
            } else {
                flowLayout6Items = null;
            }
            // Bit 64 tracks the editable flag in slot 6; a missing view model or field counts as
            // not editable.
            if ((dirtyFlags & 832) != 0) {
                ObservableBoolean editableField;
                if (viewModel != null) {
                    editableField = viewModel.isEditable();
                } else {
                    editableField = null;
                }
                updateRegistration(6, editableField);
                if (editableField != null) {
                    editable = editableField.get();
                } else {
                    editable = false;
                }
                if ((dirtyFlags & 832) != 0) {
                    if (editable) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so the editing controls show only while
                // editable is true. On the first pass with no view model (flags 512, and 512 & 832
                // != 0) editable is false and they start hidden.
                visibility = editable ? 0 : 8;
            } else {
                // These defaults are never applied, because the writes below that use them are
                // guarded by the same 832 mask.
                editable = false;
                visibility = 0;
            }
            // Bit 128 tracks the title field in slot 7; its value is written into editText further
            // down.
            if ((dirtyFlags & 896) != 0) {
                ObservableField<String> titleField;
                if (viewModel != null) {
                    titleField = viewModel.getTitle();
                } else {
                    titleField = null;
                }
                updateRegistration(7, titleField);
                if (titleField != null) {
                    title = titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
        } else {
            // Reached only when no bit in 1023 is set, and every write below is guarded by a
            // subset of 1023, so none of them runs with these defaults.
            visibility = 0;
            textView2Command = null;
            flowLayoutItems = null;
            flowLayout3Command = null;
            imageView3Command = null;
            buttonCommand = null;
            flowLayout3Items = null;
            flowLayout5Command = null;
            flowLayout2Items = null;
            imageView4Command = null;
            flowLayout4Items = null;
            imageView5Command = null;
            button2Command = null;
            flowLayout6Items = null;
            flowLayout4Command = null;
            imageView6Command = null;
            imageViewCommand = null;
            flowLayoutCommand = null;
            flowLayout5Items = null;
            editable = false;
            imageView2Command = null;
            title = null;
        }
        // The editable flag sets the enabled state of textView, editText and textView2, and the
        // shared visibility of the other controls; editText changes only its enabled state, never
        // its visibility.
        if ((dirtyFlags & 832) != 0) {
            this.textView.setEnabled(editable);
            this.textView.setVisibility(visibility);
            this.imageView.setVisibility(visibility);
            this.editText.setEnabled(editable);
            this.imageView2.setVisibility(visibility);
            this.textView2.setEnabled(editable);
            this.textView2.setVisibility(visibility);
            this.button.setVisibility(visibility);
            this.button2.setVisibility(visibility);
            this.imageView3.setVisibility(visibility);
            this.imageView4.setVisibility(visibility);
            this.imageView5.setVisibility(visibility);
            this.imageView6.setVisibility(visibility);
        }
        // Each view gets its current command, which is null when the view model is null.
        if ((dirtyFlags & 768) != 0) {
            ClickBinder.bindClick(this.imageView, imageViewCommand);
            ClickBinder.bindClick(this.imageView2, imageView2Command);
            ClickBinder.bindClick(this.textView2, textView2Command);
            ClickBinder.bindClick(this.button, buttonCommand);
            ClickBinder.bindClick(this.button2, button2Command);
            ClickBinder.bindClick(this.imageView3, imageView3Command);
            ClickBinder.bindClick(this.imageView4, imageView4Command);
            ClickBinder.bindClick(this.imageView5, imageView5Command);
            ClickBinder.bindClick(this.imageView6, imageView6Command);
        }
        if ((dirtyFlags & 769) != 0) {
            // Each FlowLayout gets its own list and command plus the shared itemCommand. It is
            // rebuilt only when its list's bit, the view model bit or the first-pass bit is set.
            FlowLayoutHelper.populate(this.flowLayout, flowLayoutItems, itemCommand, flowLayoutCommand);
        }
        if ((dirtyFlags & 896) != 0) {
            // On the first pass this runs before the watcher is installed, so the initial title is
            // written while the inverse listener is not yet attached.
            TextViewBindingAdapter.setText(this.editText, title);
        }
        if ((dirtyFlags & 512) != 0) {
            // Installed only when bit 512 is set (construction or invalidateAll), not on ordinary
            // change passes.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.editTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 784) != 0) {
            FlowLayoutHelper.populate(this.flowLayout2, flowLayout2Items, itemCommand, flowLayout2Command);
        }
        if ((dirtyFlags & 772) != 0) {
            FlowLayoutHelper.populate(this.flowLayout3, flowLayout3Items, itemCommand, flowLayout3Command);
        }
        if ((dirtyFlags & 770) != 0) {
            FlowLayoutHelper.populate(this.flowLayout4, flowLayout4Items, itemCommand, flowLayout4Command);
        }
        if ((dirtyFlags & 776) != 0) {
            FlowLayoutHelper.populate(this.flowLayout5, flowLayout5Items, itemCommand, flowLayout5Command);
        }
        if ((dirtyFlags & 800) != 0) {
            FlowLayoutHelper.populate(this.flowLayout6, flowLayout6Items, itemCommand, flowLayout6Command);
        }
    }

    /**
     * Replaces all pending bits with 512 alone. Every mask in executeBindings includes 512, so the
     * next pass rereads and rewrites everything.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 512;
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
        if (2 == variableId) {
            setViewModel((MaterialAcceptPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the presenter and sets bit 256, so the next pass refetches every command and
     * re-registers all eight observables from the new instance. notifyPropertyChanged(2) tells
     * observers of this binding that variable 2 changed.
     */
    public void setViewModel(MaterialAcceptPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public ActivityMaterialAcceptBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the number of observable slots, matching localFieldId 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8);
        // All ones only until invalidateAll below replaces it with 512.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.textView = (TextView) bindings[1];
        // Tags of the found views are cleared. The three id-mapped views (linearLayout2,
        // recyclerView, toolbar) are left as they are.
        this.textView.setTag(null);
        this.imageView = (ImageView) bindings[9];
        this.imageView.setTag(null);
        this.flowLayout = (FlowLayout) bindings[8];
        this.flowLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.editText = (EditText) bindings[14];
        this.editText.setTag(null);
        this.imageView2 = (ImageView) bindings[3];
        this.imageView2.setTag(null);
        this.flowLayout2 = (FlowLayout) bindings[2];
        this.flowLayout2.setTag(null);
        this.linearLayout2 = (LinearLayout) bindings[19];
        this.textView2 = (TextView) bindings[15];
        this.textView2.setTag(null);
        this.button = (Button) bindings[16];
        this.button.setTag(null);
        this.button2 = (Button) bindings[17];
        this.button2.setTag(null);
        this.imageView3 = (ImageView) bindings[7];
        this.imageView3.setTag(null);
        this.flowLayout3 = (FlowLayout) bindings[6];
        this.flowLayout3.setTag(null);
        this.imageView4 = (ImageView) bindings[13];
        this.imageView4.setTag(null);
        this.flowLayout4 = (FlowLayout) bindings[12];
        this.flowLayout4.setTag(null);
        this.imageView5 = (ImageView) bindings[11];
        this.imageView5.setTag(null);
        this.flowLayout5 = (FlowLayout) bindings[10];
        this.flowLayout5.setTag(null);
        this.recyclerView = (RecyclerView) bindings[20];
        this.imageView6 = (ImageView) bindings[5];
        this.imageView6.setTag(null);
        this.flowLayout6 = (FlowLayout) bindings[4];
        this.flowLayout6.setTag(null);
        this.toolbar = (QCToolbar) bindings[18];
        // Links the root view to this binding before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleListChanged((ObservableField<ArrayList<String>>) object, fieldId);
            case 1:
                return onTagListChanged((ObservableField<ArrayList<String>>) object, fieldId);
            case 2:
                return onTypeListChanged((ObservableField<ArrayList<String>>) object, fieldId);
            case 3:
                return onSelectedListChanged((ObservableField<ArrayList<String>>) object, fieldId);
            case 4:
                return onSelectedTagListChanged((ObservableField<ArrayList<String>>) object, fieldId);
            case 5:
                return onFilterListChanged((ObservableField<ArrayList<String>>) object, fieldId);
            case 6:
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 7:
                return onNameChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler reacts only to fieldId 0, which ObservableField.set and ObservableBoolean.set
     * report, and sets its slot's bit: slot 0 sets bit 1, slot 1 bit 2, and so on up to slot 7 bit
     * 128.
     */
    private boolean onTitleListChanged(ObservableField<ArrayList<String>> TitleListChanged, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
            return true;
        }
    }

    private boolean onTagListChanged(ObservableField<ArrayList<String>> TagListChanged, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
            return true;
        }
    }

    private boolean onTypeListChanged(ObservableField<ArrayList<String>> TypeListChanged, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
            return true;
        }
    }

    private boolean onSelectedListChanged(ObservableField<ArrayList<String>> SelectedListChanged, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
            return true;
        }
    }

    private boolean onSelectedTagListChanged(ObservableField<ArrayList<String>> SelectedTagListChanged, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
            return true;
        }
    }

    private boolean onFilterListChanged(ObservableField<ArrayList<String>> FilterListChanged, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
            return true;
        }
    }

    private boolean onLoadingChanged(ObservableBoolean Loading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
            return true;
        }
    }

    private boolean onNameChanged(ObservableField<String> Name, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
            return true;
        }
    }

    public static ActivityMaterialAcceptBinding bind(View contentView, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Any other tag, including none, throws
        // before any view is touched.
        if (!"layout/activity_material_accept_0".equals(contentView.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + contentView.getTag());
        }
        return new ActivityMaterialAcceptBinding(bindingComponent, contentView);
    }

    static {
        // The indexes here must match the casts of slots 18 to 20 in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.material_type_layout, 19);
        sViewsWithIds.put(R.id.selected_material_rv, 20);
    }
}
