/*
 * Supplies the Activity that hosts the FragmentModule's fragment, looked up on each get call.
 */
package com.jallero.qs.di.app;

import android.support.v4.app.Fragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Activity;

public final class FragmentActivityFactory implements Factory<Activity> {
	private final FragmentModule module;

	public FragmentActivityFactory(FragmentModule module) {
		this.module = module;
	}

	@Override
	public Activity get() {
		// Fragment.getActivity returns null while the fragment is not attached, so calling get
		// before attachment or after detachment throws a NullPointerException here.
		return Preconditions.checkNotNull(this.module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static FragmentActivityFactory create(FragmentModule module) {
		return new FragmentActivityFactory(module);
	}
}
