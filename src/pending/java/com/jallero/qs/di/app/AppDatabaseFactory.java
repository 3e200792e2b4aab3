package com.jallero.qs.di.app;

import android.content.Context;

import com.jallero.qs.data.db.AppDataBase;

public final class AppDatabaseFactory implements b.a.b_2<AppDataBase> {
	private final AppModule module;
	private final javax.a.a_2<Context> contextProvider;

	public AppDatabaseFactory(AppModule module, javax.a.a_2<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	@Override
	public AppDataBase b() {
		return get();
	}

	public AppDataBase get() {
		return b.a.c_2.a(this.module.provideAppDatabase(this.contextProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static AppDatabaseFactory create(AppModule module, javax.a.a_2<Context> contextProvider) {
		return new AppDatabaseFactory(module, contextProvider);
	}
}
