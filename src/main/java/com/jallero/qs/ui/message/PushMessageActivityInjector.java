/*
 * Sets the activity's package-visible viewModel field to the given list view model, supplying it
 * from outside.
 */
package com.jallero.qs.ui.message;

import com.jallero.qs.ui.main.push.PushMessageListViewModel;

public final class PushMessageActivityInjector {
  public static void inject(PushMessageActivity instance, PushMessageListViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
