/*
 * Sets the activity's viewModel field to the given message view model from outside.
 */
package com.jallero.qs.ui.message;

public final class MessageActivityInjector {
    public static void inject(MessageActivity instance, MessageViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
