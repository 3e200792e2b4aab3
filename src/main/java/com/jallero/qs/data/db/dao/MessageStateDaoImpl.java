/*
 * Records message ids in MESSAGE_STATE_TABLE and returns the full list of stored ids. insert
 * writes one id inside a transaction through the constructor-built adapter. findAllIds reads the
 * first column of every row.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.jallero.qs.data.db.entity.MessageStateTable;

import java.util.ArrayList;
import java.util.List;

public class MessageStateDaoImpl extends CounterDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfMessageStateTable;

  public MessageStateDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageStateTable = new EntityInsertionAdapter<MessageStateTable>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an id that clashes with a stored key replaces that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `MESSAGE_STATE_TABLE`(`id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageStateTable value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public long insert(MessageStateTable messageState) {
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite reports for the written row.
      long _result = __insertionAdapterOfMessageStateTable.insertAndReturnId(messageState);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> findAllIds() {
    final String _sql = "SELECT * FROM MESSAGE_STATE_TABLE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // An empty table gives an empty list.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        // Column 0 is read by position, which relies on SELECT * returning id first. A NULL there
        // becomes a null entry in the list rather than being skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
