/*
 * Creates the app-wide object graph from one AppModule: each provider wraps a module factory in
 * DoubleCheck, so a service is built on first use and then reused for the life of this component.
 * Providers are chained, with the context and HTTP objects feeding the API service, which in turn
 * feeds the upgrade checker, MiPushRegistrar, data sync and upload manager. The public getters and
 * the application injection read the same cached providers, so QCApplication holds the very
 * objects later handed to activity components.
 */
package com.jallero.qs.di.component;

import android.content.Context;

import com.jallero.qs.QCApplication;
import com.jallero.qs.QCApplicationInjector;
import com.jallero.qs.data.db.AppDataBase;
import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.data.remote.ApiService;
import com.jallero.qs.data.remote.VoiceApi;
import com.jallero.qs.di.app.ApiHelperFactory;
import com.jallero.qs.di.app.ApiServiceFactory;
import com.jallero.qs.di.app.AppDatabaseFactory;
import com.jallero.qs.di.app.AppModule;
import com.jallero.qs.di.app.AppUpgradeFactory;
import com.jallero.qs.di.app.ContextFactory;
import com.jallero.qs.di.app.DataManagerFactory;
import com.jallero.qs.di.app.DatabaseHelperFactory;
import com.jallero.qs.di.app.OkHttpClientFactory;
import com.jallero.qs.di.app.RemoteServiceFactory;
import com.jallero.qs.di.app.RetrofitFactory;
import com.jallero.qs.di.app.VersionUpgradeFactory;
import com.jallero.qs.helper.MiPushRegistrar;
import com.jallero.qs.helper.UploadManager;
import com.jallero.qs.version_upgrade.sync.DataSync;
import com.jallero.qs.version_upgrade.app.UpgradeManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Wires the app-wide singletons and injects them into {@link QCApplication}.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<Context> context;

    /**
     * Field names do not match their types: okHttpClient holds the Interceptor, okHttpConfig the
     * OkHttpClient, upgradeChecker the UpgradeManager, appConfig the MiPushRegistrar,
     * upgradeService the DataSync, remoteRepository the VoiceApi and appSettings the
     * UploadManager.
     */
    private Provider<Interceptor> okHttpClient;

    private Provider<OkHttpClient> okHttpConfig;

    private Provider<ApiService> remoteService;

    private Provider<UpgradeManager> upgradeChecker;

    private Provider<MiPushRegistrar> appConfig;

    private Provider<AppDataBase> appDatabase;

    private Provider<DbManager> localDao;

    private Provider<DataSync> upgradeService;

    private Provider<VoiceApi> remoteRepository;

    private Provider<UploadManager> appSettings;

    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each factory receives the provider fields as they stand when it is created,
     * so a provider must be assigned before any later line passes it; moving remoteService below
     * upgradeChecker, for instance, would hand AppUpgradeFactory a null provider.
     */
    private void initialize(final Builder builder) {
        this.context = DoubleCheck.provider(ContextFactory.create(builder.appModule));
        this.okHttpClient =
                DoubleCheck.provider(
                        OkHttpClientFactory.create(
                                builder.appModule, this.context));
        this.okHttpConfig =
                DoubleCheck.provider(
                        RetrofitFactory.create(
                                builder.appModule,
                                this.context,
                                this.okHttpClient));
        this.remoteService =
                DoubleCheck.provider(
                        ApiServiceFactory.create(
                                builder.appModule,
                                this.okHttpConfig,
                                this.context));
        this.upgradeChecker =
                DoubleCheck.provider(
                        AppUpgradeFactory.create(
                                builder.appModule, this.remoteService));
        this.appConfig =
                DoubleCheck.provider(
                        ApiHelperFactory.create(
                                builder.appModule,
                                this.context,
                                this.remoteService));
        // The database and the DbManager are independent: both are built from the context alone,
        // so localDao does not go through the appDatabase provider.
        this.appDatabase =
                DoubleCheck.provider(
                        AppDatabaseFactory.create(builder.appModule, this.context));
        this.localDao =
                DoubleCheck.provider(
                        DatabaseHelperFactory.create(
                                builder.appModule, this.context));
        // The only provider built from two service providers, the remote API and the DbManager, so
        // both must already be assigned above.
        this.upgradeService =
                DoubleCheck.provider(
                        VersionUpgradeFactory.create(
                                builder.appModule,
                                this.remoteService,
                                this.localDao));
        // The VoiceApi is built from the same OkHttpClient provider as the ApiService but without
        // the context.
        this.remoteRepository =
                DoubleCheck.provider(
                        RemoteServiceFactory.create(
                                builder.appModule, this.okHttpConfig));
        this.appSettings =
                DoubleCheck.provider(
                        DataManagerFactory.create(
                                builder.appModule,
                                this.context,
                                this.remoteService));
    }

    @Override
    public void inject(QCApplication qcApplication) {
        injectQCApplication(qcApplication);
    }

    /**
     * Each getter returns the cached instance; the first call to any of them builds that object
     * from its wired providers, and later calls return the same one.
     */
    @Override
    public Context getContext() {
        return context.get();
    }

    @Override
    public ApiService getRemoteService() {
        return remoteService.get();
    }

    @Override
    public VoiceApi getRemoteRepository() {
        return remoteRepository.get();
    }

    @Override
    public DbManager getLocalDao() {
        return localDao.get();
    }

    @Override
    public UploadManager getAppSettings() {
        return appSettings.get();
    }

    @Override
    public AppDataBase getDatabase() {
        return appDatabase.get();
    }

    /**
     * Each get() returns the component's single shared instance, so the DbManager and ApiService
     * stored here are the same objects getLocalDao and getRemoteService return later.
     */
    private QCApplication injectQCApplication(QCApplication instance) {
        QCApplicationInjector.injectUpgradeManager(instance, upgradeChecker.get());
        QCApplicationInjector.injectMiPushRegistrar(instance, appConfig.get());
        QCApplicationInjector.injectDatabase(instance, appDatabase.get());
        QCApplicationInjector.injectDataSync(instance, upgradeService.get());
        QCApplicationInjector.injectDbManager(instance, localDao.get());
        QCApplicationInjector.injectRemoteService(instance, remoteService.get());
        return instance;
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        /**
         * Only the AppModule is required; without it build throws IllegalStateException naming the
         * module class.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        /**
         * A null module throws NullPointerException immediately; calling this twice keeps the last
         * module.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
