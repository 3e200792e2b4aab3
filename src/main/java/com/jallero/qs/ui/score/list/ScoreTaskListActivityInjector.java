/*
 * Sets the list activity's viewModel field to the given presenter from outside.
 */
package com.jallero.qs.ui.score.list;

public final class ScoreTaskListActivityInjector {
  public static void inject(ScoreTaskListActivity instance, ScoreTaskListPresenter viewModel) {
    instance.viewModel = viewModel;
  }
}
