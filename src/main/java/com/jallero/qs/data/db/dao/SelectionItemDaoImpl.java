/*
 * Keeps a flat table of selection nodes, each row pointing at its parent by id, and hands out one
 * level of that tree at a time. Writes go through a reusable INSERT OR REPLACE adapter and a
 * reusable DELETE statement, each inside its own transaction. findByParent queries synchronously
 * on the calling thread.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.jallero.qs.data.db.basic.BasicSelectionTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for BASIC_SELECTION_TABLE: the selection tree of the basic data, nested by parentId.
 */
public class SelectionItemDaoImpl extends ImageDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<BasicSelectionTable> insertionAdapter;
    private final SharedSQLiteStatement clearStatement;

    public SelectionItemDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<BasicSelectionTable>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `BASIC_SELECTION_TABLE`(`id`,`name`,`level`,`parentId`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BasicSelectionTable value) {
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getName());
                stmt.bindLong(3, value.getLevel());
                stmt.bindLong(4, value.getParentId());
            }
        };
        // Compiled once and reused by each clear call; SharedSQLiteStatement hands out the same
        // statement object while it is not in use.
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM BASIC_SELECTION_TABLE";
            }
        };
    }

    @Override
    public List<BasicSelectionTable> findByParent(long parentId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BASIC_SELECTION_TABLE WHERE parentId = ?", 1);
        _statement.bindLong(1, parentId);
        final Cursor _cursor = database.query(_statement);
        try {
            // Column positions are looked up once before the loop, not for each row; a missing
            // column throws IllegalArgumentException here.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
            final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
            // Sized from the row count so the list does not grow while it fills. No match gives an
            // empty list, never null.
            final List<BasicSelectionTable> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new BasicSelectionTable(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName),
                        _cursor.getInt(_cursorIndexOfLevel), _cursor.getLong(_cursorIndexOfParentId)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertAll(List<BasicSelectionTable> photoSelections) {
        database.beginTransaction();
        try {
            // The whole list goes in inside one transaction, so if any row fails, the rows already
            // written are rolled back as well.
            insertionAdapter.insert(photoSelections);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insert(BasicSelectionTable photoSelection) {
        database.beginTransaction();
        try {
            insertionAdapter.insert(photoSelection);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void clear() {
        // The statement is taken before the transaction and given back after it ends, so release
        // runs even when the delete throws.
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        database.beginTransaction();
        try {
            // The returned count of deleted rows is not used.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearStatement.release(_stmt);
        }
    }
}
