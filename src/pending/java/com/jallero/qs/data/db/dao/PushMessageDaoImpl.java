package com.jallero.qs.data.db.dao;

import android.database.Cursor;

import com.jallero.qs.data.db.entity.MessageRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps pushed messages in PUSH_MESSAGE_TABLE. Rows change only through the OR REPLACE inserts
 * below.
 */
public class PushMessageDaoImpl implements CategoryDao {
  private final android.arch.b.b.g_2 __db;

  private final android.arch.b.b.d_2<MessageRecord> __insertionAdapterOfMessageRecord;

  public PushMessageDaoImpl(android.arch.b.b.g_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageRecord = new android.arch.b.b.d_2<MessageRecord>(__db) {
      @Override
      public String a() {
        // OR REPLACE lets a message whose key already exists overwrite the stored one, read flag
        // included. Saving it again with isRead() false makes it show up in findActive once more.
        return "INSERT OR REPLACE INTO `PUSH_MESSAGE_TABLE`(`createTime`,`stage`,`recordId`,`problem`,`deadLine`,`userName`,`isReadStatus`,`problemLevel`,`detailLink`,`messageId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void a(android.arch.b.a.f_2 stmt, MessageRecord value) {
        stmt.a(1, value.getCreateTime());
        stmt.a(2, value.getStage());
        stmt.a(3, value.getRecordId());
        if (value.getProblem() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.getProblem());
        }
        stmt.a(5, value.getDeadLine());
        if (value.getUserName() == null) {
          stmt.a(6);
        } else {
          stmt.a(6, value.getUserName());
        }
        final int _tmp;
        // The read flag is stored as 1 or 0. findActive depends on 0 meaning not read.
        _tmp = value.isRead() ? 1 : 0;
        stmt.a(7, _tmp);
        stmt.a(8, value.getProblemLevel());
        if (value.getDetailLink() == null) {
          stmt.a(9);
        } else {
          stmt.a(9, value.getDetailLink());
        }
        // messageId may be null, like problem, userName and detailLink. It then takes the
        // one-argument call.
        if (value.getMessageId() == null) {
          stmt.a(10);
        } else {
          stmt.a(10, value.getMessageId());
        }
      }
    };
  }

  @Override
  public void insert(MessageRecord... messageRecords) {
    __db.f();
    try {
      __insertionAdapterOfMessageRecord.a(messageRecords);
      __db.h();
    } finally {
      __db.g();
    }
  }

  @Override
  public void insertAll(List<MessageRecord> messageRecords) {
    __db.f();
    try {
      __insertionAdapterOfMessageRecord.a(messageRecords);
      __db.h();
    } finally {
      __db.g();
    }
  }

  @Override
  public List<MessageRecord> findAll() {
    // Sorted by ascending createTime. An empty table gives an empty list, never null.
    final String _sql = "SELECT * FROM PUSH_MESSAGE_TABLE  ORDER BY createTime";
    final android.arch.b.b.j _statement = android.arch.b.b.j.a(_sql, 0);
    final Cursor _cursor = __db.a(_statement);
    try {
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfStage = _cursor.getColumnIndexOrThrow("stage");
      final int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("recordId");
      final int _cursorIndexOfProblem = _cursor.getColumnIndexOrThrow("problem");
      final int _cursorIndexOfDeadLine = _cursor.getColumnIndexOrThrow("deadLine");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfRead = _cursor.getColumnIndexOrThrow("isReadStatus");
      final int _cursorIndexOfProblemLevel = _cursor.getColumnIndexOrThrow("problemLevel");
      final int _cursorIndexOfDetailLink = _cursor.getColumnIndexOrThrow("detailLink");
      final int _cursorIndexOfMessageId = _cursor.getColumnIndexOrThrow("messageId");
      // Sized from getCount() so the list does not regrow while it is filled.
      final List<MessageRecord> _result = new ArrayList<MessageRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageRecord _item;
        final String _tmpMessageId;
        // messageId is read first because it is the only constructor argument. Every other column
        // is applied through setters afterwards.
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        _item = new MessageRecord(_tmpMessageId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final int _tmpStage;
        _tmpStage = _cursor.getInt(_cursorIndexOfStage);
        _item.setStage(_tmpStage);
        final long _tmpRecordId;
        _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
        _item.setRecordId(_tmpRecordId);
        final String _tmpProblem;
        _tmpProblem = _cursor.getString(_cursorIndexOfProblem);
        _item.setProblem(_tmpProblem);
        final long _tmpDeadLine;
        _tmpDeadLine = _cursor.getLong(_cursorIndexOfDeadLine);
        _item.setDeadLine(_tmpDeadLine);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final boolean _tmpRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead);
        // Any nonzero stored value reads back as read, not just 1.
        _tmpRead = _tmp != 0;
        _item.setRead(_tmpRead);
        final int _tmpProblemLevel;
        _tmpProblemLevel = _cursor.getInt(_cursorIndexOfProblemLevel);
        _item.setProblemLevel(_tmpProblemLevel);
        final String _tmpDetailLink;
        _tmpDetailLink = _cursor.getString(_cursorIndexOfDetailLink);
        _item.setDetailLink(_tmpDetailLink);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }

  @Override
  public List<MessageRecord> findActive() {
    // Only rows stored with isReadStatus 0 qualify, which insert writes for records whose isRead()
    // is false. Same ascending createTime order as findAll.
    final String _sql = "SELECT * FROM PUSH_MESSAGE_TABLE WHERE isReadStatus = 0 ORDER BY createTime";
    final android.arch.b.b.j _statement = android.arch.b.b.j.a(_sql, 0);
    final Cursor _cursor = __db.a(_statement);
    try {
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfStage = _cursor.getColumnIndexOrThrow("stage");
      final int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("recordId");
      final int _cursorIndexOfProblem = _cursor.getColumnIndexOrThrow("problem");
      final int _cursorIndexOfDeadLine = _cursor.getColumnIndexOrThrow("deadLine");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfRead = _cursor.getColumnIndexOrThrow("isReadStatus");
      final int _cursorIndexOfProblemLevel = _cursor.getColumnIndexOrThrow("problemLevel");
      final int _cursorIndexOfDetailLink = _cursor.getColumnIndexOrThrow("detailLink");
      final int _cursorIndexOfMessageId = _cursor.getColumnIndexOrThrow("messageId");
      final List<MessageRecord> _result = new ArrayList<MessageRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageRecord _item;
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        _item = new MessageRecord(_tmpMessageId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final int _tmpStage;
        _tmpStage = _cursor.getInt(_cursorIndexOfStage);
        _item.setStage(_tmpStage);
        final long _tmpRecordId;
        _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
        _item.setRecordId(_tmpRecordId);
        final String _tmpProblem;
        _tmpProblem = _cursor.getString(_cursorIndexOfProblem);
        _item.setProblem(_tmpProblem);
        final long _tmpDeadLine;
        _tmpDeadLine = _cursor.getLong(_cursorIndexOfDeadLine);
        _item.setDeadLine(_tmpDeadLine);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final boolean _tmpRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead);
        _tmpRead = _tmp != 0;
        _item.setRead(_tmpRead);
        final int _tmpProblemLevel;
        _tmpProblemLevel = _cursor.getInt(_cursorIndexOfProblemLevel);
        _item.setProblemLevel(_tmpProblemLevel);
        final String _tmpDetailLink;
        _tmpDetailLink = _cursor.getString(_cursorIndexOfDetailLink);
        _item.setDetailLink(_tmpDetailLink);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }
}
