package com.jallero.qs.di.app;

import com.jallero.qs.data.remote.ApiService;
import com.jallero.qs.version_upgrade.app.UpgradeManager;

public final class AppUpgradeFactory implements b.a.b_2<UpgradeManager> {
    private final AppModule module;
    private final javax.a.a_2<ApiService> remoteProvider;

    public AppUpgradeFactory(AppModule module, javax.a.a_2<ApiService> remoteProvider) {
        this.module = module;
        this.remoteProvider = remoteProvider;
    }

    @Override
    public UpgradeManager b() {
        return get();
    }

    public UpgradeManager get() {
        return b.a.c_2.a(
                module.provideAppUpgrade(remoteProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppUpgradeFactory create(AppModule module, javax.a.a_2<ApiService> remoteProvider) {
        return new AppUpgradeFactory(module, remoteProvider);
    }
}
