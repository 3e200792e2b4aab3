/*
 * Saves and fetches per-organisation statistics rows in STATISTICS_DATA_TABLE, keyed by orgId,
 * through Room. insert writes any number of rows in one transaction with an INSERT OR REPLACE
 * adapter. queryByOrgId and findById share a single lookup, which returns a Single that queries
 * when subscribed and fails when no row exists.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import io.reactivex.Single;

import android.database.Cursor;

import com.jallero.qs.data.db.entity.StatisticsTable;

import java.util.concurrent.Callable;

public class StatisticsDataDaoImpl implements PhotoLinkDao {
    private final RoomDatabase database;

    /**
     * Binds orgId and the statistics string into INSERT OR REPLACE, so a new row for a stored
     * orgId overwrites its data.
     */
    private final EntityInsertionAdapter insertionAdapter;

    public StatisticsDataDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<StatisticsTable>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `STATISTICS_DATA_TABLE`(`orgId`,`statisticsData`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StatisticsTable value) {
                stmt.bindLong(1, value.getOrgId());
                // Null statistics data is bound as NULL, since bindString rejects null.
                if (value.getStatisticsData() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getStatisticsData());
                }
            }
        };
    }

    /**
     * Takes varargs. Calling it with no entities still begins and commits a transaction that
     * writes nothing.
     */
    @Override
    public void insert(StatisticsTable... entities) {
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Single<StatisticsTable> queryByOrgId(long orgId) {
        // Delegates directly, so both methods query, bind and fail in the same way.
        return findById(orgId);
    }

    @Override
    public Single<StatisticsTable> findById(long orgId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM STATISTICS_DATA_TABLE WHERE orgId = ?", 1);
        // orgId is captured when findById is called. The 1 passed to RoomSQLiteQuery.acquire matches the single
        // placeholder.
        _statement.bindLong(1, orgId);
        return Single.fromCallable(new Callable<StatisticsTable>() {
            @Override
            public StatisticsTable call() {
                // Runs only when the Single is subscribed, and reruns for each subscriber.
                Cursor _cursor = StatisticsDataDaoImpl.this.database.query(_statement);
                try {
                    int _cursorIndexOfOrgId = _cursor.getColumnIndexOrThrow("orgId");
                    int _cursorIndexOfStatisticsData = _cursor.getColumnIndexOrThrow("statisticsData");
                    StatisticsTable _result;
                    // Only the first row for the orgId is read.
                    if (_cursor.moveToFirst()) {
                        long _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
                        String _tmpStatisticsData = _cursor.getString(_cursorIndexOfStatisticsData);
                        _result = new StatisticsTable(_tmpOrgId, _tmpStatisticsData);
                    } else {
                        _result = null;
                    }
                    if (_result != null) {
                        return _result;
                    }
                    // When no row exists for orgId, this throws EmptyResultSetException instead of returning null.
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
