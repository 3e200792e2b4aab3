/*
 * Sets the activity's viewModel field to the given view model, and through injectDb sets its
 * daoSingleton field to a database manager.
 */
package com.jallero.qs.ui.task.problem;

import com.jallero.qs.data.db.DbManager;

public final class SpecialTaskProblemActivityInjector {
    public static void inject(SpecialTaskProblemActivity instance, SpecialTaskProblemViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    /**
     * This is separate from inject, so the database manager can be supplied independently; no null
     * check is made.
     */
    public static void injectDb(SpecialTaskProblemActivity instance, DbManager daoSingleton) {
        instance.daoSingleton = daoSingleton;
    }
}
