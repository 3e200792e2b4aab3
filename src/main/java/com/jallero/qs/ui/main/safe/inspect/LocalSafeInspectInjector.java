/*
 * Assigns the given view model to the activity's package-visible viewModel field.
 */
package com.jallero.qs.ui.main.safe.inspect;

public final class LocalSafeInspectInjector {
    public static void inject(LocalSafeInspectActivity activity, InspectViewModel2 viewModel) {
        activity.viewModel = viewModel;
    }
}
