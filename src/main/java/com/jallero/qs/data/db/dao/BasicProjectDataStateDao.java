/*
 * Keeps a boolean complete flag per projectId in BASIC_PROJECT_DATA_STATE_TABLE, storing it as the
 * integer 1 or 0 and reading any nonzero value back as true. insert replaces the stored flag for a
 * project. Both lookups run the same query and differ only in when it executes and in how a
 * missing row is reported.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import io.reactivex.Single;

import android.database.Cursor;

import com.jallero.qs.data.db.basic.BasicFlagTable;

import java.util.concurrent.Callable;

/**
 * Holds one flag per projectId in BASIC_PROJECT_DATA_STATE_TABLE. findById defers its query into
 * call() and throws EmptyResultSetException when the row is missing. getById queries at once and returns null.
 */
public class BasicProjectDataStateDao extends SiteDao {

    /**
     * Database shared by the insertion adapter, both lookups and insert's transaction.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor; turns a BasicFlagTable into the two bound columns projectId
     * and complete.
     */
    private final EntityInsertionAdapter<BasicFlagTable> __insertionAdapterOfBasicFlagTable;

    public BasicProjectDataStateDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBasicFlagTable = new EntityInsertionAdapter<BasicFlagTable>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE lets a later insert for the same key overwrite the earlier flag, so
                // repeated writes update the flag rather than fail.
                return "INSERT OR REPLACE INTO `BASIC_PROJECT_DATA_STATE_TABLE`(`projectId`,`complete`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BasicFlagTable value) {
                stmt.bindLong(1, value.getId());
                final int _tmp;
                // getEnabled() is written to the complete column: true becomes 1 and false becomes
                // 0.
                _tmp = value.getEnabled() ? 1 : 0;
                stmt.bindLong(2, _tmp);
            }
        };
    }

    /**
     * One flag per transaction; if the write throws, endTransaction() rolls it back.
     */
    @Override
    public void insert(BasicFlagTable entity) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfBasicFlagTable.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Single<BasicFlagTable> findById(long projectId) {
        final String _sql = "SELECT * FROM BASIC_PROJECT_DATA_STATE_TABLE WHERE projectId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,
                1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, projectId);
        // fromCallable delays the query until subscription and runs it again for each subscriber
        // with the projectId bound above.
        Single<BasicFlagTable> res2 = Single.fromCallable(new Callable<BasicFlagTable>() {
                    @Override
                    public BasicFlagTable call() throws Exception {
                        final Cursor _cursor = __db.query(_statement);
                        try {
                            final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("projectId");
                            // The entity field read from the complete column is filled as enabled.
                            final int _cursorIndexOfEnabled = _cursor.getColumnIndexOrThrow("complete");
                            final BasicFlagTable _result;
                            if (_cursor.moveToFirst()) {
                                final long _tmpProjectId;
                                _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
                                final boolean _tmpEnabled;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfEnabled);
                                // Any nonzero stored value counts as true. Example: 1 gives true,
                                // 0 gives false.
                                _tmpEnabled = _tmp != 0;
                                _result = new BasicFlagTable(_tmpProjectId, _tmpEnabled);
                            } else {
                                _result = null;
                            }
                            // A missing projectId fails with EmptyResultSetException carrying the SQL text instead of
                            // yielding null.
                            if (_result == null) {
                                throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    // The query is released only when the garbage collector finalizes this
                    // Callable, so it stays bound across repeated subscriptions.
                    @Override
                    protected void finalize() {
                        _statement.release();
                    }
                });
        return res2;
    }

    /**
     * Runs at once on the calling thread and returns null for an unknown projectId. The statement
     * is released in finally because it is used only once.
     */
    @Override
    public BasicFlagTable getById(long projectId) {
        final String _sql = "SELECT * FROM BASIC_PROJECT_DATA_STATE_TABLE WHERE projectId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,
                1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, projectId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("projectId");
            final int _cursorIndexOfEnabled = _cursor.getColumnIndexOrThrow("complete");
            final BasicFlagTable _result;
            if (_cursor.moveToFirst()) {
                final long _tmpProjectId;
                _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
                final boolean _tmpEnabled;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfEnabled);
                // Nonzero means true, matching how bind() stored the flag as 1 or 0.
                _tmpEnabled = _tmp != 0;
                _result = new BasicFlagTable(_tmpProjectId, _tmpEnabled);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
