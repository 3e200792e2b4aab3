/*
 * Stores the given MaterialDetailViewModel in the detail activity's viewModel field, replacing any
 * value already held.
 */
package com.jallero.qs.ui.main.record.material.detail;

/**
 * Injector for {@link SafeMaterialDetailActivity}.
 */
public final class SafeMaterialDetailInjector {

    public static void inject(SafeMaterialDetailActivity target, MaterialDetailViewModel presenter) {
        target.viewModel = presenter;
    }

}
