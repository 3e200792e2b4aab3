/*
 * Keeps TaskRecord time spans in USAGE_TABLE through Room. insert writes any number of records in
 * one transaction with INSERT OR REPLACE, clear empties the table, and findAll returns a Single
 * that builds the full list of records. A record's id goes out through getRecordId and comes back
 * through setRecordId, and the userId column is filled from the record's create time and read back
 * into it.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.jallero.qs.data.db.entity.TaskRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

@SuppressWarnings("unchecked")
public class UsageDaoImpl implements LabelDao {
	private final RoomDatabase database;
	private final EntityInsertionAdapter insertionAdapter;
	private final SharedSQLiteStatement deleteAdapter;
	
	public UsageDaoImpl(final RoomDatabase database) {
		this.database = database;
		this.insertionAdapter = new EntityInsertionAdapter<TaskRecord>(database) {
			@Override
			public String createQuery() {
				// nullif turns a bound 0 into NULL, so a record with id 0 is written without an
				// id, and for an integer primary key SQLite then assigns one.
				return "INSERT OR REPLACE INTO `USAGE_TABLE`(`id`,`startTime`,`endTime`,`userId`) VALUES (nullif(?, 0),?,?,?)";
			}
			
			@Override
			public void bind(SupportSQLiteStatement stmt, TaskRecord value) {
				stmt.bindLong(1, value.getRecordId());
				stmt.bindLong(2, value.getStartTime());
				stmt.bindLong(3, value.getEndTime());
				// The userId column receives getCreateTime; findAll passes that column back as the
				// third constructor argument.
				stmt.bindLong(4, value.getCreateTime());
			}
		};
		this.deleteAdapter = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				final String _query = "DELETE FROM USAGE_TABLE";
				
				return _query;
			}
		};
	}
	
	@Override
	public void insert(final TaskRecord... data) {
		this.database.beginTransaction();
		try {
			// Each record is written in turn inside one transaction, so a failure on any of them
			// rolls back all.
			this.insertionAdapter.insert(data);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}
	
	@Override
	public void clear() {
		// The pooled DELETE is taken before the transaction and returned in finally, even when the
		// delete throws.
		final SupportSQLiteStatement _stmt = this.deleteAdapter.acquire();
		this.database.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
			this.deleteAdapter.release(_stmt);
		}
	}
	
	@Override
	public Single<List<TaskRecord>> findAll() {
		final String _sql = "SELECT * FROM USAGE_TABLE";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// The query runs when the Single is subscribed, not when findAll is called. The statement
		// is bound up front and released in finalize.
		return Single.fromCallable(new Callable<List<TaskRecord>>() {
			@Override
			public List<TaskRecord> call() {
				final Cursor _cursor = database.query(_statement);
				try {
					final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
					final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
					final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
					// The userId column's index is held under the create-time name because its
					// value becomes the record's create time.
					final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("userId");
					final List<TaskRecord> _result = new ArrayList<TaskRecord>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final TaskRecord _item;
						final long _tmpStartTime;
						_tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
						final long _tmpEndTime;
						_tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
						final long _tmpCreateTime;
						_tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
						_item = new TaskRecord(_tmpStartTime, _tmpEndTime, _tmpCreateTime);
						// The id is not a constructor argument, so it is set on the record after
						// it is built.
						_item.setRecordId(_cursor.getLong(_cursorIndexOfId));
						_result.add(_item);
					}
					if (_result == null) {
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
