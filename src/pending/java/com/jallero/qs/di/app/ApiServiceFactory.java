package com.jallero.qs.di.app;

import android.content.Context;

import com.jallero.qs.data.remote.ApiService;

import okhttp3.x;

public final class ApiServiceFactory implements b.a.b_2<ApiService> {
	private final AppModule module;
	private final javax.a.a_2<x> retrofitProvider;
	private final javax.a.a_2<Context> contextProvider;

	public ApiServiceFactory(AppModule module, javax.a.a_2<x> retrofitProvider, javax.a.a_2<Context> contextProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
		this.contextProvider = contextProvider;
	}

	@Override
	public ApiService b() {
		return get();
	}

	public ApiService get() {
		return b.a.c_2.a(this.module.provideApiService(this.retrofitProvider.b(), this.contextProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static ApiServiceFactory create(AppModule module, javax.a.a_2<x> retrofitProvider, javax.a.a_2<Context> contextProvider) {
		return new ApiServiceFactory(module, retrofitProvider, contextProvider);
	}
}
