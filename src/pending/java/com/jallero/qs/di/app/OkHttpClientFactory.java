package com.jallero.qs.di.app;

import android.content.Context;

import okhttp3.u;

public final class OkHttpClientFactory implements b.a.b_2<u> {
	private final AppModule module;
	private final javax.a.a_2<Context> contextProvider;

	public OkHttpClientFactory(AppModule module, javax.a.a_2<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	@Override
	public u b() {
		return get();
	}

	public u get() {
		return b.a.c_2.a(this.module.provideInterceptor(this.contextProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static OkHttpClientFactory create(AppModule module, javax.a.a_2<Context> contextProvider) {
		return new OkHttpClientFactory(module, contextProvider);
	}
}
