/*
 * Stores the user's score tasks in INSPECT_SCORE_TASK_TABLE through Room. Single-row reads come in
 * two forms: a Single that fails when the id is absent, and a direct call that returns null.
 * findAll gives a Flowable that re-emits the whole table after each change. Each write runs in a
 * transaction: batch insert with replace, delete by id, clear, and replaceAll, which wraps
 * whatever the base class does in one transaction. The private query helper maps rows and closes
 * the cursor but leaves the statement to its callers.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.jallero.qs.data.db.entity.InspectScoreTaskTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * Room DAO for INSPECT_SCORE_TASK_TABLE: the score tasks of the user.
 */
public class InspectScoreTaskDaoImpl extends ItemDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<InspectScoreTaskTable> insertionAdapter;
    /**
     * Compiled delete shared by all deleteById calls; acquired and released around each use.
     */
    private final SharedSQLiteStatement deleteByIdStatement;
    private final SharedSQLiteStatement clearStatement;

    public InspectScoreTaskDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<InspectScoreTaskTable>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE: a task that clashes on a unique or primary key replaces the stored
                // one, so saving tasks fetched again updates them instead of failing.
                return "INSERT OR REPLACE INTO `INSPECT_SCORE_TASK_TABLE`(`id`,`name`,`creator`,`creatorOrg`,`createTime`,`creatorId`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, InspectScoreTaskTable value) {
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getName());
                stmt.bindString(3, value.getCreator());
                stmt.bindString(4, value.getCreatorOrg());
                stmt.bindLong(5, value.getCreateTime());
                stmt.bindLong(6, value.getCreatorId());
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM INSPECT_SCORE_TASK_TABLE WHERE id = ?";
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM INSPECT_SCORE_TASK_TABLE";
            }
        };
    }

    @Override
    public Single<InspectScoreTaskTable> findById(long id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM INSPECT_SCORE_TASK_TABLE WHERE id = ? LIMIT 1", 1);
        _statement.bindLong(1, id);
        return Single.fromCallable(new Callable<InspectScoreTaskTable>() {
            @Override
            public InspectScoreTaskTable call() throws Exception {
                // Runs on subscription, so each subscription re-reads the row.
                List<InspectScoreTaskTable> _result = query(_statement);
                if (_result.isEmpty()) {
                    // An absent id fails the Single with EmptyResultSetException, since a Single
                    // cannot emit null.
                    throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                }
                return _result.get(0);
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public InspectScoreTaskTable getById(long id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM INSPECT_SCORE_TASK_TABLE WHERE id = ? LIMIT 1", 1);
        _statement.bindLong(1, id);
        try {
            List<InspectScoreTaskTable> _result = query(_statement);
            // Unlike findById, this call runs at once and gives null when the id is absent; the
            // statement is released in finally because query() does not release it.
            return _result.isEmpty() ? null : _result.get(0);
        } finally {
            _statement.release();
        }
    }

    @Override
    public void insertAll(List<InspectScoreTaskTable> tags) {
        database.beginTransaction();
        try {
            // The whole list is written in one transaction, so an exception part way rolls back
            // the rows already inserted.
            insertionAdapter.insert(tags);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Flowable<List<InspectScoreTaskTable>> findAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM INSPECT_SCORE_TASK_TABLE", 0);
        // Re-runs query() and emits a new list each time INSPECT_SCORE_TASK_TABLE changes through
        // this database.
        return RxRoom.createFlowable(database, new String[]{"INSPECT_SCORE_TASK_TABLE"}, new Callable<List<InspectScoreTaskTable>>() {
            @Override
            public List<InspectScoreTaskTable> call() {
                return query(_statement);
            }

            @Override
            protected void finalize() {
                // Returned to the pool only when the callable is collected, because every re-run
                // of the Flowable reuses the statement.
                _statement.release();
            }
        });
    }

    @Override
    public void deleteById(long id) {
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.bindLong(1, id);
            // An id with no row deletes nothing and raises no error.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByIdStatement.release(_stmt);
        }
    }

    @Override
    public void clear() {
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released after endTransaction, so the shared statement goes back even if the delete
            // threw.
            clearStatement.release(_stmt);
        }
    }

    @Override
    public void replaceAll(List<InspectScoreTaskTable> entities) {
        database.beginTransaction();
        try {
            // Whatever steps the base class's replaceAll takes through this database run inside
            // this one transaction, so they commit together, or none of them commit if it throws.
            super.replaceAll(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    private List<InspectScoreTaskTable> query(RoomSQLiteQuery _statement) {
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfCreator = _cursor.getColumnIndexOrThrow("creator");
            final int _cursorIndexOfCreatorOrg = _cursor.getColumnIndexOrThrow("creatorOrg");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
            final int _cursorIndexOfCreatorId = _cursor.getColumnIndexOrThrow("creatorId");
            // Column indexes are resolved once before the loop, and getCount presizes the list.
            final List<InspectScoreTaskTable> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new InspectScoreTaskTable(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName),
                        _cursor.getString(_cursorIndexOfCreator), _cursor.getString(_cursorIndexOfCreatorOrg),
                        _cursor.getLong(_cursorIndexOfCreateTime), _cursor.getLong(_cursorIndexOfCreatorId)));
            }
            return _result;
        } finally {
            // Only the cursor is closed; each caller releases the statement, either in a finally
            // block or when its callable is collected.
            _cursor.close();
        }
    }
}
