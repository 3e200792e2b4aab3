package com.jallero.qs.data.db.dao;

import android.arch.b.a.f_2;
import android.arch.b.b.d_2;
import android.arch.b.b.g_2;
import android.arch.b.b.j;
import android.database.Cursor;

import com.jallero.qs.data.db.basic.BasicDataVersionTable;

import java.util.List;

public class BasicVersionDaoImpl implements SettingDao {
  private final g_2 __db;

  private final d_2 __insertionAdapterOfBasicDataVersionTable;

  public BasicVersionDaoImpl(g_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfBasicDataVersionTable = new d_2<BasicDataVersionTable>(__db) {
      @Override
      public String a() {
        // The row for a name is replaced on conflict, so writing the same name again overwrites
        // its version.
        return "INSERT OR REPLACE INTO `BASIC_VERSION_TABLE`(`name`,`version`) VALUES (?,?)";
      }

      @Override
      public void a(f_2 stmt, BasicDataVersionTable value) {
        // A null name is bound as SQL NULL.
        if (value.a() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.a());
        }
        stmt.a(2, value.b());
      }
    };
  }

  @Override
  public void insertAll(BasicDataVersionTable... basicVersion) {
    __db.f();
    try {
      // The varargs and list overloads share one adapter and one bracket per call. A failure on
      // any element skips h() for the whole call.
      __insertionAdapterOfBasicDataVersionTable.a(basicVersion);
      __db.h();
    } finally {
      __db.g();
    }
  }

  @Override
  public void insertList(List<BasicDataVersionTable> basicVersion) {
    __db.f();
    try {
      __insertionAdapterOfBasicDataVersionTable.a(basicVersion);
      __db.h();
    } finally {
      __db.g();
    }
  }

  @Override
  public BasicDataVersionTable findByKey(String name) {
    // LIKE makes % and _ in name act as wildcards and, in SQLite, ignores ASCII case. There is no
    // ORDER BY, so with several matches it is unspecified which one LIMIT 1 returns.
    final String _sql = "SELECT * FROM BASIC_VERSION_TABLE WHERE name like ? LIMIT 1";
    final j _statement = j.a(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      // "name LIKE NULL" matches no row, so a null key always yields null.
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, name);
    }
    final Cursor _cursor = __db.a(_statement);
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
        // Returns null when nothing matches.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }
}
