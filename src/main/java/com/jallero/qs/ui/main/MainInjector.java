/*
 * Assigns the given MainViewModel to a MainActivity's viewModel field.
 */
package com.jallero.qs.ui.main;

/**
 * Injector for {@link MainActivity}.
 */
public final class MainInjector {

    public static void inject(MainActivity target, MainViewModel presenter) {
        target.viewModel = presenter;
    }

}
