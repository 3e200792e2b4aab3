package com.jallero.qs.di.app;

import android.content.Context;

import com.jallero.qs.data.remote.ApiService;
import com.jallero.qs.helper.MiPushRegistrar;

public final class ApiHelperFactory implements b.a.b_2<MiPushRegistrar> {
    private final AppModule module;
    private final javax.a.a_2<Context> contextProvider;
    private final javax.a.a_2<ApiService> remoteProvider;

    public ApiHelperFactory(AppModule module, javax.a.a_2<Context> contextProvider, javax.a.a_2<ApiService> remoteProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.remoteProvider = remoteProvider;
    }

    @Override
    public MiPushRegistrar b() {
        return get();
    }

    public MiPushRegistrar get() {
        return b.a.c_2.a(
                module.provideApiHelper(contextProvider.b(), remoteProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApiHelperFactory create(AppModule module, javax.a.a_2<Context> contextProvider, javax.a.a_2<ApiService> remoteProvider) {
        return new ApiHelperFactory(module, contextProvider, remoteProvider);
    }
}
