package com.jallero.qs;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;
import com.jallero.qs.data.db.AppDataBase;
import com.jallero.qs.data.db.entity.TaskRecord;
import com.jallero.qs.data.remote.ApiService;
import com.jallero.qs.data.remote.gson.entity.LoginEntity;
import com.jallero.qs.data.remote.gson.request.UsageRequest;
import com.jallero.qs.data.remote.gson.response.Response;
import com.jallero.qs.data.remote.gson.response.version.RemoteVersionInfo;
import com.jallero.qs.di.app.ServiceHolder;
import com.jallero.qs.di.component.DaggerServiceComponent;
import com.jallero.qs.event.AppEvents;
import com.jallero.qs.event.EventBusHolder;
import com.jallero.qs.helper.UserSession;
import com.jallero.qs.util.PreferencesHelper;
import com.jallero.qs.util.PushManager;
import com.jallero.qs.version_upgrade.app.UpgradeManager;
import com.jallero.qs.version_upgrade.sync.DataSync;

import javax.inject.Inject;

import d.a.b.b_2;
import d.a.b.c_2;
import d.a.d.e_2;
import d.a.d.f_2;
import d.a.s;

import java.util.ArrayList;
import java.util.List;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class InitializeService extends IntentService {
    private static final String TAG = InitializeService.class.getSimpleName();
    /**
     * Holds the usage upload subscription so onDestroy can release it.
     */
    private final b_2 disposables = new b_2();

    private static final String EXTRA_PARAM_LOGIN = "extra_login";
    @Inject
    AppDataBase database;
    @Inject
    ApiService remoteService;

    public InitializeService() {
        // This name is given to the worker thread that runs onHandleIntent.
        super("InitializeService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must happen here, before onHandleIntent uses database and remoteService; the
        // application must be a QCApplication or the cast throws.
        DaggerServiceComponent.builder()
                .appComponent(((QCApplication) getApplication()).getAppComponent())
                .serviceHolder(new ServiceHolder(this))
                .build()
                .inject(this);
    }

    /**
     * Starts this service to perform the init action. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void start(Context context, boolean login) {
        Intent intent = new Intent(context, InitializeService.class);
        // Must match the action checked in onHandleIntent, or the intent is ignored.
        intent.setAction("com.jallero.qs.service.action.INIT");
        intent.putExtra(EXTRA_PARAM_LOGIN, login);
        context.startService(intent);
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or any other action is skipped without work.
        if (intent != null) {
            final String action = intent.getAction();
            if ("com.jallero.qs.service.action.INIT".equals(action)) {
                handleInit(intent);
            }
        }
    }

    /**
     * Handle the init action in the provided background thread.
     */
    private void handleInit(Intent intent) {
        h.a.a_2.a(Thread.currentThread().getName());

        // A missing extra reads as false, so push is only set up for a logged-in user.
        final boolean login = intent.getBooleanExtra(EXTRA_PARAM_LOGIN, false);
        if (login) {
            PushManager.initPushService(this);
        }
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        UpgradeManager.Companion.checkVersion(new UpgradeManager.UpgradeCallback() {
            @Override
            public void onSuccess(RemoteVersionInfo entity) {
                int ignoreVersionCode = PreferencesHelper.getIgnoreVersionCode(getApplicationContext());
                // Only version codes above 74 that differ from the ignored one raise a
                // VersionEvent.
                if (entity.getVersionCode() > 74 && entity.getVersionCode() != ignoreVersionCode)
                    EventBusHolder.getDefaultBus().post(new AppEvents.VersionEvent(entity));
            }

            @Override
            public void onError(Throwable throwable) {
                // Version check failures are only logged.
                Log.e(TAG, "throwable " + throwable.getMessage());
            }
        });
        DataSync.Companion.sync();
        uploadUsage();
    }

    private void uploadUsage() {
        LoginEntity.UserBean user = UserSession.getInstance().getUser(getApplicationContext());
        // Without a logged-in user nothing is uploaded and local records stay.
        if (user != null) {
            // Each TaskRecord becomes one UsageRequest.Data with its create, start and end times;
            // local records are cleared only when the response reports success, so failed uploads
            // keep them.
            final c_2 recordDisposable = database.getAppDao()
                    .listRecords()
                    .b(records -> {
                        List<UsageRequest.Data> datas = new ArrayList<>();
                        for (TaskRecord record : records) {
                            datas.add(new UsageRequest.Data(record.getCreateTime(), record.getStartTime(), record.getEndTime()));
                        }
                        return new UsageRequest(datas);
                    })
                    .a((f_2<UsageRequest, s<Response>>) usageRequest -> remoteService.recordLogin(usageRequest))
                    .c(response -> {
                        if (response.isSucceed()) {
                            database.getAppDao().clearRecords();
                        }
                    })
                    .a((e_2<Response>) response -> {
                        if (response.isSucceed()) {
                            h.a.a_2.a("upload usage success");
                        } else {
                            h.a.a_2.a("upload usage error");
                        }
                    }, (e_2<Throwable>) e -> h.a.a_2.a("upload usage error"));
            // Added so onDestroy releases it along with any other subscription.
            disposables.a(recordDisposable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.c();
    }
}
