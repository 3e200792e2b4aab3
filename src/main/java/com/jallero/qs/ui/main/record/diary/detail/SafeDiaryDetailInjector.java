/*
 * Stores the given SafeDiaryDetailViewModel in the activity's viewModel field, replacing any value
 * already held.
 */
package com.jallero.qs.ui.main.record.diary.detail;

/**
 * Injector for {@link SafeDiaryDetailActivity}.
 */
public final class SafeDiaryDetailInjector {

    public static void inject(SafeDiaryDetailActivity target, SafeDiaryDetailViewModel presenter) {
        target.viewModel = presenter;
    }

}
