/*
 * Sets the pager activity's viewModel field to the given analysis view model from outside.
 */
package com.jallero.qs.ui.summary.analysis;

public final class SafeAnalysisPagerActivityInjector {
    public static void inject(SafeAnalysisPagerActivity instance, SafeAnalysisViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
