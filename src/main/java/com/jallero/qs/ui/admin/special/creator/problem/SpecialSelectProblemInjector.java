/*
 * Hands a SpecialSelectProblemPresenter to a SpecialSelectProblemActivity by writing it straight
 * into that activity's viewModel field.
 */
package com.jallero.qs.ui.admin.special.creator.problem;

public final class SpecialSelectProblemInjector {


    public static void inject(final SpecialSelectProblemActivity target,
                              final SpecialSelectProblemPresenter presenter) {
        target.viewModel = presenter;
    }

}
