/*
 * Sets the activity's viewModel field to the given presenter, supplying it from outside the
 * activity.
 */
package com.jallero.qs.ui.material;

public final class MaterialAcceptActivityInjector {
    public static void inject(MaterialAcceptActivity instance, MaterialAcceptPresenter viewModel) {
        instance.viewModel = viewModel;
    }
}
