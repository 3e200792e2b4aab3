/*
 * Hands the activity its SafeCorrectViewModel by writing its viewModel field directly.
 */
package com.jallero.qs.ui.main.safe.correct;

/**
 * Injector for {@link EditCorrectActivity}.
 */
public final class EditCorrectInjector {

    public static void inject(EditCorrectActivity target, SafeCorrectViewModel presenter) {
        target.viewModel = presenter;
    }

}
