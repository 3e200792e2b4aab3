/*
 * Stores diary drafts in DIARY_ITEM_TABLE via Room. Inserts and updates share bindRow for the five
 * data columns and differ only in how the id is bound: insert lets a zero id become a new one,
 * while update writes the id and matches it in the WHERE clause. Reads go through the private
 * query helper, which turns the two JSON columns back into lists and the isUpload integer into the
 * synced flag. findAll wraps that helper in a Flowable that re-reads whenever the table changes,
 * and setFlag changes only the flag of one row.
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

import com.jallero.qs.data.db.diary.DiaryItemTable;
import com.jallero.qs.data.db.diary.DiaryListConverters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

/**
 * Room DAO for DIARY_ITEM_TABLE: diary drafts. The content rows and the notes are stored as JSON
 * through DiaryListConverters; `isUpload` holds the synced flag.
 */
public class DiaryItemDaoImpl implements DraftDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<DiaryItemTable> insertionAdapter;
    /**
     * Matches a row by the id bound last; an id with no stored row updates nothing.
     */
    private final EntityDeletionOrUpdateAdapter<DiaryItemTable> updateAdapter;
    private final SharedSQLiteStatement setFlagStatement;

    public DiaryItemDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DiaryItemTable>(database) {
            // nullif(?, 0) lets SQLite assign the id of a new draft
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `DIARY_ITEM_TABLE`(`id`,`isUpload`,`projectId`,`content`,`jiShi`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DiaryItemTable value) {
                // Column 1 is the id; any id other than 0 replaces the stored row that has that
                // id.
                stmt.bindLong(1, value.getId());
                bindRow(stmt, value);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DiaryItemTable>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `DIARY_ITEM_TABLE` SET `id` = ?,`isUpload` = ?,`projectId` = ?,`content` = ?,`jiShi` = ?,`timestamp` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DiaryItemTable value) {
                // SET id = ? writes the same id that the WHERE clause matches, so the key never
                // changes here.
                stmt.bindLong(1, value.getId());
                bindRow(stmt, value);
                // Parameter 7 is the id in the WHERE clause.
                stmt.bindLong(7, value.getId());
            }
        };
        this.setFlagStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE DIARY_ITEM_TABLE SET isUpload = ? WHERE id = ?";
            }
        };
    }

    // Binds columns 2 to 6, the same for insert and update
    private static void bindRow(SupportSQLiteStatement stmt, DiaryItemTable value) {
        // SQLite has no boolean column type, so the flag is stored as 1 or 0, and query() reads
        // any non-zero value as true.
        stmt.bindLong(2, value.getSynced() ? 1 : 0);
        stmt.bindLong(3, value.getProjectId());
        stmt.bindString(4, DiaryListConverters.contentToJson(value.getContent()));
        stmt.bindString(5, DiaryListConverters.jiShiToJson(value.getJiShi()));
        stmt.bindLong(6, value.getTimestamp());
    }

    @Override
    public Flowable<List<DiaryItemTable>> findAll() {
        // Newest first: a larger timestamp sorts earlier.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DIARY_ITEM_TABLE ORDER BY timestamp DESC", 0);
        // RxRoom re-runs the callable and emits a fresh list each time DIARY_ITEM_TABLE changes
        // through this database, so the statement is kept and reused across runs.
        return RxRoom.createFlowable(database, new String[]{"DIARY_ITEM_TABLE"}, new Callable<List<DiaryItemTable>>() {
            @Override
            public List<DiaryItemTable> call() {
                return query(_statement);
            }

            @Override
            protected void finalize() {
                // The statement goes back to the pool only when the callable is collected, since
                // every re-run of the Flowable needs it.
                _statement.release();
            }
        });
    }

    @Override
    public DiaryItemTable findById(long id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DIARY_ITEM_TABLE WHERE id = ? LIMIT 1", 1);
        _statement.bindLong(1, id);
        try {
            List<DiaryItemTable> _result = query(_statement);
            // A missing id yields null; the finally block releases the statement because query()
            // does not.
            return _result.isEmpty() ? null : _result.get(0);
        } finally {
            _statement.release();
        }
    }

    @Override
    public long insert(DiaryItemTable issue) {
        database.beginTransaction();
        try {
            // Returns the row id SQLite gave the row, which for a zero id is the freshly assigned
            // one.
            long _result = insertionAdapter.insertAndReturnId(issue);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(DiaryItemTable issue) {
        database.beginTransaction();
        try {
            // handle binds the draft and runs the UPDATE; the transaction commits it only if no
            // exception was thrown.
            updateAdapter.handle(issue);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void setFlag(boolean state, long id) {
        final SupportSQLiteStatement _stmt = setFlagStatement.acquire();
        database.beginTransaction();
        try {
            // Only isUpload changes; the content columns of the row are left as they are.
            _stmt.bindLong(1, state ? 1 : 0);
            _stmt.bindLong(2, id);
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            setFlagStatement.release(_stmt);
        }
    }

    private List<DiaryItemTable> query(RoomSQLiteQuery _statement) {
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfIsUpload = _cursor.getColumnIndexOrThrow("isUpload");
            final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("projectId");
            final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
            final int _cursorIndexOfJiShi = _cursor.getColumnIndexOrThrow("jiShi");
            final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
            final List<DiaryItemTable> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The constructor takes project, content, notes and time; the id and the synced
                // flag are set afterwards from their own columns.
                final DiaryItemTable _item = new DiaryItemTable(_cursor.getInt(_cursorIndexOfProjectId),
                        DiaryListConverters.contentFromJson(_cursor.getString(_cursorIndexOfContent)),
                        DiaryListConverters.jiShiFromJson(_cursor.getString(_cursorIndexOfJiShi)),
                        _cursor.getLong(_cursorIndexOfTimestamp));
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setSynced(_cursor.getInt(_cursorIndexOfIsUpload) != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Only the cursor is closed here; the statement is left to the caller, which releases
            // it itself.
            _cursor.close();
        }
    }
}
