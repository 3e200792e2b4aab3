package com.jallero.qs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.click.ClickBinder;
import com.jallero.image.ImageLoader;
import com.jallero.listener.GuardedAction;
import com.jallero.qs.ui.admin.project.ProjectViewModel;
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class ProjectOrgItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * With no id map, the five views are placed by their numeric binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    
    public final ImageView logoImage;
    private final LinearLayout containerLayout;
    private final ImageView iconImage;
    private final TextView nameText;
    private final RecyclerView orgList;
    /**
     * Not observed itself; replacing it goes through setViewModel, which raises bit 6.
     */
    private ProjectViewModel mViewModel;
    // bits 0-5: observable fields of the view model, bit 6: the view model, bit 7: full rebind
    private long mDirtyFlags = -1L;

    public ProjectOrgItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six observable slots, matching the local field ids 0-5 in onFieldChange.
        super(bindingComponent, root, 6);
        // Slot 0 is the root LinearLayout, and slots 1-4 hold the logo, icon, name text and nested
        // list.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.logoImage = (ImageView) bindings[1];
        this.logoImage.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.iconImage = (ImageView) bindings[2];
        this.iconImage.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.orgList = (RecyclerView) bindings[4];
        this.orgList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 7 is the only bit that installs the linear layout manager on orgList. That
                // happens here, on the constructor's call and on any later invalidateAll.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        // Id 1 is the viewModel variable. A value of the wrong type throws at the cast, and other
        // ids return false.
        if (1 == variableId) {
            setViewModel((ProjectViewModel) variable);
        }

        else {

            variableSet = false;
        }

            return variableSet;
    }

    public void setViewModel( ProjectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 6 is in every group mask except the layout-manager one (0x80). A new view model
            // therefore refreshes every view and handler but keeps the existing layout manager.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the registrations in executeBindings: 0 enabled, 1 itemList, 2 projectName,
        // 3 visible, 4 type, 5 projectCode.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisible((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOrgs((ObservableList<ProjectViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelExpanded((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelRotation((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelLabel((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisible(ObservableField<Boolean> ViewModelVisible, int fieldId) {
        // Field id 0 is the whole-value change an ObservableField reports on set. Returning true
        // schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrgs(ObservableList<ProjectViewModel> ViewModelOrgs, int fieldId) {
        // List listeners report every insert, removal, move or item change with field id 0. Any
        // edit to itemList therefore sets 0x2 and re-applies the adapter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpanded(ObservableField<Boolean> ViewModelExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRotation(ObservableField<Integer> ViewModelRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabel(ObservableField<String> ViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets a change that arrives during this pass
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProjectViewModel viewModel = mViewModel;
        GuardedAction viewModelStartDate = null;
        int iconImageVisibility = 0;
        GuardedAction viewModelEndDate = null;
        ObservableField<Boolean> viewModelEnabled = null;
        ObservableList<ProjectViewModel> viewModelOrgs = null;
        OnItemBind<ProjectViewModel> viewModelOrgsItemBinding = null;
        // These four locals start unassigned. Java's definite-assignment rule is why each skipped
        // group, and the outer else when no bit is set, assigns null or 0.
        String viewModelLabelGet;
        String viewModelTitleGet;
        int viewModelRotationGet;
        int orgListVisibility;


        if ((dirtyFlags & 0xffL) != 0) {


            // startDate and endDate are plain fields, so they are read only on bits 6 or 7. With a
            // null view model both stay null.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                    // read viewModel.startDate
                    viewModelStartDate = viewModel.startDate;
                    // read viewModel.endDate
                    viewModelEndDate = viewModel.endDate;
            }
            // enabled true shows iconImage. False, a null field or a null view model all unbox to
            // false and hide it with GONE.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabled = viewModel.enabled;
                    }
                    updateRegistration(0, viewModelEnabled);


                    // read safeUnbox(viewModel.enabled.get())
                    boolean viewModelEnabledGet = DynamicUtil.safeUnbox(viewModelEnabled != null ? viewModelEnabled.get() : null);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelEnabledGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read safeUnbox(viewModel.enabled.get()) ? View.VISIBLE : View.GONE
                    iconImageVisibility = ((viewModelEnabledGet) ? (View.VISIBLE) : (View.GONE));
            }
            // itemList and itemBinding are read together. A null view model nulls both, so
            // setAdapter receives nulls.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemList
                        viewModelOrgs = viewModel.itemList;
                        // read viewModel.itemBinding
                        viewModelOrgsItemBinding = viewModel.itemBinding;
                    }
                    else {
                        viewModelOrgsItemBinding = null;
                        viewModelOrgs = null;
                    }
                    // Registering the list is what routes item edits back into this group.
                    updateRegistration(1, viewModelOrgs);
            }
            // projectName feeds nameText; a null view model or field gives null text.
            if ((dirtyFlags & 0xc4L) != 0) {

                    ObservableField<String> viewModelTitle;
                    if (viewModel != null) {
                        // read viewModel.projectName
                        viewModelTitle = viewModel.projectName;
                    }
                    else {
                        viewModelTitle = null;
                    }
                    updateRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.projectName.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
                    else {
                        viewModelTitleGet = null;
                    }
            }
            else {
                viewModelTitleGet = null;
            }
            // visible is inverted for the list. Example: setting visible to true raises 0x8, and
            // orgList becomes GONE; false or null shows it.
            if ((dirtyFlags & 0xc8L) != 0) {

                    ObservableField<Boolean> viewModelExpanded;
                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelExpanded = viewModel.visible;
                    }
                    else {
                        viewModelExpanded = null;
                    }
                    updateRegistration(3, viewModelExpanded);


                    // read safeUnbox(viewModel.expanded.get())
                    boolean viewModelExpandedGet = DynamicUtil.safeUnbox(viewModelExpanded != null ? viewModelExpanded.get() : null);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelExpandedGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read safeUnbox(viewModel.expanded.get()) ? View.GONE : View.VISIBLE
                    orgListVisibility = ((viewModelExpandedGet) ? (View.GONE) : (View.VISIBLE));
            }
            else {
                orgListVisibility = 0;
            }
            // The type field is used as degrees. Example: type holding 90 gives setRotation(90), a
            // quarter turn clockwise; null unboxes to 0, which means no rotation.
            if ((dirtyFlags & 0xd0L) != 0) {

                    ObservableField<Integer> viewModelRotation;
                    if (viewModel != null) {
                        // read viewModel.type
                        viewModelRotation = viewModel.type;
                    }
                    else {
                        viewModelRotation = null;
                    }
                    updateRegistration(4, viewModelRotation);


                    // read safeUnbox(viewModel.rotation.get())
                    viewModelRotationGet = DynamicUtil.safeUnbox(viewModelRotation != null ? viewModelRotation.get() : null);
            }
            else {
                viewModelRotationGet = 0;
            }
            // projectCode is the source passed to ImageLoader.loadImage for iconImage.
            if ((dirtyFlags & 0xe0L) != 0) {

                    ObservableField<String> viewModelLabel;
                    if (viewModel != null) {
                        // read viewModel.projectCode
                        viewModelLabel = viewModel.projectCode;
                    }
                    else {
                        viewModelLabel = null;
                    }
                    updateRegistration(5, viewModelLabel);


                    if (viewModelLabel != null) {
                        // read viewModel.label.get()
                        viewModelLabelGet = viewModelLabel.get();
                    }
                    else {
                        viewModelLabelGet = null;
                    }
            }
            else {
                viewModelLabelGet = null;
            }
        }
        else {
            viewModelLabelGet = null;
            viewModelOrgsItemBinding = null;
            viewModelEndDate = null;
            iconImageVisibility = 0;
            viewModelTitleGet = null;
            viewModelStartDate = null;
            viewModelRotationGet = 0;
            viewModelOrgs = null;
            orgListVisibility = 0;
        }
        // View.setRotation exists from API 11, so on older builds the rotation is skipped.
        if ((dirtyFlags & 0xd0L) != 0 && getBuildSdkInt() >= 11) {

            this.logoImage.setRotation(viewModelRotationGet);
        }
        // The startDate action is bound to both the logo and the icon, and the endDate action to
        // the name text.
        if ((dirtyFlags & 0xc0L) != 0) {

            ClickBinder.bindClick(this.logoImage, viewModelStartDate);
            ClickBinder.bindClick(this.iconImage, viewModelStartDate);
            ClickBinder.bindClick(this.nameText, viewModelEndDate);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.iconImage.setVisibility(iconImageVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            ImageLoader.loadImage(this.iconImage, viewModelLabelGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.orgList.setVisibility(orgListVisibility);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.orgList, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // toItemBinding wraps the model's item binding. The three null arguments leave the
            // adapter, item ids and view holder factory unspecified.
            BindingRecyclerViewAdapters.setAdapter(this.orgList, BindingCollectionAdapters.toItemBinding(viewModelOrgsItemBinding), viewModelOrgs, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

    /**
     * Throws a RuntimeException unless the root carries the item_project_org layout tag.
     */
    public static ProjectOrgItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_project_org_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ProjectOrgItemBinding(bindingComponent, view);
    }
}
