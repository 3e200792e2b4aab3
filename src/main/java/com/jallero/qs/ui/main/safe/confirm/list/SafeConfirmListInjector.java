/*
 * Stores the given SafeConfirmListViewModel in the activity's viewModel field, replacing any value
 * already held.
 */
package com.jallero.qs.ui.main.safe.confirm.list;

/**
 * Injector for {@link SafeConfirmListActivity}.
 */
public final class SafeConfirmListInjector {

    public static void inject(SafeConfirmListActivity target, SafeConfirmListViewModel presenter) {
        target.viewModel = presenter;
    }

}
