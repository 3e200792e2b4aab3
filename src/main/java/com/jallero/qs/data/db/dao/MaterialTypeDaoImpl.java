/*
 * Keeps a flat list of LocalTypeTable rows, each with a parent id, in MATERIAL_TYPE_TABLE so
 * callers can bulk-load them, wipe them and fetch the children of one parent. Writes go through an
 * insertion adapter and a shared DELETE statement, both built in the constructor. findByParent
 * runs a plain query and frees its cursor and statement before returning.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;

import android.database.Cursor;

import com.jallero.qs.data.db.entity.LocalTypeTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes MATERIAL_TYPE_TABLE. Writes use the same beginTransaction()/setTransactionSuccessful()/endTransaction() bracket as the other DAOs
 * here.
 */
public class MaterialTypeDaoImpl implements RouteDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfLocalTypeTable;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public MaterialTypeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalTypeTable = new EntityInsertionAdapter<LocalTypeTable>(__db) {
      @Override
      public String createQuery() {
        // Unlike the material record insert, id is bound as given with no nullif. A record id of 0
        // is therefore stored as 0, and under OR REPLACE a later row that clashes on a key
        // overwrites the earlier one.
        return "INSERT OR REPLACE INTO `MATERIAL_TYPE_TABLE`(`id`,`name`,`parentId`,`type`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalTypeTable value) {
        stmt.bindLong(1, value.getRecordId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // parentId and type always bind as numbers; only name has a NULL branch.
        stmt.bindLong(3, value.getParentId());
        stmt.bindLong(4, value.getType());
      }
    };
    // Deletes every row, as there is no WHERE clause. It binds nothing, so the same compiled
    // statement serves every clear() call.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MATERIAL_TYPE_TABLE";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<LocalTypeTable> projectList) {
    __db.beginTransaction();
    try {
      // The whole list is written inside one bracket. If any row throws, setTransactionSuccessful() is skipped for the
      // entire batch. An empty list writes nothing.
      __insertionAdapterOfLocalTypeTable.insert(projectList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * clear() and insertAll() each open their own transaction. A caller that wants the table
   * replaced in one step must wrap both in an outer transaction itself; otherwise a failing
   * insertAll after clear leaves the table empty.
   */
  @Override
  public void clear() {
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

  /**
   * Returns the rows whose parentId exactly equals parent, for example every row with parentId 0
   * when called with 0. If none match, the result is an empty list rather than null.
   */
  @Override
  public List<LocalTypeTable> findByParent(long parent) {
    final String _sql = "SELECT * FROM MATERIAL_TYPE_TABLE WHERE parentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parent);
    final Cursor _cursor = __db.query(_statement);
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
        // Every column maps straight to a constructor argument, including id, so no setter call is
        // needed afterwards.
        _item = new LocalTypeTable(_tmpId,_tmpName,_tmpParentId,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
