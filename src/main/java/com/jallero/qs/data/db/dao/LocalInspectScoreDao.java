/*
 * Saves LocalInspectScoreTable records in LOCAL_INSPECT_SCORE_TABLE and reads them back. On the
 * way in, ScoreListConverter turns the project, person and table lists into JSON text, and on the
 * way out it turns that text back into lists. insert writes one record in a transaction. findAll
 * returns a Flowable that queries again whenever RxRoom sees the table change, newest createDate
 * first. findById returns a Single that queries on each subscription and fails with
 * EmptyResultSetException when no row has the id. Reads build the entity from six columns through
 * its constructor and set the id afterwards.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.database.Cursor;

import com.jallero.qs.data.db.entity.LocalInspectScoreTable;
import com.jallero.qs.data.db.entity.ScoreListConverter;
import com.jallero.qs.data.db.basic.BasicOrgProjectTable;
import com.jallero.qs.ui.admin.score.creator.person.ScoreGroup;
import com.jallero.qs.ui.admin.score.creator.table.ScoreTable;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public class LocalInspectScoreDao extends AttachmentDao {

    // The database that the insert, both queries and the insert transaction run against.
    private final RoomDatabase __db;

    // Binds one LocalInspectScoreTable to the seven placeholders; INSERT OR REPLACE overwrites an
    // existing row whose id matches instead of failing.
    private final EntityInsertionAdapter __insertionAdapterOfLocalInspectScoreTable;

    public LocalInspectScoreDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLocalInspectScoreTable = new EntityInsertionAdapter<LocalInspectScoreTable>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL so that SQLite assigns a new one
                return "INSERT OR REPLACE INTO `LOCAL_INSPECT_SCORE_TABLE`(`id`,`uuid`,`title`,`projects`,`persons`,`tables`,`createDate`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocalInspectScoreTable value) {
                // With nullif in the SQL, an entity with id 0 is stored under a newly assigned
                // key, while an entity with id 7 replaces row 7.
                stmt.bindLong(1, value.getId());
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
                final String _tmp;
                // Each list is serialized to a JSON string before binding, and a null string from
                // the converter is stored as NULL.
                _tmp = ScoreListConverter.projectsToJson(value.getProjects());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = ScoreListConverter.personsToJson(value.getPersons());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = ScoreListConverter.tablesToJson(value.getTables());
                if (_tmp_2 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_2);
                }
                // createDate is stored as a long, and findAll orders its results by this column.
                stmt.bindLong(7, value.getCreateDate());
            }
        };
    }

    @Override
    public void insert(LocalInspectScoreTable table) {
        // Without setTransactionSuccessful, for example when serializing a list throws,
        // endTransaction rolls the insert back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfLocalInspectScoreTable.insert(table);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Flowable<List<LocalInspectScoreTable>> findAll() {
        // Rows come out with the largest createDate first; an empty table gives an empty list.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LOCAL_INSPECT_SCORE_TABLE ORDER BY createDate DESC", 0);
        return RxRoom.createFlowable(__db, new String[]{"LOCAL_INSPECT_SCORE_TABLE"}, new Callable<List<LocalInspectScoreTable>>() {
            @Override
            public List<LocalInspectScoreTable> call() throws Exception {
                // Each run opens a fresh cursor on the shared query, and the finally closes it
                // even if decoding throws.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfProjects = _cursor.getColumnIndexOrThrow("projects");
                    final int _cursorIndexOfPersons = _cursor.getColumnIndexOrThrow("persons");
                    final int _cursorIndexOfTables = _cursor.getColumnIndexOrThrow("tables");
                    final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("createDate");
                    final List<LocalInspectScoreTable> _result = new ArrayList<LocalInspectScoreTable>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LocalInspectScoreTable _item;
                        final String _tmpUuid;
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final List<BasicOrgProjectTable> _tmpProjects;
                        // The projects, persons and tables columns are decoded from JSON text;
                        // what a NULL column turns into is up to ScoreListConverter.
                        _tmpProjects = ScoreListConverter.projectsFromJson(_cursor.getString(_cursorIndexOfProjects));
                        final List<ScoreGroup> _tmpPersons;
                        _tmpPersons = ScoreListConverter.personsFromJson(_cursor.getString(_cursorIndexOfPersons));
                        final List<ScoreTable> _tmpTables;
                        _tmpTables = ScoreListConverter.tablesFromJson(_cursor.getString(_cursorIndexOfTables));
                        final long _tmpCreateDate;
                        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
                        // The constructor takes no id, so the id reaches the entity only through
                        // the setId call that follows.
                        _item = new LocalInspectScoreTable(_tmpUuid, _tmpTitle, _tmpProjects, _tmpPersons, _tmpTables, _tmpCreateDate);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The bound query is reused on every re-run of the Flowable, so it is released
                // only when the callable is garbage collected.
                _statement.release();
            }
        });
    }

    @Override
    public Single<LocalInspectScoreTable> findById(long id) {
        // There is no LIMIT, but moveToFirst reads only the first matching row.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LOCAL_INSPECT_SCORE_TABLE WHERE id = ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Single.fromCallable defers the query until subscription and runs it again, with the same
        // bound id, on every subscription.
        return Single.fromCallable(new Callable<LocalInspectScoreTable>() {
            @Override
            public LocalInspectScoreTable call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfProjects = _cursor.getColumnIndexOrThrow("projects");
                    final int _cursorIndexOfPersons = _cursor.getColumnIndexOrThrow("persons");
                    final int _cursorIndexOfTables = _cursor.getColumnIndexOrThrow("tables");
                    final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("createDate");
                    final LocalInspectScoreTable _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpUuid;
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final List<BasicOrgProjectTable> _tmpProjects;
                        _tmpProjects = ScoreListConverter.projectsFromJson(_cursor.getString(_cursorIndexOfProjects));
                        final List<ScoreGroup> _tmpPersons;
                        _tmpPersons = ScoreListConverter.personsFromJson(_cursor.getString(_cursorIndexOfPersons));
                        final List<ScoreTable> _tmpTables;
                        _tmpTables = ScoreListConverter.tablesFromJson(_cursor.getString(_cursorIndexOfTables));
                        final long _tmpCreateDate;
                        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
                        _result = new LocalInspectScoreTable(_tmpUuid, _tmpTitle, _tmpProjects, _tmpPersons, _tmpTables, _tmpCreateDate);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _result.setId(_tmpId);
                    } else {
                        _result = null;
                    }
                    // A missing row becomes an EmptyResultSetException naming the SQL, so the
                    // Single signals an error, because an RxJava Single cannot emit null.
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
                // The Single may be subscribed more than once, so the statement is released only
                // when the callable is collected.
                _statement.release();
            }
        });
    }
}
