/*
 * Stores LocalProjectInfoTable entries in MENU_ENTITY_TABLE, grouped by an integer type, and
 * exposes each type as a Flowable that re-queries whenever the table changes. The class extends
 * ShiftDao, and replaceByType wraps the inherited implementation in a transaction. insertAll and
 * deleteByType each run their own bracket, using the adapter and the shared DELETE statement built
 * in the constructor.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import io.reactivex.Flowable;

import android.database.Cursor;

import com.jallero.qs.data.db.entity.LocalProjectInfoTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class MenuEntityDaoImpl extends ShiftDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfLocalProjectInfoTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  public MenuEntityDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalProjectInfoTable = new EntityInsertionAdapter<LocalProjectInfoTable>(__db) {
      @Override
      public String createQuery() {
        // Column names differ from the entity's getter names: url holds getUuid(), iconUrl holds
        // getImage() and transparentUrl holds getRemark(). findByType reads these columns back
        // into the matching setters, so the values round-trip.
        return "INSERT OR REPLACE INTO `MENU_ENTITY_TABLE`(`id`,`url`,`name`,`iconUrl`,`transparentUrl`,`type`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalProjectInfoTable value) {
        // id is bound as given, with no nullif, so a record id of 0 is written as 0.
        stmt.bindLong(1, value.getRecordId());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRemark());
        }
        stmt.bindLong(6, value.getType());
      }
    };
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows with the bound type are removed; rows of every other type stay.
        final String _query = "DELETE FROM MENU_ENTITY_TABLE WHERE type = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<LocalProjectInfoTable> types) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalProjectInfoTable.insert(types);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Any beginTransaction() the inherited steps open nests inside this one. On Android, a nested
   * bracket that ends without being marked successful makes the outer one roll back as well.
   */
  @Override
  public void replaceByType(int type, List<LocalProjectInfoTable> types) {
    __db.beginTransaction();
    try {
      // The inherited body runs inside this beginTransaction()/setTransactionSuccessful()/endTransaction() bracket, so setTransactionSuccessful() is reached only if every
      // step in it returns normally.
      super.replaceByType(type, types);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deleting a type that has no rows changes nothing and raises no error, because the affected
   * count is ignored.
   */
  @Override
  public void deleteByType(int type) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, type);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByType.release(_stmt);
    }
  }



  /**
   * Each subscriber gets a list on subscribe, and a fresh one after any write to MENU_ENTITY_TABLE
   * through this RoomDatabase. The type is bound once here, so every re-run queries that same
   * type.
   */
  @Override
  public Flowable<List<LocalProjectInfoTable>> findByType(int type) {
    final String _sql = "SELECT * FROM  MENU_ENTITY_TABLE  WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // The table name array must list every table the query reads. It is the only table name passed
    // to RxRoom.a here.
    return RxRoom.createFlowable(__db, new String[]{"MENU_ENTITY_TABLE"}, new Callable<List<LocalProjectInfoTable>>() {
      @Override
      public List<LocalProjectInfoTable> call() throws Exception {
        // Runs on every emission against the same _statement object, which is why the statement
        // cannot be released after the first query.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfIconUrl = _cursor.getColumnIndexOrThrow("iconUrl");
          final int _cursorIndexOfTransparentUrl = _cursor.getColumnIndexOrThrow("transparentUrl");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          // An empty result yields an empty list, which the Flowable emits like any other result
          // instead of completing.
          final List<LocalProjectInfoTable> _result = new ArrayList<LocalProjectInfoTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocalProjectInfoTable _item;
            // Built with the no-argument constructor and filled by setters, unlike the
            // constructor-based readers in the other DAOs.
            _item = new LocalProjectInfoTable();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setRecordId(_tmpId);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item.setUuid(_tmpUrl);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpIconUrl;
            _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            _item.setImage(_tmpIconUrl);
            final String _tmpTransparentUrl;
            _tmpTransparentUrl = _cursor.getString(_cursorIndexOfTransparentUrl);
            _item.setRemark(_tmpTransparentUrl);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, but _statement stays acquired for later runs.
          _cursor.close();
        }
      }

      // The query is released only once this callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
