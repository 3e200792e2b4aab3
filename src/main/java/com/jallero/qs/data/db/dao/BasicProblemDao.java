/*
 * Manages BASIC_PROBLEM_TABLE rows carrying id, name, type, parentId and safeLevel. Writes insert
 * one array or list of rows per transaction, or empty the table. Lookups come in two shapes:
 * findByParent returns a re-runnable Single, while getByParent, getById and findByType run their
 * query once on the calling thread and return plain results. All reads map the same five columns
 * into a new BasicProblemTable per row.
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

import com.jallero.qs.data.db.basic.BasicProblemTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO over BASIC_PROBLEM_TABLE. findByParent defers its query into call(). getByParent, getById
 * and findByType query immediately on the caller's thread. Each read closes its cursor and calls
 * release() on the statement in finally.
 */
public class BasicProblemDao extends RecordDao {

    /**
     * Database that all queries, writes and transactions here go through.
     */
    private final RoomDatabase __db;

    /**
     * Shared by insert and insertAll, so both write the same five columns with the same
     * replace-on-conflict rule.
     */
    private final EntityInsertionAdapter<BasicProblemTable> __insertionAdapterOfBasicProblemTable;

    /**
     * Reusable DELETE statement; clear() borrows it with acquire() and must hand it back with
     * release().
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public BasicProblemDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBasicProblemTable = new EntityInsertionAdapter<BasicProblemTable>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE overwrites an existing row on a primary or unique key conflict
                // instead of failing the batch.
                return "INSERT OR REPLACE INTO `BASIC_PROBLEM_TABLE`(`id`,`name`,`type`,`parentId`,`safeLevel`) VALUES (?,?,?,?,?)";
            }

            // Only name can be bound as NULL. id, type, parentId and safeLevel are read through
            // getters and bound as longs, in the column order of createQuery().
            @Override
            public void bind(SupportSQLiteStatement stmt, BasicProblemTable value) {
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                stmt.bindLong(3, value.getType());
                stmt.bindLong(4, value.getParentId());
                stmt.bindLong(5, value.getSafeLevel());
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM BASIC_PROBLEM_TABLE";
                return query;
            }
        };
    }

    @Override
    public void insert(BasicProblemTable... problems) {
        // All given rows pass through one insert(...) call. setTransactionSuccessful() is reached only if none of them threw.
        // beginTransaction() and endTransaction() run even for an empty array.
        __db.beginTransaction();
        try {
            __insertionAdapterOfBasicProblemTable.insert(problems);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Same write path as insert, fed from a List. If any row throws, setTransactionSuccessful() is
     * skipped and endTransaction() rolls back every row of the batch, so the list lands all or
     * nothing.
     */
    @Override
    public void insertAll(List<BasicProblemTable> problems) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfBasicProblemTable.insert(problems);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clear() {
        // stmt from acquire() is returned through release(stmt) after endTransaction() in finally, even when the delete
        // throws. No WHERE clause, so the whole table is emptied.
        final SupportSQLiteStatement stmt = __preparedStmtOfDelete.acquire();
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(stmt);
        }
    }

    /**
     * parentId is bound when this method is called. Each subscription to the returned Single runs
     * the query afresh, and no match yields an empty list.
     */
    @Override
    public Single<List<BasicProblemTable>> findByParent(long parentId) {
        final String _sql = "SELECT * FROM BASIC_PROBLEM_TABLE WHERE parentId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,
                1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, parentId);
        // fromCallable defers the query, so nothing touches the database until the Single is
        // subscribed.
        Single<List<BasicProblemTable>> res2 = Single.fromCallable(new Callable<List<BasicProblemTable>>() {
                    @Override
                    public List<BasicProblemTable> call() throws Exception {
                        final Cursor _cursor = __db.query(_statement);
                        try {
                            // getColumnIndexOrThrow throws IllegalArgumentException if a column is
                            // missing from the result, before any row is mapped.
                            final int _cursorIndexOfProblemId = _cursor.getColumnIndexOrThrow("id");
                            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                            final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
                            final int _cursorIndexOfSafeLevel = _cursor.getColumnIndexOrThrow("safeLevel");
                            final List<BasicProblemTable> _result = new ArrayList<BasicProblemTable>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final BasicProblemTable _item;
                                final long _tmpProblemId;
                                _tmpProblemId = _cursor.getLong(_cursorIndexOfProblemId);
                                final String _tmpName;
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                                final int _tmpType;
                                _tmpType = _cursor.getInt(_cursorIndexOfType);
                                final long _tmpParentId;
                                _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                                final int _tmpSafeLevel;
                                _tmpSafeLevel = _cursor.getInt(_cursorIndexOfSafeLevel);
                                // Argument order is id, name, type, parentId, safeLevel, matching
                                // BasicProblemTable's constructor.
                                _item = new BasicProblemTable(_tmpProblemId, _tmpName, _tmpType, _tmpParentId, _tmpSafeLevel);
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

                    // The query is released only when this Callable is finalized by the garbage
                    // collector, which keeps it bound for repeated subscriptions.
                    @Override
                    protected void finalize() {
                        _statement.release();
                    }
                });
        return res2;
    }

    /**
     * Same SQL as findByParent but executed immediately; the statement is released in finally
     * because it is not reused. No match returns an empty list.
     */
    @Override
    public List<BasicProblemTable> getByParent(long parentId) {
        final String _sql = "SELECT * FROM BASIC_PROBLEM_TABLE WHERE parentId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,
                1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, parentId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfProblemId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
            final int _cursorIndexOfSafeLevel = _cursor.getColumnIndexOrThrow("safeLevel");
            final List<BasicProblemTable> _result = new ArrayList<BasicProblemTable>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BasicProblemTable _item;
                final long _tmpProblemId;
                _tmpProblemId = _cursor.getLong(_cursorIndexOfProblemId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final long _tmpParentId;
                _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                final int _tmpSafeLevel;
                _tmpSafeLevel = _cursor.getInt(_cursorIndexOfSafeLevel);
                _item = new BasicProblemTable(_tmpProblemId, _tmpName, _tmpType, _tmpParentId, _tmpSafeLevel);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns null when no row has this id, unlike the Single lookups elsewhere that throw
     * EmptyResultSetException. Only the first row is mapped if several match.
     */
    @Override
    public BasicProblemTable getById(long id) {
        final String _sql = "SELECT * FROM BASIC_PROBLEM_TABLE WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,
                1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfProblemId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
            final int _cursorIndexOfSafeLevel = _cursor.getColumnIndexOrThrow("safeLevel");
            final BasicProblemTable _result;
            if (_cursor.moveToFirst()) {
                final long _tmpProblemId;
                _tmpProblemId = _cursor.getLong(_cursorIndexOfProblemId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final long _tmpParentId;
                _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                final int _tmpSafeLevel;
                _tmpSafeLevel = _cursor.getInt(_cursorIndexOfSafeLevel);
                _result = new BasicProblemTable(_tmpProblemId, _tmpName, _tmpType, _tmpParentId, _tmpSafeLevel);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The type column is not consulted. Example: an argument of 3 returns every row whose
     * safeLevel is 3, whatever its type.
     */
    @Override
    public List<BasicProblemTable> findByType(int type) {
        // filters on the safeLevel column
        final String _sql = "SELECT * FROM BASIC_PROBLEM_TABLE WHERE safeLevel = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,
                1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfProblemId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
            final int _cursorIndexOfSafeLevel = _cursor.getColumnIndexOrThrow("safeLevel");
            final List<BasicProblemTable> _result = new ArrayList<BasicProblemTable>(_cursor.getCount());
            // Each matching row becomes one list item; an empty match returns an empty list, never
            // null.
            while (_cursor.moveToNext()) {
                final BasicProblemTable _item;
                final long _tmpProblemId;
                _tmpProblemId = _cursor.getLong(_cursorIndexOfProblemId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final long _tmpParentId;
                _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                final int _tmpSafeLevel;
                _tmpSafeLevel = _cursor.getInt(_cursorIndexOfSafeLevel);
                _item = new BasicProblemTable(_tmpProblemId, _tmpName, _tmpType, _tmpParentId, _tmpSafeLevel);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
