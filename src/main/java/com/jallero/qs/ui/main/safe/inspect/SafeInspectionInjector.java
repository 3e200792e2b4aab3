/*
 * Assigns the given view model to the inspection form activity's viewModel field.
 */
package com.jallero.qs.ui.main.safe.inspect;

public final class SafeInspectionInjector {
    public static void inject(SafeInspectionActivity activity, InspectViewModel viewModel) {
        activity.viewModel = viewModel;
    }
}
