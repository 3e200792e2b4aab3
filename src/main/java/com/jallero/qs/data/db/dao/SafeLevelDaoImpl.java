/*
 * Keeps id and name pairs in SAFE_LEVEL_TABLE. insertAll writes a list with OR REPLACE in one
 * transaction, and clear deletes every row through a shared DELETE statement. The two readers
 * query synchronously and release their statement in finally, and each row becomes an IdNameEntity
 * filled through setId and setName.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;

import android.database.Cursor;

import com.jallero.qs.data.db.entity.IdNameEntity;

import java.util.ArrayList;
import java.util.List;

public class SafeLevelDaoImpl implements MemberDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<IdNameEntity> __insertionAdapterOfIdNameEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public SafeLevelDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIdNameEntity = new EntityInsertionAdapter<IdNameEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes on a unique key replaces the stored one, so sending
        // the same ids again updates their names instead of failing. A null name is bound as NULL.
        return "INSERT OR REPLACE INTO `SAFE_LEVEL_TABLE`(`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IdNameEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM SAFE_LEVEL_TABLE";
      }
    };
  }

  @Override
  public void insertAll(List<IdNameEntity> models) {
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so a throw on any row rolls back every row of the
      // call.
      __insertionAdapterOfIdNameEntity.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // The statement is handed back to release() in the finally, after endTransaction(), even when the delete throws.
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
  public IdNameEntity findById(long id) {
    final String _sql = "SELECT * FROM SAFE_LEVEL_TABLE WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final IdNameEntity _result;
      // Only the first matching row is read. With no match the method returns null rather than an
      // empty entity.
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
      _statement.release();
    }
  }

  @Override
  public List<IdNameEntity> findAll() {
    // There is no ORDER BY, so rows come in whatever order SQLite returns them. An empty table
    // gives an empty list.
    final String _sql = "SELECT * FROM SAFE_LEVEL_TABLE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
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
      _statement.release();
    }
  }
}
