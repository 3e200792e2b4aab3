/*
 * Fills two separate fields of a ProjectManagerActivity, one with a DbManager and one with its
 * view model. Neither setter reads or depends on the other, so they may be called in either order.
 */
package com.jallero.qs.ui.main.manager;

import com.jallero.qs.data.db.DbManager;

/**
 * Injector for {@link ProjectManagerActivity}.
 */
public final class ProjectManagerInjector {


    public static void injectDatabase(ProjectManagerActivity target, DbManager daoSingleton) {
        target.daoSingleton = daoSingleton;
    }


    public static void inject(ProjectManagerActivity target, ProjectManagerViewModel presenter) {
        target.viewModel = presenter;
    }

}
