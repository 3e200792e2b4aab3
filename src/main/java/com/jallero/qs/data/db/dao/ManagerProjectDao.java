/*
 * Keeps id and name pairs in MANAGER_PROJECT_TABLE through Room, extending ProjectDao. insertAll
 * writes a list through an INSERT OR REPLACE adapter, and clear deletes all rows. replaceAll wraps
 * the inherited replaceAll in a transaction so that its database work commits or rolls back
 * together. findAll reads all rows into LocalNameTable objects, once per subscription.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.jallero.qs.data.db.entity.LocalNameTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

public class ManagerProjectDao extends ProjectDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public ManagerProjectDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<LocalNameTable>(database) {
            @Override
            public String createQuery() {
                // A row with an existing id is overwritten. Example: inserting id 3 first with one
                // name and then with another keeps only the second name.
                return "INSERT OR REPLACE INTO `MANAGER_PROJECT_TABLE`(`id`,`name`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocalNameTable value) {
                stmt.bindLong(1, value.getRecordId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM MANAGER_PROJECT_TABLE";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(List<LocalNameTable> list) {
        this.database.beginTransaction();
        try {
            // The whole list is written in one transaction, so a failure partway leaves no partial
            // list; an empty list commits with no changes.
            insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void replaceAll(List<LocalNameTable> list) {
        this.database.beginTransaction();
        try {
            // The inherited replaceAll runs between beginTransaction and endTransaction. Its
            // writes are committed only if it returns normally and are rolled back if it throws.
            super.replaceAll(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void clear() {
        // The shared statement is acquired before the transaction and released in finally after
        // the transaction ends.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public Single<List<LocalNameTable>> findAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MANAGER_PROJECT_TABLE", 0);
        // The query runs on each subscription and yields a one-shot list. Later table changes are
        // not pushed to subscribers, and an empty table gives an empty list.
        return Single.fromCallable(new Callable<List<LocalNameTable>>() {
            @Override
            public List<LocalNameTable> call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("name");
                    final List<LocalNameTable> _result = new ArrayList<LocalNameTable>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LocalNameTable _item;
                        final long _tmpRecordId;
                        _tmpRecordId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpLabel;
                        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                        // The stored id is passed to the constructor together with the name, so
                        // writing the object back through insertAll replaces this same row.
                        _item = new LocalNameTable(_tmpRecordId, _tmpLabel);
                        _result.add(_item);
                    }
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is released only when the callable is collected, because each
                // subscription reuses it.
                _statement.release();
            }
        });
    }
}
