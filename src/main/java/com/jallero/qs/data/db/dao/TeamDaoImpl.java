/*
 * Stores team id and name pairs in TEAM_TABLE through Room. insert and insertAll write rows with
 * INSERT OR REPLACE, clear deletes every row, and replaceAll runs the base class's replaceAll
 * inside one transaction on the same database. findAll reads all rows at once on the calling
 * thread.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.database.Cursor;

import com.jallero.qs.data.db.basic.TeamTable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class TeamDaoImpl extends RecipientDao {
	private final RoomDatabase database;
	private final EntityInsertionAdapter insertionAdapter;
	private final SharedSQLiteStatement clearAdapter;
	
	public TeamDaoImpl(final RoomDatabase database) {
		this.database = database;
		this.insertionAdapter = new EntityInsertionAdapter<TeamTable>(database) {
			@Override
			public String createQuery() {
				// A row that hits a key conflict is replaced instead of failing the insert.
				return "INSERT OR REPLACE INTO `TEAM_TABLE`(`id`,`name`) VALUES (?,?)";
			}
			
			@Override
			public void bind(SupportSQLiteStatement stmt, TeamTable value) {
				stmt.bindLong(1, value.getId());
				if (value.getName() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getName());
				}
			}
		};
		this.clearAdapter = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				final String _query = "Delete from TEAM_TABLE";
				
				return _query;
			}
		};
	}
	
	@Override
	public void insertAll(final List<TeamTable> teams) {
		this.database.beginTransaction();
		try {
			// All teams are written in one transaction, so if one insert throws, none of them are
			// kept.
			this.insertionAdapter.insert(teams);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}
	
	@Override
	public void insert(final TeamTable team) {
		this.database.beginTransaction();
		try {
			this.insertionAdapter.insert(team);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}
	
	@Override
	public void replaceAll(final List<TeamTable> teams) {
		this.database.beginTransaction();
		try {
			// Whatever the base class does here runs inside this transaction; a throw skips
			// setTransactionSuccessful, and endTransaction then rolls it back.
			super.replaceAll(teams);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}
	
	@Override
	public void clear() {
		// The pooled DELETE is taken before the transaction and returned in finally, even when the
		// delete throws.
		final SupportSQLiteStatement _stmt = this.clearAdapter.acquire();
		this.database.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
			this.clearAdapter.release(_stmt);
		}
	}
	
	@Override
	public List<TeamTable> findAll() {
		final String _sql = "SELECT * FROM TEAM_TABLE";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		final Cursor _cursor = this.database.query(_statement);
		try {
			final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
			final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
			// An empty table gives an empty list.
			final List<TeamTable> _result = new ArrayList<>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final TeamTable _item;
				final long _tmpId;
				_tmpId = _cursor.getLong(_cursorIndexOfId);
				final String _tmpName;
				_tmpName = _cursor.getString(_cursorIndexOfName);
				_item = new TeamTable(_tmpId, _tmpName);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			// The statement is released right after its one query, once the cursor is closed.
			_statement.release();
		}
	}
	
}
