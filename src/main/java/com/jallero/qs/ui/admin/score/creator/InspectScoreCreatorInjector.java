/*
 * Writes the given view model directly into the score creator activity's viewModel field.
 */
package com.jallero.qs.ui.admin.score.creator;

public final class InspectScoreCreatorInjector {
    public static void inject(InspectScoreCreatorActivity instance, ScoreCreatorViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
