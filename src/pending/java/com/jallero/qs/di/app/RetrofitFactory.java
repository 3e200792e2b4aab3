package com.jallero.qs.di.app;

import android.content.Context;

import okhttp3.u;
import okhttp3.x;

public final class RetrofitFactory implements b.a.b_2<x> {
	private final AppModule module;
	private final javax.a.a_2<Context> contextProvider;
	private final javax.a.a_2<u> okHttpClientProvider;

	public RetrofitFactory(AppModule module, javax.a.a_2<Context> contextProvider, javax.a.a_2<u> okHttpClientProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
		this.okHttpClientProvider = okHttpClientProvider;
	}

	@Override
	public x b() {
		return get();
	}

	public x get() {
		return b.a.c_2.a(this.module.provideHttpClient(this.contextProvider.b(), this.okHttpClientProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static RetrofitFactory create(AppModule module, javax.a.a_2<Context> contextProvider, javax.a.a_2<u> okHttpClientProvider) {
		return new RetrofitFactory(module, contextProvider, okHttpClientProvider);
	}
}
