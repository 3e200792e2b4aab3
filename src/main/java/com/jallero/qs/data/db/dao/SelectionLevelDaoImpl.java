/*
 * Stores selection level names by id in a Room table and offers two writes. insert adds one level
 * through a reusable INSERT OR REPLACE adapter, and clear empties the table through a reusable
 * DELETE statement, each inside its own transaction.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import com.jallero.qs.data.db.basic.BasicSelectionLevelTable;

/**
 * Room DAO for BASIC_SELECTION_LEVEL_TABLE: the names of the selection levels.
 */
public class SelectionLevelDaoImpl extends ExportDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<BasicSelectionLevelTable> insertionAdapter;
    private final SharedSQLiteStatement clearStatement;

    public SelectionLevelDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<BasicSelectionLevelTable>(database) {
            @Override
            public String createQuery() {
                // A level that clashes with a stored row on a unique or primary key replaces that
                // row instead of failing.
                return "INSERT OR REPLACE INTO `BASIC_SELECTION_LEVEL_TABLE`(`id`,`name`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BasicSelectionLevelTable value) {
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getName());
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM BASIC_SELECTION_LEVEL_TABLE";
            }
        };
    }

    @Override
    public void insert(BasicSelectionLevelTable selectionLevelEntity) {
        database.beginTransaction();
        try {
            insertionAdapter.insert(selectionLevelEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void clear() {
        // Acquiring the shared statement outside the transaction and releasing it in finally puts
        // it back in the pool even when the delete fails.
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        database.beginTransaction();
        try {
            // Removes every level row; the deleted count is ignored.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearStatement.release(_stmt);
        }
    }
}
