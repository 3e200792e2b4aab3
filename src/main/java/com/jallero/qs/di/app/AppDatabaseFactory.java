/*
 * Supplies the Room database by passing the Context from its provider to
 * AppModule.provideAppDatabase.
 */
package com.jallero.qs.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import com.jallero.qs.data.db.AppDataBase;

public final class AppDatabaseFactory implements Factory<AppDataBase> {
	private final AppModule module;
	private final Provider<Context> contextProvider;

	public AppDatabaseFactory(AppModule module, Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	@Override
	public AppDataBase get() {
		// provideAppDatabase runs Room.databaseBuilder anew on each call, so every get returns a
		// freshly built AppDataBase object over the same "zzt.db" file rather than a shared one.
		return Preconditions.checkNotNull(this.module.provideAppDatabase(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static AppDatabaseFactory create(AppModule module, Provider<Context> contextProvider) {
		return new AppDatabaseFactory(module, contextProvider);
	}
}
