package com.jallero.qs.data.db.dao;

import android.database.Cursor;

import com.jallero.qs.data.db.entity.SafeValidatePeopleTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores SafeValidatePeopleTable rows. This table's second column is username, not name, so
 * binding and reading use that column name.
 */
public class SafeValidatePeopleDaoImpl extends SignatureDao {
    private final android.arch.b.b.g_2 database;

    private final android.arch.b.b.d_2 insertionAdapter;

    private final android.arch.b.b.l clearStatement;

    public SafeValidatePeopleDaoImpl(android.arch.b.b.g_2 database) {
        this.database = database;
        this.insertionAdapter = new android.arch.b.b.d_2<SafeValidatePeopleTable>(database) {
            @Override
            public String a() {
                // A colliding row is overwritten. Positions are 1 id, 2 username, 3 post.
                return "INSERT OR REPLACE INTO `SAFE_VALIDATE_PEOPLE_TABLE`(`id`,`username`,`post`) VALUES (?,?,?)";
            }

            @Override
            public void a(android.arch.b.a.f_2 stmt, SafeValidatePeopleTable value) {
                stmt.a(1, value.getId());
                // A null username or post takes the one-argument call.
                if (value.getUsername() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.getUsername());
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
                return "DELETE FROM SAFE_VALIDATE_PEOPLE_TABLE";
            }
        };
    }

    @Override
    public void insertAll(List<SafeValidatePeopleTable> entities) {
        this.database.f();
        try {
            this.insertionAdapter.a(entities);
            this.database.h();
        } finally {
            this.database.g();
        }
    }

    /**
     * This wraps super.replaceAll in the same f()/h()/g() sequence as insertAll. g() always runs,
     * and h() only runs when super.replaceAll returns normally.
     */
    @Override
    public void replaceAll(List<SafeValidatePeopleTable> entities) {
        this.database.f();
        try {
            super.replaceAll(entities);
            this.database.h();
        } finally {
            this.database.g();
        }
    }

    @Override
    public void clear() {
        // The statement is returned in finally after g(), even if execution throws.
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
    public List<SafeValidatePeopleTable> findAll() {
        // An empty table gives an empty list. A missing username or post column throws before any
        // row is read.
        android.arch.b.b.j _statement = android.arch.b.b.j.a("select * from SAFE_VALIDATE_PEOPLE_TABLE", 0);
        Cursor _cursor = this.database.a(_statement);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
            int _cursorIndexOfPost = _cursor.getColumnIndexOrThrow("post");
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
            _cursor.close();
            _statement.b();
        }
    }
}
