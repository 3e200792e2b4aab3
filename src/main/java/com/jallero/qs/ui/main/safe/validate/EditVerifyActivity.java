/*
 * Shows one inspection task for viewing or editing and leaves all data work to
 * EditVerifyPresenter. Callers start it through a static helper with a task id and optionally a
 * photo path or an editable flag. onCreate binds the layout to the presenter, adds any passed
 * photo, loads the task, titles the toolbar with it and then asks for fine location permission. A
 * single location fix supplies the address the presenter uses when saving photos. The options menu
 * opens a person picker whose choice goes to the presenter's assignTask.
 */
package com.jallero.qs.ui.main.safe.validate;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import com.amap.api.location.AMapLocationClientOption;
import com.jallero.qs.R;
import com.jallero.qs.databinding.ActivityEditVerifyBinding;
import com.jallero.qs.ui.base.BaseActivity;
import com.jallero.qs.location.LocationObservables;

import com.d.picker.PickerWindow;
import com.d.picker.listener.PickerListener;
import com.d.picker.model.PickerData;
import com.d.picker.model.PickerItem;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import timber.log.Timber;

public class EditVerifyActivity extends BaseActivity {

    /**
     * These are the intent extra keys read in onCreate. A missing id reads as 0, a missing
     * editable flag as true, and a missing photo path as null.
     */
    private static final String EXTRA_ID = "EXTRA_ID";
    private static final String EXTRA_PHOTO_PATH = "EXTRA_PHOTO_PATH";
    private static final String EXTRA_EDIT_ABLE = "EXTRA_EDIT_ABLE";
    private ActivityEditVerifyBinding binding;

    /**
     * Holds the location subscription, which stays null unless permission was granted; onDestroy
     * disposes it when set.
     */
    private Disposable locationClient;

    /**
     * Package-visible so the injector can assign it; onCreate calls it right after super.onCreate,
     * so it must be set by then.
     */
    EditVerifyPresenter viewModel;

    /**
     * Opens the task with no extra photo, and editable then defaults to true.
     */
    public static void startWithId(Context context, long id) {
        Intent intent = new Intent(context, EditVerifyActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    /**
     * The photo at photoFilePath is added to the presenter's evidence photos before the task
     * loads; editable defaults to true.
     */
    public static void startWithPhoto(Context context, long id, String photoFilePath) {
        Intent intent = new Intent(context, EditVerifyActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_PHOTO_PATH, photoFilePath);
        context.startActivity(intent);
    }

    /**
     * This is the only helper that lets the caller turn editing off.
     */
    public static void startEditable(Context context, long id, boolean editable) {
        Intent intent = new Intent(context, EditVerifyActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_EDIT_ABLE, editable);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_verify);
        // Binding happens before loadTask, so the layout observes the presenter's fields while
        // they are filled.
        binding.setVariable(2, viewModel);

        long id = getIntent().getLongExtra(EXTRA_ID, 0L);
        boolean editable = getIntent().getBooleanExtra(EXTRA_EDIT_ABLE, true);
        String photoFilePath = getIntent().getStringExtra(EXTRA_PHOTO_PATH);
        if (photoFilePath != null)
            viewModel.addPhoto(photoFilePath);
        // loadTask returns an empty title when no task has this id. It also finishes the activity
        // for task types other than 2 and 3.
        String taskTitle = viewModel.loadTask(id, editable);
        setToolbarTitle(taskTitle);
        // Location starts only when fine location permission is granted. On refusal no address is
        // ever set, and the presenter's photoDirectory stays null.
        new RxPermissions(this).request(new String[]{"android.permission.ACCESS_FINE_LOCATION"})
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        startLocation();
                    }
                });
    }

    private void startLocation() {
        // Requests one high-accuracy fix with address lookup. Each emitted location's address goes
        // to the presenter, and errors are only logged through Timber.
        locationClient = LocationObservables.create(this, locationClientOption -> {
            AMapLocationClientOption option = new AMapLocationClientOption();
            //设置定位模式：高精度定位模式
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setNeedAddress(true);
            option.setOnceLocation(true);
            locationClientOption.setLocationOption(option);
        }).subscribe(aMapLocation -> {
            // The location's address becomes the directory passed to saveWatermarkedImage when
            // photos are saved.
            viewModel.setPhotoDirectory(aMapLocation.getAddress());
        }, Timber::e);

    }

    @Override
    protected void onDestroy() {
        // The presenter releases its pending request and camera output file first, and then the
        // location subscription is disposed.
        viewModel.release();
        if (locationClient != null) {
            locationClient.dispose();
        }
        super.onDestroy();
    }

    /**
     * Needs the binding to exist already. The toolbar becomes the action bar, and its up arrow
     * arrives as android.R.id.home in onOptionsItemSelected.
     */
    private void setToolbarTitle(String taskTitle) {
        binding.toolbar.setTitle(taskTitle);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home behaves like back, so open tag editing is closed first, and action_assign_task
        // opens the person picker. Both consume the event; other items go to super.
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
            }
            break;
            case R.id.action_assign_task: {
                showAssignDialog();
            }
            break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void showAssignDialog() {
        // buildPersonPicker returns null when no person summaries are stored locally. In that case
        // a toast asks the user to download the inspection data first, and no picker opens.
        PickerData person = viewModel.buildPersonPicker();
        if (person == null) {
            Toast.makeText(this, "必需先下载巡检数据", Toast.LENGTH_SHORT).show();
            return;
        }

        PickerWindow picker = new PickerWindow(this, person);
        // Selecting and confirming both assign the task to the last selected person and close the
        // picker. Moving to a next level does nothing.
        picker.setListener(new PickerListener() {
            @Override
            public void onSelected(PickerData pickerData) {
                PickerItem item = pickerData.getLastSelected();
                viewModel.assignTask(item.getItemId(), item.getName());
                picker.dismiss();
            }

            @Override
            public void onConfirm(PickerData pickerData) {
                PickerItem item = pickerData.getLastSelected();
                viewModel.assignTask(item.getItemId(), item.getName());
                picker.dismiss();
            }

            @Override
            public void onNextLevel(PickerData pickerData) {

            }
        });
        picker.show(getWindow().getDecorView());
    }

    @Override
    public void onBackPressed() {
        // Back first leaves tag editing: it switches off tagLayout editing, otherwise
        // thirdTagLayout editing. The screen closes only when neither is being edited.
        if (binding.tagLayout.isEditable()) {
            binding.tagLayout.setEditable(false);
            binding.tagLayout.invalidate();
        } else if (binding.thirdTagLayout.isEditable()) {
            binding.thirdTagLayout.setEditable(false);
            binding.thirdTagLayout.invalidate();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Injects dependencies, including viewModel, through the component built by BaseActivity.
     */
    @Override
    protected void initViews() {
        buildComponent().inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with request code 900 reaches the presenter, and every result is still
        // passed to super.
        if (requestCode == 900 && resultCode == RESULT_OK) {
            viewModel.onPhotoResult(resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
