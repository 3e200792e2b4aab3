/*
 * Assigns the given view model straight to SupervisorSafeActivity's viewModel field, with no
 * checks.
 */
package com.jallero.qs.ui.admin.safe.supervisor;

public final class SupervisorSafeInjector {

    public static void inject(SupervisorSafeActivity instance,
                              SupervisorSafeViewModel viewModel) {
        instance.viewModel = viewModel;
    }

}
