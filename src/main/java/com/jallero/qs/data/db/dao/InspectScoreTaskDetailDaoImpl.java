/*
 * Stores and reads score-task detail rows in one Room table, turning the inspector, check-table
 * and organisation lists into JSON text on write and parsing them back into lists on read. The
 * constructor builds one insertion adapter that every insert reuses. getById runs the query
 * directly on the calling thread and returns null for a missing id. findById wraps the same lookup
 * in an RxJava Single, which runs it only when subscribed and turns the missing case into an
 * error.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.jallero.qs.data.db.entity.InspectScoreTaskDetailConverter;
import com.jallero.qs.data.db.entity.InspectScoreTaskDetailTable;

import java.util.concurrent.Callable;

import io.reactivex.Single;

/**
 * Room DAO for INSPECT_SCORE_TASK_DETAIL_TABLE: one score task with its inspectors, check tables
 * and organisations, the three lists stored as JSON through InspectScoreTaskDetailConverter.
 */
public class InspectScoreTaskDetailDaoImpl extends LocationDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<InspectScoreTaskDetailTable> insertionAdapter;

    public InspectScoreTaskDetailDaoImpl(RoomDatabase database) {
        this.database = database;
        // Built once and reused by insert. With INSERT OR REPLACE, a row that clashes with a
        // stored one on a unique or primary key replaces that row instead of failing.
        this.insertionAdapter = new EntityInsertionAdapter<InspectScoreTaskDetailTable>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `INSPECT_SCORE_TASK_DETAIL_TABLE`(`id`,`name`,`creator`,`creatorOrg`,`createTime`,`type`,`inspectors`,`checkTables`,`orgs`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, InspectScoreTaskDetailTable value) {
                // Placeholders are 1-based and follow the column list in createQuery, so a new
                // column needs a bind at the same position.
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getName());
                stmt.bindString(3, value.getCreator());
                stmt.bindString(4, value.getCreatorOrg());
                stmt.bindLong(5, value.getCreateTime());
                stmt.bindLong(6, value.getType());
                // The lists go in as JSON text and getById reads them back with the matching parse
                // methods, so both sides must change together.
                stmt.bindString(7, InspectScoreTaskDetailConverter.toInspectorsJson(value.getInspectors()));
                stmt.bindString(8, InspectScoreTaskDetailConverter.toCheckTablesJson(value.getCheckTables()));
                stmt.bindString(9, InspectScoreTaskDetailConverter.toOrgsJson(value.getOrgs()));
            }
        };
    }

    @Override
    public Single<InspectScoreTaskDetailTable> findById(final long id) {
        return Single.fromCallable(new Callable<InspectScoreTaskDetailTable>() {
            @Override
            public InspectScoreTaskDetailTable call() throws Exception {
                InspectScoreTaskDetailTable _result = getById(id);
                // A Single cannot emit null, so a missing row becomes an EmptyResultSetException
                // that reaches the subscriber through onError.
                if (_result == null) {
                    throw new EmptyResultSetException("Query returned empty result set: INSPECT_SCORE_TASK_DETAIL_TABLE " + id);
                }
                return _result;
            }
        });
    }

    @Override
    public void insert(InspectScoreTaskDetailTable typeEntity) {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back.
        database.beginTransaction();
        try {
            insertionAdapter.insert(typeEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public InspectScoreTaskDetailTable getById(long problemId) {
        // Taken from Room's pool of query objects and handed back by release in the finally block;
        // it must not be used after that.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM INSPECT_SCORE_TASK_DETAIL_TABLE WHERE id = ?", 1);
        _statement.bindLong(1, problemId);
        final Cursor _cursor = database.query(_statement);
        try {
            // Only the first row is read; no match gives null.
            if (!_cursor.moveToFirst()) {
                return null;
            }
            return new InspectScoreTaskDetailTable(_cursor.getLong(_cursor.getColumnIndexOrThrow("id")),
                    _cursor.getString(_cursor.getColumnIndexOrThrow("name")),
                    _cursor.getString(_cursor.getColumnIndexOrThrow("creator")),
                    _cursor.getString(_cursor.getColumnIndexOrThrow("creatorOrg")),
                    _cursor.getLong(_cursor.getColumnIndexOrThrow("createTime")),
                    _cursor.getInt(_cursor.getColumnIndexOrThrow("type")),
                    InspectScoreTaskDetailConverter.parseInspectors(_cursor.getString(_cursor.getColumnIndexOrThrow("inspectors"))),
                    InspectScoreTaskDetailConverter.parseCheckTables(_cursor.getString(_cursor.getColumnIndexOrThrow("checkTables"))),
                    InspectScoreTaskDetailConverter.parseOrgs(_cursor.getString(_cursor.getColumnIndexOrThrow("orgs"))));
        } finally {
            // Also runs when a column lookup or a converter throws, so the cursor is never left
            // open.
            _cursor.close();
            _statement.release();
        }
    }
}
