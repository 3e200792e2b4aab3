/*
 * Supplies the Fragment stored in a FragmentModule, read on each get call.
 */
package com.jallero.qs.di.app;

import android.support.v4.app.Fragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentActivityProviderFactory implements Factory<Fragment> {
	private final FragmentModule module;

	public FragmentActivityProviderFactory(FragmentModule module) {
		this.module = module;
	}

	@Override
	public Fragment get() {
		// Unlike the Activity lookup, this works whether or not the fragment is attached; it fails
		// only if the module holds a null fragment.
		return Preconditions.checkNotNull(this.module.getFragmentActivity(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static FragmentActivityProviderFactory create(FragmentModule module) {
		return new FragmentActivityProviderFactory(module);
	}
}
