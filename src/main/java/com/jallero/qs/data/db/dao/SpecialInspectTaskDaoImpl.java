/*
 * Manages SPECIAL_INSPECT_TASK_TABLE rows through Room. insertAll and replaceAll write through an
 * INSERT OR REPLACE adapter and the inherited DrawingDao logic. deleteAll and deleteById each use
 * a shared DELETE statement that is acquired and released around one transaction. findAll returns
 * a Flowable that reruns its SELECT, newest createTime first, whenever Room reports a change to
 * this table. A boolean field is stored as an integer column and converted back when read.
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

import com.jallero.qs.data.db.entity.SpecialInspectTaskTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class SpecialInspectTaskDaoImpl extends DrawingDao {
    /**
     * The one database every statement, transaction and observed query in this class uses.
     */
    private final RoomDatabase database;

    /**
     * Binds all six task columns into INSERT OR REPLACE, so re-inserting an existing id overwrites
     * the whole row.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Deletes every task; used only by deleteAll.
     */
    private final SharedSQLiteStatement clearStatement;

    /**
     * Deletes one task by id. Its single placeholder is bound in deleteById after acquire.
     */
    private final SharedSQLiteStatement deleteByIdStatement;

    public SpecialInspectTaskDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SpecialInspectTaskTable>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `SPECIAL_INSPECT_TASK_TABLE`(`id`,`title`,`createTime`,`createUser`,`orgName`,`canToEnded`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SpecialInspectTaskTable value) {
                stmt.bindLong(1, value.getId());
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                // createTime is a primitive long, so it is bound directly, with no null branch.
                stmt.bindLong(3, value.getCreateTime());
                if (value.getCreateUser() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCreateUser());
                }
                if (value.getOrgName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getOrgName());
                }
                // SQLite has no boolean type, so true is stored as 1 and false as 0.
                int _tmp;
                _tmp = value.getCanToEnded() ? 1 : 0;
                stmt.bindLong(6, _tmp);
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM SPECIAL_INSPECT_TASK_TABLE";
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM SPECIAL_INSPECT_TASK_TABLE WHERE id = ?";
            }
        };
    }

    @Override
    public void insertAll(List<SpecialInspectTaskTable> entities) {
        this.database.beginTransaction();
        try {
            // Rows are written in list order, so for a repeated id the last entity's values
            // remain.
            this.insertionAdapter.insert(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void replaceAll(List<SpecialInspectTaskTable> entities) {
        this.database.beginTransaction();
        try {
            // Whatever the inherited replaceAll does runs inside this transaction, so its steps
            // commit or roll back together.
            super.replaceAll(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The shared DELETE is acquired before the transaction and released in finally after
        // endTransaction, so it goes back even on failure.
        SupportSQLiteStatement stmt = this.clearStatement.acquire();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.clearStatement.release(stmt);
        }
    }

    @Override
    public void deleteById(long id) {
        // An id with no matching row deletes nothing; executeUpdateDelete then affects zero rows
        // and does not throw.
        SupportSQLiteStatement stmt = this.deleteByIdStatement.acquire();
        this.database.beginTransaction();
        try {
            stmt.bindLong(1, id);
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The statement is handed back after endTransaction() in finally, so it returns even when the
            // delete throws.
            this.deleteByIdStatement.release(stmt);
        }
    }

    @Override
    public Flowable<List<SpecialInspectTaskTable>> findAll() {
        // DESC puts the newest task first. For example, createTime values 100 and 200 come out as
        // 200, then 100.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SPECIAL_INSPECT_TASK_TABLE ORDER BY createTime DESC", 0);
        // RxRoom.createFlowable watches the named table and calls call() again after each change
        // to it, so subscribers receive a fresh list after every insert or delete.
        return RxRoom.createFlowable(this.database, new String[]{"SPECIAL_INSPECT_TASK_TABLE"}, new Callable<List<SpecialInspectTaskTable>>() {
            @Override
            public List<SpecialInspectTaskTable> call() {
                Cursor _cursor = SpecialInspectTaskDaoImpl.this.database.query(_statement);
                try {
                    int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
                    int _cursorIndexOfCreateUser = _cursor.getColumnIndexOrThrow("createUser");
                    int _cursorIndexOfOrgName = _cursor.getColumnIndexOrThrow("orgName");
                    int _cursorIndexOfCanToEnded = _cursor.getColumnIndexOrThrow("canToEnded");
                    List<SpecialInspectTaskTable> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        long _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        String _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
                        String _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
                        // Any nonzero stored value reads back as true, matching the 1/0 written by
                        // bind.
                        boolean _tmpCanToEnded = _cursor.getInt(_cursorIndexOfCanToEnded) != 0;
                        SpecialInspectTaskTable _item = new SpecialInspectTaskTable(_tmpId, _tmpTitle, _tmpCreateTime, _tmpCreateUser, _tmpOrgName, _tmpCanToEnded);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query is reused on every emission, so it is released only when the callable is collected
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
