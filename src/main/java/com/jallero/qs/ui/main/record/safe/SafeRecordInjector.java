/*
 * Stores the given SafeListViewModel in the activity's viewModel field, replacing any earlier one.
 */
package com.jallero.qs.ui.main.record.safe;

/**
 * Injector for {@link SafeRecordActivity}.
 */
public final class SafeRecordInjector {

    public static void inject(SafeRecordActivity target, SafeListViewModel presenter) {
        target.viewModel = presenter;
    }

}
