/*
 * Supplies the UpgradeManager by resolving an ApiService from its provider and passing it to
 * AppModule.provideAppUpgrade.
 */
package com.jallero.qs.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.jallero.qs.data.remote.ApiService;
import com.jallero.qs.version_upgrade.app.UpgradeManager;

public final class AppUpgradeFactory implements Factory<UpgradeManager> {
    private final AppModule module;
    private final Provider<ApiService> remoteProvider;

    public AppUpgradeFactory(AppModule module, Provider<ApiService> remoteProvider) {
        this.module = module;
        this.remoteProvider = remoteProvider;
    }

    @Override
    public UpgradeManager get() {
        // Every get call sets the freshly resolved ApiService on the same UpgradeManager.INSTANCE,
        // so earlier holders of that object see the new client too.
        return Preconditions.checkNotNull(
                module.provideAppUpgrade(remoteProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppUpgradeFactory create(AppModule module, Provider<ApiService> remoteProvider) {
        return new AppUpgradeFactory(module, remoteProvider);
    }
}
