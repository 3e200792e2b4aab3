/*
 * Stores an InspectListViewModel in a SpecialInspectListActivity's viewModel field, replacing any
 * value already there.
 */
package com.jallero.qs.ui.admin.special.list;

public final class SpecialInspectListInjector {

    public static void inject(final SpecialInspectListActivity target,
                              final InspectListViewModel presenter) {
        target.viewModel = presenter;
    }

}
