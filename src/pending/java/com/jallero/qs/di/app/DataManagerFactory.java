package com.jallero.qs.di.app;

import android.content.Context;

import com.jallero.qs.data.remote.ApiService;
import com.jallero.qs.helper.UploadManager;

public final class DataManagerFactory implements b.a.b_2<UploadManager> {
    private final AppModule module;
    private final javax.a.a_2<Context> contextProvider;
    private final javax.a.a_2<ApiService> remoteProvider;

    public DataManagerFactory(AppModule module, javax.a.a_2<Context> contextProvider, javax.a.a_2<ApiService> remoteProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.remoteProvider = remoteProvider;
    }

    @Override
    public UploadManager b() {
        return get();
    }

    public UploadManager get() {
        return b.a.c_2.a(
                module.provideDataManager(contextProvider.b(), remoteProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DataManagerFactory create(AppModule module, javax.a.a_2<Context> contextProvider, javax.a.a_2<ApiService> remoteProvider) {
        return new DataManagerFactory(module, contextProvider, remoteProvider);
    }
}
