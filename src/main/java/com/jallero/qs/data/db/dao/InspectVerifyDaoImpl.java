/*
 * Stores InspectScoreItem objects in the SQLite table INSPECT_VERIFY_TABLE through Room and reads
 * them back, mapping each item to 36 columns. Writes go through one compiled INSERT OR REPLACE
 * adapter or through pooled delete statements, each wrapped in its own transaction on the shared
 * RoomDatabase. Two of the deletes decide which rows survive by looking up ids in
 * LOCAL_CORRECT_TABLE and LOCAL_VERIFY_TABLE. findById reads one row at once on the calling
 * thread. The list queries return Flowables that run their SQL again whenever Room reports a
 * change to a table they name, and every reader hands each column to the setter that pairs with
 * the getter the writer bound to that column.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import io.reactivex.Flowable;

import android.database.Cursor;

import com.jallero.qs.data.db.entity.InspectScoreItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


/**
 * Extends TaskDao and overrides its write and query methods with SQL that is bound by hand. Column
 * positions, not names, tie the insert side to the entity: the getter bound at index n fills the
 * nth column of the INSERT list. Every reader then fetches that column by name into the setter
 * that pairs with the same getter, for example getName() with setName() on the uuid column. If one
 * side changes without the other, values end up in the wrong fields, and nothing here detects it.
 */
public class InspectVerifyDaoImpl extends TaskDao {
    /**
     * Every statement holder and query below runs against this one instance, and the paired beginTransaction(),
     * setTransactionSuccessful() and endTransaction() calls in the write methods go through it too.
     */
    private final RoomDatabase database;

    /**
     * Built once per DAO for the INSERT OR REPLACE statement below and shared by insert() and
     * insertAll(). When a new row would break a primary key or unique constraint, SQLite removes
     * the conflicting row and stores the new one instead of failing, so writing an item again
     * overwrites its earlier copy.
     */
    private final EntityInsertionAdapter<com.jallero.qs.data.db.entity.InspectScoreItem> insertAdapter;

    // Removes stage 1, 4 and 5 items that have no local correction.
    private final SharedSQLiteStatement deleteNotCorrectedStatement;

    // Removes stage 2 items that have neither a local correction nor a local verification.
    private final SharedSQLiteStatement deleteNotVerifiedStatement;
    /**
     * Its SQL removes every row of INSPECT_VERIFY_TABLE, whatever the stage and whatever the local
     * tables hold.
     */
    private final SharedSQLiteStatement deleteAllStatement;
    /**
     * Its SQL removes only rows whose specialInspectId is greater than zero. Rows holding 0, a
     * negative value or NULL stay, because NULL > 0 is not true in SQL.
     */
    private final SharedSQLiteStatement deleteSpecialStatement;

    /**
     * Builds the insertion adapter and the four delete statements around the given database. The
     * SQL text of each comes from its createQuery() override, so changing a statement means
     * editing only that override.
     */
    public InspectVerifyDaoImpl(final RoomDatabase database) {
        this.database = database;

        // bind() below runs once for each entity the adapter writes. It fills all 36 placeholders
        // of the statement from that entity's getters, in the order the column list gives.
        this.insertAdapter = new EntityInsertionAdapter<com.jallero.qs.data.db.entity.InspectScoreItem>(database) {
            @Override
            public String createQuery() {
                // The column list and the VALUES list must stay the same length: 36 names and 36
                // placeholders. The position of each name is the index bind() uses for it, so
                // adding or moving a column means renumbering every later bind call and adding a ?
                // here.
                return "INSERT OR REPLACE INTO `INSPECT_VERIFY_TABLE`(`id`,`uuid`,`specialInspectId`" +
                        ",`projectId`,`projectName`,`buildingId`,`buildingName`,`buildingImageId`,"
                        + "`problemId`,`problemName`,`problemSupply`,`limitEndTime`,`safeLevel`,"
                        + "`safeLevelName`,`stage`,`stageName`,`unitName`,`widthScale`,"
                        + "`heightScale`,`inspectTime`,`correctTime`,`validateTime`"
                        + ",`inspectImage`,`correctImage`,`validateImage`,`inspectText`,"
                        + "`correctText`,"
                        + "`validateText`,`inspectUser`,`correctUser`,`validateUser`,"
                        + "`responsibilityUnitId`," +
                        "`responsibilityUnitName`,`responsibilityPeopleId`,`responsibilityPeople`"
                        + ",`detailsUrl`)" + " " +
                        "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
                        + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                          com.jallero.qs.data.db.entity.InspectScoreItem value) {
                // Index 1 is the id column. It is bound straight from getId() with no null branch,
                // so each written row always carries an id. Under OR REPLACE an id already stored
                // makes the new row replace the old one, if id carries a key constraint.
                stmt.bindLong(1, value.getId());
                // A null String is bound through the one-argument bindNull(index). Every String
                // column below follows this pattern, while the long, int and float getters are
                // bound directly with no null case.
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                // Index 3, specialInspectId, comes from getServerId(), and the readers put it back
                // through setServerId(). deleteSpecialStatement selects rows on this column,
                // removing those where it is above zero.
                stmt.bindLong(3, value.getServerId());
                if (value.getCreatorOrg() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCreatorOrg());
                }
                if (value.getCreator() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCreator());
                }
                // Index 6, buildingId, is filled from getCreatorId() as a long and read back into
                // setCreatorId().
                stmt.bindLong(6, value.getCreatorId());
                if (value.getBuildingName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getBuildingName());
                }
                if (value.getRemark() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getRemark());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getAddress());
                }
                if (value.getProblemName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getProblemName());
                }
                if (value.getImagePath() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getImagePath());
                }
                // Index 12, limitEndTime, comes from getStartTime(). findArchived() compares this
                // column with strftime('%s','now'), the current Unix time in seconds, so a row
                // counts as past due there only when the stored number is below that count.
                stmt.bindLong(12, value.getStartTime());
                // Index 13, safeLevel, comes from getStatus() and is read back with getInt into
                // setStatus(). findPending(), findByType(), findDone() and findArchived() sort on
                // it in descending order, so a larger getStatus() value places the item earlier in
                // those lists.
                stmt.bindLong(13, value.getStatus());
                if (value.getTitle() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getTitle());
                }
                // Index 15, stage, comes from getType() and returns through setType(). Deletes and
                // queries select rows by it: 1, 4 and 5 in clear(); 2 in deleteAll() and in the
                // first branch of findDone(); 1 or 5 in findPending(), findByType() and
                // findArchived(); and the caller's value in findByStatus().
                stmt.bindLong(15, value.getType());
                if (value.getUserName() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getUserName());
                }
                if (value.getDepartment() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getDepartment());
                }
                // widthScale and heightScale are bound with bindDouble from getWeight() and
                // getTotalScore() but read back with getFloat. No more than float precision
                // survives a write followed by a read.
                stmt.bindDouble(18, value.getWeight());
                stmt.bindDouble(19, value.getTotalScore());
                // Indices 20 to 22 hold inspectTime, correctTime and validateTime, taken from
                // getDeadline(), getFinishTime() and getUpdateTime(). findPending() and
                // findByType() compare validateTime with the correctTime of the local correction.
                // findDone() compares correctTime with the validateTime of the local verification.
                // findOpen() sorts on inspectTime in ascending order, and the pending queries in
                // descending order.
                stmt.bindLong(20, value.getDeadline());
                stmt.bindLong(21, value.getFinishTime());
                stmt.bindLong(22, value.getUpdateTime());
                if (value.getImageUrl() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getImageUrl());
                }
                if (value.getCode() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getCode());
                }
                if (value.getDetail() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getDetail());
                }
                if (value.getUuid() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getUuid());
                }
                if (value.getReviewer() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getReviewer());
                }
                if (value.getLocation() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getLocation());
                }
                if (value.getTag() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getTag());
                }
                if (value.getOwnerName() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getOwnerName());
                }
                if (value.getOwnerOrg() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getOwnerOrg());
                }
                // Index 32, responsibilityUnitId, is filled from getSyncTime() as a long and read
                // back into setSyncTime().
                stmt.bindLong(32, value.getSyncTime());
                if (value.getSignature() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getSignature());
                }
                // Index 34, responsibilityPeopleId, comes from getExpireTime(). findByType()
                // matches its argument against this column, so the value of getExpireTime()
                // decides which items that query's first branch returns.
                stmt.bindLong(34, value.getExpireTime());
                if (value.getAttachment() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getAttachment());
                }
                // Index 36, detailsUrl, is the last placeholder. A 37th column would need both a
                // new name and a new ? in createQuery() before its bind call could be added here.
                if (value.getExtra() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getExtra());
                }

            }
        };

        // clear() runs this statement. Example: items 7 at stage 1, 8 at stage 4 and 9 at stage 2,
        // with only 7 present in LOCAL_CORRECT_TABLE. Running it deletes 8. It keeps 7, which has
        // a local correction, and 9, whose stage is outside 1, 4 and 5.
        this.deleteNotCorrectedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // NOT IN follows the SQL rules for NULL. If the subquery returns a NULL id, the
                // condition is never true for any row and nothing is removed.
                return "DELETE FROM INSPECT_VERIFY_TABLE WHERE stage in (1,4,5) "
                        + "AND id NOT IN (SELECT id FROM LOCAL_CORRECT_TABLE)";
            }
        };

        // deleteAll() runs this statement. A stage 2 item survives when either local table holds
        // its id, because the UNION merges the ids of both tables into one list.
        this.deleteNotVerifiedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // ID in this SQL matches the id column, because SQLite compares identifiers
                // without regard to case. Example: stage 2 items 3 and 4, where only 3 appears in
                // LOCAL_VERIFY_TABLE. Running the statement keeps 3 and deletes 4.
                return "DELETE FROM INSPECT_VERIFY_TABLE WHERE stage = 2 AND ID NOT IN (SELECT id " +
                        "FROM LOCAL_CORRECT_TABLE UNION SELECT id FROM LOCAL_VERIFY_TABLE)";
            }
        };

        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so running this statement empties
                // INSPECT_VERIFY_TABLE. LOCAL_CORRECT_TABLE and LOCAL_VERIFY_TABLE are not
                // touched.
                return "DELETE FROM INSPECT_VERIFY_TABLE";
            }
        };

        this.deleteSpecialStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM INSPECT_VERIFY_TABLE WHERE specialInspectId > 0";
            }
        };
    }

    /**
     * setTransactionSuccessful() is reached only if insert(items) returns without throwing. endTransaction() runs in finally either way, so
     * each beginTransaction() is matched by exactly one endTransaction().
     */
    @Override
    public void insert(final InspectScoreItem... items) {
        // The adapter binds and runs each item inside this one transaction. Either all of the
        // given items are stored, or, if any write throws, none of them is committed.
        database.beginTransaction();
        try {
            // The varargs arrive as an array. An empty call writes nothing, and the empty
            // transaction still commits.
            insertAdapter.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Follows the same transaction pattern as insert(), but takes a List. All entries commit
     * together or not at all.
     */
    @Override
    public void insertAll(final List<InspectScoreItem> inspectTasks) {
        database.beginTransaction();
        try {
            // Entries are written in list order. Under OR REPLACE, when two entries conflict on a
            // key, the later one is the one left stored.
            insertAdapter.insert(inspectTasks);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Afterwards, rows at stages 1, 4 and 5 remain only where LOCAL_CORRECT_TABLE holds their id.
     * Rows at any other stage are not touched, and neither are the local tables.
     */
    @Override
    public void clear() {
        // The statement is taken from acquire() before beginTransaction(). It is handed back through release(stmt) after endTransaction(),
        // inside finally, so it returns even when execution throws.
        SupportSQLiteStatement stmt = deleteNotCorrectedStatement.acquire();
        database.beginTransaction();
        try {
            // The count of deleted rows returned here is discarded. Zero matching rows is not
            // treated as an error.
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteNotCorrectedStatement.release(stmt);
        }
    }

    /**
     * Removes only stage 2 rows that have neither a local correction nor a local verification.
     * Rows of every other stage stay, so the table can still hold rows after this call.
     */
    @Override
    public void deleteAll() {
        // Taken before beginTransaction() and handed back after endTransaction() in finally, the same ordering clear() uses.
        SupportSQLiteStatement stmt = deleteNotVerifiedStatement.acquire();
        database.beginTransaction();
        try {
            // executeUpdateDelete returns how many rows it removed; as in clear(), that count is
            // dropped.
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteNotVerifiedStatement.release(stmt);
        }
    }

    /**
     * Reads one row on the calling thread and returns null when no row has the id. Unlike the list
     * methods, it does not observe the table, so later changes are not reported to the caller.
     */
    @Override
    public InspectScoreItem findById(long id) {
        // The second argument of RoomSQLiteQuery.a equals the number of ? in the SQL: 1 here, 0 in the list
        // queries that take no parameter. LIMIT 1 caps the cursor at one row even if ids repeat.
        final RoomSQLiteQuery _sql =
                RoomSQLiteQuery.acquire("SELECT * FROM INSPECT_VERIFY_TABLE WHERE id = ? LIMIT 1", 1);
        // The id fills the single ? of the WHERE clause. The query keeps this binding until
        // release() runs in the finally block below.
        _sql.bindLong(1, id);
        // The cursor holds at most one row, because of LIMIT 1 in the SQL.
        final Cursor _cursor = database.query(_sql);
        try {
            // Column positions are looked up by name once, before any row is read.
            // getColumnIndexOrThrow throws IllegalArgumentException if a name is absent from the
            // result, and that exception leaves findById instead of a null result.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
            final int _cursorIndexOfSpecialInspectId =
                    _cursor.getColumnIndexOrThrow("specialInspectId");
            final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("projectId");
            final int _cursorIndexOfProjectName = _cursor.getColumnIndexOrThrow("projectName");
            final int _cursorIndexOfBuildingId = _cursor.getColumnIndexOrThrow("buildingId");
            final int _cursorIndexOfBuildingName = _cursor.getColumnIndexOrThrow("buildingName");
            final int _cursorIndexOfBuildingImageId =
                    _cursor.getColumnIndexOrThrow("buildingImageId");
            final int _cursorIndexOfProblemId = _cursor.getColumnIndexOrThrow("problemId");
            final int _cursorIndexOfProblemName = _cursor.getColumnIndexOrThrow("problemName");
            final int _cursorIndexOfProblemSupply = _cursor.getColumnIndexOrThrow("problemSupply");
            final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("limitEndTime");
            final int _cursorIndexOfSafeLevel = _cursor.getColumnIndexOrThrow("safeLevel");
            final int _cursorIndexOfSafeLevelName =
                    _cursor.getColumnIndexOrThrow("safeLevelName");
            final int _cursorIndexOfStage = _cursor.getColumnIndexOrThrow("stage");
            final int _cursorIndexOfStageName = _cursor.getColumnIndexOrThrow("stageName");
            final int _cursorIndexOfUnitName = _cursor.getColumnIndexOrThrow("unitName");
            final int _cursorIndexOfWidthScale = _cursor.getColumnIndexOrThrow("widthScale");
            final int _cursorIndexOfHeightScale = _cursor.getColumnIndexOrThrow("heightScale");
            final int _cursorIndexOfInspectTime = _cursor.getColumnIndexOrThrow("inspectTime");
            final int _cursorIndexOfCorrectTime = _cursor.getColumnIndexOrThrow("correctTime");
            final int _cursorIndexOfValidateTime = _cursor.getColumnIndexOrThrow("validateTime");
            final int _cursorIndexOfInspectImage = _cursor.getColumnIndexOrThrow("inspectImage");
            final int _cursorIndexOfCorrectImage = _cursor.getColumnIndexOrThrow("correctImage");
            final int _cursorIndexOfValidateImage = _cursor.getColumnIndexOrThrow("validateImage");
            final int _cursorIndexOfInspectText = _cursor.getColumnIndexOrThrow("inspectText");
            final int _cursorIndexOfCorrectText = _cursor.getColumnIndexOrThrow("correctText");
            final int _cursorIndexOfValidateText = _cursor.getColumnIndexOrThrow("validateText");
            final int _cursorIndexOfInspectUser = _cursor.getColumnIndexOrThrow("inspectUser");
            final int _cursorIndexOfCorrectUser = _cursor.getColumnIndexOrThrow("correctUser");
            final int _cursorIndexOfValidateUser = _cursor.getColumnIndexOrThrow("validateUser");
            final int _cursorIndexOfResponsibilityUnitId =
                    _cursor.getColumnIndexOrThrow("responsibilityUnitId");
            final int _cursorIndexOfResponsibilityUnitName =
                    _cursor.getColumnIndexOrThrow("responsibilityUnitName");
            final int _cursorIndexOfResponsibilityPeopleId =
                    _cursor.getColumnIndexOrThrow("responsibilityPeopleId");
            final int _cursorIndexOfResponsibilityPeople =
                    _cursor.getColumnIndexOrThrow("responsibilityPeople");
            final int _cursorIndexOfDetailsUrl = _cursor.getColumnIndexOrThrow("detailsUrl");

            com.jallero.qs.data.db.entity.InspectScoreItem _result = null;
            // moveToFirst() returns false on an empty cursor, and _result stays null. When it
            // returns true, exactly one item is built, since LIMIT 1 leaves no second row.
            if (_cursor.moveToFirst()) {
                _result = new com.jallero.qs.data.db.entity.InspectScoreItem();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                // The uuid column goes into setName(). This mirrors bind index 2, which writes
                // getName() into uuid.
                _result.setName(_tmpUuid);
                final long _tmpSpecialInspectId;
                _tmpSpecialInspectId = _cursor.getLong(_cursorIndexOfSpecialInspectId);
                // specialInspectId returns through setServerId(), the partner of getServerId() at
                // bind index 3.
                _result.setServerId(_tmpSpecialInspectId);
                final String _tmpProjectId;
                _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
                _result.setCreatorOrg(_tmpProjectId);
                final String _tmpProjectName;
                _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
                _result.setCreator(_tmpProjectName);
                final long _tmpBuildingId;
                _tmpBuildingId = _cursor.getLong(_cursorIndexOfBuildingId);
                _result.setCreatorId(_tmpBuildingId);
                final String _tmpBuildingName;
                _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
                _result.setBuildingName(_tmpBuildingName);
                final String _tmpBuildingImageId;
                _tmpBuildingImageId = _cursor.getString(_cursorIndexOfBuildingImageId);
                _result.setRemark(_tmpBuildingImageId);
                final String _tmpProblemId;
                _tmpProblemId = _cursor.getString(_cursorIndexOfProblemId);
                _result.setAddress(_tmpProblemId);
                final String _tmpProblemName;
                _tmpProblemName = _cursor.getString(_cursorIndexOfProblemName);
                _result.setProblemName(_tmpProblemName);
                final String _tmpProblemSupply;
                _tmpProblemSupply = _cursor.getString(_cursorIndexOfProblemSupply);
                _result.setImagePath(_tmpProblemSupply);
                final long _tmpEndTime;
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                // limitEndTime returns through setStartTime(), the setter paired with
                // getStartTime() at bind index 12.
                _result.setStartTime(_tmpEndTime);
                final int _tmpSafeLevel;
                _tmpSafeLevel = _cursor.getInt(_cursorIndexOfSafeLevel);
                _result.setStatus(_tmpSafeLevel);
                final String _tmpSafeLevelName;
                _tmpSafeLevelName = _cursor.getString(_cursorIndexOfSafeLevelName);
                _result.setTitle(_tmpSafeLevelName);
                final int _tmpStage;
                _tmpStage = _cursor.getInt(_cursorIndexOfStage);
                // stage is read with getInt into setType(). It pairs with bind index 15, where
                // getType() supplied it.
                _result.setType(_tmpStage);
                final String _tmpStageName;
                _tmpStageName = _cursor.getString(_cursorIndexOfStageName);
                _result.setUserName(_tmpStageName);
                final String _tmpUnitName;
                _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
                _result.setDepartment(_tmpUnitName);
                final float _tmpWidthScale;
                _tmpWidthScale = _cursor.getFloat(_cursorIndexOfWidthScale);
                _result.setWeight(_tmpWidthScale);
                final float _tmpHeightScale;
                _tmpHeightScale = _cursor.getFloat(_cursorIndexOfHeightScale);
                _result.setTotalScore(_tmpHeightScale);
                final long _tmpInspectTime;
                _tmpInspectTime = _cursor.getLong(_cursorIndexOfInspectTime);
                // inspectTime, correctTime and validateTime fill setDeadline(), setFinishTime()
                // and setUpdateTime(). This reverses bind indices 20 to 22.
                _result.setDeadline(_tmpInspectTime);
                final long _tmpCorrectTime;
                _tmpCorrectTime = _cursor.getLong(_cursorIndexOfCorrectTime);
                _result.setFinishTime(_tmpCorrectTime);
                final long _tmpValidateTime;
                _tmpValidateTime = _cursor.getLong(_cursorIndexOfValidateTime);
                _result.setUpdateTime(_tmpValidateTime);
                final String _tmpInspectImage;
                _tmpInspectImage = _cursor.getString(_cursorIndexOfInspectImage);
                _result.setImageUrl(_tmpInspectImage);
                final String _tmpCorrectImage;
                _tmpCorrectImage = _cursor.getString(_cursorIndexOfCorrectImage);
                _result.setCode(_tmpCorrectImage);
                final String _tmpValidateImage;
                _tmpValidateImage = _cursor.getString(_cursorIndexOfValidateImage);
                _result.setDetail(_tmpValidateImage);
                final String _tmpInspectText;
                _tmpInspectText = _cursor.getString(_cursorIndexOfInspectText);
                _result.setUuid(_tmpInspectText);
                final String _tmpCorrectText;
                _tmpCorrectText = _cursor.getString(_cursorIndexOfCorrectText);
                _result.setReviewer(_tmpCorrectText);
                final String _tmpValidateText;
                _tmpValidateText = _cursor.getString(_cursorIndexOfValidateText);
                _result.setLocation(_tmpValidateText);
                final String _tmpInspectUser;
                _tmpInspectUser = _cursor.getString(_cursorIndexOfInspectUser);
                _result.setTag(_tmpInspectUser);
                final String _tmpCorrectUser;
                _tmpCorrectUser = _cursor.getString(_cursorIndexOfCorrectUser);
                _result.setOwnerName(_tmpCorrectUser);
                final String _tmpValidateUser;
                _tmpValidateUser = _cursor.getString(_cursorIndexOfValidateUser);
                _result.setOwnerOrg(_tmpValidateUser);
                final long _tmpResponsibilityUnitId;
                _tmpResponsibilityUnitId = _cursor.getLong(_cursorIndexOfResponsibilityUnitId);
                // responsibilityUnitId is read as a long into setSyncTime(), pairing with bind
                // index 32.
                _result.setSyncTime(_tmpResponsibilityUnitId);
                final String _tmpResponsibilityUnitName;
                _tmpResponsibilityUnitName =
                        _cursor.getString(_cursorIndexOfResponsibilityUnitName);
                _result.setSignature(_tmpResponsibilityUnitName);
                final long _tmpResponsibilityPeopleId;
                _tmpResponsibilityPeopleId =
                        _cursor.getLong(_cursorIndexOfResponsibilityPeopleId);
                // responsibilityPeopleId, the column findByType() filters on, returns through
                // setExpireTime().
                _result.setExpireTime(_tmpResponsibilityPeopleId);
                final String _tmpResponsibilityPeople;
                _tmpResponsibilityPeople = _cursor.getString(_cursorIndexOfResponsibilityPeople);
                _result.setAttachment(_tmpResponsibilityPeople);
                final String _tmpDetailsUrl;
                _tmpDetailsUrl = _cursor.getString(_cursorIndexOfDetailsUrl);
                // detailsUrl is the last of the 36 columns and lands in setExtra(). At this point
                // every column the INSERT writes has been copied back.
                _result.setExtra(_tmpDetailsUrl);
            } else {
                _result = null;
            }
            // The finally block runs before the caller receives the value. The caller gets either
            // a fully filled item or null, and the cursor and query are already released either
            // way.
            return _result;
        } finally {
            // Both steps sit in finally, so they run on the null path and when a read throws. The
            // cursor is closed before _sql.release() is called.
            _cursor.close();
            _sql.release();
        }
    }

    /**
     * Emits the items that have neither a local verification nor a local correction, ordered by
     * inspectTime ascending. It emits again after a change to any of the three tables the SQL
     * reads.
     */
    @Override
    public Flowable<List<InspectScoreItem>> findOpen() {
        // Example: items 1, 2 and 3 with inspectTime 30, 10 and 20, where 2 is in
        // LOCAL_VERIFY_TABLE, emit [3, 1]. There is no stage condition, so items of any stage can
        // appear. InspectTime resolves to the inspectTime column because SQLite ignores case in
        // identifiers.
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM INSPECT_VERIFY_TABLE "
                + "WHERE id NOT IN (SELECT id FROM LOCAL_VERIFY_TABLE) "
                + "AND id NOT IN (SELECT id FROM LOCAL_CORRECT_TABLE ) "
                + "ORDER BY InspectTime", 0);
        // RxRoom runs the Callable again whenever Room reports a change to one of the listed
        // tables. All three tables are listed because a new entry in either local table removes an
        // item from this result.
        return RxRoom.createFlowable(database,
                new String[]{"INSPECT_VERIFY_TABLE", "LOCAL_VERIFY_TABLE", "LOCAL_CORRECT_TABLE"}
                , new Callable<List<InspectScoreItem>>() {
                    @Override
                    public List<InspectScoreItem> call() {
                        // Each emission opens a fresh cursor over the same _sql. The query object
                        // is not released here, because later emissions still need it.
                        final Cursor _cursor = database.query(_sql);
                        try {
                            // The indices are computed again on every emission, from that
                            // emission's cursor. They depend only on the result columns, so the
                            // same names resolve on every run.
                            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
                            final int _cursorIndexOfSpecialInspectId =
                                    _cursor.getColumnIndexOrThrow("specialInspectId");
                            final int _cursorIndexOfProjectId =
                                    _cursor.getColumnIndexOrThrow("projectId");
                            final int _cursorIndexOfProjectName =
                                    _cursor.getColumnIndexOrThrow("projectName");
                            final int _cursorIndexOfBuildingId =
                                    _cursor.getColumnIndexOrThrow("buildingId");
                            final int _cursorIndexOfBuildingName =
                                    _cursor.getColumnIndexOrThrow("buildingName");
                            final int _cursorIndexOfBuildingImageId =
                                    _cursor.getColumnIndexOrThrow("buildingImageId");
                            final int _cursorIndexOfProblemId =
                                    _cursor.getColumnIndexOrThrow("problemId");
                            final int _cursorIndexOfProblemName =
                                    _cursor.getColumnIndexOrThrow("problemName");
                            final int _cursorIndexOfProblemSupply =
                                    _cursor.getColumnIndexOrThrow("problemSupply");
                            final int _cursorIndexOfEndTime =
                                    _cursor.getColumnIndexOrThrow("limitEndTime");
                            final int _cursorIndexOfSafeLevel =
                                    _cursor.getColumnIndexOrThrow("safeLevel");
                            final int _cursorIndexOfSafeLevelName =
                                    _cursor.getColumnIndexOrThrow("safeLevelName");
                            final int _cursorIndexOfStage = _cursor.getColumnIndexOrThrow("stage");
                            final int _cursorIndexOfStageName =
                                    _cursor.getColumnIndexOrThrow("stageName");
                            final int _cursorIndexOfUnitName =
                                    _cursor.getColumnIndexOrThrow("unitName");
                            final int _cursorIndexOfWidthScale =
                                    _cursor.getColumnIndexOrThrow("widthScale");
                            final int _cursorIndexOfHeightScale =
                                    _cursor.getColumnIndexOrThrow("heightScale");
                            final int _cursorIndexOfInspectTime =
                                    _cursor.getColumnIndexOrThrow("inspectTime");
                            final int _cursorIndexOfCorrectTime =
                                    _cursor.getColumnIndexOrThrow("correctTime");
                            final int _cursorIndexOfValidateTime =
                                    _cursor.getColumnIndexOrThrow("validateTime");
                            final int _cursorIndexOfInspectImage =
                                    _cursor.getColumnIndexOrThrow("inspectImage");
                            final int _cursorIndexOfCorrectImage =
                                    _cursor.getColumnIndexOrThrow("correctImage");
                            final int _cursorIndexOfValidateImage =
                                    _cursor.getColumnIndexOrThrow("validateImage");
                            final int _cursorIndexOfInspectText =
                                    _cursor.getColumnIndexOrThrow("inspectText");
                            final int _cursorIndexOfCorrectText =
                                    _cursor.getColumnIndexOrThrow("correctText");
                            final int _cursorIndexOfValidateText =
                                    _cursor.getColumnIndexOrThrow("validateText");
                            final int _cursorIndexOfInspectUser =
                                    _cursor.getColumnIndexOrThrow("inspectUser");
                            final int _cursorIndexOfCorrectUser =
                                    _cursor.getColumnIndexOrThrow("correctUser");
                            final int _cursorIndexOfValidateUser =
                                    _cursor.getColumnIndexOrThrow("validateUser");
                            final int _cursorIndexOfResponsibilityUnitId =
                                    _cursor.getColumnIndexOrThrow("responsibilityUnitId");
                            final int _cursorIndexOfResponsibilityUnitName =
                                    _cursor.getColumnIndexOrThrow("responsibilityUnitName");
                            final int _cursorIndexOfResponsibilityPeopleId =
                                    _cursor.getColumnIndexOrThrow("responsibilityPeopleId");
                            final int _cursorIndexOfResponsibilityPeople =
                                    _cursor.getColumnIndexOrThrow("responsibilityPeople");
                            final int _cursorIndexOfDetailsUrl =
                                    _cursor.getColumnIndexOrThrow("detailsUrl");

                            // getCount() sizes the list to the number of rows, so add() never has
                            // to grow it.
                            final List<InspectScoreItem> _result = new ArrayList<>
                                    (_cursor.getCount());
                            // The cursor starts before the first row, so moveToNext() visits each
                            // row once. With no rows the loop never runs, and an empty list, not
                            // null, is emitted.
                            while (_cursor.moveToNext()) {
                                final InspectScoreItem _item;
                                _item = new InspectScoreItem();
                                final long _tmpId;
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                _item.setId(_tmpId);
                                final String _tmpUuid;
                                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                                _item.setName(_tmpUuid);
                                final long _tmpSpecialInspectId;
                                _tmpSpecialInspectId =
                                        _cursor.getLong(_cursorIndexOfSpecialInspectId);
                                _item.setServerId(_tmpSpecialInspectId);
                                final String _tmpProjectId;
                                _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
                                _item.setCreatorOrg(_tmpProjectId);
                                final String _tmpProjectName;
                                _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
                                _item.setCreator(_tmpProjectName);
                                final long _tmpBuildingId;
                                _tmpBuildingId = _cursor.getLong(_cursorIndexOfBuildingId);
                                _item.setCreatorId(_tmpBuildingId);
                                final String _tmpBuildingName;
                                _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
                                _item.setBuildingName(_tmpBuildingName);
                                final String _tmpBuildingImageId;
                                _tmpBuildingImageId =
                                        _cursor.getString(_cursorIndexOfBuildingImageId);
                                _item.setRemark(_tmpBuildingImageId);
                                final String _tmpProblemId;
                                _tmpProblemId = _cursor.getString(_cursorIndexOfProblemId);
                                _item.setAddress(_tmpProblemId);
                                final String _tmpProblemName;
                                _tmpProblemName = _cursor.getString(_cursorIndexOfProblemName);
                                _item.setProblemName(_tmpProblemName);
                                final String _tmpProblemSupply;
                                _tmpProblemSupply = _cursor.getString(_cursorIndexOfProblemSupply);
                                _item.setImagePath(_tmpProblemSupply);
                                final long _tmpEndTime;
                                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                                _item.setStartTime(_tmpEndTime);
                                final int _tmpSafeLevel;
                                _tmpSafeLevel = _cursor.getInt(_cursorIndexOfSafeLevel);
                                _item.setStatus(_tmpSafeLevel);
                                final String _tmpSafeLevelName;
                                _tmpSafeLevelName = _cursor.getString(_cursorIndexOfSafeLevelName);
                                _item.setTitle(_tmpSafeLevelName);
                                final int _tmpStage;
                                _tmpStage = _cursor.getInt(_cursorIndexOfStage);
                                // stage is copied into setType(). This query reads every stage, so
                                // the value varies from item to item.
                                _item.setType(_tmpStage);
                                final String _tmpStageName;
                                _tmpStageName = _cursor.getString(_cursorIndexOfStageName);
                                _item.setUserName(_tmpStageName);
                                final String _tmpUnitName;
                                _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
                                _item.setDepartment(_tmpUnitName);
                                final float _tmpWidthScale;
                                _tmpWidthScale = _cursor.getFloat(_cursorIndexOfWidthScale);
                                _item.setWeight(_tmpWidthScale);
                                final float _tmpHeightScale;
                                _tmpHeightScale = _cursor.getFloat(_cursorIndexOfHeightScale);
                                _item.setTotalScore(_tmpHeightScale);
                                final long _tmpInspectTime;
                                _tmpInspectTime = _cursor.getLong(_cursorIndexOfInspectTime);
                                _item.setDeadline(_tmpInspectTime);
                                final long _tmpCorrectTime;
                                _tmpCorrectTime = _cursor.getLong(_cursorIndexOfCorrectTime);
                                _item.setFinishTime(_tmpCorrectTime);
                                final long _tmpValidateTime;
                                _tmpValidateTime = _cursor.getLong(_cursorIndexOfValidateTime);
                                _item.setUpdateTime(_tmpValidateTime);
                                final String _tmpInspectImage;
                                _tmpInspectImage = _cursor.getString(_cursorIndexOfInspectImage);
                                _item.setImageUrl(_tmpInspectImage);
                                final String _tmpCorrectImage;
                                _tmpCorrectImage = _cursor.getString(_cursorIndexOfCorrectImage);
                                _item.setCode(_tmpCorrectImage);
                                final String _tmpValidateImage;
                                _tmpValidateImage = _cursor.getString(_cursorIndexOfValidateImage);
                                _item.setDetail(_tmpValidateImage);
                                final String _tmpInspectText;
                                _tmpInspectText = _cursor.getString(_cursorIndexOfInspectText);
                                _item.setUuid(_tmpInspectText);
                                final String _tmpCorrectText;
                                _tmpCorrectText = _cursor.getString(_cursorIndexOfCorrectText);
                                _item.setReviewer(_tmpCorrectText);
                                final String _tmpValidateText;
                                _tmpValidateText = _cursor.getString(_cursorIndexOfValidateText);
                                _item.setLocation(_tmpValidateText);
                                final String _tmpInspectUser;
                                _tmpInspectUser = _cursor.getString(_cursorIndexOfInspectUser);
                                _item.setTag(_tmpInspectUser);
                                final String _tmpCorrectUser;
                                _tmpCorrectUser = _cursor.getString(_cursorIndexOfCorrectUser);
                                _item.setOwnerName(_tmpCorrectUser);
                                final String _tmpValidateUser;
                                _tmpValidateUser = _cursor.getString(_cursorIndexOfValidateUser);
                                _item.setOwnerOrg(_tmpValidateUser);
                                final long _tmpResponsibilityUnitId;
                                _tmpResponsibilityUnitId =
                                        _cursor.getLong(_cursorIndexOfResponsibilityUnitId);
                                _item.setSyncTime(_tmpResponsibilityUnitId);
                                final String _tmpResponsibilityUnitName;
                                _tmpResponsibilityUnitName =
                                        _cursor.getString(_cursorIndexOfResponsibilityUnitName);
                                _item.setSignature(_tmpResponsibilityUnitName);
                                final long _tmpResponsibilityPeopleId;
                                _tmpResponsibilityPeopleId =
                                        _cursor.getLong(_cursorIndexOfResponsibilityPeopleId);
                                _item.setExpireTime(_tmpResponsibilityPeopleId);
                                final String _tmpResponsibilityPeople;
                                _tmpResponsibilityPeople =
                                        _cursor.getString(_cursorIndexOfResponsibilityPeople);
                                _item.setAttachment(_tmpResponsibilityPeople);
                                final String _tmpDetailsUrl;
                                _tmpDetailsUrl = _cursor.getString(_cursorIndexOfDetailsUrl);
                                _item.setExtra(_tmpDetailsUrl);
                                // Each row becomes a new InspectScoreItem. No instance is shared
                                // between rows or between emissions, so a subscriber may change an
                                // emitted item without affecting later lists.
                                _result.add(_item);
                            }
                            // The list is fully built before it is returned. Subscribers receive
                            // one complete list per run, not items one at a time.
                            return _result;
                        } finally {
                            // Closing the cursor in finally frees it even when a column read
                            // throws. That exception is thrown out of call() instead of a list
                            // being returned.
                            _cursor.close();
                        }
                    }

                    // The query is released only once the observable source is collected.
                    @Override
                    protected void finalize() {
                        _sql.release();
                    }
                });
    }

    /**
     * Emits every item whose stage equals status. The SQL has no ORDER BY, so the list comes in
     * whatever order SQLite returns the rows.
     */
    @Override
    public Flowable<List<InspectScoreItem>> findByStatus(int status) {
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM INSPECT_VERIFY_TABLE WHERE stage = ?", 1);
        int _argIndex = 1;
        // status is bound once, when findByStatus() is called. Each later run of the Callable
        // reuses that binding, so the Flowable stays tied to the first value; for example,
        // findByStatus(2) keeps emitting only stage 2 items.
        _sql.bindLong(_argIndex, status);
        // Only INSPECT_VERIFY_TABLE is observed, which matches the SQL, since it reads no other
        // table. Writes to the local tables do not cause a new emission here.
        return RxRoom.createFlowable(database,
                new String[]{"INSPECT_VERIFY_TABLE"},
                new Callable<List<InspectScoreItem>>() {
                    @Override
                    public List<InspectScoreItem> call() {
                        // Uses the same cursor handling as findOpen(): a new cursor for each
                        // emission, over the one bound query.
                        final Cursor _cursor = database.query(_sql);
                        try {
                            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
                            final int _cursorIndexOfSpecialInspectId =
                                    _cursor.getColumnIndexOrThrow("specialInspectId");
                            final int _cursorIndexOfProjectId =
                                    _cursor.getColumnIndexOrThrow("projectId");
                            final int _cursorIndexOfProjectName =
                                    _cursor.getColumnIndexOrThrow("projectName");
                            final int _cursorIndexOfBuildingId =
                                    _cursor.getColumnIndexOrThrow("buildingId");
                            final int _cursorIndexOfBuildingName =
                                    _cursor.getColumnIndexOrThrow("buildingName");
                            final int _cursorIndexOfBuildingImageId =
                                    _cursor.getColumnIndexOrThrow("buildingImageId");
                            final int _cursorIndexOfProblemId =
                                    _cursor.getColumnIndexOrThrow("problemId");
                            final int _cursorIndexOfProblemName =
                                    _cursor.getColumnIndexOrThrow("problemName");
                            final int _cursorIndexOfProblemSupply =
                                    _cursor.getColumnIndexOrThrow("problemSupply");
                            final int _cursorIndexOfEndTime =
                                    _cursor.getColumnIndexOrThrow("limitEndTime");
                            final int _cursorIndexOfSafeLevel =
                                    _cursor.getColumnIndexOrThrow("safeLevel");
                            final int _cursorIndexOfSafeLevelName =
                                    _cursor.getColumnIndexOrThrow("safeLevelName");
                            final int _cursorIndexOfStage = _cursor.getColumnIndexOrThrow("stage");
                            final int _cursorIndexOfStageName =
                                    _cursor.getColumnIndexOrThrow("stageName");
                            final int _cursorIndexOfUnitName =
                                    _cursor.getColumnIndexOrThrow("unitName");
                            final int _cursorIndexOfWidthScale =
                                    _cursor.getColumnIndexOrThrow("widthScale");
                            final int _cursorIndexOfHeightScale =
                                    _cursor.getColumnIndexOrThrow("heightScale");
                            final int _cursorIndexOfInspectTime =
                                    _cursor.getColumnIndexOrThrow("inspectTime");
                            final int _cursorIndexOfCorrectTime =
                                    _cursor.getColumnIndexOrThrow("correctTime");
                            final int _cursorIndexOfValidateTime =
                                    _cursor.getColumnIndexOrThrow("validateTime");
                            final int _cursorIndexOfInspectImage =
                                    _cursor.getColumnIndexOrThrow("inspectImage");
                            final int _cursorIndexOfCorrectImage =
                                    _cursor.getColumnIndexOrThrow("correctImage");
                            final int _cursorIndexOfValidateImage =
                                    _cursor.getColumnIndexOrThrow("validateImage");
                            final int _cursorIndexOfInspectText =
                                    _cursor.getColumnIndexOrThrow("inspectText");
                            final int _cursorIndexOfCorrectText =
                                    _cursor.getColumnIndexOrThrow("correctText");
                            final int _cursorIndexOfValidateText =
                                    _cursor.getColumnIndexOrThrow("validateText");
                            final int _cursorIndexOfInspectUser =
                                    _cursor.getColumnIndexOrThrow("inspectUser");
                            final int _cursorIndexOfCorrectUser =
                                    _cursor.getColumnIndexOrThrow("correctUser");
                            final int _cursorIndexOfValidateUser =
                                    _cursor.getColumnIndexOrThrow("validateUser");
                            final int _cursorIndexOfResponsibilityUnitId =
                                    _cursor.getColumnIndexOrThrow("responsibilityUnitId");
                            final int _cursorIndexOfResponsibilityUnitName =
                                    _cursor.getColumnIndexOrThrow("responsibilityUnitName");
                            final int _cursorIndexOfResponsibilityPeopleId =
                                    _cursor.getColumnIndexOrThrow("responsibilityPeopleId");
                            final int _cursorIndexOfResponsibilityPeople =
                                    _cursor.getColumnIndexOrThrow("responsibilityPeople");
                            final int _cursorIndexOfDetailsUrl =
                                    _cursor.getColumnIndexOrThrow("detailsUrl");

                            // The list is sized from getCount() as in the other list queries. When
                            // no row matches, an empty list is emitted.
                            final List<InspectScoreItem> _result =
                                    new ArrayList<>(_cursor.getCount());
                            // Rows come in database order, and the loop keeps that order in the
                            // list.
                            while (_cursor.moveToNext()) {
                                final InspectScoreItem _item;
                                _item = new InspectScoreItem();
                                final long _tmpId;
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                _item.setId(_tmpId);
                                final String _tmpUuid;
                                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                                _item.setName(_tmpUuid);
                                final long _tmpSpecialInspectId;
                                _tmpSpecialInspectId =
                                        _cursor.getLong(_cursorIndexOfSpecialInspectId);
                                _item.setServerId(_tmpSpecialInspectId);
                                final String _tmpProjectId;
                                _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
                                _item.setCreatorOrg(_tmpProjectId);
                                final String _tmpProjectName;
                                _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
                                _item.setCreator(_tmpProjectName);
                                final long _tmpBuildingId;
                                _tmpBuildingId = _cursor.getLong(_cursorIndexOfBuildingId);
                                _item.setCreatorId(_tmpBuildingId);
                                final String _tmpBuildingName;
                                _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
                                _item.setBuildingName(_tmpBuildingName);
                                final String _tmpBuildingImageId;
                                _tmpBuildingImageId =
                                        _cursor.getString(_cursorIndexOfBuildingImageId);
                                _item.setRemark(_tmpBuildingImageId);
                                final String _tmpProblemId;
                                _tmpProblemId = _cursor.getString(_cursorIndexOfProblemId);
                                _item.setAddress(_tmpProblemId);
                                final String _tmpProblemName;
                                _tmpProblemName = _cursor.getString(_cursorIndexOfProblemName);
                                _item.setProblemName(_tmpProblemName);
                                final String _tmpProblemSupply;
                                _tmpProblemSupply = _cursor.getString(_cursorIndexOfProblemSupply);
                                _item.setImagePath(_tmpProblemSupply);
                                final long _tmpEndTime;
                                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                                _item.setStartTime(_tmpEndTime);
                                final int _tmpSafeLevel;
                                _tmpSafeLevel = _cursor.getInt(_cursorIndexOfSafeLevel);
                                _item.setStatus(_tmpSafeLevel);
                                final String _tmpSafeLevelName;
                                _tmpSafeLevelName = _cursor.getString(_cursorIndexOfSafeLevelName);
                                _item.setTitle(_tmpSafeLevelName);
                                final int _tmpStage;
                                _tmpStage = _cursor.getInt(_cursorIndexOfStage);
                                // The stage read here is the value the WHERE clause matched, so
                                // every item in one list carries the same number in setType().
                                _item.setType(_tmpStage);
                                final String _tmpStageName;
                                _tmpStageName = _cursor.getString(_cursorIndexOfStageName);
                                _item.setUserName(_tmpStageName);
                                final String _tmpUnitName;
                                _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
                                _item.setDepartment(_tmpUnitName);
                                final float _tmpWidthScale;
                                _tmpWidthScale = _cursor.getFloat(_cursorIndexOfWidthScale);
                                _item.setWeight(_tmpWidthScale);
                                final float _tmpHeightScale;
                                _tmpHeightScale = _cursor.getFloat(_cursorIndexOfHeightScale);
                                _item.setTotalScore(_tmpHeightScale);
                                final long _tmpInspectTime;
                                _tmpInspectTime = _cursor.getLong(_cursorIndexOfInspectTime);
                                _item.setDeadline(_tmpInspectTime);
                                final long _tmpCorrectTime;
                                _tmpCorrectTime = _cursor.getLong(_cursorIndexOfCorrectTime);
                                _item.setFinishTime(_tmpCorrectTime);
                                final long _tmpValidateTime;
                                _tmpValidateTime = _cursor.getLong(_cursorIndexOfValidateTime);
                                _item.setUpdateTime(_tmpValidateTime);
                                final String _tmpInspectImage;
                                _tmpInspectImage = _cursor.getString(_cursorIndexOfInspectImage);
                                _item.setImageUrl(_tmpInspectImage);
                                final String _tmpCorrectImage;
                                _tmpCorrectImage = _cursor.getString(_cursorIndexOfCorrectImage);
                                _item.setCode(_tmpCorrectImage);
                                final String _tmpValidateImage;
                                _tmpValidateImage = _cursor.getString(_cursorIndexOfValidateImage);
                                _item.setDetail(_tmpValidateImage);
                                final String _tmpInspectText;
                                _tmpInspectText = _cursor.getString(_cursorIndexOfInspectText);
                                _item.setUuid(_tmpInspectText);
                                final String _tmpCorrectText;
                                _tmpCorrectText = _cursor.getString(_cursorIndexOfCorrectText);
                                _item.setReviewer(_tmpCorrectText);
                                final String _tmpValidateText;
                                _tmpValidateText = _cursor.getString(_cursorIndexOfValidateText);
                                _item.setLocation(_tmpValidateText);
                                final String _tmpInspectUser;
                                _tmpInspectUser = _cursor.getString(_cursorIndexOfInspectUser);
                                _item.setTag(_tmpInspectUser);
                                final String _tmpCorrectUser;
                                _tmpCorrectUser = _cursor.getString(_cursorIndexOfCorrectUser);
                                _item.setOwnerName(_tmpCorrectUser);
                                final String _tmpValidateUser;
                                _tmpValidateUser = _cursor.getString(_cursorIndexOfValidateUser);
                                _item.setOwnerOrg(_tmpValidateUser);
                                final long _tmpResponsibilityUnitId;
                                _tmpResponsibilityUnitId =
                                        _cursor.getLong(_cursorIndexOfResponsibilityUnitId);
                                _item.setSyncTime(_tmpResponsibilityUnitId);
                                final String _tmpResponsibilityUnitName;
                                _tmpResponsibilityUnitName =
                                        _cursor.getString(_cursorIndexOfResponsibilityUnitName);
                                _item.setSignature(_tmpResponsibilityUnitName);
                                final long _tmpResponsibilityPeopleId;
                                _tmpResponsibilityPeopleId =
                                        _cursor.getLong(_cursorIndexOfResponsibilityPeopleId);
                                _item.setExpireTime(_tmpResponsibilityPeopleId);
                                final String _tmpResponsibilityPeople;
                                _tmpResponsibilityPeople =
                                        _cursor.getString(_cursorIndexOfResponsibilityPeople);
                                _item.setAttachment(_tmpResponsibilityPeople);
                                final String _tmpDetailsUrl;
                                _tmpDetailsUrl = _cursor.getString(_cursorIndexOfDetailsUrl);
                                _item.setExtra(_tmpDetailsUrl);
                                _result.add(_item);
                            }
                            // Every call returns a new list, even when the rows are unchanged
                            // since the previous emission.
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    // Releasing _sql any earlier would let Room's pool hand it to another query
                    // while later emissions of this Flowable still run it with the bound status.
                    @Override
                    protected void finalize() {
                        _sql.release();
                    }
                });
    }

    /**
     * Emits items that still need a correction. These are stage 1 or 5 items without a local
     * correction, plus stage 5 items whose validateTime is later than the correctTime of their
     * local correction. The list is ordered by highest safeLevel first, then by newest
     * inspectTime.
     */
    @Override
    public Flowable<List<InspectScoreItem>> findPending() {
        // Example: item 7 at stage 5 has a LOCAL_CORRECT_TABLE correctTime of 100; it appears when
        // its validateTime is 150 and drops out when it is 90. Item 8 at stage 1 never appears
        // once it has any local correction. The first branch excludes every id in
        // LOCAL_CORRECT_TABLE and the second branch needs one, so no id comes from both. UNION
        // also removes identical rows, so an item with several matching corrections is returned
        // once. ORDER BY sorts the combined result.
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM INSPECT_VERIFY_TABLE WHERE (stage =1 or stage = 5)"
                + "AND id NOT IN (SELECT id FROM LOCAL_CORRECT_TABLE) " +
                " UNION SELECT IVT.* FROM INSPECT_VERIFY_TABLE IVT inner join  LOCAL_CORRECT_TABLE "
                + "LCT ON IVT.id = LCT.id" +
                "  WHERE stage = 5 and IVT.validateTime > LCT.correctTime "
                + "ORDER BY SafeLevel DESC,InspectTime DESC", 0);
        // LOCAL_VERIFY_TABLE is not listed because the SQL does not read it. A change there does
        // not start a new run of this query.
        return RxRoom.createFlowable(database,
                new String[]{"INSPECT_VERIFY_TABLE", "LOCAL_CORRECT_TABLE"},
                new Callable<List<InspectScoreItem>>() {
                    @Override
                    public List<InspectScoreItem> call() {
                        // Opens a fresh cursor for each emission over the same compiled query.
                        // Nothing needs binding, because the SQL has no parameters.
                        final Cursor _cursor = database.query(_sql);
                        try {
                            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
                            final int _cursorIndexOfSpecialInspectId =
                                    _cursor.getColumnIndexOrThrow("specialInspectId");
                            final int _cursorIndexOfProjectId =
                                    _cursor.getColumnIndexOrThrow("projectId");
                            final int _cursorIndexOfProjectName =
                                    _cursor.getColumnIndexOrThrow("projectName");
                            final int _cursorIndexOfBuildingId =
                                    _cursor.getColumnIndexOrThrow("buildingId");
                            final int _cursorIndexOfBuildingName =
                                    _cursor.getColumnIndexOrThrow("buildingName");
                            final int _cursorIndexOfBuildingImageId =
                                    _cursor.getColumnIndexOrThrow("buildingImageId");
                            final int _cursorIndexOfProblemId =
                                    _cursor.getColumnIndexOrThrow("problemId");
                            final int _cursorIndexOfProblemName =
                                    _cursor.getColumnIndexOrThrow("problemName");
                            final int _cursorIndexOfProblemSupply =
                                    _cursor.getColumnIndexOrThrow("problemSupply");
                            final int _cursorIndexOfEndTime =
                                    _cursor.getColumnIndexOrThrow("limitEndTime");
                            final int _cursorIndexOfSafeLevel =
                                    _cursor.getColumnIndexOrThrow("safeLevel");
                            final int _cursorIndexOfSafeLevelName =
                                    _cursor.getColumnIndexOrThrow("safeLevelName");
                            final int _cursorIndexOfStage = _cursor.getColumnIndexOrThrow("stage");
                            final int _cursorIndexOfStageName =
                                    _cursor.getColumnIndexOrThrow("stageName");
                            final int _cursorIndexOfUnitName =
                                    _cursor.getColumnIndexOrThrow("unitName");
                            final int _cursorIndexOfWidthScale =
                                    _cursor.getColumnIndexOrThrow("widthScale");
                            final int _cursorIndexOfHeightScale =
                                    _cursor.getColumnIndexOrThrow("heightScale");
                            final int _cursorIndexOfInspectTime =
                                    _cursor.getColumnIndexOrThrow("inspectTime");
                            final int _cursorIndexOfCorrectTime =
                                    _cursor.getColumnIndexOrThrow("correctTime");
                            final int _cursorIndexOfValidateTime =
                                    _cursor.getColumnIndexOrThrow("validateTime");
                            final int _cursorIndexOfInspectImage =
                                    _cursor.getColumnIndexOrThrow("inspectImage");
                            final int _cursorIndexOfCorrectImage =
                                    _cursor.getColumnIndexOrThrow("correctImage");
                            final int _cursorIndexOfValidateImage =
                                    _cursor.getColumnIndexOrThrow("validateImage");
                            final int _cursorIndexOfInspectText =
                                    _cursor.getColumnIndexOrThrow("inspectText");
                            final int _cursorIndexOfCorrectText =
                                    _cursor.getColumnIndexOrThrow("correctText");
                            final int _cursorIndexOfValidateText =
                                    _cursor.getColumnIndexOrThrow("validateText");
                            final int _cursorIndexOfInspectUser =
                                    _cursor.getColumnIndexOrThrow("inspectUser");
                            final int _cursorIndexOfCorrectUser =
                                    _cursor.getColumnIndexOrThrow("correctUser");
                            final int _cursorIndexOfValidateUser =
                                    _cursor.getColumnIndexOrThrow("validateUser");
                            final int _cursorIndexOfResponsibilityUnitId =
                                    _cursor.getColumnIndexOrThrow("responsibilityUnitId");
                            final int _cursorIndexOfResponsibilityUnitName =
                                    _cursor.getColumnIndexOrThrow("responsibilityUnitName");
                            final int _cursorIndexOfResponsibilityPeopleId =
                                    _cursor.getColumnIndexOrThrow("responsibilityPeopleId");
                            final int _cursorIndexOfResponsibilityPeople =
                                    _cursor.getColumnIndexOrThrow("responsibilityPeople");
                            final int _cursorIndexOfDetailsUrl =
                                    _cursor.getColumnIndexOrThrow("detailsUrl");

                            final List<InspectScoreItem> _result =
                                    new ArrayList<>(_cursor.getCount());
                            // Rows arrive already sorted by safeLevel and inspectTime, and the
                            // loop keeps that order.
                            while (_cursor.moveToNext()) {
                                final InspectScoreItem _item;
                                _item = new InspectScoreItem();
                                final long _tmpId;
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                _item.setId(_tmpId);
                                final String _tmpUuid;
                                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                                _item.setName(_tmpUuid);
                                final long _tmpSpecialInspectId;
                                _tmpSpecialInspectId =
                                        _cursor.getLong(_cursorIndexOfSpecialInspectId);
                                _item.setServerId(_tmpSpecialInspectId);
                                final String _tmpProjectId;
                                _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
                                _item.setCreatorOrg(_tmpProjectId);
                                final String _tmpProjectName;
                                _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
                                _item.setCreator(_tmpProjectName);
                                final long _tmpBuildingId;
                                _tmpBuildingId = _cursor.getLong(_cursorIndexOfBuildingId);
                                _item.setCreatorId(_tmpBuildingId);
                                final String _tmpBuildingName;
                                _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
                                _item.setBuildingName(_tmpBuildingName);
                                final String _tmpBuildingImageId;
                                _tmpBuildingImageId =
                                        _cursor.getString(_cursorIndexOfBuildingImageId);
                                _item.setRemark(_tmpBuildingImageId);
                                final String _tmpProblemId;
                                _tmpProblemId = _cursor.getString(_cursorIndexOfProblemId);
                                _item.setAddress(_tmpProblemId);
                                final String _tmpProblemName;
                                _tmpProblemName = _cursor.getString(_cursorIndexOfProblemName);
                                _item.setProblemName(_tmpProblemName);
                                final String _tmpProblemSupply;
                                _tmpProblemSupply = _cursor.getString(_cursorIndexOfProblemSupply);
                                _item.setImagePath(_tmpProblemSupply);
                                final long _tmpEndTime;
                                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                                _item.setStartTime(_tmpEndTime);
                                final int _tmpSafeLevel;
                                _tmpSafeLevel = _cursor.getInt(_cursorIndexOfSafeLevel);
                                _item.setStatus(_tmpSafeLevel);
                                final String _tmpSafeLevelName;
                                _tmpSafeLevelName = _cursor.getString(_cursorIndexOfSafeLevelName);
                                _item.setTitle(_tmpSafeLevelName);
                                final int _tmpStage;
                                _tmpStage = _cursor.getInt(_cursorIndexOfStage);
                                // stage is 1 or 5 for every row this query returns, and it lands
                                // in setType().
                                _item.setType(_tmpStage);
                                final String _tmpStageName;
                                _tmpStageName = _cursor.getString(_cursorIndexOfStageName);
                                _item.setUserName(_tmpStageName);
                                final String _tmpUnitName;
                                _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
                                _item.setDepartment(_tmpUnitName);
                                final float _tmpWidthScale;
                                _tmpWidthScale = _cursor.getFloat(_cursorIndexOfWidthScale);
                                _item.setWeight(_tmpWidthScale);
                                final float _tmpHeightScale;
                                _tmpHeightScale = _cursor.getFloat(_cursorIndexOfHeightScale);
                                _item.setTotalScore(_tmpHeightScale);
                                final long _tmpInspectTime;
                                _tmpInspectTime = _cursor.getLong(_cursorIndexOfInspectTime);
                                _item.setDeadline(_tmpInspectTime);
                                final long _tmpCorrectTime;
                                _tmpCorrectTime = _cursor.getLong(_cursorIndexOfCorrectTime);
                                _item.setFinishTime(_tmpCorrectTime);
                                final long _tmpValidateTime;
                                _tmpValidateTime = _cursor.getLong(_cursorIndexOfValidateTime);
                                _item.setUpdateTime(_tmpValidateTime);
                                final String _tmpInspectImage;
                                _tmpInspectImage = _cursor.getString(_cursorIndexOfInspectImage);
                                _item.setImageUrl(_tmpInspectImage);
                                final String _tmpCorrectImage;
                                _tmpCorrectImage = _cursor.getString(_cursorIndexOfCorrectImage);
                                _item.setCode(_tmpCorrectImage);
                                final String _tmpValidateImage;
                                _tmpValidateImage = _cursor.getString(_cursorIndexOfValidateImage);
                                _item.setDetail(_tmpValidateImage);
                                final String _tmpInspectText;
                                _tmpInspectText = _cursor.getString(_cursorIndexOfInspectText);
                                _item.setUuid(_tmpInspectText);
                                final String _tmpCorrectText;
                                _tmpCorrectText = _cursor.getString(_cursorIndexOfCorrectText);
                                _item.setReviewer(_tmpCorrectText);
                                final String _tmpValidateText;
                                _tmpValidateText = _cursor.getString(_cursorIndexOfValidateText);
                                _item.setLocation(_tmpValidateText);
                                final String _tmpInspectUser;
                                _tmpInspectUser = _cursor.getString(_cursorIndexOfInspectUser);
                                _item.setTag(_tmpInspectUser);
                                final String _tmpCorrectUser;
                                _tmpCorrectUser = _cursor.getString(_cursorIndexOfCorrectUser);
                                _item.setOwnerName(_tmpCorrectUser);
                                final String _tmpValidateUser;
                                _tmpValidateUser = _cursor.getString(_cursorIndexOfValidateUser);
                                _item.setOwnerOrg(_tmpValidateUser);
                                final long _tmpResponsibilityUnitId;
                                _tmpResponsibilityUnitId =
                                        _cursor.getLong(_cursorIndexOfResponsibilityUnitId);
                                _item.setSyncTime(_tmpResponsibilityUnitId);
                                final String _tmpResponsibilityUnitName;
                                _tmpResponsibilityUnitName =
                                        _cursor.getString(_cursorIndexOfResponsibilityUnitName);
                                _item.setSignature(_tmpResponsibilityUnitName);
                                final long _tmpResponsibilityPeopleId;
                                _tmpResponsibilityPeopleId =
                                        _cursor.getLong(_cursorIndexOfResponsibilityPeopleId);
                                _item.setExpireTime(_tmpResponsibilityPeopleId);
                                final String _tmpResponsibilityPeople;
                                _tmpResponsibilityPeople =
                                        _cursor.getString(_cursorIndexOfResponsibilityPeople);
                                _item.setAttachment(_tmpResponsibilityPeople);
                                final String _tmpDetailsUrl;
                                _tmpDetailsUrl = _cursor.getString(_cursorIndexOfDetailsUrl);
                                _item.setExtra(_tmpDetailsUrl);
                                _result.add(_item);
                            }
                            // An empty result gives an empty list, so subscribers can tell that
                            // nothing is pending without a null check.
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    // The pooled query goes back to Room only once this Callable is finalized.
                    // Until then it keeps its place outside the pool, ready for the next table
                    // change.
                    @Override
                    protected void finalize() {
                        _sql.release();
                    }
                });
    }

    /**
     * Emits the same kind of list as findPending(), except that the first branch keeps only items
     * whose responsibilityPeopleId equals type.
     */
    @Override
    public Flowable<List<InspectScoreItem>> findByType(int type) {
        // The single ? sits inside the first branch. The second branch, stage 5 items whose
        // validateTime exceeds the correctTime of their local correction, has no
        // responsibilityPeopleId condition, so it adds such rows for any responsible person.
        // Example: findByType(42) returns stage 1 or 5 items of person 42 that have no local
        // correction, plus every stage 5 item that meets the timestamp test.
        final RoomSQLiteQuery _sql =
                RoomSQLiteQuery.acquire("SELECT * FROM INSPECT_VERIFY_TABLE WHERE ((stage =1  or stage = 5)"
                        + "and responsibilityPeopleId = ?)AND id NOT IN (SELECT id FROM LOCAL_CORRECT_TABLE) "
                        +
                        " UNION SELECT IVT.* FROM INSPECT_VERIFY_TABLE IVT inner join  "
                        + "LOCAL_CORRECT_TABLE LCT ON IVT.id = LCT.id" +
                        "  WHERE stage = 5 and IVT.validateTime > LCT.correctTime "
                        + "ORDER BY SafeLevel DESC,InspectTime DESC", 1);
        int _argIndex = 1;
        // type is widened from int to long for bindLong and bound only once. If the call was
        // findByType(42), every later emission still filters on 42.
        _sql.bindLong(_argIndex, type);
        // Both tables the SQL reads are observed. Adding or removing a local correction therefore
        // runs the query again.
        return RxRoom.createFlowable(database,
                new String[]{"INSPECT_VERIFY_TABLE", "LOCAL_CORRECT_TABLE"}
                , new Callable<List<InspectScoreItem>>() {
                    @Override
                    public List<InspectScoreItem> call() {
                        // Each emission runs the compound query afresh against the current
                        // contents of both tables.
                        final Cursor _cursor = database.query(_sql);
                        try {
                            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
                            final int _cursorIndexOfSpecialInspectId =
                                    _cursor.getColumnIndexOrThrow("specialInspectId");
                            final int _cursorIndexOfProjectId =
                                    _cursor.getColumnIndexOrThrow("projectId");
                            final int _cursorIndexOfProjectName =
                                    _cursor.getColumnIndexOrThrow("projectName");
                            final int _cursorIndexOfBuildingId =
                                    _cursor.getColumnIndexOrThrow("buildingId");
                            final int _cursorIndexOfBuildingName =
                                    _cursor.getColumnIndexOrThrow("buildingName");
                            final int _cursorIndexOfBuildingImageId =
                                    _cursor.getColumnIndexOrThrow("buildingImageId");
                            final int _cursorIndexOfProblemId =
                                    _cursor.getColumnIndexOrThrow("problemId");
                            final int _cursorIndexOfProblemName =
                                    _cursor.getColumnIndexOrThrow("problemName");
                            final int _cursorIndexOfProblemSupply =
                                    _cursor.getColumnIndexOrThrow("problemSupply");
                            final int _cursorIndexOfEndTime =
                                    _cursor.getColumnIndexOrThrow("limitEndTime");
                            final int _cursorIndexOfSafeLevel =
                                    _cursor.getColumnIndexOrThrow("safeLevel");
                            final int _cursorIndexOfSafeLevelName =
                                    _cursor.getColumnIndexOrThrow("safeLevelName");
                            final int _cursorIndexOfStage = _cursor.getColumnIndexOrThrow("stage");
                            final int _cursorIndexOfStageName =
                                    _cursor.getColumnIndexOrThrow("stageName");
                            final int _cursorIndexOfUnitName =
                                    _cursor.getColumnIndexOrThrow("unitName");
                            final int _cursorIndexOfWidthScale =
                                    _cursor.getColumnIndexOrThrow("widthScale");
                            final int _cursorIndexOfHeightScale =
                                    _cursor.getColumnIndexOrThrow("heightScale");
                            final int _cursorIndexOfInspectTime =
                                    _cursor.getColumnIndexOrThrow("inspectTime");
                            final int _cursorIndexOfCorrectTime =
                                    _cursor.getColumnIndexOrThrow("correctTime");
                            final int _cursorIndexOfValidateTime =
                                    _cursor.getColumnIndexOrThrow("validateTime");
                            final int _cursorIndexOfInspectImage =
                                    _cursor.getColumnIndexOrThrow("inspectImage");
                            final int _cursorIndexOfCorrectImage =
                                    _cursor.getColumnIndexOrThrow("correctImage");
                            final int _cursorIndexOfValidateImage =
                                    _cursor.getColumnIndexOrThrow("validateImage");
                            final int _cursorIndexOfInspectText =
                                    _cursor.getColumnIndexOrThrow("inspectText");
                            final int _cursorIndexOfCorrectText =
                                    _cursor.getColumnIndexOrThrow("correctText");
                            final int _cursorIndexOfValidateText =
                                    _cursor.getColumnIndexOrThrow("validateText");
                            final int _cursorIndexOfInspectUser =
                                    _cursor.getColumnIndexOrThrow("inspectUser");
                            final int _cursorIndexOfCorrectUser =
                                    _cursor.getColumnIndexOrThrow("correctUser");
                            final int _cursorIndexOfValidateUser =
                                    _cursor.getColumnIndexOrThrow("validateUser");
                            final int _cursorIndexOfResponsibilityUnitId =
                                    _cursor.getColumnIndexOrThrow("responsibilityUnitId");
                            final int _cursorIndexOfResponsibilityUnitName =
                                    _cursor.getColumnIndexOrThrow("responsibilityUnitName");
                            final int _cursorIndexOfResponsibilityPeopleId =
                                    _cursor.getColumnIndexOrThrow("responsibilityPeopleId");
                            final int _cursorIndexOfResponsibilityPeople =
                                    _cursor.getColumnIndexOrThrow("responsibilityPeople");
                            final int _cursorIndexOfDetailsUrl =
                                    _cursor.getColumnIndexOrThrow("detailsUrl");

                            final List<InspectScoreItem> _result =
                                    new ArrayList<>(_cursor.getCount());
                            // The loop keeps the ORDER BY of the UNION: higher safeLevel first,
                            // with ties broken by later inspectTime.
                            while (_cursor.moveToNext()) {
                                final InspectScoreItem _item;
                                _item = new InspectScoreItem();
                                final long _tmpId;
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                _item.setId(_tmpId);
                                final String _tmpUuid;
                                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                                _item.setName(_tmpUuid);
                                final long _tmpSpecialInspectId;
                                _tmpSpecialInspectId =
                                        _cursor.getLong(_cursorIndexOfSpecialInspectId);
                                _item.setServerId(_tmpSpecialInspectId);
                                final String _tmpProjectId;
                                _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
                                _item.setCreatorOrg(_tmpProjectId);
                                final String _tmpProjectName;
                                _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
                                _item.setCreator(_tmpProjectName);
                                final long _tmpBuildingId;
                                _tmpBuildingId = _cursor.getLong(_cursorIndexOfBuildingId);
                                _item.setCreatorId(_tmpBuildingId);
                                final String _tmpBuildingName;
                                _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
                                _item.setBuildingName(_tmpBuildingName);
                                final String _tmpBuildingImageId;
                                _tmpBuildingImageId =
                                        _cursor.getString(_cursorIndexOfBuildingImageId);
                                _item.setRemark(_tmpBuildingImageId);
                                final String _tmpProblemId;
                                _tmpProblemId = _cursor.getString(_cursorIndexOfProblemId);
                                _item.setAddress(_tmpProblemId);
                                final String _tmpProblemName;
                                _tmpProblemName = _cursor.getString(_cursorIndexOfProblemName);
                                _item.setProblemName(_tmpProblemName);
                                final String _tmpProblemSupply;
                                _tmpProblemSupply = _cursor.getString(_cursorIndexOfProblemSupply);
                                _item.setImagePath(_tmpProblemSupply);
                                final long _tmpEndTime;
                                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                                _item.setStartTime(_tmpEndTime);
                                final int _tmpSafeLevel;
                                _tmpSafeLevel = _cursor.getInt(_cursorIndexOfSafeLevel);
                                _item.setStatus(_tmpSafeLevel);
                                final String _tmpSafeLevelName;
                                _tmpSafeLevelName = _cursor.getString(_cursorIndexOfSafeLevelName);
                                _item.setTitle(_tmpSafeLevelName);
                                final int _tmpStage;
                                _tmpStage = _cursor.getInt(_cursorIndexOfStage);
                                _item.setType(_tmpStage);
                                final String _tmpStageName;
                                _tmpStageName = _cursor.getString(_cursorIndexOfStageName);
                                _item.setUserName(_tmpStageName);
                                final String _tmpUnitName;
                                _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
                                _item.setDepartment(_tmpUnitName);
                                final float _tmpWidthScale;
                                _tmpWidthScale = _cursor.getFloat(_cursorIndexOfWidthScale);
                                _item.setWeight(_tmpWidthScale);
                                final float _tmpHeightScale;
                                _tmpHeightScale = _cursor.getFloat(_cursorIndexOfHeightScale);
                                _item.setTotalScore(_tmpHeightScale);
                                final long _tmpInspectTime;
                                _tmpInspectTime = _cursor.getLong(_cursorIndexOfInspectTime);
                                _item.setDeadline(_tmpInspectTime);
                                final long _tmpCorrectTime;
                                _tmpCorrectTime = _cursor.getLong(_cursorIndexOfCorrectTime);
                                _item.setFinishTime(_tmpCorrectTime);
                                final long _tmpValidateTime;
                                _tmpValidateTime = _cursor.getLong(_cursorIndexOfValidateTime);
                                _item.setUpdateTime(_tmpValidateTime);
                                final String _tmpInspectImage;
                                _tmpInspectImage = _cursor.getString(_cursorIndexOfInspectImage);
                                _item.setImageUrl(_tmpInspectImage);
                                final String _tmpCorrectImage;
                                _tmpCorrectImage = _cursor.getString(_cursorIndexOfCorrectImage);
                                _item.setCode(_tmpCorrectImage);
                                final String _tmpValidateImage;
                                _tmpValidateImage = _cursor.getString(_cursorIndexOfValidateImage);
                                _item.setDetail(_tmpValidateImage);
                                final String _tmpInspectText;
                                _tmpInspectText = _cursor.getString(_cursorIndexOfInspectText);
                                _item.setUuid(_tmpInspectText);
                                final String _tmpCorrectText;
                                _tmpCorrectText = _cursor.getString(_cursorIndexOfCorrectText);
                                _item.setReviewer(_tmpCorrectText);
                                final String _tmpValidateText;
                                _tmpValidateText = _cursor.getString(_cursorIndexOfValidateText);
                                _item.setLocation(_tmpValidateText);
                                final String _tmpInspectUser;
                                _tmpInspectUser = _cursor.getString(_cursorIndexOfInspectUser);
                                _item.setTag(_tmpInspectUser);
                                final String _tmpCorrectUser;
                                _tmpCorrectUser = _cursor.getString(_cursorIndexOfCorrectUser);
                                _item.setOwnerName(_tmpCorrectUser);
                                final String _tmpValidateUser;
                                _tmpValidateUser = _cursor.getString(_cursorIndexOfValidateUser);
                                _item.setOwnerOrg(_tmpValidateUser);
                                final long _tmpResponsibilityUnitId;
                                _tmpResponsibilityUnitId =
                                        _cursor.getLong(_cursorIndexOfResponsibilityUnitId);
                                _item.setSyncTime(_tmpResponsibilityUnitId);
                                final String _tmpResponsibilityUnitName;
                                _tmpResponsibilityUnitName =
                                        _cursor.getString(_cursorIndexOfResponsibilityUnitName);
                                _item.setSignature(_tmpResponsibilityUnitName);
                                final long _tmpResponsibilityPeopleId;
                                _tmpResponsibilityPeopleId =
                                        _cursor.getLong(_cursorIndexOfResponsibilityPeopleId);
                                // responsibilityPeopleId lands in setExpireTime(). For rows from
                                // the first branch it always equals the bound type.
                                _item.setExpireTime(_tmpResponsibilityPeopleId);
                                final String _tmpResponsibilityPeople;
                                _tmpResponsibilityPeople =
                                        _cursor.getString(_cursorIndexOfResponsibilityPeople);
                                _item.setAttachment(_tmpResponsibilityPeople);
                                final String _tmpDetailsUrl;
                                _tmpDetailsUrl = _cursor.getString(_cursorIndexOfDetailsUrl);
                                _item.setExtra(_tmpDetailsUrl);
                                _result.add(_item);
                            }
                            // Rows from both branches share this one list, in sorted order, with
                            // nothing to mark which branch a row came from.
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    // Because _sql is released only here, the binding of type stays valid for
                    // every emission while a subscriber holds the Flowable.
                    @Override
                    protected void finalize() {
                        _sql.release();
                    }
                });
    }

    /**
     * Emits items awaiting verification. These are stage 2 items without a local verification,
     * plus items joined to a local verification that is older than their correctTime.
     */
    @Override
    public Flowable<List<InspectScoreItem>> findDone() {
        // The second branch has no stage condition, so an item of any stage qualifies once its
        // correctTime passes the local validateTime. Example: item 5 at stage 4 with correctTime
        // 200 and a LOCAL_VERIFY_TABLE validateTime of 150 is emitted; with correctTime 100 it is
        // not. The tab characters act as plain whitespace. Rows are sorted by safeLevel, then by
        // correctTime, both descending.
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM INSPECT_VERIFY_TABLE WHERE stage = 2 " +
                "AND id NOT IN (SELECT id " +
                "FROM LOCAL_VERIFY_TABLE )" +
                "\tUNION SELECT " +
                " IVT.* FROM INSPECT_VERIFY_TABLE IVT inner join " +
                " LOCAL_VERIFY_TABLE LVT ON IVT.id = LVT.id" +
                "\tWHERE" +
                "\tIVT.correctTime > LVT.validateTime " +
                " ORDER BY SafeLevel DESC,CorrectTime DESC", 0);
        // LOCAL_CORRECT_TABLE is neither read nor observed here, so only verification entries and
        // the main table change this list.
        return RxRoom.createFlowable(database,
                new String[]{"INSPECT_VERIFY_TABLE", "LOCAL_VERIFY_TABLE"}, new Callable<List<InspectScoreItem>>() {
                    @Override
                    public List<InspectScoreItem> call() {
                        // Each emission runs the query again, so the comparisons against
                        // LOCAL_VERIFY_TABLE see that table as it is at that moment.
                        final Cursor _cursor = database.query(_sql);
                        try {
                            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
                            final int _cursorIndexOfSpecialInspectId =
                                    _cursor.getColumnIndexOrThrow("specialInspectId");
                            final int _cursorIndexOfProjectId =
                                    _cursor.getColumnIndexOrThrow("projectId");
                            final int _cursorIndexOfProjectName =
                                    _cursor.getColumnIndexOrThrow("projectName");
                            final int _cursorIndexOfBuildingId =
                                    _cursor.getColumnIndexOrThrow("buildingId");
                            final int _cursorIndexOfBuildingName =
                                    _cursor.getColumnIndexOrThrow("buildingName");
                            final int _cursorIndexOfBuildingImageId =
                                    _cursor.getColumnIndexOrThrow("buildingImageId");
                            final int _cursorIndexOfProblemId =
                                    _cursor.getColumnIndexOrThrow("problemId");
                            final int _cursorIndexOfProblemName =
                                    _cursor.getColumnIndexOrThrow("problemName");
                            final int _cursorIndexOfProblemSupply =
                                    _cursor.getColumnIndexOrThrow("problemSupply");
                            final int _cursorIndexOfEndTime =
                                    _cursor.getColumnIndexOrThrow("limitEndTime");
                            final int _cursorIndexOfSafeLevel =
                                    _cursor.getColumnIndexOrThrow("safeLevel");
                            final int _cursorIndexOfSafeLevelName =
                                    _cursor.getColumnIndexOrThrow("safeLevelName");
                            final int _cursorIndexOfStage = _cursor.getColumnIndexOrThrow("stage");
                            final int _cursorIndexOfStageName =
                                    _cursor.getColumnIndexOrThrow("stageName");
                            final int _cursorIndexOfUnitName =
                                    _cursor.getColumnIndexOrThrow("unitName");
                            final int _cursorIndexOfWidthScale =
                                    _cursor.getColumnIndexOrThrow("widthScale");
                            final int _cursorIndexOfHeightScale =
                                    _cursor.getColumnIndexOrThrow("heightScale");
                            final int _cursorIndexOfInspectTime =
                                    _cursor.getColumnIndexOrThrow("inspectTime");
                            final int _cursorIndexOfCorrectTime =
                                    _cursor.getColumnIndexOrThrow("correctTime");
                            final int _cursorIndexOfValidateTime =
                                    _cursor.getColumnIndexOrThrow("validateTime");
                            final int _cursorIndexOfInspectImage =
                                    _cursor.getColumnIndexOrThrow("inspectImage");
                            final int _cursorIndexOfCorrectImage =
                                    _cursor.getColumnIndexOrThrow("correctImage");
                            final int _cursorIndexOfValidateImage =
                                    _cursor.getColumnIndexOrThrow("validateImage");
                            final int _cursorIndexOfInspectText =
                                    _cursor.getColumnIndexOrThrow("inspectText");
                            final int _cursorIndexOfCorrectText =
                                    _cursor.getColumnIndexOrThrow("correctText");
                            final int _cursorIndexOfValidateText =
                                    _cursor.getColumnIndexOrThrow("validateText");
                            final int _cursorIndexOfInspectUser =
                                    _cursor.getColumnIndexOrThrow("inspectUser");
                            final int _cursorIndexOfCorrectUser =
                                    _cursor.getColumnIndexOrThrow("correctUser");
                            final int _cursorIndexOfValidateUser =
                                    _cursor.getColumnIndexOrThrow("validateUser");
                            final int _cursorIndexOfResponsibilityUnitId =
                                    _cursor.getColumnIndexOrThrow("responsibilityUnitId");
                            final int _cursorIndexOfResponsibilityUnitName =
                                    _cursor.getColumnIndexOrThrow("responsibilityUnitName");
                            final int _cursorIndexOfResponsibilityPeopleId =
                                    _cursor.getColumnIndexOrThrow("responsibilityPeopleId");
                            final int _cursorIndexOfResponsibilityPeople =
                                    _cursor.getColumnIndexOrThrow("responsibilityPeople");
                            final int _cursorIndexOfDetailsUrl =
                                    _cursor.getColumnIndexOrThrow("detailsUrl");

                            // The list is sized from the row count. An empty result gives an empty
                            // list.
                            final List<InspectScoreItem> _result =
                                    new ArrayList<>(_cursor.getCount());
                            // The loop keeps the safeLevel and correctTime order the SQL produced.
                            while (_cursor.moveToNext()) {
                                final InspectScoreItem _item;
                                _item = new InspectScoreItem();
                                final long _tmpId;
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                _item.setId(_tmpId);
                                final String _tmpUuid;
                                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                                _item.setName(_tmpUuid);
                                final long _tmpSpecialInspectId;
                                _tmpSpecialInspectId =
                                        _cursor.getLong(_cursorIndexOfSpecialInspectId);
                                _item.setServerId(_tmpSpecialInspectId);
                                final String _tmpProjectId;
                                _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
                                _item.setCreatorOrg(_tmpProjectId);
                                final String _tmpProjectName;
                                _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
                                _item.setCreator(_tmpProjectName);
                                final long _tmpBuildingId;
                                _tmpBuildingId = _cursor.getLong(_cursorIndexOfBuildingId);
                                _item.setCreatorId(_tmpBuildingId);
                                final String _tmpBuildingName;
                                _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
                                _item.setBuildingName(_tmpBuildingName);
                                final String _tmpBuildingImageId;
                                _tmpBuildingImageId =
                                        _cursor.getString(_cursorIndexOfBuildingImageId);
                                _item.setRemark(_tmpBuildingImageId);
                                final String _tmpProblemId;
                                _tmpProblemId = _cursor.getString(_cursorIndexOfProblemId);
                                _item.setAddress(_tmpProblemId);
                                final String _tmpProblemName;
                                _tmpProblemName = _cursor.getString(_cursorIndexOfProblemName);
                                _item.setProblemName(_tmpProblemName);
                                final String _tmpProblemSupply;
                                _tmpProblemSupply = _cursor.getString(_cursorIndexOfProblemSupply);
                                _item.setImagePath(_tmpProblemSupply);
                                final long _tmpEndTime;
                                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                                _item.setStartTime(_tmpEndTime);
                                final int _tmpSafeLevel;
                                _tmpSafeLevel = _cursor.getInt(_cursorIndexOfSafeLevel);
                                _item.setStatus(_tmpSafeLevel);
                                final String _tmpSafeLevelName;
                                _tmpSafeLevelName = _cursor.getString(_cursorIndexOfSafeLevelName);
                                _item.setTitle(_tmpSafeLevelName);
                                final int _tmpStage;
                                _tmpStage = _cursor.getInt(_cursorIndexOfStage);
                                _item.setType(_tmpStage);
                                final String _tmpStageName;
                                _tmpStageName = _cursor.getString(_cursorIndexOfStageName);
                                _item.setUserName(_tmpStageName);
                                final String _tmpUnitName;
                                _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
                                _item.setDepartment(_tmpUnitName);
                                final float _tmpWidthScale;
                                _tmpWidthScale = _cursor.getFloat(_cursorIndexOfWidthScale);
                                _item.setWeight(_tmpWidthScale);
                                final float _tmpHeightScale;
                                _tmpHeightScale = _cursor.getFloat(_cursorIndexOfHeightScale);
                                _item.setTotalScore(_tmpHeightScale);
                                final long _tmpInspectTime;
                                _tmpInspectTime = _cursor.getLong(_cursorIndexOfInspectTime);
                                _item.setDeadline(_tmpInspectTime);
                                final long _tmpCorrectTime;
                                _tmpCorrectTime = _cursor.getLong(_cursorIndexOfCorrectTime);
                                // correctTime, this query's second sort key, returns through
                                // setFinishTime().
                                _item.setFinishTime(_tmpCorrectTime);
                                final long _tmpValidateTime;
                                _tmpValidateTime = _cursor.getLong(_cursorIndexOfValidateTime);
                                _item.setUpdateTime(_tmpValidateTime);
                                final String _tmpInspectImage;
                                _tmpInspectImage = _cursor.getString(_cursorIndexOfInspectImage);
                                _item.setImageUrl(_tmpInspectImage);
                                final String _tmpCorrectImage;
                                _tmpCorrectImage = _cursor.getString(_cursorIndexOfCorrectImage);
                                _item.setCode(_tmpCorrectImage);
                                final String _tmpValidateImage;
                                _tmpValidateImage = _cursor.getString(_cursorIndexOfValidateImage);
                                _item.setDetail(_tmpValidateImage);
                                final String _tmpInspectText;
                                _tmpInspectText = _cursor.getString(_cursorIndexOfInspectText);
                                _item.setUuid(_tmpInspectText);
                                final String _tmpCorrectText;
                                _tmpCorrectText = _cursor.getString(_cursorIndexOfCorrectText);
                                _item.setReviewer(_tmpCorrectText);
                                final String _tmpValidateText;
                                _tmpValidateText = _cursor.getString(_cursorIndexOfValidateText);
                                _item.setLocation(_tmpValidateText);
                                final String _tmpInspectUser;
                                _tmpInspectUser = _cursor.getString(_cursorIndexOfInspectUser);
                                _item.setTag(_tmpInspectUser);
                                final String _tmpCorrectUser;
                                _tmpCorrectUser = _cursor.getString(_cursorIndexOfCorrectUser);
                                _item.setOwnerName(_tmpCorrectUser);
                                final String _tmpValidateUser;
                                _tmpValidateUser = _cursor.getString(_cursorIndexOfValidateUser);
                                _item.setOwnerOrg(_tmpValidateUser);
                                final long _tmpResponsibilityUnitId;
                                _tmpResponsibilityUnitId =
                                        _cursor.getLong(_cursorIndexOfResponsibilityUnitId);
                                _item.setSyncTime(_tmpResponsibilityUnitId);
                                final String _tmpResponsibilityUnitName;
                                _tmpResponsibilityUnitName =
                                        _cursor.getString(_cursorIndexOfResponsibilityUnitName);
                                _item.setSignature(_tmpResponsibilityUnitName);
                                final long _tmpResponsibilityPeopleId;
                                _tmpResponsibilityPeopleId =
                                        _cursor.getLong(_cursorIndexOfResponsibilityPeopleId);
                                _item.setExpireTime(_tmpResponsibilityPeopleId);
                                final String _tmpResponsibilityPeople;
                                _tmpResponsibilityPeople =
                                        _cursor.getString(_cursorIndexOfResponsibilityPeople);
                                _item.setAttachment(_tmpResponsibilityPeople);
                                final String _tmpDetailsUrl;
                                _tmpDetailsUrl = _cursor.getString(_cursorIndexOfDetailsUrl);
                                _item.setExtra(_tmpDetailsUrl);
                                _result.add(_item);
                            }
                            // As in the other list queries, each run yields a new, complete list.
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    // _sql goes back to Room's pool only when the Callable is finalized, after
                    // every emission that could use it.
                    @Override
                    protected void finalize() {
                        _sql.release();
                    }
                });
    }

    /**
     * Emits stage 1 or 5 items that have no local correction and whose limitEndTime lies before
     * the current Unix time in seconds. The list is ordered by safeLevel, then by inspectTime,
     * both descending.
     */
    @Override
    public Flowable<List<InspectScoreItem>> findArchived() {
        // strftime('%s','now') gives the current time as a count of seconds, so limitEndTime is
        // compared as seconds. Example: a row with limitEndTime 0 always qualifies, while a row
        // whose limitEndTime is above the current count stays out until that many seconds are
        // reached.
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM INSPECT_VERIFY_TABLE WHERE (stage = 1 or stage = 5)" +
                " AND limitEndTime <  strftime('%s','now') AND id NOT IN (SELECT id FROM "
                + "LOCAL_CORRECT_TABLE ) " +
                "ORDER BY SafeLevel DESC,InspectTime DESC", 0);
        // Only table changes trigger a new run, and 'now' is taken at each run. An item whose
        // limitEndTime passes while nothing is written stays out of the list until the next change
        // to either observed table.
        return RxRoom.createFlowable(database,
                new String[]{"INSPECT_VERIFY_TABLE", "LOCAL_CORRECT_TABLE"}
                , new Callable<List<InspectScoreItem>>() {
                    @Override
                    public List<InspectScoreItem> call() {
                        // Each run opens a new cursor, so the time comparison uses the moment of
                        // that run.
                        final Cursor _cursor = database.query(_sql);
                        try {
                            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
                            final int _cursorIndexOfSpecialInspectId =
                                    _cursor.getColumnIndexOrThrow("specialInspectId");
                            final int _cursorIndexOfProjectId =
                                    _cursor.getColumnIndexOrThrow("projectId");
                            final int _cursorIndexOfProjectName =
                                    _cursor.getColumnIndexOrThrow("projectName");
                            final int _cursorIndexOfBuildingId =
                                    _cursor.getColumnIndexOrThrow("buildingId");
                            final int _cursorIndexOfBuildingName =
                                    _cursor.getColumnIndexOrThrow("buildingName");
                            final int _cursorIndexOfBuildingImageId =
                                    _cursor.getColumnIndexOrThrow("buildingImageId");
                            final int _cursorIndexOfProblemId =
                                    _cursor.getColumnIndexOrThrow("problemId");
                            final int _cursorIndexOfProblemName =
                                    _cursor.getColumnIndexOrThrow("problemName");
                            final int _cursorIndexOfProblemSupply =
                                    _cursor.getColumnIndexOrThrow("problemSupply");
                            final int _cursorIndexOfEndTime =
                                    _cursor.getColumnIndexOrThrow("limitEndTime");
                            final int _cursorIndexOfSafeLevel =
                                    _cursor.getColumnIndexOrThrow("safeLevel");
                            final int _cursorIndexOfSafeLevelName =
                                    _cursor.getColumnIndexOrThrow("safeLevelName");
                            final int _cursorIndexOfStage = _cursor.getColumnIndexOrThrow("stage");
                            final int _cursorIndexOfStageName =
                                    _cursor.getColumnIndexOrThrow("stageName");
                            final int _cursorIndexOfUnitName =
                                    _cursor.getColumnIndexOrThrow("unitName");
                            final int _cursorIndexOfWidthScale =
                                    _cursor.getColumnIndexOrThrow("widthScale");
                            final int _cursorIndexOfHeightScale =
                                    _cursor.getColumnIndexOrThrow("heightScale");
                            final int _cursorIndexOfInspectTime =
                                    _cursor.getColumnIndexOrThrow("inspectTime");
                            final int _cursorIndexOfCorrectTime =
                                    _cursor.getColumnIndexOrThrow("correctTime");
                            final int _cursorIndexOfValidateTime =
                                    _cursor.getColumnIndexOrThrow("validateTime");
                            final int _cursorIndexOfInspectImage =
                                    _cursor.getColumnIndexOrThrow("inspectImage");
                            final int _cursorIndexOfCorrectImage =
                                    _cursor.getColumnIndexOrThrow("correctImage");
                            final int _cursorIndexOfValidateImage =
                                    _cursor.getColumnIndexOrThrow("validateImage");
                            final int _cursorIndexOfInspectText =
                                    _cursor.getColumnIndexOrThrow("inspectText");
                            final int _cursorIndexOfCorrectText =
                                    _cursor.getColumnIndexOrThrow("correctText");
                            final int _cursorIndexOfValidateText =
                                    _cursor.getColumnIndexOrThrow("validateText");
                            final int _cursorIndexOfInspectUser =
                                    _cursor.getColumnIndexOrThrow("inspectUser");
                            final int _cursorIndexOfCorrectUser =
                                    _cursor.getColumnIndexOrThrow("correctUser");
                            final int _cursorIndexOfValidateUser =
                                    _cursor.getColumnIndexOrThrow("validateUser");
                            final int _cursorIndexOfResponsibilityUnitId =
                                    _cursor.getColumnIndexOrThrow("responsibilityUnitId");
                            final int _cursorIndexOfResponsibilityUnitName =
                                    _cursor.getColumnIndexOrThrow("responsibilityUnitName");
                            final int _cursorIndexOfResponsibilityPeopleId =
                                    _cursor.getColumnIndexOrThrow("responsibilityPeopleId");
                            final int _cursorIndexOfResponsibilityPeople =
                                    _cursor.getColumnIndexOrThrow("responsibilityPeople");
                            final int _cursorIndexOfDetailsUrl =
                                    _cursor.getColumnIndexOrThrow("detailsUrl");

                            // The list is sized from getCount(). When nothing is past due, an
                            // empty list is emitted.
                            final List<InspectScoreItem> _result =
                                    new ArrayList<>(_cursor.getCount());
                            // The rows keep the descending safeLevel and inspectTime order set by
                            // the SQL.
                            while (_cursor.moveToNext()) {
                                final InspectScoreItem _item;
                                _item = new InspectScoreItem();
                                final long _tmpId;
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                _item.setId(_tmpId);
                                final String _tmpUuid;
                                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                                _item.setName(_tmpUuid);
                                final long _tmpSpecialInspectId;
                                _tmpSpecialInspectId =
                                        _cursor.getLong(_cursorIndexOfSpecialInspectId);
                                _item.setServerId(_tmpSpecialInspectId);
                                final String _tmpProjectId;
                                _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
                                _item.setCreatorOrg(_tmpProjectId);
                                final String _tmpProjectName;
                                _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
                                _item.setCreator(_tmpProjectName);
                                final long _tmpBuildingId;
                                _tmpBuildingId = _cursor.getLong(_cursorIndexOfBuildingId);
                                _item.setCreatorId(_tmpBuildingId);
                                final String _tmpBuildingName;
                                _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
                                _item.setBuildingName(_tmpBuildingName);
                                final String _tmpBuildingImageId;
                                _tmpBuildingImageId =
                                        _cursor.getString(_cursorIndexOfBuildingImageId);
                                _item.setRemark(_tmpBuildingImageId);
                                final String _tmpProblemId;
                                _tmpProblemId = _cursor.getString(_cursorIndexOfProblemId);
                                _item.setAddress(_tmpProblemId);
                                final String _tmpProblemName;
                                _tmpProblemName = _cursor.getString(_cursorIndexOfProblemName);
                                _item.setProblemName(_tmpProblemName);
                                final String _tmpProblemSupply;
                                _tmpProblemSupply = _cursor.getString(_cursorIndexOfProblemSupply);
                                _item.setImagePath(_tmpProblemSupply);
                                final long _tmpEndTime;
                                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                                // limitEndTime, the column this query filters on, returns through
                                // setStartTime(), so a caller can read the deadline each item
                                // missed from getStartTime().
                                _item.setStartTime(_tmpEndTime);
                                final int _tmpSafeLevel;
                                _tmpSafeLevel = _cursor.getInt(_cursorIndexOfSafeLevel);
                                _item.setStatus(_tmpSafeLevel);
                                final String _tmpSafeLevelName;
                                _tmpSafeLevelName = _cursor.getString(_cursorIndexOfSafeLevelName);
                                _item.setTitle(_tmpSafeLevelName);
                                final int _tmpStage;
                                _tmpStage = _cursor.getInt(_cursorIndexOfStage);
                                _item.setType(_tmpStage);
                                final String _tmpStageName;
                                _tmpStageName = _cursor.getString(_cursorIndexOfStageName);
                                _item.setUserName(_tmpStageName);
                                final String _tmpUnitName;
                                _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
                                _item.setDepartment(_tmpUnitName);
                                final float _tmpWidthScale;
                                _tmpWidthScale = _cursor.getFloat(_cursorIndexOfWidthScale);
                                _item.setWeight(_tmpWidthScale);
                                final float _tmpHeightScale;
                                _tmpHeightScale = _cursor.getFloat(_cursorIndexOfHeightScale);
                                _item.setTotalScore(_tmpHeightScale);
                                final long _tmpInspectTime;
                                _tmpInspectTime = _cursor.getLong(_cursorIndexOfInspectTime);
                                _item.setDeadline(_tmpInspectTime);
                                final long _tmpCorrectTime;
                                _tmpCorrectTime = _cursor.getLong(_cursorIndexOfCorrectTime);
                                _item.setFinishTime(_tmpCorrectTime);
                                final long _tmpValidateTime;
                                _tmpValidateTime = _cursor.getLong(_cursorIndexOfValidateTime);
                                _item.setUpdateTime(_tmpValidateTime);
                                final String _tmpInspectImage;
                                _tmpInspectImage = _cursor.getString(_cursorIndexOfInspectImage);
                                _item.setImageUrl(_tmpInspectImage);
                                final String _tmpCorrectImage;
                                _tmpCorrectImage = _cursor.getString(_cursorIndexOfCorrectImage);
                                _item.setCode(_tmpCorrectImage);
                                final String _tmpValidateImage;
                                _tmpValidateImage = _cursor.getString(_cursorIndexOfValidateImage);
                                _item.setDetail(_tmpValidateImage);
                                final String _tmpInspectText;
                                _tmpInspectText = _cursor.getString(_cursorIndexOfInspectText);
                                _item.setUuid(_tmpInspectText);
                                final String _tmpCorrectText;
                                _tmpCorrectText = _cursor.getString(_cursorIndexOfCorrectText);
                                _item.setReviewer(_tmpCorrectText);
                                final String _tmpValidateText;
                                _tmpValidateText = _cursor.getString(_cursorIndexOfValidateText);
                                _item.setLocation(_tmpValidateText);
                                final String _tmpInspectUser;
                                _tmpInspectUser = _cursor.getString(_cursorIndexOfInspectUser);
                                _item.setTag(_tmpInspectUser);
                                final String _tmpCorrectUser;
                                _tmpCorrectUser = _cursor.getString(_cursorIndexOfCorrectUser);
                                _item.setOwnerName(_tmpCorrectUser);
                                final String _tmpValidateUser;
                                _tmpValidateUser = _cursor.getString(_cursorIndexOfValidateUser);
                                _item.setOwnerOrg(_tmpValidateUser);
                                final long _tmpResponsibilityUnitId;
                                _tmpResponsibilityUnitId =
                                        _cursor.getLong(_cursorIndexOfResponsibilityUnitId);
                                _item.setSyncTime(_tmpResponsibilityUnitId);
                                final String _tmpResponsibilityUnitName;
                                _tmpResponsibilityUnitName =
                                        _cursor.getString(_cursorIndexOfResponsibilityUnitName);
                                _item.setSignature(_tmpResponsibilityUnitName);
                                final long _tmpResponsibilityPeopleId;
                                _tmpResponsibilityPeopleId =
                                        _cursor.getLong(_cursorIndexOfResponsibilityPeopleId);
                                _item.setExpireTime(_tmpResponsibilityPeopleId);
                                final String _tmpResponsibilityPeople;
                                _tmpResponsibilityPeople =
                                        _cursor.getString(_cursorIndexOfResponsibilityPeople);
                                _item.setAttachment(_tmpResponsibilityPeople);
                                final String _tmpDetailsUrl;
                                _tmpDetailsUrl = _cursor.getString(_cursorIndexOfDetailsUrl);
                                _item.setExtra(_tmpDetailsUrl);
                                _result.add(_item);
                            }
                            // A new list is returned for each run.
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    // _sql goes back to Room's pool only through this finalize, after the Callable
                    // is no longer reachable, as in the other list queries.
                    @Override
                    protected void finalize() {
                        _sql.release();
                    }
                });
    }
}
