/*
 * Hands a SpecialSelectProjectPresenter to a SpecialSelectProjectActivity by writing it straight
 * into that activity's viewModel field.
 */
package com.jallero.qs.ui.admin.special.creator.project;

public final class SpecialSelectProjectInjector {

    public static void inject(final SpecialSelectProjectActivity target,
                              final SpecialSelectProjectPresenter presenter) {
        target.viewModel = presenter;
    }

}
