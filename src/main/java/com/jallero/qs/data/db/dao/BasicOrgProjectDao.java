/*
 * Stores and reads rows of BASIC_ORG_PROJECT_TABLE, whose five columns id, name, type, parendId
 * and image map one-to-one onto BasicOrgProjectTable's constructor arguments. insert and clear
 * each wrap a single write in a transaction on the shared __db. The parent, parent-and-type,
 * id-and-type and findAll lookups bind their arguments when called and hand back a Single that can
 * run the same query again on each subscription. findByIds sizes its IN list from the input and
 * returns a plain List. Every read rebuilds the column indexes by name before walking the cursor.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import io.reactivex.Single;

import android.database.Cursor;

import com.jallero.qs.data.db.basic.BasicOrgProjectTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO over BASIC_ORG_PROJECT_TABLE. Methods returning Single put the query in a Callable, so the
 * cursor is opened only inside call(). findByIds runs at once on the calling thread. Every read
 * closes its cursor and calls release() on the statement in finally, whether mapping succeeds or throws.
 */
public class BasicOrgProjectDao extends LogDao {

    /**
     * Database that every statement, query and transaction in this DAO runs against; the insertion
     * adapter and delete statement are bound to it as well.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by each insert call; it pairs the INSERT text with
     * bind(), which copies an entity's getters into the five placeholders.
     */
    private final EntityInsertionAdapter<BasicOrgProjectTable> __insertionAdapterOfBasicOrgProjectTable;

    /**
     * Reusable DELETE statement; clear() must pair each acquire() with release() so later calls
     * can take it again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    /**
     * Both helpers are created here against the same __db, so they stay tied to that database for
     * the life of this object.
     */
    public BasicOrgProjectDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBasicOrgProjectTable = new EntityInsertionAdapter<BasicOrgProjectTable>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that conflicts on a primary or unique key overwrite the
                // stored one instead of failing. The column really is spelled parendId, and every
                // SELECT below reads it under that name.
                return "INSERT OR REPLACE INTO `BASIC_ORG_PROJECT_TABLE`(`id`,`name`,`type`,`parendId`,`image`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BasicOrgProjectTable value) {
                // Positions 1 to 5 follow the column list in createQuery(). id comes from getProjectId and
                // parendId from getParentId. Numeric values are bound with no null check. Only
                // name and image take the one-argument call when they are null.
                stmt.bindLong(1, value.getProjectId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                stmt.bindLong(3, value.getType());
                stmt.bindLong(4, value.getParentId());
                if (value.getImage() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getImage());
                }
            }
        };
        // The text has no placeholders, so nothing needs binding before executeUpdateDelete() in
        // clear().
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM BASIC_ORG_PROJECT_TABLE";
                return query;
            }
        };
    }

    /**
     * One entity per call, each in its own transaction. Because a replaced row is written whole,
     * passing a null name or image clears the stored value rather than keeping the old one.
     */
    @Override
    public void insert(BasicOrgProjectTable entity) {
        // setTransactionSuccessful() sits inside try after the write, so it is reached only when insert(entity) returns
        // normally. endTransaction() in finally runs either way.
        __db.beginTransaction();
        try {
            __insertionAdapterOfBasicOrgProjectTable.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clear() {
        // stmt is taken from acquire() before beginTransaction() and handed back through release(stmt) only after endTransaction(), in
        // finally, so it is returned even when the delete throws. There is no WHERE clause, so
        // every row goes.
        final SupportSQLiteStatement stmt = __preparedStmtOfDelete.acquire();
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(stmt);
        }
    }

    /**
     * parentId is bound into _statement now, at assembly time, so the returned Single always
     * queries that one value. A parent with no matching rows gives an empty list, because the loop
     * simply adds nothing.
     */
    @Override
    public Single<List<BasicOrgProjectTable>> findByParent(long parentId) {
        final String _sql = "SELECT * FROM BASIC_ORG_PROJECT_TABLE WHERE parendId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,
                1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, parentId);
        // Single.fromCallable runs call() once per subscription, so each subscriber reads current
        // table contents through the same bound _statement.
        Single<List<BasicOrgProjectTable>> res2 = Single.fromCallable(new Callable<List<BasicOrgProjectTable>>() {
                    @Override
                    public List<BasicOrgProjectTable> call() throws Exception {
                        final Cursor _cursor = __db.query(_statement);
                        try {
                            // getColumnIndexOrThrow throws IllegalArgumentException when a column
                            // is absent, so a renamed column fails here before any row is read.
                            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                            final int _cursorIndexOfParendId = _cursor.getColumnIndexOrThrow("parendId");
                            final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
                            // getCount() only presizes the list; the loop below still decides how
                            // many items are added.
                            final List<BasicOrgProjectTable> _result = new ArrayList<BasicOrgProjectTable>(_cursor.getCount());
                            // The cursor starts before the first row, so moveToNext() visits each
                            // row once and the loop body never runs for an empty result.
                            while (_cursor.moveToNext()) {
                                final BasicOrgProjectTable _item;
                                final long _tmpId;
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                final String _tmpName;
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                                final int _tmpType;
                                _tmpType = _cursor.getInt(_cursorIndexOfType);
                                final long _tmpParendId;
                                _tmpParendId = _cursor.getLong(_cursorIndexOfParendId);
                                final String _tmpImage;
                                _tmpImage = _cursor.getString(_cursorIndexOfImage);
                                // Argument order is id, name, type, parendId, image; it must match
                                // BasicOrgProjectTable's constructor or values land in the wrong
                                // fields.
                                _item = new BasicOrgProjectTable(_tmpId, _tmpName, _tmpType, _tmpParendId, _tmpImage);
                                _result.add(_item);
                            }
                            if (_result == null) {
                                throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    // The query is released only when the garbage collector finalizes this
                    // Callable, not after call() returns, so the bound statement remains usable
                    // for repeated subscriptions until then.
                    @Override
                    protected void finalize() {
                        _statement.release();
                    }
                });
        return res2;
    }

    /**
     * Placeholders are filled left to right as parentId then type, matching the WHERE clause.
     * Example: parentId 12 and type 2 return only rows whose parendId is 12 and whose type is 2.
     */
    @Override
    public Single<List<BasicOrgProjectTable>> findByParentAndType(long parentId, int type) {
        final String _sql = "SELECT * FROM BASIC_ORG_PROJECT_TABLE WHERE parendId = ? AND type = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,
                2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, parentId);
        _argIndex = 2;
        // The int type is widened to long by bindLong; SQLite compares it against the stored
        // integer.
        _statement.bindLong(_argIndex, type);
        Single<List<BasicOrgProjectTable>> res2 = Single.fromCallable(new Callable<List<BasicOrgProjectTable>>() {
                    @Override
                    public List<BasicOrgProjectTable> call() throws Exception {
                        final Cursor _cursor = __db.query(_statement);
                        try {
                            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                            final int _cursorIndexOfParendId = _cursor.getColumnIndexOrThrow("parendId");
                            final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
                            final List<BasicOrgProjectTable> _result = new ArrayList<BasicOrgProjectTable>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final BasicOrgProjectTable _item;
                                final long _tmpId;
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                final String _tmpName;
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                                final int _tmpType;
                                _tmpType = _cursor.getInt(_cursorIndexOfType);
                                final long _tmpParendId;
                                _tmpParendId = _cursor.getLong(_cursorIndexOfParendId);
                                final String _tmpImage;
                                _tmpImage = _cursor.getString(_cursorIndexOfImage);
                                _item = new BasicOrgProjectTable(_tmpId, _tmpName, _tmpType, _tmpParendId, _tmpImage);
                                _result.add(_item);
                            }
                            if (_result == null) {
                                throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    @Override
                    protected void finalize() {
                        _statement.release();
                    }
                });
        return res2;
    }

    /**
     * Both id and type must match. With LIMIT 1 and moveToFirst(), if several rows share that pair
     * only the first one SQLite returns is mapped.
     */
    @Override
    public Single<BasicOrgProjectTable> findOne(long id, int type) {
        final String _sql = "SELECT * FROM BASIC_ORG_PROJECT_TABLE WHERE id = ? AND type = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,
                2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        _argIndex = 2;
        _statement.bindLong(_argIndex, type);
        Single<BasicOrgProjectTable> res2 = Single.fromCallable(new Callable<BasicOrgProjectTable>() {
                    @Override
                    public BasicOrgProjectTable call() throws Exception {
                        final Cursor _cursor = __db.query(_statement);
                        try {
                            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                            final int _cursorIndexOfParendId = _cursor.getColumnIndexOrThrow("parendId");
                            final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
                            final BasicOrgProjectTable _result;
                            // moveToFirst() is false when nothing matched, which sends control to
                            // the null branch and so to the exception below.
                            if (_cursor.moveToFirst()) {
                                final long _tmpId;
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                final String _tmpName;
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                                final int _tmpType;
                                _tmpType = _cursor.getInt(_cursorIndexOfType);
                                final long _tmpParendId;
                                _tmpParendId = _cursor.getLong(_cursorIndexOfParendId);
                                final String _tmpImage;
                                _tmpImage = _cursor.getString(_cursorIndexOfImage);
                                _result = new BasicOrgProjectTable(_tmpId, _tmpName, _tmpType, _tmpParendId, _tmpImage);
                            } else {
                                _result = null;
                            }
                            // No match leaves _result null and raises EmptyResultSetException carrying the SQL text,
                            // so this call never yields null.
                            if (_result == null) {
                                throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    @Override
                    protected void finalize() {
                        _statement.release();
                    }
                });
        return res2;
    }

    /**
     * Keeps rows whose parendId is not the id of any type-2 row. Example: A(id 1, type 2, parendId
     * 0), B(id 5, type 1, parendId 1) and C(id 6, type 1, parendId 9) give a subquery of {1}, so B
     * is dropped and A and C qualify.
     */
    @Override
    public Single<List<BasicOrgProjectTable>> findAll() {
        // LIMIT 1 caps the list at zero or one element, and with no ORDER BY it is up to SQLite
        // which qualifying row comes back.
        final String _sql = "SELECT * FROM BASIC_ORG_PROJECT_TABLE WHERE parendId NOT IN (SELECT id FROM BASIC_ORG_PROJECT_TABLE WHERE type = 2) LIMIT 1";
        // Zero arguments because the SQL has no placeholders; nothing is bound before the Callable
        // runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        Single<List<BasicOrgProjectTable>> res2 = Single.fromCallable(new Callable<List<BasicOrgProjectTable>>() {
                    @Override
                    public List<BasicOrgProjectTable> call() throws Exception {
                        final Cursor _cursor = __db.query(_statement);
                        try {
                            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                            final int _cursorIndexOfParendId = _cursor.getColumnIndexOrThrow("parendId");
                            final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
                            final List<BasicOrgProjectTable> _result = new ArrayList<BasicOrgProjectTable>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final BasicOrgProjectTable _item;
                                final long _tmpId;
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                final String _tmpName;
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                                final int _tmpType;
                                _tmpType = _cursor.getInt(_cursorIndexOfType);
                                final long _tmpParendId;
                                _tmpParendId = _cursor.getLong(_cursorIndexOfParendId);
                                final String _tmpImage;
                                _tmpImage = _cursor.getString(_cursorIndexOfImage);
                                _item = new BasicOrgProjectTable(_tmpId, _tmpName, _tmpType, _tmpParendId, _tmpImage);
                                _result.add(_item);
                            }
                            if (_result == null) {
                                throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    @Override
                    protected void finalize() {
                        _statement.release();
                    }
                });
        return res2;
    }

    /**
     * Runs at once on the calling thread. Example: ids [4, 7] and type 3 build "... WHERE id IN
     * (?,?) AND type = ?" with 3 arguments, binding 4, 7 and then 3.
     */
    @Override
    public List<BasicOrgProjectTable> findByIds(List<Integer> ids, int type) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM BASIC_ORG_PROJECT_TABLE WHERE id IN (");
        // ids must not be null, since size() is called before anything else. An empty list leaves
        // the IN list without placeholders, and only the type argument is bound.
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder,
                _inputSize);
        _stringBuilder.append(") AND type = ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // One slot for each id plus one for type, so the acquired query holds exactly as many
        // arguments as the SQL has placeholders.
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,
                _argCount);
        int _argIndex = 1;
        for (Integer _item : ids) {
            // A null element is bound as SQL NULL, and id IN (NULL) matches no row, so nulls in
            // ids add nothing to the result.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // type always goes in the last slot, after all ids, whatever _argIndex held when the loop
        // ended.
        _argIndex = 1 + _inputSize;
        _statement.bindLong(_argIndex, type);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfParendId = _cursor.getColumnIndexOrThrow("parendId");
            final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
            final List<BasicOrgProjectTable> _result = new ArrayList<BasicOrgProjectTable>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BasicOrgProjectTable _item_1;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final long _tmpParendId;
                _tmpParendId = _cursor.getLong(_cursorIndexOfParendId);
                final String _tmpImage;
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
                _item_1 = new BasicOrgProjectTable(_tmpId, _tmpName, _tmpType, _tmpParendId, _tmpImage);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            // Unlike the Single lookups, this query is used once, so it is released right after
            // the cursor closes.
            _statement.release();
        }
    }
}
