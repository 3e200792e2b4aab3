package com.jallero.qs.data.db.dao;

import android.database.Cursor;

import com.jallero.qs.data.db.entity.IdNameDescriptionTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stores IdNameDescriptionTable rows in SAFE_RESPONSIBILITY_PEOPLE_TABLE. Every write runs between
 * database.f() and database.g(), and h() is reached only when the write did not throw.
 */
public class SafeResponsibilityPeopleDaoImpl implements ChecklistDao {
    private final android.arch.b.b.g_2 database;

    private final android.arch.b.b.d_2 insertionAdapter;

    private final android.arch.b.b.l clearStatement;

    public SafeResponsibilityPeopleDaoImpl(android.arch.b.b.g_2 database) {
        this.database = database;
        this.insertionAdapter = new android.arch.b.b.d_2<IdNameDescriptionTable>(database) {
            @Override
            public String a() {
                // OR REPLACE makes a row that collides on a unique key overwrite the stored row
                // instead of failing, so writing the same list twice keeps one copy of each row.
                return "INSERT OR REPLACE INTO `SAFE_RESPONSIBILITY_PEOPLE_TABLE`(`id`,`name`,`post`) VALUES (?,?,?)";
            }

            @Override
            public void a(android.arch.b.a.f_2 stmt, IdNameDescriptionTable value) {
                // Positions are 1-based and follow the column list: 1 is id, 2 is name, 3 is post.
                // The id is bound with no null check.
                stmt.a(1, value.getId());
                // A null name or post goes through the one-argument call instead of the
                // two-argument one.
                if (value.getName() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.getName());
                }
                if (value.getPost() == null) {
                    stmt.a(3);
                } else {
                    stmt.a(3, value.getPost());
                }
            }
        };
        this.clearStatement = new android.arch.b.b.l(database) {
            @Override
            public String a() {
                return "DELETE FROM SAFE_RESPONSIBILITY_PEOPLE_TABLE";
            }
        };
    }

    @Override
    public void insertAll(List<IdNameDescriptionTable> entities) {
        this.database.f();
        try {
            this.insertionAdapter.a(entities);
            this.database.h();
        } finally {
            this.database.g();
        }
    }

    @Override
    public void clear() {
        // The statement is taken before f() and handed back in the finally after g(), so it is
        // returned even when execution throws.
        android.arch.b.a.f_2 stmt = this.clearStatement.c();
        this.database.f();
        try {
            stmt.a();
            this.database.h();
        } finally {
            this.database.g();
            this.clearStatement.a(stmt);
        }
    }

    @Override
    public List<IdNameDescriptionTable> findAll() {
        android.arch.b.b.j _statement = android.arch.b.b.j.a("SELECT * FROM SAFE_RESPONSIBILITY_PEOPLE_TABLE", 0);
        Cursor _cursor = this.database.a(_statement);
        try {
            // getColumnIndexOrThrow fails loudly if a column is renamed or dropped, instead of
            // reading a wrong index.
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfPost = _cursor.getColumnIndexOrThrow("post");
            // The list is sized from the row count. An empty table yields an empty list.
            List<IdNameDescriptionTable> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                String _tmpName = _cursor.getString(_cursorIndexOfName);
                String _tmpPost = _cursor.getString(_cursorIndexOfPost);
                IdNameDescriptionTable _item = new IdNameDescriptionTable(_tmpId, _tmpName, _tmpPost);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor in finally releases it even when reading a row throws.
            _cursor.close();
            _statement.b();
        }
    }

    @Override
    public d.a.o<List<IdNameDescriptionTable>> observeAll() {
        final android.arch.b.b.j _statement = android.arch.b.b.j.a("SELECT * FROM SAFE_RESPONSIBILITY_PEOPLE_TABLE", 0);
        // The query runs only when the callable is invoked, not when observeAll is called.
        return d.a.o.b(new Callable<List<IdNameDescriptionTable>>() {
            @Override
            public List<IdNameDescriptionTable> call() {
                Cursor _cursor = SafeResponsibilityPeopleDaoImpl.this.database.a(_statement);
                try {
                    int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    int _cursorIndexOfPost = _cursor.getColumnIndexOrThrow("post");
                    List<IdNameDescriptionTable> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        String _tmpName = _cursor.getString(_cursorIndexOfName);
                        String _tmpPost = _cursor.getString(_cursorIndexOfPost);
                        IdNameDescriptionTable _item = new IdNameDescriptionTable(_tmpId, _tmpName, _tmpPost);
                        _result.add(_item);
                    }
                    if (_result != null) {
                        return _result;
                    }
                    throw new android.arch.b.b.b_2("Query returned empty result set: " + _statement.a());
                } finally {
                    _cursor.close();
                    _statement.b();
                }
            }
        });
    }
}
