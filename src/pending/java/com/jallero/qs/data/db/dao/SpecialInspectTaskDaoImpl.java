package com.jallero.qs.data.db.dao;

import android.database.Cursor;

import com.jallero.qs.data.db.entity.SpecialInspectTaskTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stores SpecialInspectTaskTable rows. It adds a delete-by-id statement and a findAll that keeps
 * its query across calls.
 */
public class SpecialInspectTaskDaoImpl extends DrawingDao {
    private final android.arch.b.b.g_2 database;

    private final android.arch.b.b.d_2 insertionAdapter;

    private final android.arch.b.b.l clearStatement;

    private final android.arch.b.b.l deleteByIdStatement;

    public SpecialInspectTaskDaoImpl(android.arch.b.b.g_2 database) {
        this.database = database;
        this.insertionAdapter = new android.arch.b.b.d_2<SpecialInspectTaskTable>(database) {
            @Override
            public String a() {
                // Six placeholders in column order, 1 id through 6 canToEnded. A colliding row
                // replaces the stored one.
                return "INSERT OR REPLACE INTO `SPECIAL_INSPECT_TASK_TABLE`(`id`,`title`,`createTime`,`createUser`,`orgName`,`canToEnded`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void a(android.arch.b.a.f_2 stmt, SpecialInspectTaskTable value) {
                stmt.a(1, value.getId());
                if (value.getTitle() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.getTitle());
                }
                // createTime is bound with no null branch, unlike the string columns.
                stmt.a(3, value.getCreateTime());
                if (value.getCreateUser() == null) {
                    stmt.a(4);
                } else {
                    stmt.a(4, value.getCreateUser());
                }
                if (value.getOrgName() == null) {
                    stmt.a(5);
                } else {
                    stmt.a(5, value.getOrgName());
                }
                int _tmp;
                // The boolean is stored as an integer: true becomes 1 and false becomes 0.
                _tmp = value.isCanToEnded() ? 1 : 0;
                stmt.a(6, _tmp);
            }
        };
        this.clearStatement = new android.arch.b.b.l(database) {
            @Override
            public String a() {
                return "DELETE FROM SPECIAL_INSPECT_TASK_TABLE";
            }
        };
        this.deleteByIdStatement = new android.arch.b.b.l(database) {
            @Override
            public String a() {
                // The single placeholder is filled with the id in deleteById. If no row has that
                // id, nothing is deleted and no error is raised.
                return "DELETE FROM SPECIAL_INSPECT_TASK_TABLE WHERE id = ?";
            }
        };
    }

    @Override
    public void insertAll(List<SpecialInspectTaskTable> entities) {
        this.database.f();
        try {
            this.insertionAdapter.a(entities);
            this.database.h();
        } finally {
            this.database.g();
        }
    }

    @Override
    public void replaceAll(List<SpecialInspectTaskTable> entities) {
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
    public void deleteById(long id) {
        android.arch.b.a.f_2 stmt = this.deleteByIdStatement.c();
        this.database.f();
        try {
            // The id must be bound before the statement runs, because running it with the
            // placeholder unset would not match the intended row.
            stmt.a(1, id);
            stmt.a();
            this.database.h();
        } finally {
            this.database.g();
            // The statement is handed back after g() in finally, so it returns even when the
            // delete throws.
            this.deleteByIdStatement.a(stmt);
        }
    }

    @Override
    public d.a.d_2<List<SpecialInspectTaskTable>> findAll() {
        // Rows come back with the largest createTime first. The 0 matches the query's lack of
        // placeholders.
        final android.arch.b.b.j _statement = android.arch.b.b.j.a("SELECT * FROM SPECIAL_INSPECT_TASK_TABLE ORDER BY createTime DESC", 0);
        // The table-name array names the same table as the query's FROM clause.
        return android.arch.b.b.k.a(this.database, new String[]{"SPECIAL_INSPECT_TASK_TABLE"}, new Callable<List<SpecialInspectTaskTable>>() {
            @Override
            public List<SpecialInspectTaskTable> call() {
                Cursor _cursor = SpecialInspectTaskDaoImpl.this.database.a(_statement);
                try {
                    int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
                    int _cursorIndexOfCreateUser = _cursor.getColumnIndexOrThrow("createUser");
                    int _cursorIndexOfOrgName = _cursor.getColumnIndexOrThrow("orgName");
                    int _cursorIndexOfCanToEnded = _cursor.getColumnIndexOrThrow("canToEnded");
                    List<SpecialInspectTaskTable> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        long _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        String _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
                        String _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
                        // Any nonzero stored value reads back as true, so 2 also means true.
                        boolean _tmpCanToEnded = _cursor.getInt(_cursorIndexOfCanToEnded) != 0;
                        SpecialInspectTaskTable _item = new SpecialInspectTaskTable(_tmpId, _tmpTitle, _tmpCreateTime, _tmpCreateUser, _tmpOrgName, _tmpCanToEnded);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query is reused on every emission, so it is released only when the callable is collected
            @Override
            protected void finalize() {
                _statement.b();
            }
        });
    }
}
