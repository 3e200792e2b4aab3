/*
 * Application entry point that prepares app-wide state before other components start. onCreate
 * restores a saved base URL into RetrofitUrlManager, builds the AppComponent and injects the
 * fields, starts speech and foreground tracking, stores the saved user's name and project in
 * DbManager, then starts InitializeService with the login flag. Order matters: injection must come
 * before database and userRepository are used, and appComponent must exist before
 * InitializeService's onCreate asks for it.
 */
package com.jallero.qs;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.iflytek.cloud.SpeechUtility;
import com.jallero.qs.data.db.AppDataBase;
import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.data.remote.ApiService;
import com.jallero.qs.data.remote.gson.entity.LoginEntity;
import com.jallero.qs.di.app.AppModule;
import com.jallero.qs.di.component.AppComponent;
import com.jallero.qs.di.component.DaggerAppComponent;
import com.jallero.qs.helper.MiPushRegistrar;
import com.jallero.qs.helper.UserSession;
import com.jallero.qs.util.PreferencesHelper;
import com.jallero.qs.version_upgrade.app.UpgradeManager;
import com.jallero.qs.version_upgrade.sync.DataSync;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class QCApplication extends Application {

    private AppComponent appComponent;
    @Inject
    MiPushRegistrar userManager;
    @Inject
    UpgradeManager upgradeManager;
    @Inject
    DbManager userRepository;
    @Inject
    AppDataBase database;
    @Inject
    ApiService remoteService;
    @Inject
    DataSync versionChecker;

    @Override
    public void onCreate() {
        super.onCreate();

        // Only a non-empty stored base URL is registered under the "qcapplication" domain; an
        // empty one registers nothing here.
        if (!TextUtils.isEmpty(PreferencesHelper.getBaseUrl(this))) {
            RetrofitUrlManager.getInstance().putDomain("qcapplication", PreferencesHelper.getBaseUrl(this));
        }


        initComponent();

        SpeechUtility.createUtility(QCApplication.this, "appid=YOUR_IFLYTEK_APP_ID");

        ForegroundTracker.install(this, database);

        // 每次启动app时，保存当前用户名和项目
        LoginEntity.UserBean user = UserSession.getInstance().getUser(this);
        if (user != null) {
            userRepository.setUserKey(user.getName());
            int projectId = user.getProjectId();
            // A project id of zero or below is not stored: with 0 the name is set but setUserId is
            // skipped.
            if ( projectId > 0) {
                userRepository.setUserId(projectId);
            }
        }

        // 已登录时，在服务中初始化推送
        InitializeService.start(QCApplication.this, user != null);
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // MultiDex is installed here, in attachBaseContext, so classes in secondary dex files can
        // load before onCreate runs.
        MultiDex.install(this);
    }

    private void initComponent() {
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        appComponent.inject(this);
    }

    /**
     * Null until onCreate has run initComponent.
     */
    public AppComponent getAppComponent() {
        return appComponent;
    }

}
