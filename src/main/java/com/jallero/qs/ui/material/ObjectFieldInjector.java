/*
 * Sets the dialog fragment's viewModel field to the given upload view model from outside.
 */
package com.jallero.qs.ui.material;

public final class ObjectFieldInjector {
    public static void inject(ReceiptDialogFragment instance, ReceiptUploadViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
