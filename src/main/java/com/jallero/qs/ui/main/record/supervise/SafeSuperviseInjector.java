/*
 * Stores the given SafeSuperviseViewModel in the activity's viewModel field, replacing any value
 * already held.
 */
package com.jallero.qs.ui.main.record.supervise;

/**
 * Injector for {@link SafeSuperviseActivity}.
 */
public final class SafeSuperviseInjector {

    public static void inject(SafeSuperviseActivity target, SafeSuperviseViewModel presenter) {
        target.viewModel = presenter;
    }

}
