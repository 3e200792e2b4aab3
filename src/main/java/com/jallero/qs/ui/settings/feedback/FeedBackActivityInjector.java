/*
 * Sets the feedback activity's viewModel field to the given view model from outside.
 */
package com.jallero.qs.ui.settings.feedback;

public final class FeedBackActivityInjector {
    public static void inject(FeedBackActivity instance, FeedBackViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
