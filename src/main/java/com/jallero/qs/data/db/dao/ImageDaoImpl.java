/*
 * Keeps records of local media files in IMAGE_TABLE through Room, with the md5 string as the row
 * id. insert writes any number of records in one transaction and replaces a record already stored
 * under a clashing key. The two finders read through a private helper that maps each row to an
 * AttachmentTable and returns the pooled query.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.jallero.qs.data.db.entity.AttachmentTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for IMAGE_TABLE: local media files keyed by their md5 (`id` = fileId), with the file
 * path and the kind (`state` = fileType).
 */
public class ImageDaoImpl implements GroupDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<AttachmentTable> insertionAdapter;

    public ImageDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<AttachmentTable>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `IMAGE_TABLE`(`id`,`filePath`,`state`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AttachmentTable value) {
                // The id column holds a string, so it is bound with bindString rather than
                // bindLong.
                stmt.bindString(1, value.getFileId());
                stmt.bindString(2, value.getFilePath());
                stmt.bindLong(3, value.getFileType());
            }
        };
    }

    @Override
    public void insert(AttachmentTable... attachments) {
        database.beginTransaction();
        try {
            // The varargs array goes in as one batch; an empty call inserts nothing but still
            // opens and commits a transaction.
            insertionAdapter.insert(attachments);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<AttachmentTable> findByType(int type) {
        // type is compared with the state column, where insert stores fileType.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM IMAGE_TABLE WHERE state = ?", 1);
        _statement.bindLong(1, type);
        return query(_statement);
    }

    @Override
    public AttachmentTable findByName(String name) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM IMAGE_TABLE WHERE id = ? LIMIT 1", 1);
        if (name == null) {
            // In SQL `id = NULL` is never true, so a null name finds no row and the method returns
            // null.
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, name);
        }
        List<AttachmentTable> _result = query(_statement);
        // LIMIT 1 keeps at most one row; no match gives null.
        return _result.isEmpty() ? null : _result.get(0);
    }

    private List<AttachmentTable> query(RoomSQLiteQuery _statement) {
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filePath");
            final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
            final List<AttachmentTable> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new AttachmentTable(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfFilePath),
                        _cursor.getInt(_cursorIndexOfState)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
