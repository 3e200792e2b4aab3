/*
 * Sets the detail activity's viewModel field to the given presenter from outside.
 */
package com.jallero.qs.ui.score.detail;

public final class InspectScoreTaskDetailActivityInjector {
    public static void inject(InspectScoreTaskDetailActivity instance, InspectScoreDetailPresenter viewModel) {
        instance.viewModel = viewModel;
    }
}
