/*
 * Sets the pager activity's viewModel field to the given company view model from outside.
 */
package com.jallero.qs.ui.summary.company;

public final class CompanySafePagerActivityInjector {
    public static void inject(CompanySafePagerActivity instance, CompanySafeViewModel viewModel) {
        instance.viewModel = viewModel;
    }

}
