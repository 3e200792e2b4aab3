package com.jallero.qs.di.app;

import com.jallero.qs.data.remote.VoiceApi;

import okhttp3.x;

public final class RemoteServiceFactory implements b.a.b_2<VoiceApi> {
	private final AppModule module;
	private final javax.a.a_2<x> retrofitProvider;

	public RemoteServiceFactory(AppModule module, javax.a.a_2<x> retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public VoiceApi b() {
		return get();
	}

	public VoiceApi get() {
		return b.a.c_2.a(this.module.provideRemoteService(this.retrofitProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static RemoteServiceFactory create(AppModule module, javax.a.a_2<x> retrofitProvider) {
		return new RemoteServiceFactory(module, retrofitProvider);
	}
}
