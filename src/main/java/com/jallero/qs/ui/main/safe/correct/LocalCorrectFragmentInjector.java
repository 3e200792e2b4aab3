/*
 * Gives the fragment its LocalCorrectViewModel by assigning the package-visible viewModel field
 * directly.
 */
package com.jallero.qs.ui.main.safe.correct;

/**
 * Injector for {@link LocalCorrectFragment}.
 */
public final class LocalCorrectFragmentInjector {

    public static void inject(LocalCorrectFragment target, LocalCorrectViewModel presenter) {
        target.viewModel = presenter;
    }

}
