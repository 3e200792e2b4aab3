package com.jallero.qs.data.db.dao;

import android.database.Cursor;

import com.jallero.qs.data.db.entity.IdNameEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps id/name pairs in SAFE_LEVEL_TABLE.
 */
public class SafeLevelDaoImpl implements MemberDao {
  private final android.arch.b.b.g_2 __db;

  private final android.arch.b.b.d_2<IdNameEntity> __insertionAdapterOfIdNameEntity;

  private final android.arch.b.b.l __preparedStmtOfClear;

  public SafeLevelDaoImpl(android.arch.b.b.g_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfIdNameEntity = new android.arch.b.b.d_2<IdNameEntity>(__db) {
      @Override
      public String a() {
        // OR REPLACE overwrites an entry whose key clashes, so insertAll can refresh existing ids
        // without calling clear() first.
        return "INSERT OR REPLACE INTO `SAFE_LEVEL_TABLE`(`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void a(android.arch.b.a.f_2 stmt, IdNameEntity value) {
        stmt.a(1, value.getId());
        if (value.getName() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.getName());
        }
      }
    };
    this.__preparedStmtOfClear = new android.arch.b.b.l(__db) {
      @Override
      public String a() {
        return "DELETE FROM SAFE_LEVEL_TABLE";
      }
    };
  }

  @Override
  public void insertAll(List<IdNameEntity> models) {
    __db.f();
    try {
      __insertionAdapterOfIdNameEntity.a(models);
      __db.h();
    } finally {
      __db.g();
    }
  }

  @Override
  public void clear() {
    // The statement is handed back to a() in the finally, after g(), even when the delete throws.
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
  public IdNameEntity findById(long id) {
    final String _sql = "SELECT * FROM SAFE_LEVEL_TABLE WHERE id = ?";
    final android.arch.b.b.j _statement = android.arch.b.b.j.a(_sql, 1);
    int _argIndex = 1;
    _statement.a(_argIndex, id);
    final Cursor _cursor = __db.a(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final IdNameEntity _result;
      // Only the first matching row is used. No match returns null, so callers must check before
      // use.
      if(_cursor.moveToFirst()) {
        _result = new IdNameEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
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
  public List<IdNameEntity> findAll() {
    // No ORDER BY, so row order is whatever SQLite returns. An empty table gives an empty list.
    final String _sql = "SELECT * FROM SAFE_LEVEL_TABLE";
    final android.arch.b.b.j _statement = android.arch.b.b.j.a(_sql, 0);
    final Cursor _cursor = __db.a(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final List<IdNameEntity> _result = new ArrayList<IdNameEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IdNameEntity _item;
        _item = new IdNameEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }
}
