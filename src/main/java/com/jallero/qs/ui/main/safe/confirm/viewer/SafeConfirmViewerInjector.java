/*
 * Stores the given SafeConfirmViewModel in the viewer activity's viewModel field, replacing any
 * value already held.
 */
package com.jallero.qs.ui.main.safe.confirm.viewer;

/**
 * Injector for {@link SafeConfirmViewerActivity}.
 */
public final class SafeConfirmViewerInjector {

    public static void inject(SafeConfirmViewerActivity target, SafeConfirmViewModel presenter) {
        target.viewModel = presenter;
    }

}
