/*
 * Stores one SPECIAL_INSPECT_TASK_DETAIL_TABLE row per insert and looks rows up by taskId through
 * Room. The three nested lists in a detail are turned into strings by JsonConverters before
 * binding. When a row is read, the same converters decode those strings back into lists. findById
 * defers its query into a Single that runs on subscription and fails with EmptyResultSetException
 * when nothing matches.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import io.reactivex.Single;

import android.database.Cursor;

import com.jallero.qs.data.db.entity.JsonConverters;
import com.jallero.qs.data.db.entity.SpecialInspectTaskDetailTable;

import java.util.List;
import java.util.concurrent.Callable;

public class SpecialInspectTaskDetailDaoImpl extends MeasureDao {
    private final RoomDatabase database;

    /**
     * Binds taskId and the three encoded list columns into INSERT OR REPLACE; the constructor
     * creates it once.
     */
    private final EntityInsertionAdapter insertionAdapter;

    public SpecialInspectTaskDetailDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SpecialInspectTaskDetailTable>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that conflicts on a key is overwritten instead of causing
                // the insert to fail.
                return "INSERT OR REPLACE INTO `SPECIAL_INSPECT_TASK_DETAIL_TABLE`(`taskId`,`orgProjects`,`problems`,`problemTypes`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SpecialInspectTaskDetailTable value) {
                stmt.bindLong(1, value.getTaskId());
                String _tmp;
                // Each list is encoded to a string first. If the converter returns null, the
                // column is stored as NULL rather than as a string.
                _tmp = JsonConverters.encodeOrgProjects(value.getOrgProjects());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                String _tmp_1;
                _tmp_1 = JsonConverters.encodeProblems(value.getProblems());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
                String _tmp_2;
                _tmp_2 = JsonConverters.encodeProblemTypes(value.getProblemTypes());
                if (_tmp_2 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_2);
                }
            }
        };
    }

    @Override
    public void insert(SpecialInspectTaskDetailTable detail) {
        this.database.beginTransaction();
        try {
            // endTransaction() in finally runs even if insertionAdapter.insert throws, and setTransactionSuccessful() is skipped in that
            // case.
            this.insertionAdapter.insert(detail);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Single<SpecialInspectTaskDetailTable> findById(long taskId) {
        // The 1 matches the single placeholder. taskId is bound right away, so later subscriptions
        // all query the same id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SPECIAL_INSPECT_TASK_DETAIL_TABLE WHERE taskId = ?", 1);
        _statement.bindLong(1, taskId);
        // Nothing touches the database until subscription. Each subscriber reruns the query with
        // the same bound statement.
        return Single.fromCallable(new Callable<SpecialInspectTaskDetailTable>() {
            @Override
            public SpecialInspectTaskDetailTable call() {
                Cursor _cursor = SpecialInspectTaskDetailDaoImpl.this.database.query(_statement);
                try {
                    int _cursorIndexOfTaskId = _cursor.getColumnIndexOrThrow("taskId");
                    int _cursorIndexOfOrgProjects = _cursor.getColumnIndexOrThrow("orgProjects");
                    int _cursorIndexOfProblems = _cursor.getColumnIndexOrThrow("problems");
                    int _cursorIndexOfProblemTypes = _cursor.getColumnIndexOrThrow("problemTypes");
                    SpecialInspectTaskDetailTable _result;
                    // Only the first matching row is read; any further rows with the same taskId
                    // are ignored.
                    if (_cursor.moveToFirst()) {
                        long _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
                        List<SpecialInspectTaskDetailTable.OrgProject> _tmpOrgProjects;
                        // Each stored column is decoded back into its typed list, mirroring the
                        // encoders used in bind.
                        _tmpOrgProjects = JsonConverters.decodeOrgProjects(_cursor.getString(_cursorIndexOfOrgProjects));
                        List<SpecialInspectTaskDetailTable.Problem> _tmpProblems;
                        _tmpProblems = JsonConverters.decodeProblems(_cursor.getString(_cursorIndexOfProblems));
                        List<SpecialInspectTaskDetailTable.ProblemType> _tmpProblemTypes;
                        _tmpProblemTypes = JsonConverters.decodeProblemTypes(_cursor.getString(_cursorIndexOfProblemTypes));
                        _result = new SpecialInspectTaskDetailTable(_tmpTaskId, _tmpOrgProjects, _tmpProblems, _tmpProblemTypes);
                    } else {
                        _result = null;
                    }
                    if (_result != null) {
                        return _result;
                    }
                    // When no row matches, this throws EmptyResultSetException instead of returning null.
                    throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
