package com.jallero.qs.ui.main.safe.validate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import com.amap.api.location.AMapLocationClientOption;
import com.jallero.qs.R;
import com.jallero.qs.databinding.ActivityEditVerifyBinding;
import com.jallero.qs.ui.base.BaseActivity;
import com.jallero.qs.location.LocationObservables;

import d.a.b.c_2;

/**
 * Screen for one verification task. The task id always comes from the EXTRA_ID intent extra.
 */
public class EditVerifyActivity extends BaseActivity {

    private static final String EXTRA_ID = "EXTRA_ID";
    private static final String EXTRA_PHOTO_PATH = "EXTRA_PHOTO_PATH";
    private static final String EXTRA_EDIT_ABLE = "EXTRA_EDIT_ABLE";
    private ActivityEditVerifyBinding binding;

    private c_2 locationClient;

    EditVerifyPresenter viewModel;

    public static void startWithId(Context context, long id) {
        Intent intent = new Intent(context, EditVerifyActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    public static void startWithPhoto(Context context, long id, String photoFilePath) {
        Intent intent = new Intent(context, EditVerifyActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_PHOTO_PATH, photoFilePath);
        context.startActivity(intent);
    }

    public static void startEditable(Context context, long id, boolean editable) {
        Intent intent = new Intent(context, EditVerifyActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_EDIT_ABLE, editable);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityEditVerifyBinding) android.a.e_2.a(this, R.layout.activity_edit_verify);
        binding.a(2, viewModel);

        // A missing id reads as 0, and a missing editable extra reads as true.
        long id = getIntent().getLongExtra(EXTRA_ID, 0L);
        boolean editable = getIntent().getBooleanExtra(EXTRA_EDIT_ABLE, true);
        String photoFilePath = getIntent().getStringExtra(EXTRA_PHOTO_PATH);
        // A photo passed at launch is added before loadTask runs.
        if (photoFilePath != null)
            viewModel.addPhoto(photoFilePath);
        String taskTitle = viewModel.loadTask(id, editable);
        setToolbarTitle(taskTitle);
        // Location only starts once fine-location permission is granted. Without it,
        // photoDirectory stays unset when photos are watermarked.
        new com.b.a.b_2(this).b(new String[]{"android.permission.ACCESS_FINE_LOCATION"})
                .a((d.a.d.e_2<Boolean>) aBoolean -> {
                    if (aBoolean) {
                        startLocation();
                    }
                });
    }

    private void startLocation() {
        locationClient = LocationObservables.create(this, locationClientOption -> {
            AMapLocationClientOption option = new AMapLocationClientOption();
            //设置定位模式：高精度定位模式
            option.a(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.a(true);
            option.b(true);
            locationClientOption.a(option);
        }).a((d.a.d.e_2<com.amap.api.location.a_2>) aMapLocation -> {
            // The location's C() value becomes the directory passed to saveWatermarkedImage when
            // photos are saved.
            viewModel.setPhotoDirectory(aMapLocation.C());
        }, (d.a.d.e_2<Throwable>) h.a.a_2::b);

    }

    @Override
    protected void onDestroy() {
        // Releases the presenter first, then stops location updates only if they were ever
        // started.
        viewModel.release();
        if (locationClient != null) {
            locationClient.a();
        }
        super.onDestroy();
    }

    private void setToolbarTitle(String taskTitle) {
        binding.toolbar.setTitle(taskTitle);
        a(binding.toolbar);
        g().a(true);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
        com.d.a.b.b_2 person = viewModel.buildPersonPicker();
        // A null picker means no people are stored locally, so the user is told to download
        // inspection data first.
        if (person == null) {
            Toast.makeText(this, "必需先下载巡检数据", Toast.LENGTH_SHORT).show();
            return;
        }

        com.d.a.a_2 picker = new com.d.a.a_2(this, person);
        // Both confirm callbacks pass the selected item's values to assignTask and close the
        // picker.
        picker.a(new com.d.a.c.a_2() {
            @Override
            public void a(com.d.a.b.b_2 pickerData) {
                com.d.a.b.a_2 item = pickerData.b();
                viewModel.assignTask(item.b(), item.a());
                picker.dismiss();
            }

            @Override
            public void b(com.d.a.b.b_2 pickerData) {
                com.d.a.b.a_2 item = pickerData.b();
                viewModel.assignTask(item.b(), item.a());
                picker.dismiss();
            }

            @Override
            public void c(com.d.a.b.b_2 pickerData) {

            }
        });
        picker.a(getWindow().getDecorView());
    }

    @Override
    public void onBackPressed() {
        // Back first leaves editing mode in whichever tag layout is editing. The screen closes
        // only when neither layout is editing.
        if (binding.tagLayout.a()) {
            binding.tagLayout.setEditable(false);
            binding.tagLayout.invalidate();
        } else if (binding.thirdTagLayout.a()) {
            binding.thirdTagLayout.setEditable(false);
            binding.thirdTagLayout.invalidate();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initViews() {
        // Must fill viewModel before onCreate binds it and calls loadTask.
        buildComponent().a(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 900 with RESULT_OK reaches the presenter, and the superclass still
        // sees every result.
        if (requestCode == 900 && resultCode == RESULT_OK) {
            viewModel.onPhotoResult(resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
