/*
 * Sets the pager activity's viewModel field to the given summary view model from outside.
 */
package com.jallero.qs.ui.summary.project;

public final class ProjectSummaryPagerActivityInjector {
    public static void inject(ProjectSummaryPagerActivity instance, ProjectSummaryViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
