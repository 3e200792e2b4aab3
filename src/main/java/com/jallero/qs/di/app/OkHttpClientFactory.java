/*
 * Supplies the request Interceptor built by AppModule.provideInterceptor, which captures the
 * Context taken from the provider.
 */
package com.jallero.qs.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import okhttp3.Interceptor;

public final class OkHttpClientFactory implements Factory<Interceptor> {
	private final AppModule module;
	private final Provider<Context> contextProvider;

	public OkHttpClientFactory(AppModule module, Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	@Override
	public Interceptor get() {
		// Each get call yields a new lambda interceptor; the Context it captures is read again
		// from the provider at that moment.
		return Preconditions.checkNotNull(this.module.provideInterceptor(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static OkHttpClientFactory create(AppModule module, Provider<Context> contextProvider) {
		return new OkHttpClientFactory(module, contextProvider);
	}
}
