/*
 * Saves check-table details to INSPECT_SCORE_TABLE_DETAIL_TABLE through Room, turning the fields
 * and item-group lists into JSON strings while binding. Each insert runs in its own transaction.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.jallero.qs.data.db.entity.InspectScoreTableDetailTable;
import com.jallero.qs.data.db.entity.ScoreItemListConverter;

/**
 * Room DAO for INSPECT_SCORE_TABLE_DETAIL_TABLE: a check table with its fields and item groups,
 * the two lists stored as JSON through ScoreItemListConverter. A table already stored is kept.
 */
public class InspectScoreTableDetailDaoImpl extends SyncRecordDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<InspectScoreTableDetailTable> insertionAdapter;

    public InspectScoreTableDetailDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<InspectScoreTableDetailTable>(database) {
            @Override
            public String createQuery() {
                // OR IGNORE: when a row with a clashing key is already stored, the new one is
                // dropped without error and the stored row stays as it was, so later changes to
                // the same table are not written by this insert.
                return "INSERT OR IGNORE INTO `INSPECT_SCORE_TABLE_DETAIL_TABLE`(`id`,`name`,`fields`,`groupModels`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, InspectScoreTableDetailTable value) {
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getName());
                // The two lists are kept as text columns, so the converter turns each into a JSON
                // string before binding.
                stmt.bindString(3, ScoreItemListConverter.fieldsToJson(value.getFields()));
                stmt.bindString(4, ScoreItemListConverter.groupModelsToJson(value.getGroupModels()));
            }
        };
    }

    @Override
    public void insert(InspectScoreTableDetailTable detailsEntity) {
        database.beginTransaction();
        try {
            insertionAdapter.insert(detailsEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
