/*
 * Assigns the given view model straight to SubSafeActivity's viewModel field.
 */
package com.jallero.qs.ui.admin.safe.sub;

public final class SubSafeInjector {

    public static void inject(SubSafeActivity instance,
                              SubSafeViewModel viewModel) {
        instance.viewModel = viewModel;
    }

}
