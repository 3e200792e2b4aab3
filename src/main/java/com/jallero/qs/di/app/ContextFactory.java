/*
 * Supplies the application Context held by AppModule; get throws a NullPointerException with the
 * message below if AppModule was built with a null application.
 */
package com.jallero.qs.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

public final class ContextFactory implements Factory<Context> {
	private final AppModule module;

	public ContextFactory(AppModule module) {
		this.module = module;
	}

	@Override
	public Context get() {
		return Preconditions.checkNotNull(this.module.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static ContextFactory create(AppModule module) {
		return new ContextFactory(module);
	}
}
