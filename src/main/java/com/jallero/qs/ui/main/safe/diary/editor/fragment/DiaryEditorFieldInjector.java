/*
 * Assigns the given view model to the diary edit fragment's package-visible viewModel field.
 */
package com.jallero.qs.ui.main.safe.diary.editor.fragment;

public final class DiaryEditorFieldInjector {

    public static void inject(DiaryEditJishiFragment fragment, DiaryEditJishiViewModel viewModel) {
        fragment.viewModel = viewModel;
    }
}
