/*
 * Wraps one Fragment so factories can supply either the fragment itself or its host Activity,
 * looked up when asked.
 */
package com.jallero.qs.di.app;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class FragmentModule {

	private final Fragment fragment;

	public FragmentModule(Fragment fragment) {
		this.fragment = fragment;
	}

	Activity getActivity() {
		return fragment.getActivity();
	}

	Fragment getFragmentActivity() {
		return fragment;
	}
}
