package com.jallero.qs.data.db.dao;

import android.database.Cursor;

import com.jallero.qs.data.db.basic.BasicFlagTable;

import java.util.concurrent.Callable;

/**
 * Holds one flag per projectId in BASIC_PROJECT_DATA_STATE_TABLE. findById defers its query into
 * call() and throws b_2 when the row is missing. getById queries at once and returns null.
 */
public class BasicProjectDataStateDao extends SiteDao {

    private final android.arch.b.b.g_2 __db;

    private final android.arch.b.b.d_2<BasicFlagTable> __insertionAdapterOfBasicFlagTable;

    public BasicProjectDataStateDao(android.arch.b.b.g_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfBasicFlagTable = new android.arch.b.b.d_2<BasicFlagTable>(__db) {
            @Override
            public String a() {
                // getId fills projectId and getEnabled fills complete. INSERT OR REPLACE
                // overwrites an earlier flag that conflicts on a key.
                return "INSERT OR REPLACE INTO `BASIC_PROJECT_DATA_STATE_TABLE`(`projectId`,`complete`) VALUES (?,?)";
            }

            @Override
            public void a(android.arch.b.a.f_2 stmt, BasicFlagTable value) {
                stmt.a(1, value.getId());
                final int _tmp;
                // The boolean is stored as 1 or 0. Reads treat any nonzero value as true, so a 2
                // stored by other code would read back as true.
                _tmp = value.getEnabled() ? 1 : 0;
                stmt.a(2, _tmp);
            }
        };
    }

    @Override
    public void insert(BasicFlagTable entity) {
        __db.f();
        try {
            __insertionAdapterOfBasicFlagTable.a(entity);
            __db.h();
        } finally {
            __db.g();
        }
    }

    @Override
    public d.a.o<BasicFlagTable> findById(long projectId) {
        final String _sql = "SELECT * FROM BASIC_PROJECT_DATA_STATE_TABLE WHERE projectId = ?";
        final android.arch.b.b.j _statement = android.arch.b.b.j.a(_sql,
                1);
        int _argIndex = 1;
        _statement.a(_argIndex, projectId);
        d.a.o<BasicFlagTable> res2 = d.a.o.b(new Callable<BasicFlagTable>() {
                    @Override
                    public BasicFlagTable call() throws Exception {
                        final Cursor _cursor = __db.a(_statement);
                        try {
                            final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("projectId");
                            final int _cursorIndexOfEnabled = _cursor.getColumnIndexOrThrow("complete");
                            final BasicFlagTable _result;
                            // If several rows share projectId, only the first is read.
                            if (_cursor.moveToFirst()) {
                                final long _tmpProjectId;
                                _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
                                final boolean _tmpEnabled;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfEnabled);
                                _tmpEnabled = _tmp != 0;
                                _result = new BasicFlagTable(_tmpProjectId, _tmpEnabled);
                            } else {
                                _result = null;
                            }
                            // A missing projectId fails with b_2 carrying the SQL text instead of
                            // yielding null.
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
    public BasicFlagTable getById(long projectId) {
        final String _sql = "SELECT * FROM BASIC_PROJECT_DATA_STATE_TABLE WHERE projectId = ?";
        final android.arch.b.b.j _statement = android.arch.b.b.j.a(_sql,
                1);
        int _argIndex = 1;
        _statement.a(_argIndex, projectId);
        final Cursor _cursor = __db.a(_statement);
        try {
            final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("projectId");
            final int _cursorIndexOfEnabled = _cursor.getColumnIndexOrThrow("complete");
            final BasicFlagTable _result;
            // A missing projectId returns null. Only the first row is read if several match.
            if (_cursor.moveToFirst()) {
                final long _tmpProjectId;
                _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
                final boolean _tmpEnabled;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfEnabled);
                _tmpEnabled = _tmp != 0;
                _result = new BasicFlagTable(_tmpProjectId, _tmpEnabled);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.b();
        }
    }
}
