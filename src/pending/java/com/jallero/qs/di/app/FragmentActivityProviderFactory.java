package com.jallero.qs.di.app;

public final class FragmentActivityProviderFactory implements b.a.b_2<android.support.v4.app.i_2> {
	private final FragmentModule module;

	public FragmentActivityProviderFactory(FragmentModule module) {
		this.module = module;
	}

	@Override
	public android.support.v4.app.i_2 b() {
		return get();
	}

	public android.support.v4.app.i_2 get() {
		return b.a.c_2.a(this.module.getFragmentActivity(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static FragmentActivityProviderFactory create(FragmentModule module) {
		return new FragmentActivityProviderFactory(module);
	}
}
