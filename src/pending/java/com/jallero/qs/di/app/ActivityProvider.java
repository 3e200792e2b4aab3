package com.jallero.qs.di.app;

import android.app.Activity;

public final class ActivityProvider implements b.a.b_2<Activity> {
	private final ActivityModule module;

	public ActivityProvider(ActivityModule module) {
		this.module = module;
	}

	@Override
	public Activity b() {
		return get();
	}

	public Activity get() {
		return b.a.c_2.a(this.module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static ActivityProvider create(ActivityModule module) {
		return new ActivityProvider(module);
	}
}
