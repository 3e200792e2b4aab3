/*
 * Builds and caches one Room UserDataBase per file name, with a chain of one-step schema
 * migrations from version 1 up to 11. getInstance looks the name up in a static map and builds a
 * helper only when it is missing. The constructor registers every migration, allows main-thread
 * queries and falls back to a destructive rebuild when no migration path exists. getUserDbName
 * turns a user key into the file name and logs it.
 */
package com.jallero.qs.data.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.migration.Migration;
import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserDbHelper {

    /**
     * Shared by all callers. getInstance adds entries and nothing here removes them, so each
     * opened database stays in memory.
     */
    private static Map<String, UserDbHelper> instances = new ConcurrentHashMap<>();

    private UserDataBase database;

    /**
     * Instance field initialisers run before the constructor body, so every migration object
     * exists by the time it is passed to the builder.
     */
    private final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing rows get -1 in the new id column. post is nullable and starts as null.
            database.execSQL("ALTER TABLE INSPECT_VERIFY_TABLE ADD COLUMN `responsibilityPeopleId` INTEGER NOT NULL DEFAULT -1");
            database.execSQL("ALTER TABLE SAFE_RESPONSIBILITY_PEOPLE_TABLE ADD COLUMN `post` TEXT");
        }
    };

    private final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `SAFE_VALIDATE_PEOPLE_TABLE` (`id` INTEGER NOT NULL, `username` TEXT NOT NULL, `post` TEXT, PRIMARY KEY(`id`))");
            // Existing inspection rows get 0 for validatePeopleId and null for validatePeopleName.
            database.execSQL("ALTER TABLE LOCAL_INSPECTION_TABLE ADD COLUMN `validatePeopleId` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE LOCAL_INSPECTION_TABLE ADD COLUMN `validatePeopleName` TEXT");
        }
    };

    private final Migration migration3To4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `PROJECT_PROBLEM_STATISTICS_TABLE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `redTotal` INTEGER NOT NULL, `overdueRed` INTEGER NOT NULL, `ordinaryTotal` INTEGER NOT NULL, `overdueOrdinary` INTEGER NOT NULL)");
        }
    };

    private final Migration migration4To5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE LOCAL_INSPECTION_TABLE ADD COLUMN `problemParentId` INTEGER NOT NULL DEFAULT -1");
        }
    };

    private final Migration migration5To6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `MATERIAL_RECORD_TABLE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `headImages` TEXT NOT NULL,  `tailImages` TEXT NOT NULL, `middleImages` TEXT NOT NULL, `bodyImages` TEXT NOT NULL, `content` TEXT NOT NULL, `materialTypeIds` TEXT NOT NULL,`materialTypes` TEXT NOT NULL,`acceptTime` INTEGER NOT NULL)");
        }
    };

    private final Migration migration6To7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE PROJECT_PROBLEM_STATISTICS_TABLE ADD COLUMN `closureTotal` INTEGER NOT NULL DEFAULT 0");
        }
    };

    private final Migration migration7To8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Drops three tables along with all their rows; no data is carried forward.
            database.execSQL("Drop table DIARY_BUILDING_TABLE");
            database.execSQL("Drop table DIARY_CONTENT_TABLE");
            database.execSQL("Drop table DIARY_SELECTION_TABLE");
        }
    };

    private final Migration migration8To9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE MATERIAL_RECORD_TABLE ADD COLUMN `otherImages` TEXT");
            // Rows that existed before version 9 get uploaded set to 1, while receiptUploaded,
            // added at version 10, defaults to 0.
            database.execSQL("ALTER TABLE MATERIAL_RECORD_TABLE ADD COLUMN `uploaded` INTEGER NOT NULL DEFAULT 1");
        }
    };

    private final Migration migration9To10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE MATERIAL_RECORD_TABLE ADD COLUMN `receiptImages` TEXT");
            database.execSQL("ALTER TABLE MATERIAL_RECORD_TABLE ADD COLUMN `receiptUploaded` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE MATERIAL_RECORD_TABLE ADD COLUMN `uuid` TEXT");
            database.execSQL("ALTER TABLE LOCAL_INSPECTION_TABLE ADD COLUMN `checkTaskId` INTEGER NOT NULL DEFAULT -1");
        }
    };

    private final Migration migration10To11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE LOCAL_INSPECTION_TABLE ADD COLUMN `voiceText` TEXT");
        }
    };

    private UserDbHelper(Context context, String dbName) {
        // Room chains the registered steps, so a file at version 3 runs 3 to 4, then each step up
        // to 10 to 11, in order. A file with no complete path to the current version is dropped
        // and recreated, and its data is lost. Using the application context keeps the database
        // from holding on to the caller's context.
        database = Room.databaseBuilder(context.getApplicationContext(), UserDataBase.class, dbName)
                .addMigrations(migration1To2)
                .addMigrations(migration2To3)
                .addMigrations(migration3To4)
                .addMigrations(migration4To5)
                .addMigrations(migration5To6)
                .addMigrations(migration6To7)
                .addMigrations(migration7To8)
                .addMigrations(migration8To9)
                .addMigrations(migration9To10)
                .addMigrations(migration10To11)
                .allowMainThreadQueries().fallbackToDestructiveMigration().build();
    }

    // One helper per database file name
    public static synchronized UserDbHelper getInstance(Context context, String dbName) {
        // Being synchronized makes the lookup and the insert one step, so two threads asking for
        // the same name get the same helper.
        UserDbHelper dbHelper = instances.get(dbName);
        if (dbHelper == null) {
            dbHelper = new UserDbHelper(context, dbName);
            instances.put(dbName, dbHelper);
        }

        return dbHelper;
    }

    public static String getUserDbName(String userKey) {
        // Example: key "k-7" gives the fixed prefix followed by "k-7" and then ".db". The name is
        // logged at debug level under the tag DaoHelper.
        String name = "acme_com.jallero.qs" + userKey + ".db";
        Log.d("DaoHelper", "getUsrDBName: " + name);
        return name;
    }

    public UserDataBase getDatabase() {
        return database;
    }
}
