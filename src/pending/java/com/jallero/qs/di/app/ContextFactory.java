package com.jallero.qs.di.app;

import android.content.Context;

public final class ContextFactory implements b.a.b_2<Context> {
	private final AppModule module;

	public ContextFactory(AppModule module) {
		this.module = module;
	}

	@Override
	public Context b() {
		return get();
	}

	public Context get() {
		return b.a.c_2.a(this.module.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static ContextFactory create(AppModule module) {
		return new ContextFactory(module);
	}
}
