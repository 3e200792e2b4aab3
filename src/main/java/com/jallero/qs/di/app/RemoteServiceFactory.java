/*
 * Supplies the VoiceApi by passing the OkHttpClient from retrofitProvider to
 * AppModule.provideRemoteService.
 */
package com.jallero.qs.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.jallero.qs.data.remote.VoiceApi;

import okhttp3.OkHttpClient;

public final class RemoteServiceFactory implements Factory<VoiceApi> {
	private final AppModule module;
	private final Provider<OkHttpClient> retrofitProvider;

	public RemoteServiceFactory(AppModule module, Provider<OkHttpClient> retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public VoiceApi get() {
		// The client is resolved on each get call and handed to VoiceApi.Companion.create; a null
		// VoiceApi makes checkNotNull throw a NullPointerException with the message below.
		return Preconditions.checkNotNull(this.module.provideRemoteService(this.retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static RemoteServiceFactory create(AppModule module, Provider<OkHttpClient> retrofitProvider) {
		return new RemoteServiceFactory(module, retrofitProvider);
	}
}
