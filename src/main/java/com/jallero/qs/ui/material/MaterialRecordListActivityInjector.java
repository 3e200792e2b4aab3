/*
 * Sets the activity's viewModel field to the given uploader, supplying the dependency from
 * outside.
 */
package com.jallero.qs.ui.material;

public final class MaterialRecordListActivityInjector {
    public static void inject(MaterialRecordListActivity instance, ReceiptUploader viewModel) {
        instance.viewModel = viewModel;
    }
}
