/*
 * Persists MessageRecord objects in PUSH_MESSAGE_TABLE and reads them back as lists, with a
 * separate reader for unread ones. Both writers feed the same OR REPLACE insertion adapter inside
 * one transaction. Both readers run a synchronous query, rebuild each record from its messageId
 * plus setters, and release the statement in their finally blocks. Write and read share one fixed
 * pairing of record properties to columns, so each value goes back through the setter that matches
 * the getter that stored it.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.jallero.qs.data.db.entity.MessageRecord;

import java.util.ArrayList;
import java.util.List;

public class PushMessageDaoImpl implements CategoryDao {
  private final RoomDatabase __db;

  /**
   * Built in the constructor and shared by insert and insertAll, so varargs writes and list writes
   * use the same SQL and binding.
   */
  private final EntityInsertionAdapter<MessageRecord> __insertionAdapterOfMessageRecord;

  public PushMessageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageRecord = new EntityInsertionAdapter<MessageRecord>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with a stored one on a unique key deletes the
        // old row first, so re-inserting an existing record overwrites it instead of throwing.
        return "INSERT OR REPLACE INTO `PUSH_MESSAGE_TABLE`(`createTime`,`stage`,`recordId`,`problem`,`deadLine`,`userName`,`isReadStatus`,`problemLevel`,`detailLink`,`messageId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageRecord value) {
        // Properties land in columns by position: getId to createTime, getType to stage, getTime
        // to recordId, getTitle to problem, getEndTime to deadLine, getRemark to userName, getRead
        // to isReadStatus, getLevel to problemLevel, getSender to detailLink and getMessageId to
        // messageId.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getTime());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        stmt.bindLong(5, value.getEndTime());
        if (value.getRemark() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemark());
        }
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0, which is the value
        // findActive's isReadStatus = 0 filter tests.
        _tmp = value.getRead() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getLevel());
        if (value.getSender() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSender());
        }
        if (value.getMessageId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMessageId());
        }
      }
    };
  }

  @Override
  public void insert(MessageRecord... messageRecords) {
    __db.beginTransaction();
    try {
      // Every record of the array is written in the same transaction. A throw on any one skips
      // setTransactionSuccessful and rolls back the records written before it. An empty array
      // writes nothing and commits.
      __insertionAdapterOfMessageRecord.insert(messageRecords);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<MessageRecord> messageRecords) {
    __db.beginTransaction();
    try {
      // Uses the same adapter and rollback rule as insert, but takes a List instead of varargs.
      __insertionAdapterOfMessageRecord.insert(messageRecords);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MessageRecord> findAll() {
    // createTime holds the value from getId(), so this orders records by that id ascending. An
    // empty table yields an empty list.
    final String _sql = "SELECT * FROM PUSH_MESSAGE_TABLE  ORDER BY createTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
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
        // messageId is the only value passed to the constructor; the other nine columns are
        // applied through setters afterwards.
        _item = new MessageRecord(_tmpMessageId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setId(_tmpCreateTime);
        final int _tmpStage;
        _tmpStage = _cursor.getInt(_cursorIndexOfStage);
        _item.setType(_tmpStage);
        final long _tmpRecordId;
        _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
        _item.setTime(_tmpRecordId);
        final String _tmpProblem;
        _tmpProblem = _cursor.getString(_cursorIndexOfProblem);
        _item.setTitle(_tmpProblem);
        final long _tmpDeadLine;
        _tmpDeadLine = _cursor.getLong(_cursorIndexOfDeadLine);
        _item.setEndTime(_tmpDeadLine);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setRemark(_tmpUserName);
        final boolean _tmpRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead);
        // Any non-zero stored value reads back as true, so 1 becomes true and 0 becomes false.
        _tmpRead = _tmp != 0;
        _item.setRead(_tmpRead);
        final int _tmpProblemLevel;
        _tmpProblemLevel = _cursor.getInt(_cursorIndexOfProblemLevel);
        _item.setLevel(_tmpProblemLevel);
        final String _tmpDetailLink;
        _tmpDetailLink = _cursor.getString(_cursorIndexOfDetailLink);
        // detailLink goes back through setSender, mirroring the getSender binding on write.
        _item.setSender(_tmpDetailLink);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MessageRecord> findActive() {
    // Returns only rows stored with getRead() false (isReadStatus 0), in the same createTime order
    // as findAll. If there are no unread rows the list is empty.
    final String _sql = "SELECT * FROM PUSH_MESSAGE_TABLE WHERE isReadStatus = 0 ORDER BY createTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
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
        _item.setId(_tmpCreateTime);
        final int _tmpStage;
        _tmpStage = _cursor.getInt(_cursorIndexOfStage);
        _item.setType(_tmpStage);
        final long _tmpRecordId;
        _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
        _item.setTime(_tmpRecordId);
        final String _tmpProblem;
        _tmpProblem = _cursor.getString(_cursorIndexOfProblem);
        _item.setTitle(_tmpProblem);
        final long _tmpDeadLine;
        _tmpDeadLine = _cursor.getLong(_cursorIndexOfDeadLine);
        _item.setEndTime(_tmpDeadLine);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setRemark(_tmpUserName);
        final boolean _tmpRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead);
        _tmpRead = _tmp != 0;
        _item.setRead(_tmpRead);
        final int _tmpProblemLevel;
        _tmpProblemLevel = _cursor.getInt(_cursorIndexOfProblemLevel);
        _item.setLevel(_tmpProblemLevel);
        final String _tmpDetailLink;
        _tmpDetailLink = _cursor.getString(_cursorIndexOfDetailLink);
        _item.setSender(_tmpDetailLink);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
