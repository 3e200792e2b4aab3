/*
 * Connects an edit layout to a SupervisePhotoManager: its title text, its canAdd flag and its list
 * of photo paths. setViewModel and the observables' callbacks only set dirty bits and request a
 * rebind. executeBindings later takes the flags once, re-reads only the parts whose bits are set,
 * re-registers the observables it read, and pushes the values into the EditText, imageView's
 * visibility and the FlowLayout. Text typed into the EditText flows back through textListener into
 * viewModel.title, which raises bit 0x4 for a later pass.
 */
package com.jallero.qs.databinding;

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
import com.jallero.qs.widget.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class FragmentSuperviseEditContentBinding extends android.databinding.ViewDataBinding   {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only content_title is found by id. The other numbered views are located through binding
        // tags that mapBindings reads, which is why their tags are cleared below.
        sViewsWithIds.put(R.id.content_title, 5);
    }
    
    public final ImageView imageView;
    public final EditText editText;
    public final TextView contentTitle;
    public final FlowLayout flowLayout;
    private final NestedScrollView scrollView;
    private final LinearLayout contentLayout;
    
    /**
     * Flag bits: 0x1 paths changed, 0x2 canAdd changed, 0x4 title changed, 0x8 viewModel replaced,
     * 0x10 full rebind. -1 sets them all until the first executeBindings().
     */
    private long dirtyFlags = -1L;

    public FragmentSuperviseEditContentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observed-field slots (0 to 2) routed in onFieldChange(int, Object, int). 6 is the
        // view count.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        this.editText = (EditText) bindings[4];
        this.editText.setTag(null);
        this.contentTitle = (TextView) bindings[5];
        this.flowLayout = (FlowLayout) bindings[2];
        this.flowLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings(), so this one bit refreshes every view and also
            // installs textListener.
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
        // 2 is the variable id for viewModel, the same id passed to notifyPropertyChanged in
        // setViewModel. Any other id returns false, so the caller knows the variable was not
        // taken.
        if (2 == variableId) {
            setViewModel((com.jallero.qs.ui.main.safe.supervise.SupervisePhotoManager) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference, then raises 0x8 under the lock. Example: with flags at 0,
     * setViewModel(m) leaves 0x8. That bit matches 0x19, 0x1a and 0x1c but not the bare 0x10 test,
     * so all three views refresh and the text watcher is not reinstalled. A null model is accepted
     * and clears the views on the next pass.
     */
    public void setViewModel(com.jallero.qs.ui.main.safe.supervise.SupervisePhotoManager ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Read by both executeBindings and textListener; each of them checks for null before use.
     */
    private com.jallero.qs.ui.main.safe.supervise.SupervisePhotoManager viewModel;
    
    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of the updateRegistration calls in
        // executeBindings: 0 for paths, 1 for canAdd, 2 for title. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelList((android.databinding.ObservableField<ArrayList<String>>) object, fieldId);
            case 1 :
                return onChangeViewModelEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelList(android.databinding.ObservableField<ArrayList<String>> Paths, int fieldId) {
        // Only fieldId 0 marks the bit and returns true; other ids are ignored. Bit 0x1 alone
        // reaches only the 0x19 branches, so a path change repopulates the FlowLayout and leaves
        // text and visibility untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(android.databinding.ObservableBoolean CanAdd, int fieldId) {
        // Same rule for canAdd: bit 0x2 reaches only the 0x1a branches, that is, imageView's
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(android.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        // Bit 0x4 reaches only the 0x1c branches, which re-read the title and set the EditText.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock means bits raised after this point stay in
        // the field for a later pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copied once so that every branch and null check below sees the same model, even if
        // setViewModel runs meanwhile.
        final com.jallero.qs.ui.main.safe.supervise.SupervisePhotoManager viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> viewModelTextGet = null;
        android.databinding.ObservableBoolean viewModelCanAddGet = null;
        int viewModelCanAddGetViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<ArrayList<String>> viewModelPaths = null;
        java.lang.String viewModelTextGetJavaLangObjectNull = null;
        java.util.ArrayList viewModelPathsGet = null;
        boolean viewModelCanAddGet_0 = false;
        BiAction<List<String>, String> viewModelImageSelectEvent = null;
        GuardedAction<String> viewModelDeleteEvent = null;

        // 0x1f is the union of all five bits; with none set, no observable is read or
        // re-registered.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers paths changed, viewModel replaced and full rebind. The paths and both
            // event getters are read together because populate takes all three.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.paths
                        viewModelPaths = viewModel.getPaths();
                        // read viewModel.imageSelectEvent
                        viewModelImageSelectEvent = viewModel.getImageSelectEvent();
                        // read viewModel.deleteEvent
                        viewModelDeleteEvent = viewModel.getDeleteEvent();
                    }
                    // Runs even when viewModel is null, so slot 0 follows whatever observable was
                    // just read, null included.
                    updateRegistration(0, viewModelPaths);
    
                if (viewModelPaths != null) {
                    // read viewModel.paths.get()
                    viewModelPathsGet = viewModelPaths.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canAdd
                        viewModelCanAddGet = viewModel.getCanAdd();
                    }
                    // Slot 1 is re-registered the same way, whether the observable is null or not.
                    updateRegistration(1, viewModelCanAddGet);
    

                if (viewModelCanAddGet != null) {
                    // read viewModel.canAdd.get()
                    viewModelCanAddGet_0 = viewModelCanAddGet.get();
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelCanAddGet_0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read viewModel.canAdd.get() ? View.VISIBLE : View.GONE
                viewModelCanAddGetViewVISIBLEViewGONE = ((viewModelCanAddGet_0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTextGet = viewModel.getTitle();
                    }
                    // Slot 2 now tracks the title observable just read, or null.
                    updateRegistration(2, viewModelTextGet);
    

                if (viewModelTextGet != null) {
                    // read viewModel.title.get()
                    viewModelTextGetJavaLangObjectNull = viewModelTextGet.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            this.imageView.setVisibility(viewModelCanAddGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelTextGetJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only bit 0x10 installs the watcher, so it is attached on the first pass and after
            // invalidateAll, not when the model changes. textListener is the only callback given.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // With no model, populate receives null for the list and for both events.
            com.jallero.qs.widget.flowlayout.FlowLayoutHelper.populate(this.flowLayout, viewModelPathsGet, viewModelImageSelectEvent, viewModelDeleteEvent);
        }
    }
    /**
     * Inverse listener that stores the EditText's current string into viewModel.title. That set
     * raises bit 0x4 through onFieldChange slot 2, so the next pass writes the same text back into
     * the EditText. If viewModel or its title is null, the typed text is dropped.
     */
    private android.databinding.InverseBindingListener textListener = new android.databinding.InverseBindingListener(){
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.title
            java.lang.String newValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // viewModel
            com.jallero.qs.ui.main.safe.supervise.SupervisePhotoManager viewModel = FragmentSuperviseEditContentBinding.this.viewModel;
            // viewModel.title
            android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.title
                viewModelTitle = viewModel.getTitle();

                boolean viewModelTitleJavaLangObjectNull = false;
                // viewModel.title != null
                viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                if (viewModelTitleJavaLangObjectNull) {




                    viewModelTitle.set(((java.lang.String) (newValue)));
                }
            }
        }
    };

    /**
     * Uses DataBindingUtil.getDefaultComponent() as the component.
     */
    public static FragmentSuperviseEditContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSuperviseEditContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentSuperviseEditContentBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_supervise_edit_content, root, attachToRoot, bindingComponent);
    }
    /**
     * Any tag other than this layout's root tag, null included, throws before any view is touched.
     */
    public static FragmentSuperviseEditContentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_supervise_edit_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSuperviseEditContentBinding(bindingComponent, view);
    }
}
