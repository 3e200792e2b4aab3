/*
 * Supplies the OkHttpClient built by AppModule.provideHttpClient; its okHttpClientProvider field
 * delivers the Interceptor that is added to that client.
 */
package com.jallero.qs.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class RetrofitFactory implements Factory<OkHttpClient> {
	private final AppModule module;
	private final Provider<Context> contextProvider;
	private final Provider<Interceptor> okHttpClientProvider;

	public RetrofitFactory(AppModule module, Provider<Context> contextProvider, Provider<Interceptor> okHttpClientProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
		this.okHttpClientProvider = okHttpClientProvider;
	}

	@Override
	public OkHttpClient get() {
		// Resolves the Context first and the Interceptor second, then builds a full client on each
		// get call, so each call creates a new Cache object over the same cache directory.
		return Preconditions.checkNotNull(this.module.provideHttpClient(this.contextProvider.get(), this.okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static RetrofitFactory create(AppModule module, Provider<Context> contextProvider, Provider<Interceptor> okHttpClientProvider) {
		return new RetrofitFactory(module, contextProvider, okHttpClientProvider);
	}
}
