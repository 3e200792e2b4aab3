/*
 * Sets a LocalImagePageFragment's viewModel field to the given LocalImageViewModel, replacing
 * whatever it held.
 */
package com.jallero.qs.ui.gallery.list;

/**
 * Injector for {@link LocalImagePageFragment}.
 */
public final class GalleryListInjector {


    public static void inject(LocalImagePageFragment target, LocalImageViewModel presenter) {
        target.viewModel = presenter;
    }
}
