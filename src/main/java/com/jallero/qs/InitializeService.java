/*
 * Start-up work run on an IntentService worker thread for each INIT intent: optional push setup,
 * crash reporting, a remote version check, data sync, and upload of stored usage records. onCreate
 * builds a ServiceComponent from the application's AppComponent and injects database and
 * remoteService, which uploadUsage needs, so injection happens before any intent is handled.
 * Version results reach the UI as a sticky event, and usage records are cleared only after the
 * server reports success. The upload subscription is held in a CompositeDisposable that onDestroy
 * clears.
 */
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
import com.jallero.qs.di.component.ServiceComponent;
import com.jallero.qs.event.AppEvents;
import com.jallero.qs.event.EventBusHolder;
import com.jallero.qs.helper.UserSession;
import com.jallero.qs.util.PreferencesHelper;
import com.jallero.qs.util.PushManager;
import com.jallero.qs.version_upgrade.app.UpgradeManager;
import com.jallero.qs.version_upgrade.sync.DataSync;

import javax.inject.Inject;

import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class InitializeService extends IntentService {
    private static final String TAG = InitializeService.class.getSimpleName();
    /**
     * Collects the upload subscription so onDestroy can dispose it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Intent extra telling handleInit whether a user is logged in.
     */
    private static final String EXTRA_PARAM_LOGIN = "extra_login";
    @Inject
    AppDataBase database;
    @Inject
    ApiService remoteService;

    public InitializeService() {
        super("InitializeService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before onHandleIntent, so the injected fields are set when work starts; the cast
        // requires the application to be QCApplication, whose component exists once its onCreate
        // has run.
        ServiceComponent.builder()
                .setModule(((QCApplication) getApplication()).getAppComponent())
                .setLegacyModule(new ServiceHolder(this))
                .build()
                .initialize(this);
    }

    /**
     * Starts this service to perform the init action. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void start(Context context, boolean login) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction("com.jallero.qs.service.action.INIT");
        // This flag alone decides whether handleInit sets up push.
        intent.putExtra(EXTRA_PARAM_LOGIN, login);
        context.startService(intent);
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            // Null intents and intents with any other action are ignored.
            if ("com.jallero.qs.service.action.INIT".equals(action)) {
                handleInit(intent);
            }
        }
    }

    /**
     * Handle the init action in the provided background thread.
     */
    private void handleInit(Intent intent) {
        Timber.d(Thread.currentThread().getName());

        // A missing extra counts as false, so push setup is skipped.
        final boolean login = intent.getBooleanExtra(EXTRA_PARAM_LOGIN, false);
        if (login) {
            PushManager.initPushService(this);
        }
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        UpgradeManager.INSTANCE.checkVersion(new UpgradeManager.UpgradeCallback() {
            @Override
            public void onSuccess(RemoteVersionInfo entity) {
                int ignoreVersionCode = PreferencesHelper.getIgnoreVersionCode(getApplicationContext());
                // Only version codes above 74 that differ from the ignored one raise a
                // VersionEvent. Sticky, so the first BaseActivity to register after the splash
                // still receives it.
                if (entity.getVersionCode() > 74 && entity.getVersionCode() != ignoreVersionCode)
                    EventBusHolder.getDefaultBus().postSticky(new AppEvents.VersionEvent(entity));
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed check is only logged and posts no VersionEvent.
                Log.e(TAG, "throwable " + throwable.getMessage());
            }
        });
        // Sync and upload run on every INIT, whatever the version check returns.
        DataSync.INSTANCE.sync();
        uploadUsage();
    }

    private void uploadUsage() {
        // Without a stored user nothing is read or uploaded and no subscription is made.
        LoginEntity.UserBean user = UserSession.getInstance().getUser(getApplicationContext());
        if (user != null) {
            // Reads every stored TaskRecord, maps them to one UsageRequest, sends it with
            // recordLogin, clears the table on success, then logs the outcome.
            final Disposable recordDisposable = database.getUsageDao()
                    .findAll()
                    .map(records -> {
                        // Each record adds one Data entry of its create, start and end time: three
                        // records give three entries, and no records give a request with an empty
                        // list.
                        List<UsageRequest.Data> datas = new ArrayList<>();
                        for (TaskRecord record : records) {
                            datas.add(new UsageRequest.Data(record.getCreateTime(), record.getStartTime(), record.getEndTime()));
                        }
                        return new UsageRequest(datas);
                    })
                    .flatMap((Function<UsageRequest, SingleSource<Response>>) usageRequest -> remoteService.recordLogin(usageRequest))
                    .doOnSuccess(response -> {
                        if (response.isSucceed()) {
                            // Records stay in the table after a failed response, so a later run
                            // can send them again.
                            database.getUsageDao().clear();
                        }
                    })
                    .subscribe((Consumer<Response>) response -> {
                        if (response.isSucceed()) {
                            Timber.d("upload usage success");
                        } else {
                            Timber.d("upload usage error");
                        }
                    }, (Consumer<Throwable>) e -> Timber.d("upload usage error"));
            disposables.add(recordDisposable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the upload if it is still pending when the service is destroyed.
        disposables.clear();
    }
}
