/*
 * Stores the given SafeSuperviseDetailViewModel in the detail activity's viewModel field,
 * replacing any value already held there.
 */
package com.jallero.qs.ui.main.record.supervise.detail;

/**
 * Injector for {@link SafeSuperviseDetailActivity}.
 */
public final class SafeSuperviseDetailInjector {

    public static void inject(SafeSuperviseDetailActivity target, SafeSuperviseDetailViewModel presenter) {
        target.viewModel = presenter;
    }

}
