/*
 * Stores the given SafeDiaryViewModel in the activity's viewModel field, replacing any earlier
 * one.
 */
package com.jallero.qs.ui.main.record.diary;

/**
 * Injector for {@link SafeDiaryActivity}.
 */
public final class SafeDiaryInjector {

    public static void inject(SafeDiaryActivity target, SafeDiaryViewModel presenter) {
        target.viewModel = presenter;
    }

}
