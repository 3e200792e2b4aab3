/*
 * Stores problem-count statistics as rows of PROJECT_PROBLEM_STATISTICS_TABLE on the given Room
 * database and reads the first row back as a ProjectProblemStatistics. insert and clear use the
 * insertion adapter and the shared DELETE statement built in the constructor, and replace runs the
 * inherited replace. All three sit in a begin, setTransactionSuccessful, end bracket, so a throw
 * rolls the write back. findAll returns an Rx Flowable that re-runs the query when the table
 * changes, while getLatest runs the same query once on the calling thread. Both readers drop the
 * id column and keep only the five counts.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import io.reactivex.Flowable;

import android.database.Cursor;

import com.jallero.qs.data.db.entity.ProjectProblemStatisticsTable;
import com.jallero.qs.data.remote.gson.response.safe.ProjectProblemStatistics;

import java.util.concurrent.Callable;

public class ProblemStatisticsDaoImpl extends ProblemStatisticsDao {
  /**
   * Every statement and query in this class runs against this database, and the adapter and shared
   * statement are bound to it in the constructor.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProjectProblemStatisticsTable> __insertionAdapterOfProjectProblemStatisticsTable;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ProblemStatisticsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the six entity fields to the six placeholders in column order. nullif(?, 0) turns an
    // id of 0 into NULL: for example, id 0 is stored with a NULL id, while id 7 stays 7 and,
    // through OR REPLACE, replaces any stored row it clashes with on a unique key.
    this.__insertionAdapterOfProjectProblemStatisticsTable = new EntityInsertionAdapter<ProjectProblemStatisticsTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PROJECT_PROBLEM_STATISTICS_TABLE`(`id`,`redTotal`,`overdueRed`,`ordinaryTotal`,`overdueOrdinary`,`closureTotal`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProjectProblemStatisticsTable value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRedTotal());
        stmt.bindLong(3, value.getOverdueRed());
        stmt.bindLong(4, value.getOrdinaryTotal());
        stmt.bindLong(5, value.getOverdueOrdinary());
        stmt.bindLong(6, value.getClosureTotal());
      }
    };
    // One DELETE statement object is reused across clear() calls; acquire and release in clear
    // hand it out and take it back.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM PROJECT_PROBLEM_STATISTICS_TABLE";
      }
    };
  }

  @Override
  public void insert(ProjectProblemStatisticsTable statistics) {
    // Because of the bracket, the insert commits only when it returns normally. If it throws,
    // setTransactionSuccessful is skipped and endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProjectProblemStatisticsTable.insert(statistics);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(ProjectProblemStatisticsTable data) {
    // Whatever super.replace(data) writes shares this single transaction, so its steps commit
    // together or are all rolled back on a throw.
    __db.beginTransaction();
    try {
      super.replace(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // The statement is acquired before the transaction and released after endTransaction in the
    // finally, so the shared statement is handed back even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flowable<ProjectProblemStatistics> findAll() {
    // LIMIT 1 with no ORDER BY yields whichever row SQLite returns first, so with several rows
    // stored the result can be any one of them.
    final String _sql = "SELECT * FROM PROJECT_PROBLEM_STATISTICS_TABLE LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom invokes call() again whenever PROJECT_PROBLEM_STATISTICS_TABLE is reported changed,
    // so each emission reflects the current first row.
    return RxRoom.createFlowable(__db, new String[]{"PROJECT_PROBLEM_STATISTICS_TABLE"}, new Callable<ProjectProblemStatistics>() {
      @Override
      public ProjectProblemStatistics call() {
        // The cursor is opened and closed on every call(). The statement is shared by all calls,
        // so its release() is left to finalize rather than this finally block.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfRedTotal = _cursor.getColumnIndexOrThrow("redTotal");
          final int _cursorIndexOfOverdueRed = _cursor.getColumnIndexOrThrow("overdueRed");
          final int _cursorIndexOfOrdinaryTotal = _cursor.getColumnIndexOrThrow("ordinaryTotal");
          final int _cursorIndexOfOverdueOrdinary = _cursor.getColumnIndexOrThrow("overdueOrdinary");
          final int _cursorIndexOfClosureTotal = _cursor.getColumnIndexOrThrow("closureTotal");
          final ProjectProblemStatistics _result;
          // On an empty table moveToFirst is false and call() returns null. Otherwise only the
          // five counts are copied, and the id column is ignored.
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public ProjectProblemStatistics getLatest() {
    // This is the same query as findAll, run once and synchronously. Here the statement is
    // released in the finally right after the cursor closes, not left to finalize.
    final String _sql = "SELECT * FROM PROJECT_PROBLEM_STATISTICS_TABLE LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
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
        // When the table has no row this method returns null, so callers must handle an empty
        // table.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
