/*
 * Stores inspection records in a local Room table named LOCAL_INSPECTION_TABLE and reads them
 * back, implementing AccountDao on top of a RoomDatabase. The constructor prepares one insertion
 * adapter, one deletion adapter and two shared statements. The write methods each wrap their
 * statement in a transaction on that database. The three query methods map every one of the
 * table's 26 columns back onto an InspectScoreResult by the same column-to-setter pairing that the
 * insert path uses on the getter side. Two queries run once and return plain values. findInRange
 * instead returns a Flowable that re-runs its query whenever the table changes.
 */
package com.jallero.qs.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.jallero.qs.data.db.entity.InspectScoreResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

/**
 * Every member works through the single RoomDatabase given to the constructor, and the prepared
 * adapters and statements are created once per instance and reused by each call.
 */
public class InspectionDaoImpl implements AccountDao {
    /**
     * Source of every transaction and cursor here; the adapters and shared statements built in the
     * constructor are tied to this same instance.
     */
    private final RoomDatabase database;
    /**
     * Used by both insert and insertAll, so the column list and binding order it defines govern
     * every write of a whole row.
     */
    private final EntityInsertionAdapter<InspectScoreResult> insertionAdapter;
    /**
     * Removes a row by matching only its id, whatever the other fields of the passed object hold.
     */
    private final EntityDeletionOrUpdateAdapter<InspectScoreResult> deletionAdapter;
    /**
     * Reusable statement behind deleteByName; acquire and release must be paired so the shared
     * statement is handed back after each use.
     */
    private final SharedSQLiteStatement deleteByIdStatement;
    /**
     * Reusable statement behind setActive; it changes only the isUploaded column of one row.
     */
    private final SharedSQLiteStatement updateUploadedStatement;

    /**
     * Only builds the adapter and statement objects; their SQL text is compiled when they are
     * first used, not here.
     */
    public InspectionDaoImpl(RoomDatabase database) {
        super();
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<InspectScoreResult>(database) {
            @Override
            public String createQuery() {
                // The 26 placeholders follow the column list in order, so bind index n fills the
                // nth named column. OR REPLACE means a row that conflicts on a key or unique
                // constraint is deleted and replaced instead of the insert failing.
                return "INSERT OR REPLACE INTO `LOCAL_INSPECTION_TABLE`(`specialInspectId`,`checkTaskId`,`pointWidthScale`,`pointHeightScale`,`inspectTimestamp`,`deadLine`,`problemId`,`buildingId`,`buildingName`,`problemName`,`problemSupply`,`levelId`,`levelName`,`peronId`,`unitId`,`responsibilityPerson`,`responsibilityUnit`,`imageMD5Strs`,`remark`,`isUploaded`,`validatePeopleId`,`validatePeopleName`,`problemParentId`,`voiceText`,`type`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills the 26 placeholders from one entity. Getters are paired with columns purely by
            // position, and the query methods read each column back into the setter that matches
            // its getter here, so moving a column on one side requires the same move on the other.
            @Override
            public void bind(SupportSQLiteStatement statement, InspectScoreResult value) {
                // Index 1 is specialInspectId and receives getCreateTime(), and index 2 is
                // checkTaskId and receives getUpdateTime(); findAll reads these two columns back
                // into setCreateTime and setUpdateTime.
                statement.bindLong(1, value.getCreateTime());
                statement.bindLong(2, value.getUpdateTime());
                // The two float scores are widened to double for binding. The read side narrows
                // them back with getFloat, so a float value makes the round trip unchanged.
                statement.bindDouble(3, value.getScore());
                statement.bindDouble(4, value.getMaxScore());
                statement.bindLong(5, value.getTaskId());
                statement.bindLong(6, value.getBuildingId());
                statement.bindLong(7, value.getRoomId());
                statement.bindLong(8, value.getReviewTime());
                // bindString does not accept null, so every nullable string column is bound
                // through bindNull instead and comes back as null from the cursor.
                if (value.getTitle() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getTitle());
                }
                if (value.getContent() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getContent());
                }
                if (value.getPhotoPath() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getPhotoPath());
                }
                // Index 12 is the levelId column, and it stores getDeadline() as a long. It is
                // distinct from index 6, deadLine, which stores getBuildingId().
                statement.bindLong(12, value.getDeadline());
                if (value.getUsername() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getUsername());
                }
                statement.bindLong(14, value.getEndTime());
                statement.bindLong(15, value.getStartTime());
                if (value.getCode() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getCode());
                }
                if (value.getName() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getName());
                }
                if (value.getOwner() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getOwner());
                }
                if (value.getCategory() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getCategory());
                }
                // The boolean is stored as an integer, true as 1 and false as 0, in the isUploaded
                // column. The ORDER BY clauses in the queries rely on that, and setActive writes
                // the same encoding.
                final int _tmp;
                _tmp = value.getFinished() ? 1 : 0;
                statement.bindLong(20, _tmp);
                // Index 21, validatePeopleId, holds getServerTime(), and index 23 below,
                // problemParentId, holds getSyncTime(). findInRange filters on that second column.
                statement.bindLong(21, value.getServerTime());
                if (value.getLocation() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, value.getLocation());
                }
                statement.bindLong(23, value.getSyncTime());
                if (value.getNote() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, value.getNote());
                }
                // The type column receives getLevel(). findInRange only returns rows whose stored
                // value here is 1.
                statement.bindLong(25, value.getLevel());
                // The id goes last, matching the final column of the list. A null id is bound as
                // NULL rather than skipped, so the column count always stays at 26.
                if (value.getId() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, value.getId());
                }
            }
        };
        // Deletes through the same transaction pattern as the other writes. Only the id is bound,
        // so the passed object needs nothing else filled in.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<InspectScoreResult>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `LOCAL_INSPECTION_TABLE` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, InspectScoreResult value) {
                // With a null id the clause becomes `id = NULL`, which SQL never treats as true,
                // so no row is deleted.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
            }
        };
        // Same DELETE as the deletion adapter, but bound from a plain string so callers can delete
        // without building an entity.
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM LOCAL_INSPECTION_TABLE WHERE id = ?";
            }
        };
        // The first placeholder takes the 0/1 flag and the second the row id, in that order, as
        // setActive binds them.
        this.updateUploadedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE LOCAL_INSPECTION_TABLE SET isUploaded = ? where id = ?";
            }
        };
    }

    /**
     * Inserts or replaces every given record in one transaction. An empty array commits a
     * transaction with no rows written.
     */
    @Override
    public void insertAll(InspectScoreResult... inspectScoreResults) {
        this.database.beginTransaction();
        try {
            // If any row fails, setTransactionSuccessful is skipped and endTransaction rolls back
            // the whole batch, so a caller never sees only part of the array stored.
            this.insertionAdapter.insert(inspectScoreResults);
            this.database.setTransactionSuccessful();
        } finally {
            // Commits only if setTransactionSuccessful ran; otherwise the exception propagates
            // after the rollback.
            this.database.endTransaction();
        }
    }

    /**
     * Single-row form of insertAll with the same replace-on-conflict and rollback behaviour.
     */
    @Override
    public void insert(InspectScoreResult inspectScoreResult) {
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(inspectScoreResult);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Removes the row whose id equals the entity's id; a record not in the table is not an error.
     */
    @Override
    public void delete(InspectScoreResult inspectScoreResult) {
        this.database.beginTransaction();
        try {
            // The count of deleted rows that handle returns is discarded, so callers cannot tell
            // whether anything matched.
            this.deletionAdapter.handle(inspectScoreResult);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Despite the parameter name, the value is matched against the id column, exactly as
     * findByName does.
     */
    @Override
    public void deleteByName(String name) {
        // The shared statement is taken before the transaction begins and handed back only in the
        // finally block, so it is released even when the delete throws.
        final SupportSQLiteStatement stmt = this.deleteByIdStatement.acquire();
        this.database.beginTransaction();
        try {
            if (name == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, name);
            }
            // Zero affected rows still counts as success and commits.
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Release comes after endTransaction so the statement is not given to another caller
            // while this transaction is still open.
            this.deleteByIdStatement.release(stmt);
        }
    }

    /**
     * Sets isUploaded on one row by id without touching its other columns; no row is inserted if
     * the id is absent.
     */
    @Override
    public void setActive(String id, boolean isUploaded) {
        final SupportSQLiteStatement stmt = this.updateUploadedStatement.acquire();
        this.database.beginTransaction();
        // Encodes the flag the same way as the insert path, for example isUploaded false becomes
        // 0, which sorts that row back to the front of the ordered queries.
        final int _tmp = isUploaded ? 1 : 0;
        try {
            stmt.bindLong(1, _tmp);
            if (id == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, id);
            }
            // An unmatched id updates nothing and the transaction still commits.
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateUploadedStatement.release(stmt);
        }
    }

    /**
     * Reads the whole table on the calling thread and builds a fresh list of entities, one per
     * row.
     */
    @Override
    public List<InspectScoreResult> findAll() {
        // isUploaded sorts ascending, so records not yet uploaded come first, and each group is
        // newest first. Example: rows (1, 500), (0, 100), (0, 300) as (isUploaded,
        // inspectTimestamp) come back as (0, 300), (0, 100), (1, 500).
        final String _sql = "SELECT * FROM LOCAL_INSPECTION_TABLE ORDER BY isUploaded ,inspectTimestamp DESC";
        // Takes a pooled query object with no arguments; the finally block returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            // Each column index is looked up once by name before the loop. getColumnIndexOrThrow
            // throws if the table lacks any named column, so a schema change surfaces here before
            // any row is read.
            final int _cursorIndexOfSpecialInspectId = _cursor.getColumnIndexOrThrow("specialInspectId");
            final int _cursorIndexOfCheckTaskId = _cursor.getColumnIndexOrThrow("checkTaskId");
            final int _cursorIndexOfPointWidthScale = _cursor.getColumnIndexOrThrow("pointWidthScale");
            final int _cursorIndexOfPointHeightScale = _cursor.getColumnIndexOrThrow("pointHeightScale");
            final int _cursorIndexOfInspectTimestamp = _cursor.getColumnIndexOrThrow("inspectTimestamp");
            final int _cursorIndexOfDeadline = _cursor.getColumnIndexOrThrow("deadLine");
            // Index variable names follow the entity fields, not the columns: this one holds the
            // problemId index and later feeds setRoomId, mirroring bind index 7.
            final int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("problemId");
            final int _cursorIndexOfReviewTime = _cursor.getColumnIndexOrThrow("buildingId");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("buildingName");
            final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("problemName");
            final int _cursorIndexOfPhotoPath = _cursor.getColumnIndexOrThrow("problemSupply");
            final int _cursorIndexOfDeadline1 = _cursor.getColumnIndexOrThrow("levelId");
            final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("levelName");
            final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("peronId");
            final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("unitId");
            final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("responsibilityPerson");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("responsibilityUnit");
            final int _cursorIndexOfOwner = _cursor.getColumnIndexOrThrow("imageMD5Strs");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("remark");
            final int _cursorIndexOfIsFinished = _cursor.getColumnIndexOrThrow("isUploaded");
            final int _cursorIndexOfServerTime = _cursor.getColumnIndexOrThrow("validatePeopleId");
            final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("validatePeopleName");
            final int _cursorIndexOfSyncTime = _cursor.getColumnIndexOrThrow("problemParentId");
            final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("voiceText");
            final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            // Presized to the row count. An empty table gives an empty list, never null.
            final List<InspectScoreResult> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final InspectScoreResult _item;
                final String _tmpId;
                // The id is read first because the entity's constructor takes it; every other
                // field is set afterwards through setters.
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item = new InspectScoreResult(_tmpId);
                final long _tmpCreateTime;
                // specialInspectId goes to setCreateTime, reversing bind index 1, so a record
                // written by insert comes back with the same field values.
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfSpecialInspectId);
                _item.setCreateTime(_tmpCreateTime);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfCheckTaskId);
                _item.setUpdateTime(_tmpUpdateTime);
                final float _tmpScore;
                // Read as float to undo the double widening applied when binding the two score
                // columns.
                _tmpScore = _cursor.getFloat(_cursorIndexOfPointWidthScale);
                _item.setScore(_tmpScore);
                final float _tmpMaxScore;
                _tmpMaxScore = _cursor.getFloat(_cursorIndexOfPointHeightScale);
                _item.setMaxScore(_tmpMaxScore);
                final long _tmpTaskId;
                _tmpTaskId = _cursor.getLong(_cursorIndexOfInspectTimestamp);
                _item.setTaskId(_tmpTaskId);
                final long _tmpBuildingId;
                _tmpBuildingId = _cursor.getLong(_cursorIndexOfDeadline);
                _item.setBuildingId(_tmpBuildingId);
                final long _tmpRoomId;
                _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
                _item.setRoomId(_tmpRoomId);
                final long _tmpReviewTime;
                _tmpReviewTime = _cursor.getLong(_cursorIndexOfReviewTime);
                _item.setReviewTime(_tmpReviewTime);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _item.setContent(_tmpContent);
                final String _tmpPhotoPath;
                _tmpPhotoPath = _cursor.getString(_cursorIndexOfPhotoPath);
                _item.setPhotoPath(_tmpPhotoPath);
                final long _tmpDeadline;
                _tmpDeadline = _cursor.getLong(_cursorIndexOfDeadline1);
                _item.setDeadline(_tmpDeadline);
                final String _tmpUsername;
                _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                _item.setUsername(_tmpUsername);
                final long _tmpEndTime;
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                _item.setEndTime(_tmpEndTime);
                final long _tmpStartTime;
                _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                _item.setStartTime(_tmpStartTime);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                _item.setCode(_tmpCode);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpOwner;
                _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                _item.setOwner(_tmpOwner);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                _item.setCategory(_tmpCategory);
                final boolean _tmpIsFinished;
                final int _tmp;
                // Any nonzero stored value counts as true, so the 1 written by insert or setActive
                // reads back as finished.
                _tmp = _cursor.getInt(_cursorIndexOfIsFinished);
                _tmpIsFinished = _tmp != 0;
                _item.setFinished(_tmpIsFinished);
                final long _tmpServerTime;
                _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
                _item.setServerTime(_tmpServerTime);
                final String _tmpLocation;
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                _item.setLocation(_tmpLocation);
                final long _tmpSyncTime;
                _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
                _item.setSyncTime(_tmpSyncTime);
                final String _tmpNote;
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
                _item.setNote(_tmpNote);
                final int _tmpLevel;
                // The type column is restored through setLevel, reversing bind index 25.
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                _item.setLevel(_tmpLevel);
                _result.add(_item);
            }
            // Each call returns a new list; nothing is cached between calls.
            return _result;
        } finally {
            // Closing the cursor and releasing the query sit in finally so the pooled query goes
            // back even when a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up one record by its id column, despite the parameter name, and returns null when none
     * matches.
     */
    @Override
    public InspectScoreResult findByName(String name) {
        // LIMIT 1 caps the result at one row, so only the first matching row is mapped even if
        // more rows carry the same id.
        final String _sql = "SELECT * FROM LOCAL_INSPECTION_TABLE WHERE id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null argument binds NULL, and `id = NULL` matches no row, so the method returns null.
        if (name == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, name);
        }
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfSpecialInspectId = _cursor.getColumnIndexOrThrow("specialInspectId");
            final int _cursorIndexOfCheckTaskId = _cursor.getColumnIndexOrThrow("checkTaskId");
            final int _cursorIndexOfPointWidthScale = _cursor.getColumnIndexOrThrow("pointWidthScale");
            final int _cursorIndexOfPointHeightScale = _cursor.getColumnIndexOrThrow("pointHeightScale");
            final int _cursorIndexOfInspectTimestamp = _cursor.getColumnIndexOrThrow("inspectTimestamp");
            final int _cursorIndexOfDeadline = _cursor.getColumnIndexOrThrow("deadLine");
            final int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("problemId");
            final int _cursorIndexOfReviewTime = _cursor.getColumnIndexOrThrow("buildingId");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("buildingName");
            final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("problemName");
            final int _cursorIndexOfPhotoPath = _cursor.getColumnIndexOrThrow("problemSupply");
            final int _cursorIndexOfDeadline1 = _cursor.getColumnIndexOrThrow("levelId");
            final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("levelName");
            final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("peronId");
            final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("unitId");
            final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("responsibilityPerson");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("responsibilityUnit");
            final int _cursorIndexOfOwner = _cursor.getColumnIndexOrThrow("imageMD5Strs");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("remark");
            final int _cursorIndexOfIsFinished = _cursor.getColumnIndexOrThrow("isUploaded");
            final int _cursorIndexOfServerTime = _cursor.getColumnIndexOrThrow("validatePeopleId");
            final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("validatePeopleName");
            final int _cursorIndexOfSyncTime = _cursor.getColumnIndexOrThrow("problemParentId");
            final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("voiceText");
            final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final InspectScoreResult _result;
            // moveToFirst is false on an empty result, which selects the null branch below instead
            // of building an entity.
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _result = new InspectScoreResult(_tmpId);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfSpecialInspectId);
                _result.setCreateTime(_tmpCreateTime);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfCheckTaskId);
                _result.setUpdateTime(_tmpUpdateTime);
                final float _tmpScore;
                _tmpScore = _cursor.getFloat(_cursorIndexOfPointWidthScale);
                _result.setScore(_tmpScore);
                final float _tmpMaxScore;
                _tmpMaxScore = _cursor.getFloat(_cursorIndexOfPointHeightScale);
                _result.setMaxScore(_tmpMaxScore);
                final long _tmpTaskId;
                _tmpTaskId = _cursor.getLong(_cursorIndexOfInspectTimestamp);
                _result.setTaskId(_tmpTaskId);
                final long _tmpBuildingId;
                _tmpBuildingId = _cursor.getLong(_cursorIndexOfDeadline);
                _result.setBuildingId(_tmpBuildingId);
                final long _tmpRoomId;
                _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
                _result.setRoomId(_tmpRoomId);
                final long _tmpReviewTime;
                _tmpReviewTime = _cursor.getLong(_cursorIndexOfReviewTime);
                _result.setReviewTime(_tmpReviewTime);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _result.setTitle(_tmpTitle);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _result.setContent(_tmpContent);
                final String _tmpPhotoPath;
                _tmpPhotoPath = _cursor.getString(_cursorIndexOfPhotoPath);
                _result.setPhotoPath(_tmpPhotoPath);
                final long _tmpDeadline;
                _tmpDeadline = _cursor.getLong(_cursorIndexOfDeadline1);
                _result.setDeadline(_tmpDeadline);
                final String _tmpUsername;
                _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                _result.setUsername(_tmpUsername);
                final long _tmpEndTime;
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                _result.setEndTime(_tmpEndTime);
                final long _tmpStartTime;
                _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                _result.setStartTime(_tmpStartTime);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                _result.setCode(_tmpCode);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final String _tmpOwner;
                _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                _result.setOwner(_tmpOwner);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                _result.setCategory(_tmpCategory);
                final boolean _tmpIsFinished;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFinished);
                _tmpIsFinished = _tmp != 0;
                _result.setFinished(_tmpIsFinished);
                final long _tmpServerTime;
                _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
                _result.setServerTime(_tmpServerTime);
                final String _tmpLocation;
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                _result.setLocation(_tmpLocation);
                final long _tmpSyncTime;
                _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
                _result.setSyncTime(_tmpSyncTime);
                final String _tmpNote;
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
                _result.setNote(_tmpNote);
                final int _tmpLevel;
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                _result.setLevel(_tmpLevel);
            } else {
                // The caller must handle null here rather than an exception for a missing record.
                _result = null;
            }
            return _result;
        } finally {
            // Same cleanup as findAll: the cursor closes and the query returns to its pool whether
            // or not a row was found.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a stream that emits the full filtered list on subscription and again each time the
     * table changes, rather than a single result.
     */
    @Override
    public Flowable<List<InspectScoreResult>> findInRange(final long problemParentId,
                                                          final long specialInspectId) {
        // The type filter is the fixed value 1. The first argument is compared with
        // problemParentId, which insert fills from getSyncTime(), and the second with
        // specialInspectId, which insert fills from getCreateTime(). Rows are ordered not-uploaded
        // first, newest first within each group.
        final String _sql = "SELECT * FROM LOCAL_INSPECTION_TABLE WHERE type = 1 AND problemParentId = ? AND specialInspectId = ? ORDER BY isUploaded, inspectTimestamp DESC";
        // Two arguments, bound once below and kept for every later re-run of the same query
        // object.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The values are captured at call time. For example, findInRange(7, 42) keeps matching
        // problemParentId 7 and specialInspectId 42 for the life of the returned Flowable.
        _statement.bindLong(_argIndex, problemParentId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, specialInspectId);
        // RxRoom re-invokes the callable whenever Room reports LOCAL_INSPECTION_TABLE as
        // invalidated, so any insert, delete or update made through this DAO leads to a fresh list
        // being emitted.
        return RxRoom.createFlowable(this.database, new String[]{"LOCAL_INSPECTION_TABLE"}, new Callable<List<InspectScoreResult>>() {
            @Override
            public List<InspectScoreResult> call() {
                // Each re-run opens a new cursor on the same bound query object captured from the
                // enclosing method.
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfSpecialInspectId = _cursor.getColumnIndexOrThrow("specialInspectId");
                    final int _cursorIndexOfCheckTaskId = _cursor.getColumnIndexOrThrow("checkTaskId");
                    final int _cursorIndexOfPointWidthScale = _cursor.getColumnIndexOrThrow("pointWidthScale");
                    final int _cursorIndexOfPointHeightScale = _cursor.getColumnIndexOrThrow("pointHeightScale");
                    final int _cursorIndexOfInspectTimestamp = _cursor.getColumnIndexOrThrow("inspectTimestamp");
                    final int _cursorIndexOfDeadline = _cursor.getColumnIndexOrThrow("deadLine");
                    final int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("problemId");
                    final int _cursorIndexOfReviewTime = _cursor.getColumnIndexOrThrow("buildingId");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("buildingName");
                    final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("problemName");
                    final int _cursorIndexOfPhotoPath = _cursor.getColumnIndexOrThrow("problemSupply");
                    final int _cursorIndexOfDeadline1 = _cursor.getColumnIndexOrThrow("levelId");
                    final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("levelName");
                    final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("peronId");
                    final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("unitId");
                    final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("responsibilityPerson");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("responsibilityUnit");
                    final int _cursorIndexOfOwner = _cursor.getColumnIndexOrThrow("imageMD5Strs");
                    final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("remark");
                    final int _cursorIndexOfIsFinished = _cursor.getColumnIndexOrThrow("isUploaded");
                    final int _cursorIndexOfServerTime = _cursor.getColumnIndexOrThrow("validatePeopleId");
                    final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("validatePeopleName");
                    // problemParentId is restored through setSyncTime, so every emitted entity's
                    // getSyncTime() equals the first argument of findInRange.
                    final int _cursorIndexOfSyncTime = _cursor.getColumnIndexOrThrow("problemParentId");
                    final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("voiceText");
                    final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    // Presized per run; a run that matches nothing emits an empty list rather than
                    // skipping the emission.
                    final List<InspectScoreResult> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final InspectScoreResult _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _item = new InspectScoreResult(_tmpId);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfSpecialInspectId);
                        _item.setCreateTime(_tmpCreateTime);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfCheckTaskId);
                        _item.setUpdateTime(_tmpUpdateTime);
                        final float _tmpScore;
                        _tmpScore = _cursor.getFloat(_cursorIndexOfPointWidthScale);
                        _item.setScore(_tmpScore);
                        final float _tmpMaxScore;
                        _tmpMaxScore = _cursor.getFloat(_cursorIndexOfPointHeightScale);
                        _item.setMaxScore(_tmpMaxScore);
                        final long _tmpTaskId;
                        _tmpTaskId = _cursor.getLong(_cursorIndexOfInspectTimestamp);
                        _item.setTaskId(_tmpTaskId);
                        final long _tmpBuildingId;
                        _tmpBuildingId = _cursor.getLong(_cursorIndexOfDeadline);
                        _item.setBuildingId(_tmpBuildingId);
                        final long _tmpRoomId;
                        _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
                        _item.setRoomId(_tmpRoomId);
                        final long _tmpReviewTime;
                        _tmpReviewTime = _cursor.getLong(_cursorIndexOfReviewTime);
                        _item.setReviewTime(_tmpReviewTime);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        _item.setTitle(_tmpTitle);
                        final String _tmpContent;
                        _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        _item.setContent(_tmpContent);
                        final String _tmpPhotoPath;
                        _tmpPhotoPath = _cursor.getString(_cursorIndexOfPhotoPath);
                        _item.setPhotoPath(_tmpPhotoPath);
                        final long _tmpDeadline;
                        _tmpDeadline = _cursor.getLong(_cursorIndexOfDeadline1);
                        _item.setDeadline(_tmpDeadline);
                        final String _tmpUsername;
                        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                        _item.setUsername(_tmpUsername);
                        final long _tmpEndTime;
                        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                        _item.setEndTime(_tmpEndTime);
                        final long _tmpStartTime;
                        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                        _item.setStartTime(_tmpStartTime);
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        _item.setCode(_tmpCode);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final String _tmpOwner;
                        _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                        _item.setOwner(_tmpOwner);
                        final String _tmpCategory;
                        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        _item.setCategory(_tmpCategory);
                        final boolean _tmpIsFinished;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFinished);
                        _tmpIsFinished = _tmp != 0;
                        _item.setFinished(_tmpIsFinished);
                        final long _tmpServerTime;
                        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
                        _item.setServerTime(_tmpServerTime);
                        final String _tmpLocation;
                        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                        _item.setLocation(_tmpLocation);
                        final long _tmpSyncTime;
                        _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
                        _item.setSyncTime(_tmpSyncTime);
                        final String _tmpNote;
                        _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        _item.setNote(_tmpNote);
                        final int _tmpLevel;
                        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                        _item.setLevel(_tmpLevel);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; the query object stays acquired so later
                    // runs can reuse its bound arguments.
                    _cursor.close();
                }
            }

            // The shared query is released only once this callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
