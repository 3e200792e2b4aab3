/*
 * Declares what the app-wide component hands out: the context, the two remote API types, the
 * database manager, the upload manager and the database, plus injection into the application
 * object.
 */
package com.jallero.qs.di.component;

import android.content.Context;

import com.jallero.qs.QCApplication;
import com.jallero.qs.data.db.AppDataBase;
import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.data.remote.ApiService;
import com.jallero.qs.data.remote.VoiceApi;
import com.jallero.qs.helper.UploadManager;

/**
 * 全局组件
 */
public interface AppComponent {
    void inject(QCApplication qcApplication);

    Context getContext();

    ApiService getRemoteService();

    VoiceApi getRemoteRepository();

    DbManager getLocalDao();

    UploadManager getAppSettings();

    AppDataBase getDatabase();
}
