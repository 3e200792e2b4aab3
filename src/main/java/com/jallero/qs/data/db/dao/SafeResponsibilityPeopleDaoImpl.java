/*
 * Persists and reads rows of SAFE_RESPONSIBILITY_PEOPLE_TABLE through Room. The constructor builds
 * one insertion adapter and one shared DELETE statement, and insertAll and clear reuse them on
 * every call. findAll and observeAll run the same SELECT. findAll runs it at once, while
 * observeAll runs it only when the returned Single is subscribed to. The entity's description
 * value is written to the post column and read back from it, so the two names refer to the same
 * data.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import io.reactivex.Single;

import android.database.Cursor;

import com.jallero.qs.data.db.entity.IdNameDescriptionTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stores IdNameDescriptionTable rows in SAFE_RESPONSIBILITY_PEOPLE_TABLE. Every write runs between
 * database.beginTransaction() and database.endTransaction(), and setTransactionSuccessful() is reached only when the write did not throw.
 */
public class SafeResponsibilityPeopleDaoImpl implements ChecklistDao {
    /**
     * Shared by every method; all statements, queries and transactions in this class run against
     * this one database.
     */
    private final RoomDatabase database;

    /**
     * Compiles the INSERT OR REPLACE below and binds each entity to it, so a row whose id already
     * exists is overwritten instead of failing the insert.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Deletes every row of the table; clear acquires it before each use and releases it
     * afterwards.
     */
    private final SharedSQLiteStatement clearStatement;

    public SafeResponsibilityPeopleDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<IdNameDescriptionTable>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `SAFE_RESPONSIBILITY_PEOPLE_TABLE`(`id`,`name`,`post`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IdNameDescriptionTable value) {
                stmt.bindLong(1, value.getId());
                // Nullable strings go through bindNull because bindString rejects null. For
                // example, the entity (1, "Ann", null) binds 1, "Ann" and NULL to the three
                // placeholders.
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                // The description is bound to the post column, and findAll and observeAll pass
                // post back as the third constructor argument.
                if (value.getDescription() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDescription());
                }
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM SAFE_RESPONSIBILITY_PEOPLE_TABLE";
            }
        };
    }

    @Override
    public void insertAll(List<IdNameDescriptionTable> entities) {
        this.database.beginTransaction();
        try {
            // Two entities that share an id leave one row holding the later entity's values,
            // because each insert replaces the row before it.
            this.insertionAdapter.insert(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void clear() {
        // The statement is taken before beginTransaction() and handed back in the finally after endTransaction(), so it is
        // returned even when execution throws.
        SupportSQLiteStatement stmt = this.clearStatement.acquire();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.clearStatement.release(stmt);
        }
    }

    @Override
    public List<IdNameDescriptionTable> findAll() {
        // The 0 is the number of arguments to bind, since the query has no placeholders.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SAFE_RESPONSIBILITY_PEOPLE_TABLE", 0);
        Cursor _cursor = this.database.query(_statement);
        try {
            // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if a column is missing from the result.
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfPost = _cursor.getColumnIndexOrThrow("post");
            // The list is presized to the row count, and an empty table returns an empty list, not
            // null.
            List<IdNameDescriptionTable> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                String _tmpName = _cursor.getString(_cursorIndexOfName);
                String _tmpPost = _cursor.getString(_cursorIndexOfPost);
                IdNameDescriptionTable _item = new IdNameDescriptionTable(_tmpId, _tmpName, _tmpPost);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both clean-up steps sit in finally, so the cursor is closed and the pooled query is
            // returned even if reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Single<List<IdNameDescriptionTable>> observeAll() {
        // The query is acquired now but executed only inside call(). It is released in finalize
        // rather than after a run, because every subscription reuses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SAFE_RESPONSIBILITY_PEOPLE_TABLE", 0);
        return Single.fromCallable(new Callable<List<IdNameDescriptionTable>>() {
            @Override
            public List<IdNameDescriptionTable> call() {
                // Runs on whatever scheduler the Single is subscribed on, and reruns the query on
                // each new subscription.
                Cursor _cursor = SafeResponsibilityPeopleDaoImpl.this.database.query(_statement);
                try {
                    int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    int _cursorIndexOfPost = _cursor.getColumnIndexOrThrow("post");
                    List<IdNameDescriptionTable> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        String _tmpName = _cursor.getString(_cursorIndexOfName);
                        String _tmpPost = _cursor.getString(_cursorIndexOfPost);
                        IdNameDescriptionTable _item = new IdNameDescriptionTable(_tmpId, _tmpName, _tmpPost);
                        _result.add(_item);
                    }
                    if (_result != null) {
                        return _result;
                    }
                    throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
