/*
 * Sets the table activity's viewModel field to a score table repository, and through injectDb sets
 * its daoSingleton field to a database manager.
 */
package com.jallero.qs.ui.score.table;

import com.jallero.qs.data.db.DbManager;

public final class InspectScoreDetailTableActivityInjector {
    public static void inject(InspectScoreDetailTableActivity instance, ScoreTableRepository viewModel) {
        instance.viewModel = viewModel;
    }

    /**
     * This is separate from inject, so each dependency can be set on its own; neither method
     * checks for null.
     */
    public static void injectDb(InspectScoreDetailTableActivity instance, DbManager daoSingleton) {
        instance.daoSingleton = daoSingleton;
    }
}
