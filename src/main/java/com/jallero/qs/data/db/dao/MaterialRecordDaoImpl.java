/*
 * Persists LocalMaterialTable records in MATERIAL_RECORD_TABLE and reads them back, either all at
 * once with the newest acceptTime first or one at a time by id. The constructor prepares an
 * insertion adapter and a reusable delete statement, both bound to the same RoomDatabase. insert
 * returns the row id the database reports. Both readers rebuild each record through its
 * constructor and then set its id separately. Reads open no transaction; each acquires a
 * RoomSQLiteQuery and frees it together with the cursor in a finally block.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;

import android.database.Cursor;

import com.jallero.qs.data.db.entity.LocalMaterialTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes MATERIAL_RECORD_TABLE. Every write sits between __db.beginTransaction() and __db.endTransaction(). __db.setTransactionSuccessful()
 * is reached only when the statement returned without throwing, and endTransaction() runs on every path.
 */
public class MaterialRecordDaoImpl implements VisitDao {
  /**
   * Shared by the adapter, the prepared statements and the queries, so all of them act on the same
   * database and the same transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert. It compiles the INSERT text from
   * createQuery() and fills it through bind().
   */
  private final EntityInsertionAdapter __insertionAdapterOfLocalMaterialTable;

  /**
   * Shared statement: acquire() hands out the compiled DELETE and release() returns it for the
   * next call, which is why deleteById pairs the two.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfMarkAllUploaded;

  public MaterialRecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalMaterialTable = new EntityInsertionAdapter<LocalMaterialTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a record id of 0 into NULL before it reaches the id column. Any other
        // id, such as 42, is written as 42 and, under INSERT OR REPLACE, replaces a row it clashes
        // with on a key.
        return "INSERT OR REPLACE INTO `MATERIAL_RECORD_TABLE`(`id`,`headImages`,`tailImages`,`middleImages`,`bodyImages`,`otherImages`,`content`,`materialTypeIds`,`materialTypes`,`acceptTime`,`uploaded`,`receiptImages`,`receiptUploaded`,`uuid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalMaterialTable value) {
        // Each index follows the column order in createQuery(), from 1 (id) to 14 (uuid). Where
        // getter and column names differ, the position decides: getSubject() fills otherImages,
        // getCreateDate() fills acceptTime, getRemark() fills receiptImages, getDeleted() fills
        // receiptUploaded and getSignature() fills uuid.
        stmt.bindLong(1, value.getRecordId());
        if (value.getHeadImages() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHeadImages());
        }
        if (value.getTailImages() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTailImages());
        }
        if (value.getMiddleImages() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMiddleImages());
        }
        if (value.getBodyImages() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBodyImages());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubject());
        }
        if (value.getContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent());
        }
        if (value.getMaterialTypeIds() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMaterialTypeIds());
        }
        if (value.getMaterialTypes() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMaterialTypes());
        }
        // Written as a long into acceptTime, the column findAll sorts on.
        stmt.bindLong(10, value.getCreateDate());
        final int _tmp;
        // Booleans are stored as 1 or 0; the readers below turn any nonzero value back into true.
        _tmp = value.getUploaded() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        if (value.getRemark() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRemark());
        }
        final int _tmp_1;
        _tmp_1 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.getSignature() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSignature());
        }
      }
    };
    // Compiled once and handed out again on each deleteById call; only the row id is bound per
    // execution.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MATERIAL_RECORD_TABLE WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAllUploaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MATERIAL_RECORD_TABLE SET uploaded = 1 WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the rowid SQLite reports for the written row. This method does not write that id back
   * into visit, so a record sent with id 0 (stored as NULL by nullif) only learns its stored id
   * from this return value.
   */
  @Override
  public long insert(LocalMaterialTable visit) {
    // setTransactionSuccessful() comes after the insert and before the return, so an exception from insertAndReturnId() skips it while
    // endTransaction() still runs.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLocalMaterialTable.insertAndReturnId(visit);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the one row whose id equals the argument. An id with no matching row deletes nothing
   * and raises no error.
   */
  @Override
  public void deleteById(long id) {
    // The statement is taken before beginTransaction() and handed back in the finally block, so every acquire() is
    // paired with one release(_stmt) even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, id);
      // The affected-row count is discarded, so callers cannot tell whether a row existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Handed back only after endTransaction() so the statement is not reused while the bracket is still open.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }



  /**
   * Returns every record with the largest acceptTime first, so a row at 300 comes before one at
   * 100. Rows with equal acceptTime come in no set order. An empty table gives an empty list,
   * never null.
   */
  @Override
  public List<LocalMaterialTable> findAll() {
    final String _sql = "SELECT * FROM MATERIAL_RECORD_TABLE Order by acceptTime desc";
    // Zero bind arguments, because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if any column is missing, and the finally block still closes the
      // cursor.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfHeadImages = _cursor.getColumnIndexOrThrow("headImages");
      final int _cursorIndexOfTailImages = _cursor.getColumnIndexOrThrow("tailImages");
      final int _cursorIndexOfMiddleImages = _cursor.getColumnIndexOrThrow("middleImages");
      final int _cursorIndexOfBodyImages = _cursor.getColumnIndexOrThrow("bodyImages");
      final int _cursorIndexOfOtherImages = _cursor.getColumnIndexOrThrow("otherImages");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfMaterialTypeIds = _cursor.getColumnIndexOrThrow("materialTypeIds");
      final int _cursorIndexOfMaterialTypes = _cursor.getColumnIndexOrThrow("materialTypes");
      final int _cursorIndexOfAcceptTime = _cursor.getColumnIndexOrThrow("acceptTime");
      final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      final int _cursorIndexOfReceiptImages = _cursor.getColumnIndexOrThrow("receiptImages");
      final int _cursorIndexOfReceiptUploaded = _cursor.getColumnIndexOrThrow("receiptUploaded");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      // Sized from getCount() so the list does not need to grow while rows are added.
      final List<LocalMaterialTable> _result = new ArrayList<LocalMaterialTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpHeadImages;
        _tmpHeadImages = _cursor.getString(_cursorIndexOfHeadImages);
        final String _tmpTailImages;
        _tmpTailImages = _cursor.getString(_cursorIndexOfTailImages);
        final String _tmpMiddleImages;
        _tmpMiddleImages = _cursor.getString(_cursorIndexOfMiddleImages);
        final String _tmpBodyImages;
        _tmpBodyImages = _cursor.getString(_cursorIndexOfBodyImages);
        final String _tmpOtherImages;
        _tmpOtherImages = _cursor.getString(_cursorIndexOfOtherImages);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpMaterialTypeIds;
        _tmpMaterialTypeIds = _cursor.getString(_cursorIndexOfMaterialTypeIds);
        final String _tmpMaterialTypes;
        _tmpMaterialTypes = _cursor.getString(_cursorIndexOfMaterialTypes);
        final long _tmpAcceptTime;
        _tmpAcceptTime = _cursor.getLong(_cursorIndexOfAcceptTime);
        final boolean _tmpUploaded;
        final int _tmp;
        // Any nonzero stored value reads as true, so 2 becomes true and only 0 becomes false.
        _tmp = _cursor.getInt(_cursorIndexOfUploaded);
        _tmpUploaded = _tmp != 0;
        final String _tmpReceiptImages;
        _tmpReceiptImages = _cursor.getString(_cursorIndexOfReceiptImages);
        final boolean _tmpReceiptUploaded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfReceiptUploaded);
        _tmpReceiptUploaded = _tmp_1 != 0;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final LocalMaterialTable _item;
        // Constructor arguments follow the column order of the reads above, not the getter names
        // of the insert adapter. For example, the value bound from getSubject() comes back as the
        // fifth argument, read from otherImages.
        _item = new LocalMaterialTable(_tmpHeadImages,_tmpTailImages,_tmpMiddleImages,_tmpBodyImages,_tmpOtherImages,_tmpContent,_tmpMaterialTypeIds,_tmpMaterialTypes,_tmpAcceptTime,_tmpUploaded,_tmpReceiptImages,_tmpReceiptUploaded,_tmpUuid);
        // The constructor takes no id, so the id column is read separately and passed to setRecordId() after
        // construction.
        _item.setRecordId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before _statement.release() on every path, including when a read throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one record by exact id and returns null when no row has it. The id is read back from
   * the row, so a result always carries the id that was searched.
   */
  @Override
  public LocalMaterialTable findById(long id) {
    final String _sql = "SELECT * FROM MATERIAL_RECORD_TABLE WHERE id = ?";
    // One placeholder, bound to id at index 1 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfHeadImages = _cursor.getColumnIndexOrThrow("headImages");
      final int _cursorIndexOfTailImages = _cursor.getColumnIndexOrThrow("tailImages");
      final int _cursorIndexOfMiddleImages = _cursor.getColumnIndexOrThrow("middleImages");
      final int _cursorIndexOfBodyImages = _cursor.getColumnIndexOrThrow("bodyImages");
      final int _cursorIndexOfOtherImages = _cursor.getColumnIndexOrThrow("otherImages");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfMaterialTypeIds = _cursor.getColumnIndexOrThrow("materialTypeIds");
      final int _cursorIndexOfMaterialTypes = _cursor.getColumnIndexOrThrow("materialTypes");
      final int _cursorIndexOfAcceptTime = _cursor.getColumnIndexOrThrow("acceptTime");
      final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      final int _cursorIndexOfReceiptImages = _cursor.getColumnIndexOrThrow("receiptImages");
      final int _cursorIndexOfReceiptUploaded = _cursor.getColumnIndexOrThrow("receiptUploaded");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final LocalMaterialTable _result;
      // moveToFirst() returning false means no row matched. Only the first row is used, even if
      // several rows shared the id.
      if(_cursor.moveToFirst()) {
        final String _tmpHeadImages;
        _tmpHeadImages = _cursor.getString(_cursorIndexOfHeadImages);
        final String _tmpTailImages;
        _tmpTailImages = _cursor.getString(_cursorIndexOfTailImages);
        final String _tmpMiddleImages;
        _tmpMiddleImages = _cursor.getString(_cursorIndexOfMiddleImages);
        final String _tmpBodyImages;
        _tmpBodyImages = _cursor.getString(_cursorIndexOfBodyImages);
        final String _tmpOtherImages;
        _tmpOtherImages = _cursor.getString(_cursorIndexOfOtherImages);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpMaterialTypeIds;
        _tmpMaterialTypeIds = _cursor.getString(_cursorIndexOfMaterialTypeIds);
        final String _tmpMaterialTypes;
        _tmpMaterialTypes = _cursor.getString(_cursorIndexOfMaterialTypes);
        final long _tmpAcceptTime;
        _tmpAcceptTime = _cursor.getLong(_cursorIndexOfAcceptTime);
        final boolean _tmpUploaded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploaded);
        _tmpUploaded = _tmp != 0;
        final String _tmpReceiptImages;
        _tmpReceiptImages = _cursor.getString(_cursorIndexOfReceiptImages);
        final boolean _tmpReceiptUploaded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfReceiptUploaded);
        _tmpReceiptUploaded = _tmp_1 != 0;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _result = new LocalMaterialTable(_tmpHeadImages,_tmpTailImages,_tmpMiddleImages,_tmpBodyImages,_tmpOtherImages,_tmpContent,_tmpMaterialTypeIds,_tmpMaterialTypes,_tmpAcceptTime,_tmpUploaded,_tmpReceiptImages,_tmpReceiptUploaded,_tmpUuid);
        _result.setRecordId(_cursor.getLong(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
