/*
 * Assigns the given StatisticsViewModel to a StatisticsActivity's viewModel field.
 */
package com.jallero.qs.ui.admin.statistics;

public final class StatisticsInjector {

    public static void inject(StatisticsActivity target, StatisticsViewModel presenter) {
        target.viewModel = presenter;
    }
}
