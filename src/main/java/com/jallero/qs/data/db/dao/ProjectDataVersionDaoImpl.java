/*
 * Saves and looks up one version number per project id in a Room table. insert writes through a
 * reusable INSERT OR REPLACE adapter inside a transaction, and findById reads the row back
 * synchronously on the calling thread.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.jallero.qs.data.db.basic.BasicNumberTable;

/**
 * Room DAO for BASIC_PROJECT_DATA_VERSION_TABLE: the basic-data version downloaded for each
 * project (`projectId` = id, `version` = number).
 */
public class ProjectDataVersionDaoImpl extends ZoneDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<BasicNumberTable> insertionAdapter;

    public ProjectDataVersionDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<BasicNumberTable>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `BASIC_PROJECT_DATA_VERSION_TABLE`(`projectId`,`version`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BasicNumberTable value) {
                // The entity's id fills projectId and its number fills version, in the column
                // order of the INSERT.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getNumber());
            }
        };
    }

    @Override
    public BasicNumberTable findById(long projectId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BASIC_PROJECT_DATA_VERSION_TABLE WHERE projectId = ?", 1);
        _statement.bindLong(1, projectId);
        final Cursor _cursor = database.query(_statement);
        try {
            // A project id with no row gives null, not an error, so callers must check the result
            // before reading the version.
            if (_cursor.moveToFirst()) {
                return new BasicNumberTable(_cursor.getLong(_cursor.getColumnIndexOrThrow("projectId")),
                        _cursor.getInt(_cursor.getColumnIndexOrThrow("version")));
            }
            // Reached when the cursor is empty; the finally block still closes the cursor and
            // releases the query.
            return null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(BasicNumberTable entity) {
        database.beginTransaction();
        try {
            insertionAdapter.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
