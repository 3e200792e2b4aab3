/*
 * Sets the list activity's viewModel field to the given view model from outside.
 */
package com.jallero.qs.ui.task.list;

public final class TaskListActivityInjector {
  public static void inject(TaskListActivity instance, TaskListViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
