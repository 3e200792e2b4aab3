/*
 * Supplies an UploadManager from AppModule.provideDataManager, giving it the Context and
 * ApiService resolved from the two providers.
 */
package com.jallero.qs.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import com.jallero.qs.data.remote.ApiService;
import com.jallero.qs.helper.UploadManager;

public final class DataManagerFactory implements Factory<UploadManager> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<ApiService> remoteProvider;

    public DataManagerFactory(AppModule module, Provider<Context> contextProvider, Provider<ApiService> remoteProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.remoteProvider = remoteProvider;
    }

    @Override
    public UploadManager get() {
        // The providers are resolved in argument order, Context first and then ApiService, each
        // time get runs; a null UploadManager throws a NullPointerException rather than being
        // injected.
        return Preconditions.checkNotNull(
                module.provideDataManager(contextProvider.get(), remoteProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DataManagerFactory create(AppModule module, Provider<Context> contextProvider, Provider<ApiService> remoteProvider) {
        return new DataManagerFactory(module, contextProvider, remoteProvider);
    }
}
