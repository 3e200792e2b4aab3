/*
 * Sets a PasswordUpdateActivity's viewModel field to the given PasswordUpdateViewModel, replacing
 * any earlier value.
 */
package com.jallero.qs.ui.login.password;

/**
 * Injector for {@link PasswordUpdateActivity}.
 */
public final class PasswordUpdateInjector {

    public static void inject(PasswordUpdateActivity target, PasswordUpdateViewModel presenter) {
        target.viewModel = presenter;
    }
}
