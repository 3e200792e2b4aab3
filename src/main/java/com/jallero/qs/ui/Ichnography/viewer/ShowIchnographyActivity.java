/*
 * Shows a saved mark on a drawing without editing. start passes a record id and a data type,
 * onCreate hands both to the view model, and the returned title fills the toolbar.
 */
package com.jallero.qs.ui.Ichnography.viewer;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;

import com.jallero.qs.R;
import com.jallero.qs.databinding.ActivityIchnographyShowBinding;
import com.jallero.qs.ui.base.BaseActivity;

public class ShowIchnographyActivity extends BaseActivity {
  private ActivityIchnographyShowBinding binding;

  ShowIchnographyViewModel viewModel;

  @Override
  protected void initViews() {
    buildComponent().inject(this);
  }

  /**
   * The type decides what the view model loads: only "verify_type" loads a record and image, and
   * any other type gives an empty title and no image.
   */
  public static void start(Context context, long id, String type) {
    Intent intent = new Intent(context, ShowIchnographyActivity.class);
    intent.putExtra("EXTRA_ID", id);
    intent.putExtra("EXTRA_TYPE", type);
    context.startActivity(intent);

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_ichnography_show);
    binding.setVariable(2, this.viewModel);
    // Missing extras give id 0 and a null type, and a null type also takes the empty-title path.
    long sheet_id = getIntent().getLongExtra("EXTRA_ID", 0L);
    String dataType = getIntent().getStringExtra("EXTRA_TYPE");
    String title = viewModel.loadVerifyInfo(sheet_id, dataType);
    setupToolbar(title);
  }

  private void setupToolbar(String title) {
    binding.toolbar.setTitle(title);
    setSupportActionBar(binding.toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean isComsumed;
    // The toolbar's home arrow acts as back and is reported as handled; every other item goes to
    // the base class.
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
}
