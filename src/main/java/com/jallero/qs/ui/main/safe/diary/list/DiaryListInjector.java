/*
 * Assigns the given view model to the diary list activity's viewModel field.
 */
package com.jallero.qs.ui.main.safe.diary.list;

public final class DiaryListInjector {

    public static void inject(DiaryListActivity activity, DiaryListViewModel viewModel) {
        activity.viewModel = viewModel;
    }
}
