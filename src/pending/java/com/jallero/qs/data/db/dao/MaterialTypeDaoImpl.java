package com.jallero.qs.data.db.dao;

import android.arch.b.a.f_2;
import android.arch.b.b.d_2;
import android.arch.b.b.g_2;
import android.arch.b.b.j;
import android.arch.b.b.l;
import android.database.Cursor;

import com.jallero.qs.data.db.entity.LocalTypeTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes MATERIAL_TYPE_TABLE. Writes use the same f()/h()/g() bracket as the other DAOs
 * here.
 */
public class MaterialTypeDaoImpl implements RouteDao {
  private final g_2 __db;

  private final d_2 __insertionAdapterOfLocalTypeTable;

  private final l __preparedStmtOfClear;

  public MaterialTypeDaoImpl(g_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalTypeTable = new d_2<LocalTypeTable>(__db) {
      @Override
      public String a() {
        // Unlike the material record insert, there is no nullif here. An id of 0 is stored as 0,
        // and a repeated id replaces the earlier row.
        return "INSERT OR REPLACE INTO `MATERIAL_TYPE_TABLE`(`id`,`name`,`parentId`,`type`) VALUES (?,?,?,?)";
      }

      @Override
      public void a(f_2 stmt, LocalTypeTable value) {
        // Only name can be bound as NULL. id, parentId and type are always bound as numbers.
        stmt.a(1, value.a());
        if (value.b() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.b());
        }
        stmt.a(3, value.c());
        stmt.a(4, value.d());
      }
    };
    this.__preparedStmtOfClear = new l(__db) {
      @Override
      public String a() {
        final String _query = "DELETE FROM MATERIAL_TYPE_TABLE";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<LocalTypeTable> projectList) {
    __db.f();
    try {
      // The whole list is written inside one bracket. If any row throws, h() is skipped for the
      // entire batch. An empty list writes nothing.
      __insertionAdapterOfLocalTypeTable.a(projectList);
      __db.h();
    } finally {
      __db.g();
    }
  }

  @Override
  public void clear() {
    final f_2 _stmt = __preparedStmtOfClear.c();
    __db.f();
    try {
      // Deletes every row with no filter.
      _stmt.a();
      __db.h();
    } finally {
      __db.g();
      __preparedStmtOfClear.a(_stmt);
    }
  }

  @Override
  public List<LocalTypeTable> findByParent(long parent) {
    // Returns only direct children of parent, as an empty list when there are none.
    final String _sql = "SELECT * FROM MATERIAL_TYPE_TABLE WHERE parentId = ?";
    final j _statement = j.a(_sql, 1);
    int _argIndex = 1;
    _statement.a(_argIndex, parent);
    final Cursor _cursor = __db.a(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final List<LocalTypeTable> _result = new ArrayList<LocalTypeTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpParentId;
        _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final LocalTypeTable _item;
        _item = new LocalTypeTable(_tmpId,_tmpName,_tmpParentId,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }
}
