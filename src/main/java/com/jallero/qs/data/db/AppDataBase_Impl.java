/*
 * Room-style database class for a single table, USAGE_TABLE. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, validates and opens the schema at version 1, then
 * returns a helper built by the configuration's factory. On open, the delegate stores the live
 * database and starts the invalidation tracker before it forwards to registered callbacks.
 * clearAllTables empties the table in a transaction, and getUsageDao lazily builds one shared DAO
 * bound to this database.
 */
package com.jallero.qs.data.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.jallero.qs.data.db.dao.LabelDao;
import com.jallero.qs.data.db.dao.UsageDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public class AppDataBase_Impl extends AppDataBase {
    /**
     * Volatile so the unlocked first check in getUsageDao sees either null or a fully built DAO.
     */
    private volatile LabelDao usageDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 is the schema version. The identity hash passed last must equal the one
        // written in createAllTables, or RoomOpenHelper rejects the file when it opens it.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `USAGE_TABLE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `userId` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema hash so that later opens can compare it with the hash in code.
                // INSERT OR REPLACE on a fixed id keeps this to a single row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"a53df1673e383d5ae20c11f524e38431\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `USAGE_TABLE`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Callbacks run only when the file is first created. A null list means none were
                // registered.
                if (AppDataBase_Impl.this.mCallbacks != null) {
                    int _size = AppDataBase_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((RoomDatabase.Callback)AppDataBase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }

            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Order matters here: the handle is stored first, the invalidation tracker is set
                // up on it, and only then are callbacks told, so they see a fully opened database.
                AppDataBase_Impl.this.mDatabase = _db;
                AppDataBase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDataBase_Impl.this.mCallbacks != null) {
                    int _size = AppDataBase_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((RoomDatabase.Callback)AppDataBase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }

            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Builds the expected shape of USAGE_TABLE. The last Column argument is the
                // primary-key position: 1 for id and 0 for columns outside the key. The table has
                // no foreign keys and no indices.
                HashMap<String, TableInfo.Column> _columnsUsageTable = new HashMap(4);
                _columnsUsageTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsUsageTable.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0));
                _columnsUsageTable.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0));
                _columnsUsageTable.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysUsageTable = new HashSet(0);
                HashSet<TableInfo.Index> _indicesUsageTable = new HashSet(0);
                TableInfo _infoUsageTable = new TableInfo("USAGE_TABLE", _columnsUsageTable, _foreignKeysUsageTable, _indicesUsageTable);
                TableInfo _existingUsageTable = TableInfo.read(_db, "USAGE_TABLE");
                // After a migration, any difference between the expected and actual table info
                // aborts the open, and both descriptions go into the message.
                if (!_infoUsageTable.equals(_existingUsageTable)) {
                    throw new IllegalStateException("Migration didn't properly handle USAGE_TABLE(com.jallero.qs.data.db.entity.UsageTable).\n Expected:\n" + _infoUsageTable + "\n Found:\n" + _existingUsageTable);
                }
            }
        }, "a53df1673e383d5ae20c11f524e38431");
        SupportSQLiteOpenHelper.Configuration builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(builder);
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread before any rows are touched.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            for (String _table : new String[]{"USAGE_TABLE"}) {
                _db.execSQL("DELETE FROM `" + _table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Once the transaction has ended, the WAL checkpoint and VACUUM give back freed space.
            // VACUUM is skipped while an outer transaction is still open, because SQLite does not
            // allow it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Observers are notified only of changes to USAGE_TABLE.
        return new InvalidationTracker(this, "USAGE_TABLE");
    }

    @Override
    public LabelDao getUsageDao() {
        // Double-checked creation: the unlocked read serves the common case, and the second null
        // check under the lock stops two threads from each building a DAO.
        if (this.usageDao != null) {
            return this.usageDao;
        } else {
            synchronized (this) {
                if (this.usageDao == null) {
                    this.usageDao = new UsageDaoImpl(this);
                }

                return usageDao;
            }
        }
    }
}
