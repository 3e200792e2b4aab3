/*
 * Writes the creator view model straight into the activity's viewModel field.
 */
package com.jallero.qs.ui.admin.special.creator;

public final class SpecialInspectCreatorInjector {
    public static void inject(SpecialInspectCreatorActivity instance, SpecialCreatorViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
