/*
 * Stores the given SuperviseUploadPresenter in the activity's viewModel field for injection.
 */
package com.jallero.qs.ui.main.safe.supervise;

public final class LocalSuperviseRecordInjector {
    public static void inject(LocalSuperviseRecordActivity activity, SuperviseUploadPresenter presenter) {
        activity.viewModel = presenter;
    }
}
