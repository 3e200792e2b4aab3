/*
 * Stores the given SafeSuperviseModel in the activity's viewModel field for injection.
 */
package com.jallero.qs.ui.main.safe.supervise;

public final class SuperviseEditInjector {
    public static void inject(SuperviseEditActivity activity, SafeSuperviseModel viewModel) {
        activity.viewModel = viewModel;
    }
}
