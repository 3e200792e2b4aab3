/*
 * Stores and looks up name/version pairs in BASIC_VERSION_TABLE through Room. The constructor
 * builds one insertion adapter that both insert overloads reuse, and each overload wraps its write
 * in a transaction. findByKey runs a one-row query, then closes its cursor and releases its
 * statement before returning.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.jallero.qs.data.db.basic.BasicDataVersionTable;

import java.util.List;

public class BasicVersionDaoImpl implements SettingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfBasicDataVersionTable;

  public BasicVersionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a new row that clashes with an existing one on a unique or primary
    // key replaces it instead of raising an error.
    this.__insertionAdapterOfBasicDataVersionTable = new EntityInsertionAdapter<BasicDataVersionTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BASIC_VERSION_TABLE`(`name`,`version`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BasicDataVersionTable value) {
        // Index order matches the column list in createQuery(): index 1 is name and index 2 is
        // version. A null name binds SQL NULL, and version always binds as a number.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getVersion());
      }
    };
  }

  @Override
  public void insert(BasicDataVersionTable... basicVersion) {
    __db.beginTransaction();
    try {
      // The varargs and list overloads share one adapter and one bracket per call. A failure on
      // any element skips setTransactionSuccessful() for the whole call.
      __insertionAdapterOfBasicDataVersionTable.insert(basicVersion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(List<BasicDataVersionTable> basicVersion) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfBasicDataVersionTable.insert(basicVersion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public BasicDataVersionTable findByKey(String name) {
    // LIKE makes the lookup a pattern match. % and _ in name act as wildcards, and by SQLite's
    // default ASCII case is ignored, so 'Foo' matches a stored 'foo'. If several rows match, LIMIT
    // 1 keeps whichever one SQLite returns first.
    final String _sql = "SELECT * FROM BASIC_VERSION_TABLE WHERE name like ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      // A null key binds NULL, and name LIKE NULL is never true, so the method then returns null.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final BasicDataVersionTable _result;
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _result = new BasicDataVersionTable(_tmpName,_tmpVersion);
      } else {
        // No matching row gives null rather than an empty object, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
