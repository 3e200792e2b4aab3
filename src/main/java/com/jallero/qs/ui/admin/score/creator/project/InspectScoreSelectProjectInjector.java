/*
 * Stores the project selector in the activity's viewModel field by direct assignment.
 */
package com.jallero.qs.ui.admin.score.creator.project;

public final class InspectScoreSelectProjectInjector {
    public static void inject(InspectScoreSelectProjectActivity instance, ProjectSelector projectSelector) {
        instance.viewModel = projectSelector;
    }
}
