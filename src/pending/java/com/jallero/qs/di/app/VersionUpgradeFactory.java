package com.jallero.qs.di.app;

import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.data.remote.ApiService;
import com.jallero.qs.version_upgrade.sync.DataSync;

public final class VersionUpgradeFactory implements b.a.b_2<DataSync> {
    private final AppModule module;
    private final javax.a.a_2<ApiService> remoteProvider;
    private final javax.a.a_2<DbManager> dbProvider;

    public VersionUpgradeFactory(AppModule module, javax.a.a_2<ApiService> remoteProvider, javax.a.a_2<DbManager> dbProvider) {
        this.module = module;
        this.remoteProvider = remoteProvider;
        this.dbProvider = dbProvider;
    }

    @Override
    public DataSync b() {
        return get();
    }

    public DataSync get() {
        return b.a.c_2.a(
                module.provideVersionUpgrade(remoteProvider.b(), dbProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static VersionUpgradeFactory create(AppModule module, javax.a.a_2<ApiService> remoteProvider, javax.a.a_2<DbManager> dbProvider) {
        return new VersionUpgradeFactory(module, remoteProvider, dbProvider);
    }
}
