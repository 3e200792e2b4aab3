/*
 * Stores organisations with their person lists in BASIC_ORG_PERSON_TABLE through Room, turning the
 * persons list into one JSON string with PersonListConverter on write and back into a list on
 * read. insert writes one row and replaces any row it conflicts with, and clear deletes every row;
 * both run inside their own transaction on the shared RoomDatabase. findAll and findById hand back
 * Single values whose cursor work happens inside a Callable, with one pooled RoomSQLiteQuery held
 * by each Callable.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.jallero.qs.data.db.basic.BasicOrgPersonTable;
import com.jallero.qs.data.db.basic.BasicPersonEntity;
import com.jallero.qs.data.db.basic.PersonListConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

@SuppressWarnings("unchecked")
public class BasicOrgPersonDaoImpl extends SurveyDao {
	private final RoomDatabase database;
	/**
	 * Room compiles this INSERT once for the DAO; insert reuses it and binds each
	 * BasicOrgPersonTable through bind.
	 */
	private final EntityInsertionAdapter insertionAdapter;
	private final SharedSQLiteStatement deleteAdapter;
	
	public BasicOrgPersonDaoImpl(final RoomDatabase database) {
		this.database = database;
		this.insertionAdapter = new EntityInsertionAdapter<BasicOrgPersonTable>(database) {
			@Override
			public String createQuery() {
				// With OR REPLACE, a row that hits a key conflict overwrites the old row instead
				// of failing the insert.
				return "INSERT OR REPLACE INTO `BASIC_ORG_PERSON_TABLE`(`ordId`,`orgName`,`persons`) VALUES (?,?,?)";
			}
			
			@Override
			public void bind(SupportSQLiteStatement stmt, BasicOrgPersonTable value) {
				// getOrgId fills the column spelled ordId; the bind positions 1 to 3 must follow
				// the column order in createQuery.
				stmt.bindLong(1, value.getOrgId());
				if (value.getOrgName() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getOrgName());
				}
				final String _tmp;
				// A null JSON result is bound as SQL NULL rather than as a string.
				_tmp = PersonListConverter.personsToJson(value.getPersons());
				if (_tmp == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, _tmp);
				}
			}
		};
		// SharedSQLiteStatement hands out one compiled DELETE that clear acquires and returns on
		// each call.
		this.deleteAdapter = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				final String _query = "DELETE FROM BASIC_ORG_PERSON_TABLE";
				
				return _query;
			}
		};
	}
	
	@Override
	public void insert(final BasicOrgPersonTable orgPersonTable) {
		// If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
		// write back.
		this.database.beginTransaction();
		try {
			this.insertionAdapter.insert(orgPersonTable);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}
	
	@Override
	public void clear() {
		// The statement is taken before the transaction and given back in the finally block, so it
		// returns to the pool even when the delete throws.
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
	public Single<List<BasicOrgPersonTable>> findAll() {
		final String _sql = "SELECT * FROM BASIC_ORG_PERSON_TABLE";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// The query runs on each subscription and closes its cursor. The pooled statement is freed
		// in finalize, so a second subscription still runs this query.
		return Single.fromCallable(new Callable<List<BasicOrgPersonTable>>() {
			@Override
			public List<BasicOrgPersonTable> call() {
				final Cursor _cursor = database.query(_statement);
				try {
					// getColumnIndexOrThrow throws IllegalArgumentException if a column is
					// missing, before any row is read.
					final int _cursorIndexOfOrdId = _cursor.getColumnIndexOrThrow("ordId");
					final int _cursorIndexOfOrgName = _cursor.getColumnIndexOrThrow("orgName");
					final int _cursorIndexOfPersons = _cursor.getColumnIndexOrThrow("persons");
					// The list is sized from the row count; an empty table gives an empty list and
					// the Single succeeds with it.
					final List<BasicOrgPersonTable> _result = new ArrayList<BasicOrgPersonTable>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final BasicOrgPersonTable _item;
						final long _tmpOrgId;
						_tmpOrgId = _cursor.getLong(_cursorIndexOfOrdId);
						final String _tmpOrgName;
						_tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
						final List<BasicPersonEntity> _tmpPersons;
						final String _tmp;
						_tmp = _cursor.getString(_cursorIndexOfPersons);
						// The persons column is decoded from JSON; a NULL column reaches
						// personsFromJson as null.
						_tmpPersons = PersonListConverter.personsFromJson(_tmp);
						_item = new BasicOrgPersonTable(_tmpOrgId, _tmpOrgName, _tmpPersons);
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
	
	@Override
	public Single<BasicOrgPersonTable> findById(final long id) {
		final String _sql = "SELECT * FROM BASIC_ORG_PERSON_TABLE WHERE ordId =?";
		// The id is bound once, here, so every subscription to the returned Single queries the
		// same ordId.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, id);
		return Single.fromCallable(new Callable<BasicOrgPersonTable>() {
			@Override
			public BasicOrgPersonTable call() {
				final Cursor _cursor = database.query(_statement);
				try {
					final int _cursorIndexOfOrdId = _cursor.getColumnIndexOrThrow("ordId");
					final int _cursorIndexOfOrgName = _cursor.getColumnIndexOrThrow("orgName");
					final int _cursorIndexOfPersons = _cursor.getColumnIndexOrThrow("persons");
					final BasicOrgPersonTable _result;
					// Only the first matching row is turned into an object; any further rows with
					// the same ordId are ignored.
					if (_cursor.moveToFirst()) {
						final long _tmpOrgId;
						_tmpOrgId = _cursor.getLong(_cursorIndexOfOrdId);
						final String _tmpOrgName;
						_tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
						final List<BasicPersonEntity> _tmpPersons;
						final String _tmp;
						_tmp = _cursor.getString(_cursorIndexOfPersons);
						_tmpPersons = PersonListConverter.personsFromJson(_tmp);
						_result = new BasicOrgPersonTable(_tmpOrgId, _tmpOrgName, _tmpPersons);
					} else {
						_result = null;
					}
					// With no matching row the Single fails with EmptyResultSetException instead
					// of emitting null, which an RxJava Single cannot carry.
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
