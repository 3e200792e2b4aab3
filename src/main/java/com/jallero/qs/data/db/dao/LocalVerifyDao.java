/*
 * Reads and writes LocalInspectInfoTable records in LOCAL_VERIFY_TABLE through Room, implementing
 * TagDao. The constructor prepares an insertion adapter and shared DELETE statements, which insert
 * and deleteById run inside transactions. Entity fields are stored under columns with other names,
 * and the two row readers apply the same mapping in reverse. findAll and countByFlag return
 * Flowables that re-query whenever the table changes, while findById runs synchronously on the
 * calling thread.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.jallero.qs.data.db.entity.LocalInspectInfoTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

/**
 * All methods share the one RoomDatabase from the constructor. The column-to-field mapping appears
 * in bind, findAll and findById, so it must be changed in all three together.
 */
public class LocalVerifyDao implements TagDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    /**
     * A pooled, compiled DELETE by id; acquire and release must be paired, as deleteById does in
     * its finally block.
     */
    private final SharedSQLiteStatement deleteByIdStatement;
    private final SharedSQLiteStatement deleteAllStatement;

    public LocalVerifyDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<LocalInspectInfoTable>(database) {
            @Override
            public String createQuery() {
                // The id is bound unchanged, without nullif, so an id of 0 is written as the value
                // 0 rather than replaced by a new id. A record whose id matches an existing row
                // overwrites that row.
                return "INSERT OR REPLACE INTO `LOCAL_VERIFY_TABLE`(`id`,`buildingName`,`imageMd5s`,`validateTime`,`problemName`,`remark`,`isPassed`,`isUploaded`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocalInspectInfoTable value) {
                // Placeholder positions follow the column list: the entity's uuid goes to
                // buildingName, title to imageMd5s, createDate to validateTime, remark to
                // problemName and signature to remark.
                stmt.bindLong(1, value.getRecordId());
                if (value.getUuid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUuid());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
                stmt.bindLong(4, value.getCreateDate());
                if (value.getRemark() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRemark());
                }
                if (value.getSignature() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSignature());
                }
                final int _tmp;
                // synced is written to isPassed and deleted to isUploaded, each as 1 or 0. As a
                // result, countByFlag and the findAll sort on isUploaded act on the entity's
                // deleted flag.
                _tmp = value.getSynced() ? 1 : 0;
                stmt.bindLong(7, _tmp);
                final int _tmp_1;
                _tmp_1 = value.getDeleted() ? 1 : 0;
                stmt.bindLong(8, _tmp_1);
            }
        };
        // Both DELETE statements are held by SharedSQLiteStatement, which reuses one compiled
        // statement across calls while it is not in use.
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM LOCAL_VERIFY_TABLE WHERE id = ?";
                return _query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM LOCAL_VERIFY_TABLE";
                return _query;
            }
        };
    }

    @Override
    public void insert(LocalInspectInfoTable... tables) {
        // All records from one call are written in one transaction, so either all of them are
        // stored or, if one bind throws, none are. An empty array commits with no changes.
        this.database.beginTransaction();
        try {
            insertionAdapter.insert(tables);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteById(long id) {
        // The statement is acquired before the transaction and released after it ends, inside
        // finally, so the shared statement is returned on both success and failure.
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        this.database.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, id);
            // Deleting an id that has no row affects zero rows and is not treated as an error.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            deleteByIdStatement.release(_stmt);
        }
    }

    @Override
    public Flowable<List<LocalInspectInfoTable>> findAll() {
        // Rows with isUploaded 0 come first, and within each group the newest validateTime comes
        // first. Example: rows (0, 200), (1, 300), (0, 100) are emitted in the order 200, 100,
        // 300.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LOCAL_VERIFY_TABLE  ORDER BY isUploaded ASC,ValidateTime DESC", 0);
        // RxRoom re-runs this callable and emits a new list after each change Room reports for
        // LOCAL_VERIFY_TABLE, for example after insert or deleteById.
        return RxRoom.createFlowable(database, new String[]{"LOCAL_VERIFY_TABLE"}, new Callable<List<LocalInspectInfoTable>>() {
            @Override
            public List<LocalInspectInfoTable> call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfBuildingName = _cursor.getColumnIndexOrThrow("buildingName");
                    final int _cursorIndexOfImageMd5s = _cursor.getColumnIndexOrThrow("imageMd5s");
                    final int _cursorIndexOfValidateTime = _cursor.getColumnIndexOrThrow("validateTime");
                    final int _cursorIndexOfProblemName = _cursor.getColumnIndexOrThrow("problemName");
                    final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
                    final int _cursorIndexOfIsPassed = _cursor.getColumnIndexOrThrow("isPassed");
                    final int _cursorIndexOfIsUploaded = _cursor.getColumnIndexOrThrow("isUploaded");
                    // The list is sized to the row count; an empty table yields an empty list.
                    final List<LocalInspectInfoTable> _result = new ArrayList<LocalInspectInfoTable>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LocalInspectInfoTable _item;
                        // The item is built with the no-argument constructor and filled through
                        // setters, one column at a time, using the same mapping that bind writes.
                        _item = new LocalInspectInfoTable();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setRecordId(_tmpId);
                        final String _tmpUuid;
                        _tmpUuid = _cursor.getString(_cursorIndexOfBuildingName);
                        _item.setUuid(_tmpUuid);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfImageMd5s);
                        _item.setTitle(_tmpTitle);
                        final long _tmpCreateDate;
                        _tmpCreateDate = _cursor.getLong(_cursorIndexOfValidateTime);
                        _item.setCreateDate(_tmpCreateDate);
                        final String _tmpRemark;
                        // The problemName column feeds remark, and the remark column feeds
                        // signature. Swapping these two reads would exchange the two fields on
                        // every record.
                        _tmpRemark = _cursor.getString(_cursorIndexOfProblemName);
                        _item.setRemark(_tmpRemark);
                        final String _tmpSignature;
                        _tmpSignature = _cursor.getString(_cursorIndexOfRemark);
                        _item.setSignature(_tmpSignature);
                        final boolean _tmpSynced;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsPassed);
                        // isPassed becomes synced and isUploaded becomes deleted; any nonzero
                        // value reads as true.
                        _tmpSynced = _tmp != 0;
                        _item.setSynced(_tmpSynced);
                        final boolean _tmpDeleted;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploaded);
                        _tmpDeleted = _tmp_1 != 0;
                        _item.setDeleted(_tmpDeleted);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Kept until the callable is collected, because every re-run of the Flowable
                // reuses this query.
                _statement.release();
            }
        });
    }

    @Override
    public LocalInspectInfoTable findById(long id) {
        // Unlike findAll, this method queries on the calling thread and returns the record
        // directly; Room rejects that on the main thread unless the database allows main-thread
        // queries. LIMIT 1 stops after the first matching row.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LOCAL_VERIFY_TABLE WHERE id = ? LIMIT 1", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfBuildingName = _cursor.getColumnIndexOrThrow("buildingName");
            final int _cursorIndexOfImageMd5s = _cursor.getColumnIndexOrThrow("imageMd5s");
            final int _cursorIndexOfValidateTime = _cursor.getColumnIndexOrThrow("validateTime");
            final int _cursorIndexOfProblemName = _cursor.getColumnIndexOrThrow("problemName");
            final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
            final int _cursorIndexOfIsPassed = _cursor.getColumnIndexOrThrow("isPassed");
            final int _cursorIndexOfIsUploaded = _cursor.getColumnIndexOrThrow("isUploaded");
            final LocalInspectInfoTable _result;
            if(_cursor.moveToFirst()) {
                _result = new LocalInspectInfoTable();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setRecordId(_tmpId);
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfBuildingName);
                _result.setUuid(_tmpUuid);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfImageMd5s);
                _result.setTitle(_tmpTitle);
                final long _tmpCreateDate;
                _tmpCreateDate = _cursor.getLong(_cursorIndexOfValidateTime);
                _result.setCreateDate(_tmpCreateDate);
                final String _tmpRemark;
                _tmpRemark = _cursor.getString(_cursorIndexOfProblemName);
                _result.setRemark(_tmpRemark);
                final String _tmpSignature;
                _tmpSignature = _cursor.getString(_cursorIndexOfRemark);
                _result.setSignature(_tmpSignature);
                final boolean _tmpSynced;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsPassed);
                _tmpSynced = _tmp != 0;
                _result.setSynced(_tmpSynced);
                final boolean _tmpDeleted;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploaded);
                _tmpDeleted = _tmp_1 != 0;
                _result.setDeleted(_tmpDeleted);
            } else {
                // When no row has the id, the result is null rather than an error.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Released immediately, because no deferred callable still needs the statement.
            _statement.release();
        }
    }

    @Override
    public Flowable<Integer> countByFlag(boolean flag) {
        // Counts rows whose isUploaded column equals the flag, which holds the entity's deleted
        // value. Example: flag true binds 1 and counts rows stored with isUploaded 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM LOCAL_VERIFY_TABLE WHERE isUploaded = ?", 1);
        int _argIndex = 1;
        final int _tmp;
        _tmp = flag ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        // Emits a new count whenever LOCAL_VERIFY_TABLE changes, so a badge or total bound to it
        // follows inserts and deletes.
        return RxRoom.createFlowable(database, new String[]{"LOCAL_VERIFY_TABLE"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final Integer _result;
                    if(_cursor.moveToFirst()) {
                        final Integer _tmp;
                        // The count is read from column 0 of the first row; a SQL NULL there maps
                        // to a null Integer rather than 0.
                        if(_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released only when the callable is collected, because each re-count reuses the
                // bound flag.
                _statement.release();
            }
        });
    }
}
