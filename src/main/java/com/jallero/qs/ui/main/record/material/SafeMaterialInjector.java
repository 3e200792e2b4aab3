/*
 * Stores the given SafeMaterialViewModel in the activity's viewModel field, replacing any value
 * already held.
 */
package com.jallero.qs.ui.main.record.material;

/**
 * Injector for {@link SafeMaterialActivity}.
 */
public final class SafeMaterialInjector {

    public static void inject(SafeMaterialActivity target, SafeMaterialViewModel presenter) {
        target.viewModel = presenter;
    }

}
