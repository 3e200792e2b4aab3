/*
 * Shared base for the app's activities: it runs subclass view setup, listens on the app event bus
 * for version and logout events, and rechecks the stored user on each resume. A missing user and a
 * logout event both end in the same blocking dialog, which leads to login.
 */
package com.jallero.qs.ui.base;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import com.jallero.qs.QCApplication;
import com.jallero.qs.data.remote.gson.response.version.RemoteVersionInfo;
import com.jallero.qs.di.app.ActivityModule;
import com.jallero.qs.di.component.ActivityComponent;
import com.jallero.qs.di.component.ActivityInjector;
import com.jallero.qs.di.component.AppComponent;
import com.jallero.qs.event.AppEvents;
import com.jallero.qs.event.EventBusHolder;
import com.jallero.qs.helper.UserSession;
import com.jallero.qs.ui.login.LoginActivity;
import com.jallero.qs.util.UiUtils;
import com.jallero.qs.util2.ActivityKt;
import com.jallero.qs.version_upgrade.app.UpgradeManager;
import com.jallero.qs.widget.CustomDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Subclasses set this to true before onResume runs to skip the missing-user dialog.
     */
    protected boolean skipLoginCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are built before bus registration, so a sticky version event delivered during
        // register finds the views already in place.
        initViews();
        EventBusHolder.getDefaultBus().register(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    protected abstract void initViews();

    protected void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return ActivityKt.handleHomeItemSelected(this, item);
    }

    /**
     * Each call builds a new component from the application's shared component plus a module
     * wrapping this activity. The application must be a QCApplication, or the cast fails.
     */
    protected ActivityInjector buildComponent() {
        AppComponent appComponent = ((QCApplication) getApplication()).getAppComponent();
        return ActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(createModule())
                .build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so a user cleared while this screen was in the background is
        // caught when it returns.
        if (!skipLoginCheck && UserSession.getInstance().getUser(this) == null) {
            showKickedDialog();
        }
    }

    private ActivityModule createModule() {
        return new ActivityModule(this);
    }

    public void showLongToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(AppEvents.VersionEvent event) {
        // The sticky event is removed first so that activities registering later do not show the
        // same upgrade dialog again.
        EventBusHolder.getDefaultBus().removeStickyEvent(event);
        RemoteVersionInfo version = event.getVersionInfo();
        UpgradeManager.INSTANCE.showUpgradeDialog(this, version, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppEvents.LogoutEvent event) {
        showKickedDialog();
    }

    private void showKickedDialog() {
        CustomDialog dialog = new CustomDialog(this);
        // Back presses and outside taps cannot dismiss the dialog and it has no cancel button, so
        // OK, which opens login, is the only way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContent("您的账号已在其他设备登录，如非您本人操作请及时更改密码！");
        dialog.setOkListener(view -> LoginActivity.start(this));
        dialog.hideCancel();
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        UiUtils.dismissProgressDialog();
        // Unregistering pairs with the register call in onCreate; without it the bus would keep
        // hold of this destroyed activity and keep delivering events to it.
        EventBusHolder.getDefaultBus().unregister(this);
        super.onDestroy();
    }
}
