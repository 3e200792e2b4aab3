/*
 * Supplies DataSync by resolving an ApiService and a DbManager from their providers and passing
 * both to AppModule.provideVersionUpgrade.
 */
package com.jallero.qs.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.data.remote.ApiService;
import com.jallero.qs.version_upgrade.sync.DataSync;

public final class VersionUpgradeFactory implements Factory<DataSync> {
    private final AppModule module;
    private final Provider<ApiService> remoteProvider;
    private final Provider<DbManager> dbProvider;

    public VersionUpgradeFactory(AppModule module, Provider<ApiService> remoteProvider, Provider<DbManager> dbProvider) {
        this.module = module;
        this.remoteProvider = remoteProvider;
        this.dbProvider = dbProvider;
    }

    @Override
    public DataSync get() {
        // Each get call writes both dependencies onto DataSync.INSTANCE before returning it, so
        // that shared object holds the values from the most recent call; a null result throws a
        // NullPointerException.
        return Preconditions.checkNotNull(
                module.provideVersionUpgrade(remoteProvider.get(), dbProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static VersionUpgradeFactory create(AppModule module, Provider<ApiService> remoteProvider, Provider<DbManager> dbProvider) {
        return new VersionUpgradeFactory(module, remoteProvider, dbProvider);
    }
}
