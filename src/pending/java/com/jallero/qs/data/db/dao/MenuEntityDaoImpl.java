package com.jallero.qs.data.db.dao;

import android.arch.b.a.f_2;
import android.arch.b.b.d_2;
import android.arch.b.b.g_2;
import android.arch.b.b.j;
import android.arch.b.b.k;
import android.arch.b.b.l;
import android.database.Cursor;

import com.jallero.qs.data.db.entity.LocalProjectInfoTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class MenuEntityDaoImpl extends ShiftDao {
  private final g_2 __db;

  private final d_2 __insertionAdapterOfLocalProjectInfoTable;

  private final l __preparedStmtOfDeleteByType;

  public MenuEntityDaoImpl(g_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalProjectInfoTable = new d_2<LocalProjectInfoTable>(__db) {
      @Override
      public String a() {
        // Positions 1 to 6 must stay in the order of this column list.
        return "INSERT OR REPLACE INTO `MENU_ENTITY_TABLE`(`id`,`url`,`name`,`iconUrl`,`transparentUrl`,`type`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void a(f_2 stmt, LocalProjectInfoTable value) {
        stmt.a(1, value.a());
        if (value.b() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.b());
        }
        if (value.c() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.c());
        }
        if (value.d() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.d());
        }
        if (value.e() == null) {
          stmt.a(5);
        } else {
          stmt.a(5, value.e());
        }
        // type is always bound as a number and never as NULL.
        stmt.a(6, value.f());
      }
    };
    this.__preparedStmtOfDeleteByType = new l(__db) {
      @Override
      public String a() {
        final String _query = "DELETE FROM MENU_ENTITY_TABLE WHERE type = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<LocalProjectInfoTable> types) {
    __db.f();
    try {
      __insertionAdapterOfLocalProjectInfoTable.a(types);
      __db.h();
    } finally {
      __db.g();
    }
  }

  @Override
  public void replaceByType(int type, List<LocalProjectInfoTable> types) {
    __db.f();
    try {
      // The inherited body runs inside this f()/h()/g() bracket, so h() is reached only if every
      // step in it returns normally.
      super.replaceByType(type, types);
      __db.h();
    } finally {
      __db.g();
    }
  }

  @Override
  public void deleteByType(int type) {
    final f_2 _stmt = __preparedStmtOfDeleteByType.c();
    __db.f();
    try {
      int _argIndex = 1;
      // Deletes every row whose type equals this value. Zero matches is not an error.
      _stmt.a(_argIndex, type);
      _stmt.a();
      __db.h();
    } finally {
      __db.g();
      __preparedStmtOfDeleteByType.a(_stmt);
    }
  }



  @Override
  public d.a.d_2<List<LocalProjectInfoTable>> findByType(int type) {
    // The argument is bound once here. Every later run of call() re-executes the query with this
    // same type.
    final String _sql = "SELECT * FROM  MENU_ENTITY_TABLE  WHERE type = ?";
    final j _statement = j.a(_sql, 1);
    int _argIndex = 1;
    _statement.a(_argIndex, type);
    // The table name array must list every table the query reads. It is the only table name passed
    // to k.a here.
    return k.a(__db, new String[]{"MENU_ENTITY_TABLE"}, new Callable<List<LocalProjectInfoTable>>() {
      @Override
      public List<LocalProjectInfoTable> call() throws Exception {
        // Each run of call() opens its own cursor and closes it before returning. The bound
        // statement outlives those runs.
        final Cursor _cursor = __db.a(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfIconUrl = _cursor.getColumnIndexOrThrow("iconUrl");
          final int _cursorIndexOfTransparentUrl = _cursor.getColumnIndexOrThrow("transparentUrl");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          // No match yields an empty list, never null.
          final List<LocalProjectInfoTable> _result = new ArrayList<LocalProjectInfoTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocalProjectInfoTable _item;
            _item = new LocalProjectInfoTable();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.a(_tmpId);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item.a(_tmpUrl);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.b(_tmpName);
            final String _tmpIconUrl;
            _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            _item.c(_tmpIconUrl);
            final String _tmpTransparentUrl;
            _tmpTransparentUrl = _cursor.getString(_cursorIndexOfTransparentUrl);
            _item.d(_tmpTransparentUrl);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.a(_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only once this callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.b();
      }
    });
  }
}
