package com.jallero.qs.data.db.dao;

import com.jallero.qs.data.db.basic.BasicProblemTypeTable;

/**
 * Write-only DAO for BASIC_PROBLEM_TYPE_TABLE. It offers insert and clear and no reads.
 */
public class BasicProblemTypeDao extends HistoryDao {

    private final android.arch.b.b.g_2 __db;

    private final android.arch.b.b.d_2<BasicProblemTypeTable> __insertionAdapterOfBasicProblemTypeTable;

    private final android.arch.b.b.l __preparedStmtOfDelete;

    public BasicProblemTypeDao(android.arch.b.b.g_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfBasicProblemTypeTable = new android.arch.b.b.d_2<BasicProblemTypeTable>(__db) {
            @Override
            public String a() {
                // INSERT OR REPLACE overwrites a row that conflicts on a key. id is always bound
                // as a number. A null name takes the one-argument call.
                return "INSERT OR REPLACE INTO `BASIC_PROBLEM_TYPE_TABLE`(`id`,`name`) VALUES (?,?)";
            }

            @Override
            public void a(android.arch.b.a.f_2 stmt, BasicProblemTypeTable value) {
                stmt.a(1, value.getProblemTypeId());
                if (value.getName() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.getName());
                }
            }
        };
        this.__preparedStmtOfDelete = new android.arch.b.b.l(__db) {
            @Override
            public String a() {
                final String query = "DELETE FROM BASIC_PROBLEM_TYPE_TABLE";
                return query;
            }
        };
    }

    @Override
    public void insert(BasicProblemTypeTable entity) {
        __db.f();
        try {
            __insertionAdapterOfBasicProblemTypeTable.a(entity);
            __db.h();
        } finally {
            __db.g();
        }
    }

    @Override
    public void clear() {
        // stmt from c() goes back through a(stmt) after g() in finally, even if the delete throws.
        // Every row is removed.
        final android.arch.b.a.f_2 stmt = __preparedStmtOfDelete.c();
        __db.f();
        try {
            stmt.a();
            __db.h();
        } finally {
            __db.g();
            __preparedStmtOfDelete.a(stmt);
        }
    }
}
