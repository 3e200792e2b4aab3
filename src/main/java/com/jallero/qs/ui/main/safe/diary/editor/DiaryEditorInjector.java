/*
 * Assigns the given presenter to the diary editor activity's package-visible viewModel field.
 */
package com.jallero.qs.ui.main.safe.diary.editor;

public final class DiaryEditorInjector {

    public static void inject(DiaryEditorActivity activity, SafeDiaryEditorPresenter viewModel) {
        activity.viewModel = viewModel;
    }
}
