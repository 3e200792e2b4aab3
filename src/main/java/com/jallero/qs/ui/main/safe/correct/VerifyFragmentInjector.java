/*
 * Gives the verify fragment its CorrectListViewModel by assigning its verifyViewModel field
 * directly.
 */
package com.jallero.qs.ui.main.safe.correct;

/**
 * Injector for {@link VerifyFragment}.
 */
public final class VerifyFragmentInjector {

    public static void inject(VerifyFragment target, CorrectListViewModel presenter) {
        target.verifyViewModel = presenter;
    }

}
