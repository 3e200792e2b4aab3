/*
 * Lets the user place one mark on a building's drawing and returns it to the caller. onCreate
 * loads the drawing's name and image through the injected view model. The checkbox switches
 * whether the marking layout accepts edits, and save hands the marked point back with RESULT_OK.
 */
package com.jallero.qs.ui.Ichnography.edit;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.jallero.qs.R;
import com.jallero.qs.databinding.ActivityIchnographyBinding;
import com.jallero.qs.ui.base.BaseActivity;
import com.jallero.qs.widget.imagedots.ImageMarkingLayout;
import com.jallero.qs.widget.imagedots.model.MarkPoint;

public class IchnographyActivity extends BaseActivity {

  private ActivityIchnographyBinding binding;

  IchnographyViewModel viewModel;

  @Override
  protected void initViews() {
    // Fills viewModel through the built component; onCreate reads viewModel right after
    // super.onCreate, so it must already be set by then.
    buildComponent().inject(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_ichnography);
    binding.setViewModel(this.viewModel);
    // If the extra is missing, the building id falls back to 0.
    long id = getIntent().getLongExtra("EXTRA_BUILDING_ID", 0L);
    String title = viewModel.loadBuildingName(id);
    binding.markingLayout.setMarkedListener(new ImageMarkingLayout.MarkingListener() {
      @Override
      public void onMarkingChanged() {
        // Any change to the marks unchecks the box. Through the listener set in createModule, this
        // turns editing off and colours the tip red.
        binding.checkBox.setChecked(false);
      }

      @Override
      public void onMarkingClick(View v) {

      }
    });
    setupToolbar(title);
    createModule();
  }

  private void setupToolbar(String title) {
    binding.toolbar.setTitle(title);
    setSupportActionBar(binding.toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean isComsumed;
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        isComsumed = true;
        break;
      default:
        isComsumed = super.onOptionsItemSelected(item);
        break;
    }
    return isComsumed;
  }


  void createModule() {
    binding.markTipTextView.setOnClickListener(view -> binding.checkBox.setChecked(
        !binding.checkBox.isChecked()
    ));
    binding.checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
      binding.markingLayout.setEditAble(b);
      int color = b ? getResources().getColor(R.color.text_color_2) : getResources().getColor(R.color.red);
      binding.markTipTextView.setTextColor(color);
    });
    binding.saveTextView.setOnClickListener(view -> showKickedDialog());
  }

  void showKickedDialog() {
    MarkPoint point = binding.markingLayout.getPoint();
    if (point != null) {
      // The point goes back on the launching intent under "POINT_BEAN". With no point, the
      // activity stays open and shows a toast instead.
      setResult(RESULT_OK, getIntent().putExtra("POINT_BEAN", point));
      finish();
    } else {
      showLongToast("请先标记问题位置！");
    }
  }

}
