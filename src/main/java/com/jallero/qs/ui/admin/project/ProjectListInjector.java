/*
 * Two static setters fill a project list activity's fields directly: the presenter goes into
 * viewModel and the database manager into daoSingleton. Either can be called on its own.
 */
package com.jallero.qs.ui.admin.project;

import com.jallero.qs.data.db.DbManager;

public final class ProjectListInjector {

    public static void injectPresenter(ProjectListActivity instance, ProjectPresenter presenter) {
        instance.viewModel = presenter;
    }

    public static void injectDatabase(ProjectListActivity instance, DbManager dbManager) {
        instance.daoSingleton = dbManager;
    }
}
