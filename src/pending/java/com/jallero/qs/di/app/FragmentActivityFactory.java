package com.jallero.qs.di.app;

import android.app.Activity;

public final class FragmentActivityFactory implements b.a.b_2<Activity> {
	private final FragmentModule module;

	public FragmentActivityFactory(FragmentModule module) {
		this.module = module;
	}

	@Override
	public Activity b() {
		return get();
	}

	public Activity get() {
		return b.a.c_2.a(this.module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static FragmentActivityFactory create(FragmentModule module) {
		return new FragmentActivityFactory(module);
	}
}
