/*
 * Static setters that fill each @Inject field of QCApplication from outside the class, one method
 * per field. Field names differ from their types, so the MiPushRegistrar goes into userManager,
 * the DataSync into versionChecker and the DbManager into userRepository; match by type when
 * calling. Each setter overwrites its field.
 */
package com.jallero.qs;

import com.jallero.qs.data.db.AppDataBase;
import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.data.remote.ApiService;
import com.jallero.qs.helper.MiPushRegistrar;
import com.jallero.qs.version_upgrade.app.UpgradeManager;
import com.jallero.qs.version_upgrade.sync.DataSync;

public final class QCApplicationInjector {
    public static void injectDatabase(QCApplication application, AppDataBase database) {
        application.database = database;
    }
    public static void injectUpgradeManager(QCApplication application, UpgradeManager upgradeManager) {
        application.upgradeManager = upgradeManager;
    }
    public static void injectMiPushRegistrar(QCApplication application, MiPushRegistrar userManager) {
        application.userManager = userManager;
    }
    public static void injectDataSync(QCApplication application, DataSync versionChecker) {
        application.versionChecker = versionChecker;
    }
    public static void injectDbManager(QCApplication application, DbManager userRepository) {
        application.userRepository = userRepository;
    }
    public static void injectRemoteService(QCApplication application, ApiService remoteService) {
        application.remoteService = remoteService;
    }
}
