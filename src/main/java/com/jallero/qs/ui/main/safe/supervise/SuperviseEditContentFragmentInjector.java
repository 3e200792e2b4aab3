/*
 * Sets the given fragment's viewModel field to the SupervisePhotoManager passed in.
 */
package com.jallero.qs.ui.main.safe.supervise;

public final class SuperviseEditContentFragmentInjector {
    public static void inject(SuperviseEditContentFragment fragment, SupervisePhotoManager photoManager) {
        fragment.viewModel = photoManager;
    }
}
