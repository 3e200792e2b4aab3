/*
 * Assigns the given ReportListViewModel to a ReportFragment's viewModel field.
 */
package com.jallero.qs.ui.main.record;

public final class ReportFragmentInjector {


    public static void inject(ReportFragment target, ReportListViewModel presenter) {
        target.viewModel = presenter;
    }

}
