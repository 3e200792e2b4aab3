/*
 * Assigns the given VerifyUploadListViewModel to a LocalVerifyFragment's presenter field.
 */
package com.jallero.qs.ui.verify;

public final class LocalVerifyFragmentInjector {

    public static void inject(LocalVerifyFragment target, VerifyUploadListViewModel presenter) {
        target.presenter = presenter;
    }

}
