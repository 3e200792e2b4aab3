/*
 * Supplies an Activity for injection by reading it from an ActivityModule on every get call; a
 * null activity makes get throw a NullPointerException carrying the message below instead of
 * returning null.
 */
package com.jallero.qs.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Activity;

public final class ActivityProvider implements Factory<Activity> {
	private final ActivityModule module;

	public ActivityProvider(ActivityModule module) {
		this.module = module;
	}

	@Override
	public Activity get() {
		return Preconditions.checkNotNull(this.module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static ActivityProvider create(ActivityModule module) {
		return new ActivityProvider(module);
	}
}
