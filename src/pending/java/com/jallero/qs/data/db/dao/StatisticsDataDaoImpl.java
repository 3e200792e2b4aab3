package com.jallero.qs.data.db.dao;

import android.database.Cursor;

import com.jallero.qs.data.db.entity.StatisticsTable;

import java.util.concurrent.Callable;

/**
 * Stores StatisticsTable rows keyed by orgId. The statisticsData column holds a string that is
 * written and read as-is.
 */
public class StatisticsDataDaoImpl implements PhotoLinkDao {
    private final android.arch.b.b.g_2 database;

    private final android.arch.b.b.d_2 insertionAdapter;

    public StatisticsDataDaoImpl(android.arch.b.b.g_2 database) {
        this.database = database;
        this.insertionAdapter = new android.arch.b.b.d_2<StatisticsTable>(database) {
            @Override
            public String a() {
                // A colliding orgId row is overwritten. orgId is position 1 and statisticsData is
                // position 2.
                return "INSERT OR REPLACE INTO `STATISTICS_DATA_TABLE`(`orgId`,`statisticsData`) VALUES (?,?)";
            }

            @Override
            public void a(android.arch.b.a.f_2 stmt, StatisticsTable value) {
                stmt.a(1, value.getOrgId());
                if (value.getStatisticsData() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.getStatisticsData());
                }
            }
        };
    }

    @Override
    public void insert(StatisticsTable... entities) {
        this.database.f();
        try {
            this.insertionAdapter.a(entities);
            this.database.h();
        } finally {
            this.database.g();
        }
    }

    @Override
    public d.a.o<StatisticsTable> findById(long orgId) {
        final android.arch.b.b.j _statement = android.arch.b.b.j.a("SELECT * FROM STATISTICS_DATA_TABLE WHERE orgId = ?", 1);
        // orgId is captured when findById is called. The 1 passed to j.a matches the single
        // placeholder.
        _statement.a(1, orgId);
        return d.a.o.b(new Callable<StatisticsTable>() {
            @Override
            public StatisticsTable call() {
                Cursor _cursor = StatisticsDataDaoImpl.this.database.a(_statement);
                try {
                    int _cursorIndexOfOrgId = _cursor.getColumnIndexOrThrow("orgId");
                    int _cursorIndexOfStatisticsData = _cursor.getColumnIndexOrThrow("statisticsData");
                    StatisticsTable _result;
                    // Only the first matching row is used.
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
                    // When no row exists for orgId, this throws b_2 instead of returning null.
                    throw new android.arch.b.b.b_2("Query returned empty result set: " + _statement.a());
                } finally {
                    _cursor.close();
                    _statement.b();
                }
            }
        });
    }
}
