/*
 * Sets the detail activity's viewModel field to the given presenter from outside.
 */
package com.jallero.qs.ui.task.detail;

public final class SpecialTaskDetailActivityInjector {
  public static void inject(SpecialTaskDetailActivity instance, SpecialTaskDetailPresenter viewModel) {
    instance.viewModel = viewModel;
  }
}
