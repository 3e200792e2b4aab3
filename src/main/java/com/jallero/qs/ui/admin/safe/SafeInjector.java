/*
 * Sets the fragment's viewModel field directly to the given view model.
 */
package com.jallero.qs.ui.admin.safe;

public final class SafeInjector {
    public static void inject(SelectOrgProjectFragment instance, SafeViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
