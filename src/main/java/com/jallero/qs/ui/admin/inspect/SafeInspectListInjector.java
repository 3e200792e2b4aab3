/*
 * Hands a presenter to a list screen by writing it straight into the activity's viewModel field.
 */
package com.jallero.qs.ui.admin.inspect;

public final class SafeInspectListInjector {

    public static void inject(SafeInspectListActivity instance,
                              SafeInspectListPresenter viewModel) {
        instance.viewModel = viewModel;
    }

}
