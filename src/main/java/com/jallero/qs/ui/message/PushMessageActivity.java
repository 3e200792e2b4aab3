/*
 * Hosts a data-bound screen for a push message list view model, with a toolbar whose up arrow goes
 * back. The view model arrives through the component's inject call in initViews and is handed to
 * the binding in onCreate. createModule then installs the toolbar as the action bar.
 */
package com.jallero.qs.ui.message;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;

import com.jallero.qs.R;
import com.jallero.qs.databinding.ActivityPushMessageBinding;
import com.jallero.qs.ui.base.BaseActivity;
import com.jallero.qs.ui.main.push.PushMessageListViewModel;

public class PushMessageActivity extends BaseActivity {

    private ActivityPushMessageBinding binding;

    PushMessageListViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_push_message);
        // The binding receives whatever viewModel holds at this moment, so the field must already
        // be injected for the layout to see it.
        binding.setVariable(2, viewModel);
        // Must follow setContentView, because it reads the toolbar from the binding created there.
        createModule();
    }

    @Override
    protected void initViews() {
        buildComponent().inject(this);
    }

    private void createModule() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow behaves like the back button, and the event is reported as handled.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
