package com.jallero.qs.ui.main.safe.validate;

/**
 * Puts the given presenter into the activity's viewModel field.
 */
public final class EditVerifyInjector {
    public static void inject(EditVerifyActivity activity, EditVerifyPresenter viewModel) {
        activity.viewModel = viewModel;
    }
}
