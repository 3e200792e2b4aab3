/*
 * Stores the search presenter in the activity's field named viewModel, even though the type passed
 * in is a presenter.
 */
package com.jallero.qs.ui.admin.score.creator.person.group.search;

public final class InspectScoreGroupSearchInjector {
    public static void inject(InspectScoreGroupSearchActivity instance, InspectScoreGroupSearchPresenter presenter) {
        instance.viewModel = presenter;
    }
}
