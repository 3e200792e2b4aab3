/*
 * Writes the view model straight into the score list activity's viewModel field.
 */
package com.jallero.qs.ui.admin.score.list;

public final class InspectScoreListInjector {
    public static void inject(InspectScoreListActivity instance, InspectScoreViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
