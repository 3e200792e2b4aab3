/*
 * Reads and writes DrawingTable rows in BUILDING_TABLE through Room. The constructor builds one
 * insertion adapter and one delete statement, and every call reuses them. Each finder builds a
 * pooled query on each call and hands it to the private query helper, which maps the rows and
 * returns the query to the pool. Writes run inside a database transaction that commits only when
 * the body returns without throwing.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.jallero.qs.data.db.entity.DrawingTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for BUILDING_TABLE: buildings of the project with their drawing, nested by parentId.
 */
public class BuildingDaoImpl implements FormDao {
    private final RoomDatabase database;
    /**
     * Compiled once and reused; each call binds the four columns in the order of the column list
     * in createQuery.
     */
    private final EntityInsertionAdapter<DrawingTable> insertionAdapter;
    private final SharedSQLiteStatement clearStatement;

    public BuildingDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DrawingTable>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE: a new row that clashes on a unique or primary key replaces the
                // stored one instead of failing.
                return "INSERT OR REPLACE INTO `BUILDING_TABLE`(`id`,`parentId`,`name`,`drawing`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DrawingTable value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getParentId());
                stmt.bindString(3, value.getName());
                stmt.bindString(4, value.getDrawing());
            }
        };
        // One compiled delete statement shared by all clear() calls; clear() takes it with acquire
        // and hands it back with release.
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM BUILDING_TABLE";
            }
        };
    }

    @Override
    public List<DrawingTable> findByParent(long parentId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BUILDING_TABLE WHERE parentId = ?", 1);
        _statement.bindLong(1, parentId);
        // query() releases the statement itself, so nothing is released here.
        return query(_statement);
    }

    @Override
    public DrawingTable findById(long id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BUILDING_TABLE WHERE id = ?", 1);
        _statement.bindLong(1, id);
        List<DrawingTable> _result = query(_statement);
        // An id with no row gives null rather than an exception; with several matches the first
        // row read is returned.
        return _result.isEmpty() ? null : _result.get(0);
    }

    @Override
    public void insertAll(List<DrawingTable> brandEntities) {
        database.beginTransaction();
        try {
            // All entities are written in one transaction: if any insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
            insertionAdapter.insert(brandEntities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void clear() {
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The shared statement goes back after the transaction ends, whether or not the delete
            // succeeded.
            clearStatement.release(_stmt);
        }
    }

    private List<DrawingTable> query(RoomSQLiteQuery _statement) {
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfDrawing = _cursor.getColumnIndexOrThrow("drawing");
            // getCount sizes the list up front; the column indexes are looked up once and reused
            // for every row.
            final List<DrawingTable> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new DrawingTable(_cursor.getLong(_cursorIndexOfId), _cursor.getLong(_cursorIndexOfParentId),
                        _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfDrawing)));
            }
            return _result;
        } finally {
            _cursor.close();
            // Returns the pooled query after use, so callers must not touch the statement after
            // calling this helper.
            _statement.release();
        }
    }
}
