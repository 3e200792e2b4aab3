package com.jallero.qs.data.db.dao;

import android.arch.b.a.f_2;
import android.arch.b.b.d_2;
import android.arch.b.b.g_2;
import android.arch.b.b.j;
import android.database.Cursor;

import com.jallero.qs.data.db.entity.MessageStateTable;

import java.util.ArrayList;
import java.util.List;

public class MessageStateDaoImpl extends CounterDao {
  private final g_2 __db;

  private final d_2 __insertionAdapterOfMessageStateTable;

  public MessageStateDaoImpl(g_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageStateTable = new d_2<MessageStateTable>(__db) {
      @Override
      public String a() {
        // Only an id is stored. Writing an id that already exists replaces its row rather than
        // adding a second one.
        return "INSERT OR REPLACE INTO `MESSAGE_STATE_TABLE`(`id`) VALUES (?)";
      }

      @Override
      public void a(f_2 stmt, MessageStateTable value) {
        stmt.a(1, value.a());
      }
    };
  }

  @Override
  public long insert(MessageStateTable messageState) {
    __db.f();
    try {
      long _result = __insertionAdapterOfMessageStateTable.b(messageState);
      __db.h();
      return _result;
    } finally {
      __db.g();
    }
  }

  @Override
  public List<Long> findAllIds() {
    // Reads column 0 by position, so the id must remain the first column of this table.
    final String _sql = "SELECT * FROM MESSAGE_STATE_TABLE";
    final j _statement = j.a(_sql, 0);
    final Cursor _cursor = __db.a(_statement);
    try {
      // An empty table yields an empty list.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        // A NULL in column 0 is returned as a null element, not as 0, so callers unboxing the list
        // must handle null.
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
      _statement.b();
    }
  }
}
