/*
 * Sets InitializeService's injected database and remoteService fields from outside the class;
 * uploadUsage needs both set before it runs.
 */
package com.jallero.qs;

import com.jallero.qs.data.db.AppDataBase;
import com.jallero.qs.data.remote.ApiService;

public final class InitializeServiceInjector {
    public static void injectDatabase(InitializeService service, AppDataBase database) {
        service.database = database;
    }
    public static void injectRemoteService(InitializeService service, ApiService remoteService) {
        service.remoteService = remoteService;
    }
}
