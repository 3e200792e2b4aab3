package com.jallero.qs.data.db.dao;

import android.arch.b.a.f_2;
import android.arch.b.b.d_2;
import android.arch.b.b.g_2;
import android.arch.b.b.j;
import android.arch.b.b.l;
import android.database.Cursor;

import com.jallero.qs.data.db.entity.LocalMaterialTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes MATERIAL_RECORD_TABLE. Every write sits between __db.f() and __db.g(). __db.h()
 * is reached only when the statement returned without throwing, and g() runs on every path.
 */
public class MaterialRecordDaoImpl implements VisitDao {
  private final g_2 __db;

  private final d_2 __insertionAdapterOfLocalMaterialTable;

  private final l __preparedStmtOfDeleteById;

  private final l __preparedStmtOfMarkAllUploaded;

  public MaterialRecordDaoImpl(g_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalMaterialTable = new d_2<LocalMaterialTable>(__db) {
      @Override
      public String a() {
        // nullif(?, 0) writes an id of 0 as NULL, so an unsaved record with id 0 is never stored
        // under id 0. Any other id is written as given, and OR REPLACE drops whatever row it
        // conflicts with.
        return "INSERT OR REPLACE INTO `MATERIAL_RECORD_TABLE`(`id`,`headImages`,`tailImages`,`middleImages`,`bodyImages`,`otherImages`,`content`,`materialTypeIds`,`materialTypes`,`acceptTime`,`uploaded`,`receiptImages`,`receiptUploaded`,`uuid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each position here must match the column list in the INSERT above: 1 is id and 14 is uuid.
      // Reordering either side silently shifts values into the wrong columns.
      @Override
      public void a(f_2 stmt, LocalMaterialTable value) {
        stmt.a(1, value.a());
        // A null string is bound as SQL NULL through the one-argument call and is never passed to
        // the two-argument call.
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
        if (value.f() == null) {
          stmt.a(6);
        } else {
          stmt.a(6, value.f());
        }
        if (value.g() == null) {
          stmt.a(7);
        } else {
          stmt.a(7, value.g());
        }
        if (value.h() == null) {
          stmt.a(8);
        } else {
          stmt.a(8, value.h());
        }
        if (value.i() == null) {
          stmt.a(9);
        } else {
          stmt.a(9, value.i());
        }
        stmt.a(10, value.j());
        final int _tmp;
        // Booleans are stored as 1 or 0. Reads treat any nonzero value as true.
        _tmp = value.k() ? 1 : 0;
        stmt.a(11, _tmp);
        if (value.l() == null) {
          stmt.a(12);
        } else {
          stmt.a(12, value.l());
        }
        final int _tmp_1;
        _tmp_1 = value.m() ? 1 : 0;
        stmt.a(13, _tmp_1);
        if (value.n() == null) {
          stmt.a(14);
        } else {
          stmt.a(14, value.n());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new l(__db) {
      @Override
      public String a() {
        final String _query = "DELETE FROM MATERIAL_RECORD_TABLE WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAllUploaded = new l(__db) {
      @Override
      public String a() {
        final String _query = "UPDATE MATERIAL_RECORD_TABLE SET uploaded = 1 WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(LocalMaterialTable visit) {
    // h() comes after the insert and before the return, so an exception from b() skips it while
    // g() still runs.
    __db.f();
    try {
      long _result = __insertionAdapterOfLocalMaterialTable.b(visit);
      __db.h();
      return _result;
    } finally {
      __db.g();
    }
  }

  @Override
  public void deleteById(long id) {
    // The statement is taken before f() and handed back in the finally block, so every c() is
    // paired with one a(_stmt) even when the delete throws.
    final f_2 _stmt = __preparedStmtOfDeleteById.c();
    __db.f();
    try {
      // Deleting an id that has no row is not an error; the statement just affects nothing.
      _stmt.a(1, id);
      _stmt.a();
      __db.h();
    } finally {
      __db.g();
      // Handed back only after g() so the statement is not reused while the bracket is still open.
      __preparedStmtOfDeleteById.a(_stmt);
    }
  }



  @Override
  public List<LocalMaterialTable> findAll() {
    // Newest acceptTime first. An empty table yields an empty list, never null.
    final String _sql = "SELECT * FROM MATERIAL_RECORD_TABLE Order by acceptTime desc";
    final j _statement = j.a(_sql, 0);
    final Cursor _cursor = __db.a(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks a column, so a
      // schema without one of these fields fails here instead of reading the wrong data.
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
        // Any nonzero stored value reads as true. For example, 2 gives true.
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
        _item = new LocalMaterialTable(_tmpHeadImages,_tmpTailImages,_tmpMiddleImages,_tmpBodyImages,_tmpOtherImages,_tmpContent,_tmpMaterialTypeIds,_tmpMaterialTypes,_tmpAcceptTime,_tmpUploaded,_tmpReceiptImages,_tmpReceiptUploaded,_tmpUuid);
        // The constructor takes no id, so the id column is read separately and passed to a() after
        // construction.
        _item.a(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before _statement.b() on every path, including when a read throws.
      _cursor.close();
      _statement.b();
    }
  }

  @Override
  public LocalMaterialTable findById(long id) {
    final String _sql = "SELECT * FROM MATERIAL_RECORD_TABLE WHERE id = ?";
    final j _statement = j.a(_sql, 1);
    int _argIndex = 1;
    _statement.a(_argIndex, id);
    final Cursor _cursor = __db.a(_statement);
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
      // At most the first row is used. When no row has this id the method returns null.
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
        _result.a(_cursor.getLong(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }
}
