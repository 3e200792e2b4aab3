/*
 * Produces the Retrofit ApiService by calling AppModule.provideApiService with the OkHttpClient
 * and Context taken from its two providers; the retrofitProvider field supplies the OkHttpClient.
 */
package com.jallero.qs.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import com.jallero.qs.data.remote.ApiService;

import okhttp3.OkHttpClient;

public final class ApiServiceFactory implements Factory<ApiService> {
	private final AppModule module;
	private final Provider<OkHttpClient> retrofitProvider;
	private final Provider<Context> contextProvider;

	public ApiServiceFactory(AppModule module, Provider<OkHttpClient> retrofitProvider, Provider<Context> contextProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
		this.contextProvider = contextProvider;
	}

	@Override
	public ApiService get() {
		// Each get call builds a new Gson and Retrofit instance inside provideApiService and
		// re-reads the stored base URL, so a changed URL is picked up only by later get calls.
		return Preconditions.checkNotNull(this.module.provideApiService(this.retrofitProvider.get(), this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static ApiServiceFactory create(AppModule module, Provider<OkHttpClient> retrofitProvider, Provider<Context> contextProvider) {
		return new ApiServiceFactory(module, retrofitProvider, contextProvider);
	}
}
