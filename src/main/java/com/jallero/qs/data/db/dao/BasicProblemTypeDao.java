/*
 * Writes rows of BASIC_PROBLEM_TYPE_TABLE, an id and a nullable name, and can empty the table,
 * with insert and clear each running in a transaction on the shared __db.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import com.jallero.qs.data.db.basic.BasicProblemTypeTable;

public class BasicProblemTypeDao extends HistoryDao {

    private final RoomDatabase __db;

    private final EntityInsertionAdapter<BasicProblemTypeTable> __insertionAdapterOfBasicProblemTypeTable;

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public BasicProblemTypeDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBasicProblemTypeTable = new EntityInsertionAdapter<BasicProblemTypeTable>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a second insert with an existing key overwrite that row instead
                // of failing.
                return "INSERT OR REPLACE INTO `BASIC_PROBLEM_TYPE_TABLE`(`id`,`name`) VALUES (?,?)";
            }

            // id is bound as a long with no null check; only name can be stored as NULL.
            @Override
            public void bind(SupportSQLiteStatement stmt, BasicProblemTypeTable value) {
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM BASIC_PROBLEM_TYPE_TABLE";
                return query;
            }
        };
    }

    /**
     * One entity per transaction. If the insert throws, setTransactionSuccessful() is skipped and
     * endTransaction() rolls the write back.
     */
    @Override
    public void insert(BasicProblemTypeTable entity) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfBasicProblemTypeTable.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clear() {
        // stmt from acquire() goes back through release(stmt) after endTransaction() in finally, even if the delete throws.
        // Every row is removed.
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
}
