/*
 * Assigns the given LoginViewModel to a LoginActivity's viewModel field.
 */
package com.jallero.qs.ui.login;

/**
 * Injector for {@link LoginActivity}
 */
public final class LoginInjector {

    public static void inject(LoginActivity target, LoginViewModel presenter) {
        target.viewModel = presenter;
    }
}
