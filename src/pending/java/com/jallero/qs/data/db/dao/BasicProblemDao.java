package com.jallero.qs.data.db.dao;

import android.database.Cursor;

import com.jallero.qs.data.db.basic.BasicProblemTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO over BASIC_PROBLEM_TABLE. findByParent defers its query into call(). getByParent, getById
 * and findByType query immediately on the caller's thread. Each read closes its cursor and calls
 * b() on the statement in finally.
 */
public class BasicProblemDao extends RecordDao {

    private final android.arch.b.b.g_2 __db;

    private final android.arch.b.b.d_2<BasicProblemTable> __insertionAdapterOfBasicProblemTable;

    private final android.arch.b.b.l __preparedStmtOfDelete;

    public BasicProblemDao(android.arch.b.b.g_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfBasicProblemTable = new android.arch.b.b.d_2<BasicProblemTable>(__db) {
            @Override
            public String a() {
                // This table's column is parentId, unlike parendId in BASIC_ORG_PROJECT_TABLE.
                // INSERT OR REPLACE overwrites a row that conflicts on a unique or primary key.
                return "INSERT OR REPLACE INTO `BASIC_PROBLEM_TABLE`(`id`,`name`,`type`,`parentId`,`safeLevel`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void a(android.arch.b.a.f_2 stmt, BasicProblemTable value) {
                // Only name has a null path. id, type, parentId and safeLevel are always bound as
                // numbers.
                stmt.a(1, value.getProblemId());
                if (value.getName() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.getName());
                }
                stmt.a(3, value.getType());
                stmt.a(4, value.getParentId());
                stmt.a(5, value.getSafeLevel());
            }
        };
        this.__preparedStmtOfDelete = new android.arch.b.b.l(__db) {
            @Override
            public String a() {
                final String query = "DELETE FROM BASIC_PROBLEM_TABLE";
                return query;
            }
        };
    }

    @Override
    public void insert(BasicProblemTable... problems) {
        // All given rows pass through one a(...) call. h() is reached only if none of them threw.
        // f() and g() run even for an empty array.
        __db.f();
        try {
            __insertionAdapterOfBasicProblemTable.a(problems);
            __db.h();
        } finally {
            __db.g();
        }
    }

    @Override
    public void insertAll(List<BasicProblemTable> problems) {
        __db.f();
        try {
            // Same sequence as the varargs insert, taking a List instead.
            __insertionAdapterOfBasicProblemTable.a(problems);
            __db.h();
        } finally {
            __db.g();
        }
    }

    @Override
    public void clear() {
        // stmt from c() is returned through a(stmt) after g() in finally, even when the delete
        // throws. No WHERE clause, so the whole table is emptied.
        final android.arch.b.a.f_2 stmt = __preparedStmtOfDelete.c();
        __db.f();
        try {
            stmt.a();
            __db.h();
        } finally {
            __db.g();
            __preparedStmtOfDelete.a(stmt);
        }
    }

    @Override
    public d.a.o<List<BasicProblemTable>> findByParent(long parentId) {
        final String _sql = "SELECT * FROM BASIC_PROBLEM_TABLE WHERE parentId = ?";
        final android.arch.b.b.j _statement = android.arch.b.b.j.a(_sql,
                1);
        int _argIndex = 1;
        _statement.a(_argIndex, parentId);
        d.a.o<List<BasicProblemTable>> res2 = d.a.o.b(new Callable<List<BasicProblemTable>>() {
                    @Override
                    public List<BasicProblemTable> call() throws Exception {
                        final Cursor _cursor = __db.a(_statement);
                        try {
                            final int _cursorIndexOfProblemId = _cursor.getColumnIndexOrThrow("id");
                            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                            final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
                            final int _cursorIndexOfSafeLevel = _cursor.getColumnIndexOrThrow("safeLevel");
                            // No matching rows gives an empty list, never null.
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
                            if (_result == null) {
                                throw new android.arch.b.b.b_2("Query returned empty result set: " + _statement.a());
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                            _statement.b();
                        }
                    }
                });
        return res2;
    }

    @Override
    public List<BasicProblemTable> getByParent(long parentId) {
        final String _sql = "SELECT * FROM BASIC_PROBLEM_TABLE WHERE parentId = ?";
        final android.arch.b.b.j _statement = android.arch.b.b.j.a(_sql,
                1);
        int _argIndex = 1;
        _statement.a(_argIndex, parentId);
        // Unlike findByParent, the query runs here, before this method returns.
        final Cursor _cursor = __db.a(_statement);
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
            _statement.b();
        }
    }

    @Override
    public BasicProblemTable getById(long id) {
        final String _sql = "SELECT * FROM BASIC_PROBLEM_TABLE WHERE id = ?";
        final android.arch.b.b.j _statement = android.arch.b.b.j.a(_sql,
                1);
        int _argIndex = 1;
        _statement.a(_argIndex, id);
        final Cursor _cursor = __db.a(_statement);
        try {
            final int _cursorIndexOfProblemId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
            final int _cursorIndexOfSafeLevel = _cursor.getColumnIndexOrThrow("safeLevel");
            final BasicProblemTable _result;
            // No row yields null rather than an exception, so callers must check. If ids repeat,
            // only the first row is read.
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
            _statement.b();
        }
    }

    @Override
    public List<BasicProblemTable> findByType(int type) {
        // filters on the safeLevel column
        final String _sql = "SELECT * FROM BASIC_PROBLEM_TABLE WHERE safeLevel = ?";
        final android.arch.b.b.j _statement = android.arch.b.b.j.a(_sql,
                1);
        int _argIndex = 1;
        _statement.a(_argIndex, type);
        final Cursor _cursor = __db.a(_statement);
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
            _statement.b();
        }
    }
}
