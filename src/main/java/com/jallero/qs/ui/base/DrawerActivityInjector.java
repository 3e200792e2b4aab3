/*
 * Gives a drawer activity its database by writing the package-visible field directly.
 */
package com.jallero.qs.ui.base;

import com.jallero.qs.data.db.AppDataBase;

public final class DrawerActivityInjector {
    public static void setDatabase(DrawerActivity instance, AppDataBase database) {
        instance.database = database;
    }
}
