/*
 * Writes the given group view model directly into InspectScoreGroupCreateActivity's viewModel
 * field.
 */
package com.jallero.qs.ui.admin.score.creator.person.group;

public final class InspectScoreGroupCreateInjector {
    public static void inject(InspectScoreGroupCreateActivity instance, ScoreGroupViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
