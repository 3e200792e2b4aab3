package com.jallero.qs.data.db.dao;

import android.database.Cursor;

import com.jallero.qs.data.db.entity.ProjectProblemStatisticsTable;
import com.jallero.qs.data.remote.gson.response.safe.ProjectProblemStatistics;

import java.util.concurrent.Callable;

/**
 * Keeps problem counts in PROJECT_PROBLEM_STATISTICS_TABLE. Both readers use LIMIT 1, so only one
 * row is ever seen.
 */
public class ProblemStatisticsDaoImpl extends ProblemStatisticsDao {
  private final android.arch.b.b.g_2 __db;

  private final android.arch.b.b.d_2<ProjectProblemStatisticsTable> __insertionAdapterOfProjectProblemStatisticsTable;

  private final android.arch.b.b.l __preparedStmtOfClear;

  public ProblemStatisticsDaoImpl(android.arch.b.b.g_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfProjectProblemStatisticsTable = new android.arch.b.b.d_2<ProjectProblemStatisticsTable>(__db) {
      @Override
      public String a() {
        // nullif(?, 0) writes an id of 0 as NULL, and any other id as given. OR REPLACE makes a
        // key clash overwrite the stored row instead of failing.
        return "INSERT OR REPLACE INTO `PROJECT_PROBLEM_STATISTICS_TABLE`(`id`,`redTotal`,`overdueRed`,`ordinaryTotal`,`overdueOrdinary`,`closureTotal`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void a(android.arch.b.a.f_2 stmt, ProjectProblemStatisticsTable value) {
        stmt.a(1, value.getId());
        stmt.a(2, value.getRedTotal());
        stmt.a(3, value.getOverdueRed());
        stmt.a(4, value.getOrdinaryTotal());
        stmt.a(5, value.getOverdueOrdinary());
        stmt.a(6, value.getClosureTotal());
      }
    };
    this.__preparedStmtOfClear = new android.arch.b.b.l(__db) {
      @Override
      public String a() {
        return "DELETE FROM PROJECT_PROBLEM_STATISTICS_TABLE";
      }
    };
  }

  @Override
  public void insert(ProjectProblemStatisticsTable statistics) {
    __db.f();
    try {
      __insertionAdapterOfProjectProblemStatisticsTable.a(statistics);
      __db.h();
    } finally {
      __db.g();
    }
  }

  @Override
  public void replace(ProjectProblemStatisticsTable data) {
    __db.f();
    try {
      super.replace(data);
      __db.h();
    } finally {
      __db.g();
    }
  }

  @Override
  public void clear() {
    final android.arch.b.a.f_2 _stmt = __preparedStmtOfClear.c();
    __db.f();
    try {
      _stmt.a();
      __db.h();
    } finally {
      __db.g();
      __preparedStmtOfClear.a(_stmt);
    }
  }

  @Override
  public d.a.d_2<ProjectProblemStatistics> findAll() {
    final String _sql = "SELECT * FROM PROJECT_PROBLEM_STATISTICS_TABLE LIMIT 1";
    final android.arch.b.b.j _statement = android.arch.b.b.j.a(_sql, 0);
    // The array names the same table the query reads. Keep the two in step if the SQL changes.
    return android.arch.b.b.k.a(__db, new String[]{"PROJECT_PROBLEM_STATISTICS_TABLE"}, new Callable<ProjectProblemStatistics>() {
      @Override
      public ProjectProblemStatistics call() {
        // The cursor is opened and closed on every call(). The statement is shared by all calls,
        // so its b() is left to finalize rather than this finally block.
        final Cursor _cursor = __db.a(_statement);
        try {
          // The id column is not read. ProjectProblemStatistics is built from the five counts
          // only, in constructor order.
          final int _cursorIndexOfRedTotal = _cursor.getColumnIndexOrThrow("redTotal");
          final int _cursorIndexOfOverdueRed = _cursor.getColumnIndexOrThrow("overdueRed");
          final int _cursorIndexOfOrdinaryTotal = _cursor.getColumnIndexOrThrow("ordinaryTotal");
          final int _cursorIndexOfOverdueOrdinary = _cursor.getColumnIndexOrThrow("overdueOrdinary");
          final int _cursorIndexOfClosureTotal = _cursor.getColumnIndexOrThrow("closureTotal");
          final ProjectProblemStatistics _result;
          if(_cursor.moveToFirst()) {
            final int _tmpRedTotal;
            _tmpRedTotal = _cursor.getInt(_cursorIndexOfRedTotal);
            final int _tmpOverdueRed;
            _tmpOverdueRed = _cursor.getInt(_cursorIndexOfOverdueRed);
            final int _tmpOrdinaryTotal;
            _tmpOrdinaryTotal = _cursor.getInt(_cursorIndexOfOrdinaryTotal);
            final int _tmpOverdueOrdinary;
            _tmpOverdueOrdinary = _cursor.getInt(_cursorIndexOfOverdueOrdinary);
            final int _tmpClosureTotal;
            _tmpClosureTotal = _cursor.getInt(_cursorIndexOfClosureTotal);
            _result = new ProjectProblemStatistics(_tmpRedTotal,_tmpOverdueRed,_tmpOrdinaryTotal,_tmpOverdueOrdinary,_tmpClosureTotal);
          } else {
            // An empty table yields null rather than an exception, so consumers must allow a
            // missing value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.b();
      }
    });
  }

  @Override
  public ProjectProblemStatistics getLatest() {
    // Same query as findAll, but run directly in this method. Returns null when the table is
    // empty, and otherwise the first row SQLite returns.
    final String _sql = "SELECT * FROM PROJECT_PROBLEM_STATISTICS_TABLE LIMIT 1";
    final android.arch.b.b.j _statement = android.arch.b.b.j.a(_sql, 0);
    final Cursor _cursor = __db.a(_statement);
    try {
      final int _cursorIndexOfRedTotal = _cursor.getColumnIndexOrThrow("redTotal");
      final int _cursorIndexOfOverdueRed = _cursor.getColumnIndexOrThrow("overdueRed");
      final int _cursorIndexOfOrdinaryTotal = _cursor.getColumnIndexOrThrow("ordinaryTotal");
      final int _cursorIndexOfOverdueOrdinary = _cursor.getColumnIndexOrThrow("overdueOrdinary");
      final int _cursorIndexOfClosureTotal = _cursor.getColumnIndexOrThrow("closureTotal");
      final ProjectProblemStatistics _result;
      if(_cursor.moveToFirst()) {
        final int _tmpRedTotal;
        _tmpRedTotal = _cursor.getInt(_cursorIndexOfRedTotal);
        final int _tmpOverdueRed;
        _tmpOverdueRed = _cursor.getInt(_cursorIndexOfOverdueRed);
        final int _tmpOrdinaryTotal;
        _tmpOrdinaryTotal = _cursor.getInt(_cursorIndexOfOrdinaryTotal);
        final int _tmpOverdueOrdinary;
        _tmpOverdueOrdinary = _cursor.getInt(_cursorIndexOfOverdueOrdinary);
        final int _tmpClosureTotal;
        _tmpClosureTotal = _cursor.getInt(_cursorIndexOfClosureTotal);
        _result = new ProjectProblemStatistics(_tmpRedTotal,_tmpOverdueRed,_tmpOrdinaryTotal,_tmpOverdueOrdinary,_tmpClosureTotal);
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
