/*
 * Writes and reads score results in INSPECT_SCORE_TABLE_RESULT_TABLE through Room. insert replaces
 * any stored result that clashes on a key and serialises both result lists as JSON. findInRange
 * binds the three ids at once but runs the query only when the returned Single is subscribed. It
 * then reads the first matching row and parses the JSON columns back.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.jallero.qs.data.db.entity.InspectScoreResultConverter;
import com.jallero.qs.data.db.entity.InspectScoreTableResultTable;

import java.util.concurrent.Callable;

import io.reactivex.Single;

/**
 * Room DAO for INSPECT_SCORE_TABLE_RESULT_TABLE: the scores given in one table of one task for one
 * organisation, keyed by the three ids; the result lists are stored as JSON.
 */
public class InspectScoreTableResultDaoImpl extends ReportDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<InspectScoreTableResultTable> insertionAdapter;

    public InspectScoreTableResultDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<InspectScoreTableResultTable>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE: a row clashing on a unique or primary key is replaced rather than
                // added beside it or rejected.
                return "INSERT OR REPLACE INTO `INSPECT_SCORE_TABLE_RESULT_TABLE`(`tableId`,`taskId`,`organizationId`,`totalScore`,`checkFieldResults`,`checkItemResults`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, InspectScoreTableResultTable value) {
                stmt.bindLong(1, value.getTableId());
                stmt.bindLong(2, value.getTaskId());
                stmt.bindLong(3, value.getOrganizationId());
                // The total is bound as a double; findInRange reads it back with getFloat.
                stmt.bindDouble(4, value.getTotalScore());
                stmt.bindString(5, InspectScoreResultConverter.toCheckFieldResultsJson(value.getCheckFieldResults()));
                stmt.bindString(6, InspectScoreResultConverter.toCheckItemResultsJson(value.getCheckItemResults()));
            }
        };
    }

    @Override
    public void insert(InspectScoreTableResultTable attachmentEntity) {
        database.beginTransaction();
        try {
            // One row per transaction; if binding or the insert throws, nothing is written.
            insertionAdapter.insert(attachmentEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The result of table typeId in task start for organisation end; fails with
     * EmptyResultSetException when none is stored.
     */
    @Override
    public Single<InspectScoreTableResultTable> findInRange(long typeId, long start, long end) {
        // The ids are bound at call time, and each subscription of the Single re-runs this same
        // bound query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM INSPECT_SCORE_TABLE_RESULT_TABLE WHERE tableId = ? AND taskId = ? AND organizationId = ?", 3);
        _statement.bindLong(1, typeId);
        _statement.bindLong(2, start);
        _statement.bindLong(3, end);
        // fromCallable defers the query to subscription, so the cursor is opened on whichever
        // thread the Single is subscribed on, and each subscription reads the table anew.
        return Single.fromCallable(new Callable<InspectScoreTableResultTable>() {
            @Override
            public InspectScoreTableResultTable call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    // No matching row makes the Single fail with EmptyResultSetException instead
                    // of emitting null, which a Single cannot carry.
                    if (!_cursor.moveToFirst()) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    // Only the first row is read; each column index is looked up by name as it is
                    // used.
                    return new InspectScoreTableResultTable(_cursor.getLong(_cursor.getColumnIndexOrThrow("tableId")),
                            _cursor.getLong(_cursor.getColumnIndexOrThrow("taskId")),
                            _cursor.getLong(_cursor.getColumnIndexOrThrow("organizationId")),
                            _cursor.getFloat(_cursor.getColumnIndexOrThrow("totalScore")),
                            InspectScoreResultConverter.parseCheckFieldResults(_cursor.getString(_cursor.getColumnIndexOrThrow("checkFieldResults"))),
                            InspectScoreResultConverter.parseCheckItemResults(_cursor.getString(_cursor.getColumnIndexOrThrow("checkItemResults"))));
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released when the callable is collected, not after each call, because every
                // subscription reuses the bound statement.
                _statement.release();
            }
        });
    }
}
