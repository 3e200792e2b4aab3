/*
 * Keeps the Activity passed at construction and returns it for ActivityProvider to supply.
 */
package com.jallero.qs.di.app;

import android.app.Activity;

public class ActivityModule {

	private final Activity activity;

	public ActivityModule(Activity activity) {
		this.activity = activity;
	}

	Activity getActivity() {
		return activity;
	}
}
