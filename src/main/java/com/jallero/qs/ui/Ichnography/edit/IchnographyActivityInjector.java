/*
 * Sets the activity's package-private viewModel field from outside the class.
 */
package com.jallero.qs.ui.Ichnography.edit;

public final class IchnographyActivityInjector {

	public static void injectViewModel(IchnographyActivity activity, IchnographyViewModel viewModel) {
		activity.viewModel = viewModel;
	}
}
