/*
 * Writes and reads SAFE_VALIDATE_PEOPLE_TABLE rows of id, username and post through Room.
 * insertAll uses a prebuilt INSERT OR REPLACE adapter, and clear uses a shared DELETE statement.
 * replaceAll wraps the inherited SignatureDao logic in a transaction of its own. findAll reads
 * every row synchronously on the calling thread.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;

import android.database.Cursor;

import com.jallero.qs.data.db.entity.SafeValidatePeopleTable;

import java.util.ArrayList;
import java.util.List;

public class SafeValidatePeopleDaoImpl extends SignatureDao {
    /**
     * Shared by all methods of this class for their queries and transactions.
     */
    private final RoomDatabase database;

    /**
     * Compiles the INSERT OR REPLACE statement and binds id, username and post from each entity. A
     * row with a clashing id is replaced instead of rejected.
     */
    private final EntityInsertionAdapter insertionAdapter;

    private final SharedSQLiteStatement clearStatement;

    public SafeValidatePeopleDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SafeValidatePeopleTable>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `SAFE_VALIDATE_PEOPLE_TABLE`(`id`,`username`,`post`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SafeValidatePeopleTable value) {
                stmt.bindLong(1, value.getId());
                // A null username is bound as NULL, since bindString rejects null. The same rule
                // applies to post below.
                if (value.getUsername() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUsername());
                }
                if (value.getPost() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPost());
                }
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM SAFE_VALIDATE_PEOPLE_TABLE";
            }
        };
    }

    @Override
    public void insertAll(List<SafeValidatePeopleTable> entities) {
        this.database.beginTransaction();
        try {
            // Entities are written in list order, so when ids repeat, the last one wins.
            this.insertionAdapter.insert(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * This wraps super.replaceAll in the same beginTransaction()/setTransactionSuccessful()/endTransaction() sequence as insertAll. endTransaction() always runs,
     * and setTransactionSuccessful() only runs when super.replaceAll returns normally.
     */
    @Override
    public void replaceAll(List<SafeValidatePeopleTable> entities) {
        this.database.beginTransaction();
        try {
            super.replaceAll(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void clear() {
        // The statement is returned in finally after endTransaction(), even if execution throws.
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
    public List<SafeValidatePeopleTable> findAll() {
        // SQL keywords are case-insensitive, so this lowercase query works like the uppercase
        // ones. No arguments are bound.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from SAFE_VALIDATE_PEOPLE_TABLE", 0);
        Cursor _cursor = this.database.query(_statement);
        try {
            // Indexes are resolved by column name once, before the loop. getColumnIndexOrThrow
            // throws if a column is absent.
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
            int _cursorIndexOfPost = _cursor.getColumnIndexOrThrow("post");
            // The list is sized to the row count, and an empty table yields an empty list.
            List<SafeValidatePeopleTable> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                String _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                String _tmpPost = _cursor.getString(_cursorIndexOfPost);
                SafeValidatePeopleTable _item = new SafeValidatePeopleTable(_tmpId, _tmpUsername, _tmpPost);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Placed in finally so the cursor is closed and the query returned to the pool even
            // when row reading throws.
            _cursor.close();
            _statement.release();
        }
    }
}
