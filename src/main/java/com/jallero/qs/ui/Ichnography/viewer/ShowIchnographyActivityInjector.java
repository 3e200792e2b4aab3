/*
 * Sets the viewer activity's package-private viewModel field from outside the class.
 */
package com.jallero.qs.ui.Ichnography.viewer;

public final class ShowIchnographyActivityInjector {

	public static void injectViewModel(ShowIchnographyActivity activity, ShowIchnographyViewModel viewModel) {
		activity.viewModel = viewModel;
	}
}
