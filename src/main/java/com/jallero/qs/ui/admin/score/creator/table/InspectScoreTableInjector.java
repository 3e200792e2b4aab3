/*
 * Writes the view model straight into the dialog fragment's viewModel field, and a null is passed
 * through unchecked.
 */
package com.jallero.qs.ui.admin.score.creator.table;

public final class InspectScoreTableInjector {
    public static void inject(InspectScoreTableDialogFragment instance, InspectScoreViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
