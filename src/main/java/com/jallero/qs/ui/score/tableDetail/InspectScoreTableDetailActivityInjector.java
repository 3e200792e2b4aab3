/*
 * Sets the detail activity's viewModel field to the given presenter from outside.
 */
package com.jallero.qs.ui.score.tableDetail;

public final class InspectScoreTableDetailActivityInjector {
    public static void inject(InspectScoreTableDetailActivity instance, CheckTableDetailPresenter viewModel) {
        instance.viewModel = viewModel;
    }
}
