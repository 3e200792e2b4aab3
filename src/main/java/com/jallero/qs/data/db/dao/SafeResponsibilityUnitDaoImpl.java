/*
 * Stores and reads id/name rows of SAFE_RESPONSIBILITY_UNIT_TABLE using Room. The constructor
 * builds an insertion adapter and a shared DELETE statement for insertAll and clear. findAll
 * queries immediately, and observeAll defers the same SELECT into a Single. Rows are rebuilt as
 * IdNameHolder objects through setters, not through a constructor.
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

import com.jallero.qs.data.db.entity.IdNameHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class SafeResponsibilityUnitDaoImpl implements CommentDao {
    /**
     * The single database handle that every query and transaction in this class uses.
     */
    private final RoomDatabase database;

    /**
     * Binds id and name into INSERT OR REPLACE, so inserting an id that is already stored
     * overwrites that row's name.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Removes every row; clear acquires it before each use and releases it afterwards.
     */
    private final SharedSQLiteStatement clearStatement;

    public SafeResponsibilityUnitDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<IdNameHolder>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `SAFE_RESPONSIBILITY_UNIT_TABLE`(`id`,`name`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IdNameHolder value) {
                stmt.bindLong(1, value.getId());
                // A null name is stored as SQL NULL, because bindString does not accept null.
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM SAFE_RESPONSIBILITY_UNIT_TABLE";
            }
        };
    }

    @Override
    public void insertAll(List<IdNameHolder> entities) {
        // endTransaction() in finally runs whether insertionAdapter.insert throws or not, while setTransactionSuccessful() is skipped on a
        // throw.
        this.database.beginTransaction();
        try {
            // For the list [(5, "A"), (5, "B")], one row with id 5 and name "B" remains.
            this.insertionAdapter.insert(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void clear() {
        // The statement is handed back after endTransaction(), inside finally, so it returns on failure too.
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
    public List<IdNameHolder> findAll() {
        // The 0 means no arguments are bound.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SAFE_RESPONSIBILITY_UNIT_TABLE", 0);
        Cursor _cursor = this.database.query(_statement);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            // Presized to the cursor's row count. When the table is empty, the result is an empty
            // list.
            List<IdNameHolder> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Each row gets a fresh holder filled through setters. A NULL name column comes
                // back from getString as null.
                final IdNameHolder _item = new IdNameHolder();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released in finally, so they are returned
            // on both normal and failing paths.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Single<List<IdNameHolder>> observeAll() {
        // The query object is acquired once, per observeAll call, and shared by every
        // subscription. finalize releases it when the callable is collected.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SAFE_RESPONSIBILITY_UNIT_TABLE", 0);
        return Single.fromCallable(new Callable<List<IdNameHolder>>() {
            @Override
            public List<IdNameHolder> call() {
                // The query runs only at subscription time, on the subscribing scheduler, and
                // again for each subscriber.
                Cursor _cursor = SafeResponsibilityUnitDaoImpl.this.database.query(_statement);
                try {
                    int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    List<IdNameHolder> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final IdNameHolder _item = new IdNameHolder();
                        _item.setId(_cursor.getLong(_cursorIndexOfId));
                        _item.setName(_cursor.getString(_cursorIndexOfName));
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
