/*
 * Persists supervision items in SUPERVISE_ITEM_TABLE through Room. The row id travels through the
 * item's getSyncTime and setSyncTime, isUpload mirrors getSynced and setSynced as 1 or 0, and the
 * contents list is stored as JSON via ContentConverter. insert returns the row id SQLite gives the
 * row, update deletes the row whose id matches the item, and setFlag rewrites only isUpload for
 * one id. findById reads a single row at once on the calling thread, while findAll returns a
 * Flowable that Room runs again whenever this table changes.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.jallero.qs.data.db.supervise.ContentConverter;
import com.jallero.qs.data.db.supervise.SuperviseItemTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

@SuppressWarnings("unchecked")
public class SuperviseItemDaoImpl implements SketchDao {
	private final RoomDatabase database;
	private final EntityInsertionAdapter insertionAdapter;
	private final EntityDeletionOrUpdateAdapter deletionAdapter;
	private final SharedSQLiteStatement updateAdapter;
	
	public SuperviseItemDaoImpl(final RoomDatabase database) {
		this.database = database;
		this.insertionAdapter = new EntityInsertionAdapter<SuperviseItemTable>(database) {
			@Override
			public String createQuery() {
				// nullif turns a bound 0 into NULL, so an item with sync time 0 is written without
				// an id, and for an integer primary key SQLite then picks a fresh row id; a
				// nonzero value is written as given and replaces any row it conflicts with.
				return "INSERT OR REPLACE INTO `SUPERVISE_ITEM_TABLE`(`id`,`isUpload`,`projectId`,`buildingId`,`buildingName`,`selectionId`,`selectionName`,`startTime`,`endTime`,`positionX`,`positionY`,`contents`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
			}
			
			@Override
			public void bind(SupportSQLiteStatement stmt, SuperviseItemTable value) {
				// The item's sync time is what goes into the id column; findById and findAll read
				// it back through setSyncTime.
				stmt.bindLong(1, value.getSyncTime());
				final int _tmp;
				// The boolean is stored as an integer, 1 for true and 0 for false.
				_tmp = value.getSynced() ? 1 : 0;
				stmt.bindLong(2, _tmp);
				stmt.bindLong(3, value.getProjectId());
				stmt.bindLong(4, value.getBuildingId());
				if (value.getBuildingName() == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, value.getBuildingName());
				}
				stmt.bindLong(6, value.getSelectionId());
				if (value.getSelectionName() == null) {
					stmt.bindNull(7);
				} else {
					stmt.bindString(7, value.getSelectionName());
				}
				stmt.bindLong(8, value.getStartTime());
				stmt.bindLong(9, value.getEndTime());
				// Both positions are bound as REAL values.
				stmt.bindDouble(10, value.getPositionX());
				stmt.bindDouble(11, value.getPositionY());
				final String _tmp_1;
				// The contents list becomes one JSON string; a null result is bound as SQL NULL.
				_tmp_1 = ContentConverter.toJson(value.getContents());
				if (_tmp_1 == null) {
					stmt.bindNull(12);
				} else {
					stmt.bindString(12, _tmp_1);
				}
			}
		};
		this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SuperviseItemTable>(database) {
			@Override
			public String createQuery() {
				// Rows are matched by id alone; the item's other fields play no part in the
				// delete.
				return "DELETE FROM `SUPERVISE_ITEM_TABLE` WHERE `id` = ?";
			}
			
			@Override
			public void bind(SupportSQLiteStatement stmt, SuperviseItemTable value) {
				// The same getSyncTime value that insert writes as the id picks the row here.
				stmt.bindLong(1, value.getSyncTime());
			}
		};
		this.updateAdapter = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				// Only isUpload changes; every other column of the row is left as it was.
				final String _query = "UPDATE SUPERVISE_ITEM_TABLE SET isUpload = ? where id = ?";
				
				return _query;
			}
		};
	}
	
	@Override
	public long insert(final SuperviseItemTable item) {
		this.database.beginTransaction();
		long _result;
		try {
			// insertAndReturnId gives the row id of the written row, e.g. an item with sync time 0
			// gets a NULL id, SQLite assigns, say, 7, and 7 is returned, so findById(7) reads it
			// back later.
			_result = this.insertionAdapter.insertAndReturnId(item);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
		return _result;
	}
	
	@Override
	public void update(final SuperviseItemTable item) {
		this.database.beginTransaction();
		try {
			// handle runs the DELETE keyed on the item's id, so the row is gone afterwards; if no
			// row matches, nothing changes and no error is raised.
			this.deletionAdapter.handle(item);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}
	
	@Override
	public void setFlag(final boolean isUpload, final long syncTime) {
		// The pooled statement is taken before the transaction and returned in finally, even when
		// the update throws.
		final SupportSQLiteStatement _stmt = this.updateAdapter.acquire();
		this.database.beginTransaction();
		try {
			final int _tmp;
			_tmp = isUpload ? 1 : 0;
			_stmt.bindLong(1, _tmp);
			// The arguments follow the placeholder order in the UPDATE, e.g. setFlag(true, 7) sets
			// isUpload to 1 on the row with id 7.
			_stmt.bindLong(2, syncTime);
			_stmt.executeUpdateDelete();
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
			this.updateAdapter.release(_stmt);
		}
	}
	
	@Override
	public SuperviseItemTable findById(final long id) {
		final String _sql = "SELECT * FROM SUPERVISE_ITEM_TABLE where id = ? LIMIT 1";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, id);
		// The query runs right away and blocks the calling thread until the row is read.
		final Cursor _cursor = this.database.query(_statement);
		try {
			final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
			final int _cursorIndexOfIsUpload = _cursor.getColumnIndexOrThrow("isUpload");
			final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("projectId");
			final int _cursorIndexOfBuildingId = _cursor.getColumnIndexOrThrow("buildingId");
			final int _cursorIndexOfBuildingName = _cursor.getColumnIndexOrThrow("buildingName");
			final int _cursorIndexOfSelectionId = _cursor.getColumnIndexOrThrow("selectionId");
			final int _cursorIndexOfSelectionName = _cursor.getColumnIndexOrThrow("selectionName");
			final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
			final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
			final int _cursorIndexOfPositionX = _cursor.getColumnIndexOrThrow("positionX");
			final int _cursorIndexOfPositionY = _cursor.getColumnIndexOrThrow("positionY");
			final int _cursorIndexOfContents = _cursor.getColumnIndexOrThrow("contents");
			final SuperviseItemTable _result;
			// With no row for the id the method returns null, so callers must check for it.
			if (_cursor.moveToFirst()) {
				final long _tmpProjectId;
				_tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
				final long _tmpBuildingId;
				_tmpBuildingId = _cursor.getLong(_cursorIndexOfBuildingId);
				final String _tmpBuildingName;
				_tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
				final long _tmpSelectionId;
				_tmpSelectionId = _cursor.getLong(_cursorIndexOfSelectionId);
				final String _tmpSelectionName;
				_tmpSelectionName = _cursor.getString(_cursorIndexOfSelectionName);
				final long _tmpStartTime;
				_tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
				final long _tmpEndTime;
				_tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
				final double _tmpPositionX;
				_tmpPositionX = _cursor.getDouble(_cursorIndexOfPositionX);
				final double _tmpPositionY;
				_tmpPositionY = _cursor.getDouble(_cursorIndexOfPositionY);
				final List<SuperviseItemTable.Content> _tmpContents;
				final String _tmp;
				_tmp = _cursor.getString(_cursorIndexOfContents);
				_tmpContents = ContentConverter.fromJson(_tmp);
				// The constructor takes neither the id nor isUpload, so both are set on the object
				// after it is built.
				_result = new SuperviseItemTable(_tmpProjectId, _tmpBuildingId, _tmpBuildingName, _tmpSelectionId, _tmpSelectionName, _tmpStartTime, _tmpEndTime, _tmpPositionX, _tmpPositionY, _tmpContents);
				_result.setSyncTime(_cursor.getLong(_cursorIndexOfId));
				final boolean _tmpSynced;
				final int _tmp_1;
				_tmp_1 = _cursor.getInt(_cursorIndexOfIsUpload);
				// Any nonzero stored value reads back as true, not only 1.
				_tmpSynced = _tmp_1 != 0;
				_result.setSynced(_tmpSynced);
			} else {
				_result = null;
			}
			return _result;
		} finally {
			_cursor.close();
			// The statement is released straight after its one query, unlike findAll, whose
			// statement must outlive many queries.
			_statement.release();
		}
	}
	
	@Override
	public Flowable<List<SuperviseItemTable>> findAll() {
		final String _sql = "SELECT * FROM SUPERVISE_ITEM_TABLE";
		// This statement is reused for every query the Flowable runs, which is why it is released
		// only when the Callable is finalized.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// RxRoom watches the listed table name; each change to SUPERVISE_ITEM_TABLE runs call
		// again and emits a fresh list.
		return RxRoom.createFlowable(database, new String[]{"SUPERVISE_ITEM_TABLE"}, new Callable<List<SuperviseItemTable>>() {
			@Override
			protected void finalize() {
				_statement.release();
			}
			
			@Override
			public List<SuperviseItemTable> call() {
				final Cursor _cursor = database.query(_statement);
				try {
					final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
					final int _cursorIndexOfIsUpload = _cursor.getColumnIndexOrThrow("isUpload");
					final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("projectId");
					final int _cursorIndexOfBuildingId = _cursor.getColumnIndexOrThrow("buildingId");
					final int _cursorIndexOfBuildingName = _cursor.getColumnIndexOrThrow("buildingName");
					final int _cursorIndexOfSelectionId = _cursor.getColumnIndexOrThrow("selectionId");
					final int _cursorIndexOfSelectionName = _cursor.getColumnIndexOrThrow("selectionName");
					final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
					final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
					final int _cursorIndexOfPositionX = _cursor.getColumnIndexOrThrow("positionX");
					final int _cursorIndexOfPositionY = _cursor.getColumnIndexOrThrow("positionY");
					final int _cursorIndexOfContents = _cursor.getColumnIndexOrThrow("contents");
					// An empty table yields an empty list rather than an error.
					final List<SuperviseItemTable> _result = new ArrayList<SuperviseItemTable>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final SuperviseItemTable _item;
						final long _tmpProjectId;
						_tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
						final long _tmpBuildingId;
						_tmpBuildingId = _cursor.getLong(_cursorIndexOfBuildingId);
						final String _tmpBuildingName;
						_tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
						final long _tmpSelectionId;
						_tmpSelectionId = _cursor.getLong(_cursorIndexOfSelectionId);
						final String _tmpSelectionName;
						_tmpSelectionName = _cursor.getString(_cursorIndexOfSelectionName);
						final long _tmpStartTime;
						_tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
						final long _tmpEndTime;
						_tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
						final double _tmpPositionX;
						_tmpPositionX = _cursor.getDouble(_cursorIndexOfPositionX);
						final double _tmpPositionY;
						_tmpPositionY = _cursor.getDouble(_cursorIndexOfPositionY);
						final List<SuperviseItemTable.Content> _tmpContents;
						final String _tmp;
						_tmp = _cursor.getString(_cursorIndexOfContents);
						_tmpContents = ContentConverter.fromJson(_tmp);
						_item = new SuperviseItemTable(_tmpProjectId, _tmpBuildingId, _tmpBuildingName, _tmpSelectionId, _tmpSelectionName, _tmpStartTime, _tmpEndTime, _tmpPositionX, _tmpPositionY, _tmpContents);
						_item.setSyncTime(_cursor.getLong(_cursorIndexOfId));
						final boolean _tmpSynced;
						final int _tmp_1;
						_tmp_1 = _cursor.getInt(_cursorIndexOfIsUpload);
						_tmpSynced = _tmp_1 != 0;
						_item.setSynced(_tmpSynced);
						_result.add(_item);
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}
		});
	}
}
