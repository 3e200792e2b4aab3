/*
 * Assigns the given view model to the diary content editor activity's package-visible viewModel
 * field.
 */
package com.jallero.qs.ui.main.safe.diary.contenteditor;

public final class DiaryContentEditorInjector {
    public static void bind(DiaryContentEditorActivity activity, ContentEditorViewModel viewModel) {
        activity.viewModel = viewModel;
    }
}
