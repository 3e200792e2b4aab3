/*
 * Stores the group presenter in the activity's field named viewModel by direct assignment.
 */
package com.jallero.qs.ui.admin.special.creator.group;

public final class SpecialSelectGroupInjector {
    public static void inject(SpecialSelectGroupActivity instance, GroupSelectPresenter presenter) {
        instance.viewModel = presenter;
    }
}
