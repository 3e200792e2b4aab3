/*
 * Stores special inspection records in LOCAL_SPECIAL_TABLE through Room and reads them back. The
 * insertion adapter built in the constructor turns one record into one row: its project, person
 * and problem lists become JSON text and its uploaded flag becomes 1 or 0. insert runs that
 * adapter in a transaction and returns the row id. findAll and findById apply the reverse mapping,
 * decoding the lists from JSON. findAll re-queries whenever the table changes, and findById fails
 * when no row matches.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.database.Cursor;

import com.jallero.qs.data.db.entity.ListJsonConverter;
import com.jallero.qs.data.db.entity.LocalSpecialInspectTable;
import com.jallero.qs.data.db.basic.BasicOrgProjectTable;
import com.jallero.qs.data.db.basic.BasicPersonEntity;
import com.jallero.qs.data.db.basic.BasicProblemTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * Overrides the methods it inherits from NoteDao, and sends all reads and writes through the
 * RoomDatabase passed to the constructor.
 */
public class LocalSpecialDao extends NoteDao {
    private final RoomDatabase database;
    /**
     * Holds the INSERT OR REPLACE statement and the code that binds one LocalSpecialInspectTable
     * to its nine placeholders; insert is its only caller in this class.
     */
    private final EntityInsertionAdapter insertionAdapter;

    public LocalSpecialDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<LocalSpecialInspectTable>(database) {
            // nullif(?, 0) turns an unset id of 0 into NULL so SQLite assigns a new row id
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a record whose id matches an existing row overwrites
                // that whole row instead of failing. Example: recordId 5 replaces row 5, while
                // recordId 0 binds NULL and gets the next free row id.
                return "INSERT OR REPLACE INTO `LOCAL_SPECIAL_TABLE`(`id`,`uuid`,`title`,`type`,`projects`,`persons`,`problems`,`uploaded`,`createDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocalSpecialInspectTable value) {
                // Placeholder positions must match the column list in createQuery: 1 id, 2 uuid, 3
                // title, 4 type, 5 projects, 6 persons, 7 problems, 8 uploaded, 9 createDate.
                stmt.bindLong(1, value.getRecordId());
                // Null strings are bound as SQL NULL explicitly, because bindString does not
                // accept null.
                if (value.getUuid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUuid());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
                stmt.bindLong(4, value.getType());
                String _tmp;
                // The three lists are stored as JSON text. If the converter yields null for a
                // list, the column gets NULL, and on read the matching FromJson method receives
                // that null back.
                _tmp = ListJsonConverter.projectsToJson(value.getProjects());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
                String _tmp_1;
                _tmp_1 = ListJsonConverter.personsToJson(value.getPersons());
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_1);
                }
                String _tmp_2;
                _tmp_2 = ListJsonConverter.problemsToJson(value.getProblems());
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_2);
                }
                final int _tmp_3;
                // SQLite has no boolean type, so uploaded is stored as 1 for true and 0 for false.
                _tmp_3 = value.isUploaded() ? 1 : 0;
                stmt.bindLong(8, _tmp_3);
                stmt.bindLong(9, value.getCreateDate());
            }
        };
    }

    @Override
    public long insert(LocalSpecialInspectTable table) {
        // The write runs in its own transaction. endTransaction in the finally block commits only
        // if setTransactionSuccessful was reached, so an exception from binding or from a JSON
        // converter leaves the table unchanged.
        this.database.beginTransaction();
        try {
            // Returns the SQLite row id of the written row. When the record's id was 0, this is
            // the newly assigned id.
            long _result = insertionAdapter.insertAndReturnId(table);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Flowable<List<LocalSpecialInspectTable>> findAll() {
        // The statement has no arguments and is acquired once. It is reused for every re-run of
        // the query and is released only in finalize below, when the callable is garbage
        // collected.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LOCAL_SPECIAL_TABLE", 0);
        // RxRoom re-runs the callable and emits a fresh list each time Room reports a change to
        // LOCAL_SPECIAL_TABLE, so subscribers see inserts without querying again.
        return RxRoom.createFlowable(database, new String[]{"LOCAL_SPECIAL_TABLE"}, new Callable<List<LocalSpecialInspectTable>>() {
            @Override
            public List<LocalSpecialInspectTable> call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    // Column indexes are looked up by name on each run. getColumnIndexOrThrow
                    // throws if a column is absent, which turns that run into an error for the
                    // subscriber.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfProjects = _cursor.getColumnIndexOrThrow("projects");
                    final int _cursorIndexOfPersons = _cursor.getColumnIndexOrThrow("persons");
                    final int _cursorIndexOfProblems = _cursor.getColumnIndexOrThrow("problems");
                    final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
                    final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("createDate");
                    // The list is sized to the row count, so an empty table yields an empty list
                    // rather than null.
                    final List<LocalSpecialInspectTable> _result = new ArrayList<LocalSpecialInspectTable>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpUuid;
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final List<BasicOrgProjectTable> _tmpProjects;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfProjects);
                        // Each JSON column is decoded back into its typed list; a NULL column
                        // reaches the converter as a null string.
                        _tmpProjects = ListJsonConverter.projectsFromJson(_tmp);
                        final List<BasicPersonEntity> _tmpPersons;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfPersons);
                        _tmpPersons = ListJsonConverter.personsFromJson(_tmp_1);
                        final List<BasicProblemTable> _tmpProblems;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfProblems);
                        _tmpProblems = ListJsonConverter.problemsFromJson(_tmp_2);
                        final boolean _tmpUploaded;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfUploaded);
                        // Any nonzero stored value maps to true, so only 0 reads as not uploaded.
                        _tmpUploaded = _tmp_3 != 0;
                        final long _tmpCreateDate;
                        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
                        final LocalSpecialInspectTable _item;
                        // Constructor arguments are positional: uuid, title, type, projects,
                        // persons, problems, uploaded, createDate. The id is not among them, so it
                        // is read and set afterwards through setRecordId.
                        _item = new LocalSpecialInspectTable(_tmpUuid, _tmpTitle, _tmpType, _tmpProjects, _tmpPersons, _tmpProblems, _tmpUploaded, _tmpCreateDate);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setRecordId(_tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally, so it is freed even when decoding a JSON
                    // column throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query to Room. This cannot happen earlier, because the bound
                // statement must survive every re-run of the Flowable.
                _statement.release();
            }
        });
    }

    @Override
    public Single<LocalSpecialInspectTable> findById(long id) {
        // The id is bound when findById is called, not at subscription, so each subscription to
        // the returned Single queries that same id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LOCAL_SPECIAL_TABLE WHERE id = ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Single.fromCallable runs the query on each subscription, on whatever scheduler the
        // caller subscribes on. Unlike findAll, it emits once and does not follow later table
        // changes.
        return Single.fromCallable(new Callable<LocalSpecialInspectTable>() {
            @Override
            public LocalSpecialInspectTable call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfProjects = _cursor.getColumnIndexOrThrow("projects");
                    final int _cursorIndexOfPersons = _cursor.getColumnIndexOrThrow("persons");
                    final int _cursorIndexOfProblems = _cursor.getColumnIndexOrThrow("problems");
                    final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
                    final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("createDate");
                    final LocalSpecialInspectTable _result;
                    // Only the first matching row is read; any further rows are ignored.
                    if(_cursor.moveToFirst()) {
                        final String _tmpUuid;
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final List<BasicOrgProjectTable> _tmpProjects;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfProjects);
                        _tmpProjects = ListJsonConverter.projectsFromJson(_tmp);
                        final List<BasicPersonEntity> _tmpPersons;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfPersons);
                        _tmpPersons = ListJsonConverter.personsFromJson(_tmp_1);
                        final List<BasicProblemTable> _tmpProblems;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfProblems);
                        _tmpProblems = ListJsonConverter.problemsFromJson(_tmp_2);
                        final boolean _tmpUploaded;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfUploaded);
                        _tmpUploaded = _tmp_3 != 0;
                        final long _tmpCreateDate;
                        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
                        _result = new LocalSpecialInspectTable(_tmpUuid, _tmpTitle, _tmpType, _tmpProjects, _tmpPersons, _tmpProblems, _tmpUploaded, _tmpCreateDate);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _result.setRecordId(_tmpId);
                    } else {
                        _result = null;
                    }
                    // A Single cannot emit null, so a missing row is reported through onError as
                    // an EmptyResultSetException that carries the SQL text. Example: findById(42)
                    // on a table without id 42 errors instead of emitting.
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
                // Releases the pooled query only when the callable is collected, because a
                // resubscription reuses the already bound id.
                _statement.release();
            }
        });
    }
}
