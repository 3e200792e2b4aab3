/*
 * Builds a MiPushRegistrar through AppModule.provideApiHelper, pulling a Context and an ApiService
 * from their providers when get is called rather than at construction.
 */
package com.jallero.qs.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import com.jallero.qs.data.remote.ApiService;
import com.jallero.qs.helper.MiPushRegistrar;

public final class ApiHelperFactory implements Factory<MiPushRegistrar> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<ApiService> remoteProvider;

    public ApiHelperFactory(AppModule module, Provider<Context> contextProvider, Provider<ApiService> remoteProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.remoteProvider = remoteProvider;
    }

    @Override
    public MiPushRegistrar get() {
        // Both providers are resolved on each get call, so each call runs provideApiHelper again,
        // which sets the given ApiService on the registrar it obtains; a null result throws a
        // NullPointerException instead of being returned.
        return Preconditions.checkNotNull(
                module.provideApiHelper(contextProvider.get(), remoteProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApiHelperFactory create(AppModule module, Provider<Context> contextProvider, Provider<ApiService> remoteProvider) {
        return new ApiHelperFactory(module, contextProvider, remoteProvider);
    }
}
