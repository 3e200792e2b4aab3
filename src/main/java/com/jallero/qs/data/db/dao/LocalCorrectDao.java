/*
 * Stores, deletes and reads ProblemRecord rows in LOCAL_CORRECT_TABLE through the Room database
 * passed to the constructor. The constructor prepares one insert statement and two delete
 * statements, which the methods reuse on every call. Each write runs inside a database
 * transaction, so a failure part-way rolls the whole call back. findAll and countByFlag return
 * Flowables that run their query again each time RxRoom reports a change to LOCAL_CORRECT_TABLE,
 * while findById runs once on the calling thread. Every read maps the seven columns back into a
 * ProblemRecord in the same order the insert binds them.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.jallero.qs.data.db.entity.ProblemRecord;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public class LocalCorrectDao implements PhotoDao {

    // The database that every statement, query and transaction in this class runs against.
    private final RoomDatabase __db;

    // Binds one ProblemRecord to the seven placeholders of an INSERT OR REPLACE, so inserting a
    // record whose id already exists overwrites that row instead of failing.
    private final EntityInsertionAdapter __insertionAdapterOfProblemRecord;

    // Deletes a single row by id; the statement is shared, so it must be acquired before each use
    // and released afterwards, as deleteById does.
    private final SharedSQLiteStatement __deletionAdapterOfProblemRecord;

    // Clears the whole table; prepared here but not used by this class.
    private final SharedSQLiteStatement __deletionAdapter;

    public LocalCorrectDao(RoomDatabase __db) {
        this.__db = __db;
        // Placeholder order is id, imageMd5s, correctTime, buildingName, problemName, remark,
        // isUploaded, and bind fills them by those same indexes 1 to 7.
        this.__insertionAdapterOfProblemRecord = new EntityInsertionAdapter<ProblemRecord>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `LOCAL_CORRECT_TABLE`(`id`,`imageMd5s`,`correctTime`,`buildingName`,`problemName`,`remark`,`isUploaded`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ProblemRecord value) {
                // The id is bound exactly as given, so the caller's id decides which existing row,
                // if any, gets replaced.
                stmt.bindLong(1, value.getId());
                // Each nullable String goes through bindNull when it is null, because bindString
                // does not take a null value.
                if (value.getImageMd5s() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getImageMd5s());
                }
                // The value from getTaskId fills the correctTime column at index 3; findAll and
                // findById read that column back into the matching constructor argument.
                stmt.bindLong(3, value.getTaskId());
                if (value.getBuildingName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBuildingName());
                }
                if (value.getProblemName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getProblemName());
                }
                if (value.getRemark() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getRemark());
                }
                // SQLite has no boolean type, so getChecked is stored in isUploaded as 1 for true
                // and 0 for false.
                final int _tmp;
                _tmp = value.getChecked() ? 1 : 0;
                stmt.bindLong(7, _tmp);
            }
        };
        this.__deletionAdapterOfProblemRecord = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM LOCAL_CORRECT_TABLE WHERE id = ?";
            }
        };
        this.__deletionAdapter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM LOCAL_CORRECT_TABLE";
            }
        };
    }

    @Override
    public void insert(ProblemRecord... record) {
        // The transaction makes the varargs insert all-or-nothing: if the third of three records
        // throws, setTransactionSuccessful is skipped and endTransaction rolls back the first two
        // as well.
        __db.beginTransaction();
        try {
            __insertionAdapterOfProblemRecord.insert(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteById(long id) {
        // The statement is acquired outside the try, and release sits in the finally, so the
        // shared statement is handed back whether or not the delete succeeds.
        final SupportSQLiteStatement _stmt = __deletionAdapterOfProblemRecord.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, id);
            // Deleting an id with no matching row changes nothing and raises no error; the count
            // of affected rows is discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __deletionAdapterOfProblemRecord.release(_stmt);
        }
    }

    @Override
    public Flowable<List<ProblemRecord>> findAll() {
        // Rows with isUploaded 0 sort before rows with 1, and within each group the largest
        // correctTime comes first; for example rows (1, 5), (0, 3), (0, 9) come out as (0, 9), (0,
        // 3), (1, 5).
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LOCAL_CORRECT_TABLE ORDER BY isUploaded ASC,CorrectTime DESC", 0);
        // The table-name array tells RxRoom which table's changes should trigger a fresh run of
        // the callable and a new emission.
        return RxRoom.createFlowable(__db, new String[]{"LOCAL_CORRECT_TABLE"}, new Callable<List<ProblemRecord>>() {
            @Override
            public List<ProblemRecord> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column positions are looked up by name once per run; getColumnIndexOrThrow
                    // throws if the result lacks one of them.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfImageMd5s = _cursor.getColumnIndexOrThrow("imageMd5s");
                    final int _cursorIndexOfCorrectTime = _cursor.getColumnIndexOrThrow("correctTime");
                    final int _cursorIndexOfBuildingName = _cursor.getColumnIndexOrThrow("buildingName");
                    final int _cursorIndexOfProblemName = _cursor.getColumnIndexOrThrow("problemName");
                    final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
                    final int _cursorIndexOfIsChecked = _cursor.getColumnIndexOrThrow("isUploaded");
                    // The list is presized to the row count, and an empty table yields an empty
                    // list rather than null.
                    final List<ProblemRecord> _result = new ArrayList<ProblemRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ProblemRecord _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpImageMd5s;
                        _tmpImageMd5s = _cursor.getString(_cursorIndexOfImageMd5s);
                        final long _tmpTaskId;
                        // correctTime goes into the constructor slot that getTaskId reads,
                        // mirroring how insert binds it.
                        _tmpTaskId = _cursor.getLong(_cursorIndexOfCorrectTime);
                        final String _tmpBuildingName;
                        _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
                        final String _tmpProblemName;
                        _tmpProblemName = _cursor.getString(_cursorIndexOfProblemName);
                        final String _tmpRemark;
                        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                        final boolean _tmpIsChecked;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
                        // Any nonzero stored value reads back as true, not only 1.
                        _tmpIsChecked = _tmp != 0;
                        _item = new ProblemRecord(_tmpId, _tmpImageMd5s, _tmpTaskId, _tmpBuildingName, _tmpProblemName, _tmpRemark, _tmpIsChecked);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in the finally keeps the cursor from leaking when a column read
                    // throws.
                    _cursor.close();
                }
            }

            // The same query object serves every run of the Flowable, so it is released only once
            // this callable is garbage collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public ProblemRecord findById(long id) {
        // LIMIT 1 returns at most one row; for an id with no row, moveToFirst fails, _result stays
        // null and the method returns null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LOCAL_CORRECT_TABLE WHERE id = ? LIMIT 1", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        try {
            final Cursor _cursor = __db.query(_statement);
            ProblemRecord _result = null;
            try {
                final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                final int _cursorIndexOfImageMd5s = _cursor.getColumnIndexOrThrow("imageMd5s");
                final int _cursorIndexOfCorrectTime = _cursor.getColumnIndexOrThrow("correctTime");
                final int _cursorIndexOfBuildingName = _cursor.getColumnIndexOrThrow("buildingName");
                final int _cursorIndexOfProblemName = _cursor.getColumnIndexOrThrow("problemName");
                final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
                final int _cursorIndexOfIsChecked = _cursor.getColumnIndexOrThrow("isUploaded");
                if (_cursor.moveToFirst()) {
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final String _tmpImageMd5s;
                    _tmpImageMd5s = _cursor.getString(_cursorIndexOfImageMd5s);
                    final long _tmpTaskId;
                    _tmpTaskId = _cursor.getLong(_cursorIndexOfCorrectTime);
                    final String _tmpBuildingName;
                    _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
                    final String _tmpProblemName;
                    _tmpProblemName = _cursor.getString(_cursorIndexOfProblemName);
                    final String _tmpRemark;
                    _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                    final boolean _tmpIsChecked;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
                    _tmpIsChecked = _tmp != 0;
                    _result = new ProblemRecord(_tmpId, _tmpImageMd5s, _tmpTaskId, _tmpBuildingName, _tmpProblemName, _tmpRemark, _tmpIsChecked);
                }
                return _result;
            } finally {
                _cursor.close();
            }
        } finally {
            // The outer finally releases the statement even when opening the cursor itself throws.
            _statement.release();
        }
    }

    @Override
    public Flowable<Integer> countByFlag(boolean flag) {
        // The flag is bound as 1 or 0 to match how insert stores isUploaded, so countByFlag(false)
        // counts the rows stored with 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM LOCAL_CORRECT_TABLE WHERE isUploaded = ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, flag ? 1 : 0);
        return RxRoom.createFlowable(__db, new String[]{"LOCAL_CORRECT_TABLE"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final Integer _result;
                    // COUNT(*) yields a single row; the else branches set the result to null when
                    // the cursor has no row or the value is NULL.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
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
                // Released only when the callable is collected, since each table change reuses the
                // bound query.
                _statement.release();
            }
        });
    }

}
