package com.jallero.qs.di.app;

import android.app.Activity;

public class FragmentModule {

	private final android.support.v4.app.i_2 fragment;

	public FragmentModule(android.support.v4.app.i_2 fragment) {
		this.fragment = fragment;
	}

	Activity getActivity() {
		return fragment.p();
	}

	android.support.v4.app.i_2 getFragmentActivity() {
		return fragment;
	}
}
