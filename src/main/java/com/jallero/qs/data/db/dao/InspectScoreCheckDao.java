/*
 * Reads and writes rows of INSPECT_SCORE_CHECK_TABLE, each an id and a nullable name, through
 * Room's low-level statement classes. The constructor prepares an insert-or-replace adapter and a
 * shared delete-all statement, and the write methods reuse both against the one database handle.
 * Each write runs inside its own transaction, so a failure part way through rolls the whole batch
 * back. findAll wraps its query in a Single, so the database is read only when that Single is
 * subscribed.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.jallero.qs.data.db.entity.InspectScoreCheckTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

public class InspectScoreCheckDao extends ScheduleDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<InspectScoreCheckTable> insertionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public InspectScoreCheckDao(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<InspectScoreCheckTable>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that collides with an existing key overwrite it instead
                // of failing the batch.
                return "INSERT OR REPLACE INTO `INSPECT_SCORE_CHECK_TABLE`(`id`,`name`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, InspectScoreCheckTable table) {
                // Placeholders are 1-based: id goes to the first ?, name to the second.
                statement.bindLong(1, table.getId());
                // bindString rejects null, so a missing name is bound as SQL NULL instead.
                if (table.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, table.getName());
                }
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM INSPECT_SCORE_CHECK_TABLE";
            }
        };
    }

    @Override
    public void insertAll(List<InspectScoreCheckTable> list) {
        // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
        // every row of the list, not just the failing one.
        database.beginTransaction();
        try {
            insertionAdapter.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Runs the base implementation inside a single transaction.
    @Override
    public void replaceAll(List<InspectScoreCheckTable> list) {
        database.beginTransaction();
        try {
            super.replaceAll(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void clear() {
        // The shared statement is acquired before the transaction and released in finally, so it
        // is handed back for reuse even when the delete fails.
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(statement);
        }
    }

    @Override
    public Single<List<InspectScoreCheckTable>> findAll() {
        // Acquired once per findAll call, not once per subscription; it is released only in the
        // Callable's finalize, when that object is garbage-collected.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM INSPECT_SCORE_CHECK_TABLE", 0);
        return Single.fromCallable(new Callable<List<InspectScoreCheckTable>>() {
            @Override
            public List<InspectScoreCheckTable> call() {
                Cursor cursor = database.query(query);
                List<InspectScoreCheckTable> list;
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks
                    // either column, before any row is read.
                    int idColumn = cursor.getColumnIndexOrThrow("id");
                    int nameColumn = cursor.getColumnIndexOrThrow("name");
                    list = new ArrayList<>(cursor.getCount());
                    // An empty table yields an empty list, not an error.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idColumn);
                        // getString returns null for a NULL name, matching how bind stored it.
                        String name = cursor.getString(nameColumn);
                        list.add(new InspectScoreCheckTable(id, name));
                    }
                    if (list == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
                    }
                } finally {
                    // Closed in finally so the cursor is freed even if reading a row throws.
                    cursor.close();
                }
                return list;
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }
}
