/*
 * Lists locally saved safety inspections and offers a button to start a new one. The view model is
 * injected through initViews and then bound to the layout in onCreate. The layout reads viewModel,
 * so the injection must already have happened by then. refresh runs on every resume, so
 * inspections saved in SafeInspectionActivity appear after returning here. A guide overlay points
 * at the create button, keyed by a usage id.
 */
package com.jallero.qs.ui.main.safe.inspect;

import guide.view.core.shape.ShapeType;
import guide.view.core.view.MaterialIntroView;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;

import com.jallero.qs.R;
import com.jallero.qs.databinding.LocalInspectionActivityBinding;
import com.jallero.qs.ui.base.BaseActivity;

public class LocalSafeInspectActivity extends BaseActivity {
    private LocalInspectionActivityBinding binding;
    /**
     * Package-private rather than private so component injection can assign it.
     */
    InspectViewModel2 viewModel;

    public static void start(Context context) {
        Intent intent = new Intent(context, LocalSafeInspectActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        buildComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_local_inspection);
        binding.setViewModel(viewModel);


        createModule();
        showKickedDialog();
        showGuide();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one, so the list reflects changes made on
        // other screens.
        viewModel.refresh();
    }

    private void createModule() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void showKickedDialog() {
        // Opens an empty inspection form, with no problem arguments and no image.
        binding.createInspectFab.setOnClickListener(v -> SafeInspectionActivity.start(this));
    }

    private void showGuide() {
        MaterialIntroView.Builder guide = new MaterialIntroView.Builder(this);

        guide.enableDotAnimation(false)
                .enableIcon(false)
                .enableFadeAnimation(false)
                .performClick(true)
                .setInfoText(getString(R.string.guide_create_inspect))
                .setShape(ShapeType.CIRCLE)
                .setTarget(binding.createInspectFab)
                .setUsageId("LocalSafeInspectActivity.createInspectFab")
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The toolbar up arrow behaves exactly like the back key.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }
}
