package com.jallero.qs.data.db.dao;

import android.database.Cursor;

import com.jallero.qs.data.db.entity.IdNameHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stores IdNameHolder rows in SAFE_RESPONSIBILITY_UNIT_TABLE. It has only the id and name columns,
 * and reads fill each row through setters on a no-argument IdNameHolder.
 */
public class SafeResponsibilityUnitDaoImpl implements CommentDao {
    private final android.arch.b.b.g_2 database;

    private final android.arch.b.b.d_2 insertionAdapter;

    private final android.arch.b.b.l clearStatement;

    public SafeResponsibilityUnitDaoImpl(android.arch.b.b.g_2 database) {
        this.database = database;
        this.insertionAdapter = new android.arch.b.b.d_2<IdNameHolder>(database) {
            @Override
            public String a() {
                // A colliding row overwrites the stored one. Id goes to position 1 and name to
                // position 2, matching the column list.
                return "INSERT OR REPLACE INTO `SAFE_RESPONSIBILITY_UNIT_TABLE`(`id`,`name`) VALUES (?,?)";
            }

            @Override
            public void a(android.arch.b.a.f_2 stmt, IdNameHolder value) {
                stmt.a(1, value.getId());
                // A null name goes through the one-argument call so that no string is bound.
                if (value.getName() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.getName());
                }
            }
        };
        // With no WHERE clause every row is removed. Clearing an already empty table is not an
        // error.
        this.clearStatement = new android.arch.b.b.l(database) {
            @Override
            public String a() {
                return "DELETE FROM SAFE_RESPONSIBILITY_UNIT_TABLE";
            }
        };
    }

    @Override
    public void insertAll(List<IdNameHolder> entities) {
        // g() in finally runs whether insertionAdapter.a throws or not, while h() is skipped on a
        // throw.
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
        // The statement is handed back after g(), inside finally, so it returns on failure too.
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
    public List<IdNameHolder> findAll() {
        // The second argument is kept equal to the number of ? placeholders in the query, zero
        // here.
        android.arch.b.b.j _statement = android.arch.b.b.j.a("SELECT * FROM SAFE_RESPONSIBILITY_UNIT_TABLE", 0);
        Cursor _cursor = this.database.a(_statement);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            List<IdNameHolder> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // A new object is created per row, so each list entry is independent.
                final IdNameHolder _item = new IdNameHolder();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.b();
        }
    }

    @Override
    public d.a.o<List<IdNameHolder>> observeAll() {
        final android.arch.b.b.j _statement = android.arch.b.b.j.a("SELECT * FROM SAFE_RESPONSIBILITY_UNIT_TABLE", 0);
        // Nothing is read until the callable runs.
        return d.a.o.b(new Callable<List<IdNameHolder>>() {
            @Override
            public List<IdNameHolder> call() {
                Cursor _cursor = SafeResponsibilityUnitDaoImpl.this.database.a(_statement);
                try {
                    int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    List<IdNameHolder> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final IdNameHolder _item = new IdNameHolder();
                        _item.setId(_cursor.getLong(_cursorIndexOfId));
                        _item.setName(_cursor.getString(_cursorIndexOfName));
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
