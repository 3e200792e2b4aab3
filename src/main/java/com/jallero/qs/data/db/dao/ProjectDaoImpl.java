/*
 * Writes and reads ProjectTable rows in PROJECT_TABLE on the given Room database. insertAll and
 * clear use the insertion adapter and the shared DELETE statement created in the constructor, and
 * replaceAll wraps the inherited replaceAll steps in one transaction. The two readers return
 * RxJava Singles whose callables query on subscription and map each cursor row to a new
 * ProjectTable through five column indexes. Both readers leave the release of the bound statement
 * to finalize. findById lists the children of a parent id, while findAll returns at most one row.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import io.reactivex.Single;

import android.database.Cursor;

import com.jallero.qs.data.db.entity.ProjectTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Keeps ProjectTable rows in PROJECT_TABLE. Every write runs between __db.beginTransaction() and __db.endTransaction(), and
 * __db.setTransactionSuccessful() is reached only when the write finished without throwing.
 */
public class ProjectDaoImpl extends ContactDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProjectTable> __insertionAdapterOfProjectTable;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ProjectDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // With OR ABORT, a row that breaks a table constraint makes the insert throw instead of
    // overwriting. name and image may be null and are then bound as SQL NULL, while id, type and
    // parentId are always bound as numbers.
    this.__insertionAdapterOfProjectTable = new EntityInsertionAdapter<ProjectTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `PROJECT_TABLE`(`id`,`name`,`type`,`parentId`,`image`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProjectTable value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getType());
        stmt.bindLong(4, value.getParentId());
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM PROJECT_TABLE";
      }
    };
  }

  @Override
  public void insertAll(List<ProjectTable> data) {
    __db.beginTransaction();
    try {
      // All rows of the list go through one statement inside the transaction. If, say, the third
      // of three rows throws, setTransactionSuccessful is skipped and the first two are rolled
      // back as well.
      __insertionAdapterOfProjectTable.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(List<ProjectTable> data) {
    __db.beginTransaction();
    try {
      // The parent's replace steps run inside the same bracket. If any of them throws, setTransactionSuccessful() is
      // skipped and endTransaction() still runs.
      super.replaceAll(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // The statement is taken from acquire() before the try and handed back to release() in the finally, after
    // endTransaction(). This happens even when the delete throws.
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
  public Single<List<ProjectTable>> findById(final long projectId) {
    // The query matches on parentId, not id: it returns the rows whose parent is projectId, sorted
    // by type ascending. No match gives an empty list.
    final String _sql = "SELECT * FROM PROJECT_TABLE WHERE parentId = ? ORDER BY type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once here, so every subscription to the returned Single re-runs the
    // query with the same projectId.
    _statement.bindLong(_argIndex, projectId);
    // Nothing touches the database until the Single is subscribed. Each subscription calls call(),
    // which opens and closes its own cursor.
    return Single.fromCallable(new Callable<List<ProjectTable>>() {
      @Override
      public List<ProjectTable> call() {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          // getCount sizes the list up front, so adding the rows never has to grow it.
          final List<ProjectTable> _result = new ArrayList<ProjectTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProjectTable _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _item = new ProjectTable(_tmpId,_tmpName,_tmpType,_tmpParentId,_tmpImage);
            _result.add(_item);
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared statement is released only when this callable is garbage-collected, since the
      // Single may run call() more than once.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ProjectTable>> findAll() {
    // Keeps rows whose parentId is not the id of any type-2 row. LIMIT 1 then cuts the list to
    // zero or one element.
    final String _sql = "SELECT * FROM PROJECT_TABLE WHERE parentId NOT IN (SELECT id FROM PROJECT_TABLE WHERE type = 2) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<ProjectTable>>() {
      @Override
      public List<ProjectTable> call() {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final List<ProjectTable> _result = new ArrayList<ProjectTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProjectTable _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _item = new ProjectTable(_tmpId,_tmpName,_tmpType,_tmpParentId,_tmpImage);
            _result.add(_item);
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
