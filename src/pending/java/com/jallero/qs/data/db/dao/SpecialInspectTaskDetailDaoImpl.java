package com.jallero.qs.data.db.dao;

import android.database.Cursor;

import com.jallero.qs.data.db.entity.JsonConverters;
import com.jallero.qs.data.db.entity.SpecialInspectTaskDetailTable;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stores one SpecialInspectTaskDetailTable per row. Its three list fields are kept as strings
 * produced by JsonConverters.
 */
public class SpecialInspectTaskDetailDaoImpl extends MeasureDao {
    private final android.arch.b.b.g_2 database;

    private final android.arch.b.b.d_2 insertionAdapter;

    public SpecialInspectTaskDetailDaoImpl(android.arch.b.b.g_2 database) {
        this.database = database;
        this.insertionAdapter = new android.arch.b.b.d_2<SpecialInspectTaskDetailTable>(database) {
            @Override
            public String a() {
                // taskId is position 1. A colliding insert overwrites the whole row, including all
                // three encoded columns.
                return "INSERT OR REPLACE INTO `SPECIAL_INSPECT_TASK_DETAIL_TABLE`(`taskId`,`orgProjects`,`problems`,`problemTypes`) VALUES (?,?,?,?)";
            }

            @Override
            public void a(android.arch.b.a.f_2 stmt, SpecialInspectTaskDetailTable value) {
                stmt.a(1, value.getTaskId());
                String _tmp;
                // Each list is encoded to a string before binding. A null encoding is bound
                // through the one-argument call. Reads use the matching decode methods, so each
                // encode/decode pair must stay in step.
                _tmp = JsonConverters.encodeOrgProjects(value.getOrgProjects());
                if (_tmp == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, _tmp);
                }
                String _tmp_1;
                _tmp_1 = JsonConverters.encodeProblems(value.getProblems());
                if (_tmp_1 == null) {
                    stmt.a(3);
                } else {
                    stmt.a(3, _tmp_1);
                }
                String _tmp_2;
                _tmp_2 = JsonConverters.encodeProblemTypes(value.getProblemTypes());
                if (_tmp_2 == null) {
                    stmt.a(4);
                } else {
                    stmt.a(4, _tmp_2);
                }
            }
        };
    }

    @Override
    public void insert(SpecialInspectTaskDetailTable detail) {
        this.database.f();
        try {
            // g() in finally runs even if insertionAdapter.a throws, and h() is skipped in that
            // case.
            this.insertionAdapter.a(detail);
            this.database.h();
        } finally {
            this.database.g();
        }
    }

    @Override
    public d.a.o<SpecialInspectTaskDetailTable> findById(long taskId) {
        final android.arch.b.b.j _statement = android.arch.b.b.j.a("SELECT * FROM SPECIAL_INSPECT_TASK_DETAIL_TABLE WHERE taskId = ?", 1);
        // taskId is bound here, when findById is called, not when the callable runs.
        _statement.a(1, taskId);
        return d.a.o.b(new Callable<SpecialInspectTaskDetailTable>() {
            @Override
            public SpecialInspectTaskDetailTable call() {
                Cursor _cursor = SpecialInspectTaskDetailDaoImpl.this.database.a(_statement);
                try {
                    int _cursorIndexOfTaskId = _cursor.getColumnIndexOrThrow("taskId");
                    int _cursorIndexOfOrgProjects = _cursor.getColumnIndexOrThrow("orgProjects");
                    int _cursorIndexOfProblems = _cursor.getColumnIndexOrThrow("problems");
                    int _cursorIndexOfProblemTypes = _cursor.getColumnIndexOrThrow("problemTypes");
                    SpecialInspectTaskDetailTable _result;
                    // Only the first row is read. Any further rows with the same taskId are
                    // ignored.
                    if (_cursor.moveToFirst()) {
                        long _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
                        List<SpecialInspectTaskDetailTable.OrgProject> _tmpOrgProjects;
                        _tmpOrgProjects = JsonConverters.decodeOrgProjects(_cursor.getString(_cursorIndexOfOrgProjects));
                        List<SpecialInspectTaskDetailTable.Problem> _tmpProblems;
                        _tmpProblems = JsonConverters.decodeProblems(_cursor.getString(_cursorIndexOfProblems));
                        List<SpecialInspectTaskDetailTable.ProblemType> _tmpProblemTypes;
                        _tmpProblemTypes = JsonConverters.decodeProblemTypes(_cursor.getString(_cursorIndexOfProblemTypes));
                        _result = new SpecialInspectTaskDetailTable(_tmpTaskId, _tmpOrgProjects, _tmpProblems, _tmpProblemTypes);
                    } else {
                        _result = null;
                    }
                    if (_result != null) {
                        return _result;
                    }
                    // When no row matches, this throws b_2 instead of returning null.
                    throw new android.arch.b.b.b_2("Query returned empty result set: " + _statement.a());
                } finally {
                    _cursor.close();
                    _statement.b();
                }
            }
        });
    }
}
