/*
 * Backs UserOnlyDataBase with a SQLite schema of 26 data tables plus room_master_table, and hands
 * out DAO objects that run their queries through this instance. createOpenHelper wraps a
 * RoomOpenHelper delegate whose methods the helper calls when the file is created, opened or moved
 * to another version. The delegate writes an identity hash into room_master_table and passes the
 * same hash to RoomOpenHelper so the two can be compared. onOpen stores the open database and
 * starts the invalidation tracker that createInvalidationTracker built over the same 26 names.
 * clearAllTables empties those tables in one transaction, and each getter caches its DAO in a
 * volatile field.
 */
package com.jallero.qs.data.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.jallero.qs.data.db.dao.AttachmentDao;
import com.jallero.qs.data.db.dao.BasicOrgPersonDaoImpl;
import com.jallero.qs.data.db.dao.BasicOrgProjectDao;
import com.jallero.qs.data.db.dao.BasicProblemDao;
import com.jallero.qs.data.db.dao.BasicProblemTypeDao;
import com.jallero.qs.data.db.dao.BasicProjectDataStateDao;
import com.jallero.qs.data.db.dao.BasicVersionDaoImpl;
import com.jallero.qs.data.db.dao.CategoryDao;
import com.jallero.qs.data.db.dao.ContactDao;
import com.jallero.qs.data.db.dao.CounterDao;
import com.jallero.qs.data.db.dao.DrawingDao;
import com.jallero.qs.data.db.dao.ExportDao;
import com.jallero.qs.data.db.dao.HistoryDao;
import com.jallero.qs.data.db.dao.ImageDao;
import com.jallero.qs.data.db.dao.InspectScoreCheckDao;
import com.jallero.qs.data.db.dao.InspectScoreTableDetailDaoImpl;
import com.jallero.qs.data.db.dao.InspectScoreTableResultDaoImpl;
import com.jallero.qs.data.db.dao.InspectScoreTaskDaoImpl;
import com.jallero.qs.data.db.dao.InspectScoreTaskDetailDaoImpl;
import com.jallero.qs.data.db.dao.ItemDao;
import com.jallero.qs.data.db.dao.LocalInspectScoreDao;
import com.jallero.qs.data.db.dao.LocalSpecialDao;
import com.jallero.qs.data.db.dao.LocationDao;
import com.jallero.qs.data.db.dao.LogDao;
import com.jallero.qs.data.db.dao.ManagerProjectDao;
import com.jallero.qs.data.db.dao.MaterialTypeDaoImpl;
import com.jallero.qs.data.db.dao.MeasureDao;
import com.jallero.qs.data.db.dao.MessageStateDaoImpl;
import com.jallero.qs.data.db.dao.NoteDao;
import com.jallero.qs.data.db.dao.PhotoLinkDao;
import com.jallero.qs.data.db.dao.ProjectDao;
import com.jallero.qs.data.db.dao.ProjectDaoImpl;
import com.jallero.qs.data.db.dao.ProjectDataVersionDaoImpl;
import com.jallero.qs.data.db.dao.PushMessageDaoImpl;
import com.jallero.qs.data.db.dao.RecipientDao;
import com.jallero.qs.data.db.dao.RecordDao;
import com.jallero.qs.data.db.dao.ReportDao;
import com.jallero.qs.data.db.dao.RouteDao;
import com.jallero.qs.data.db.dao.ScheduleDao;
import com.jallero.qs.data.db.dao.SelectionItemDaoImpl;
import com.jallero.qs.data.db.dao.SelectionLevelDaoImpl;
import com.jallero.qs.data.db.dao.SettingDao;
import com.jallero.qs.data.db.dao.SiteDao;
import com.jallero.qs.data.db.dao.SpecialInspectTaskDaoImpl;
import com.jallero.qs.data.db.dao.SpecialInspectTaskDetailDaoImpl;
import com.jallero.qs.data.db.dao.StatisticsDataDaoImpl;
import com.jallero.qs.data.db.dao.SurveyDao;
import com.jallero.qs.data.db.dao.SyncRecordDao;
import com.jallero.qs.data.db.dao.TeamDaoImpl;
import com.jallero.qs.data.db.dao.ZoneDao;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The superclass declares the DAO getters overridden below and supplies the members used here,
 * such as mCallbacks, mDatabase, getOpenHelper, assertNotMainThread and the transaction methods.
 * The 26 table names appear in five places: createAllTables, dropAllTables, validateMigration,
 * clearAllTables and createInvalidationTracker. Renaming, adding or removing a table means editing
 * all five to the same spelling, or one of them will act on a table the others do not know.
 */
public class UserOnlyDataBase_Impl extends UserOnlyDataBase {
    /**
     * Each of the 25 fields from here down caches one DAO and stays null until its getter first
     * runs. volatile lets the getters' unlocked first read see a fully built object once another
     * thread has stored it. A field's declared type is the interface its getter returns. The
     * object stored is the class named in that getter's constructor call; this one holds a
     * PushMessageDaoImpl.
     */
    private volatile CategoryDao pushMessageDao;
    private volatile PhotoLinkDao statisticsDataDao;
    private volatile ContactDao projectDao;
    private volatile ImageDao selectionItemDao;
    private volatile ExportDao selectionLevelDao;
    private volatile RecordDao basicProblemDao;
    private volatile HistoryDao basicProblemTypeDao;
    private volatile SurveyDao basicOrgPersonDao;
    private volatile LogDao basicOrgProjectDao;
    private volatile NoteDao localSpecialDao;
    private volatile DrawingDao specialInspectTaskDao;
    private volatile SiteDao basicProjectDataStateDao;
    private volatile MeasureDao specialInspectTaskDetailDao;
    private volatile ScheduleDao inspectScoreCheckDao;
    private volatile AttachmentDao localInspectScoreDao;
    private volatile ItemDao inspectScoreTaskDao;
    private volatile LocationDao inspectScoreTaskDetailDao;
    private volatile SyncRecordDao inspectScoreTableDetailDao;
    private volatile ReportDao inspectScoreTableResultDao;
    private volatile SettingDao basicVersionDao;
    private volatile RouteDao materialTypeDao;
    private volatile ZoneDao projectDataVersionDao;
    private volatile RecipientDao teamDao;
    /**
     * Holds a ManagerProjectDao, the only cached object here whose class name differs from every
     * dao import's Impl naming pattern as well as from its declared interface. It is read and
     * written only by getManagerProjectDao.
     */
    private volatile ProjectDao managerProjectDao;
    /**
     * Nothing in this class sets any of these fields back to null. clearAllTables deletes rows but
     * leaves the cached DAO objects in place, so later calls reuse them on the emptied tables.
     */
    private volatile CounterDao messageStateDao;

    /**
     * The superclass calls this once during setup, passing the builder's configuration. It returns
     * the helper whose callback is the RoomOpenHelper built below, so every open of the file
     * passes through the delegate methods. The helper itself comes from
     * configuration.sqliteOpenHelperFactory, so the SQLite binding can be swapped without touching
     * the schema code here.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's argument 11 is the version RoomOpenHelper reports to SQLite. When a file
        // on disk carries another version, the helper takes its upgrade path instead of onCreate.
        // That path either runs the registered migrations and then validateMigration, or, where
        // destructive migration is allowed, calls dropAllTables followed by createAllTables.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
            // Builds the whole schema on a new file, or again after dropAllTables. IF NOT EXISTS
            // turns each statement into a no-op for a table that is already present, so rerunning
            // does not throw. The same clause also leaves an existing table of a different shape
            // as it is, which is why upgraded files are checked by validateMigration rather than
            // rebuilt here.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // messageId is a TEXT primary key, so two rows with the same messageId cannot both
                // exist; an insert of a duplicate fails or replaces, depending on the DAO's
                // conflict strategy. problem, userName and detailLink are the only columns in this
                // table that may hold NULL. validateMigration below expects exactly that
                // nullability.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PUSH_MESSAGE_TABLE` (`createTime` INTEGER NOT NULL, `stage` INTEGER NOT NULL, `recordId` INTEGER NOT NULL, `problem` TEXT, `deadLine` INTEGER NOT NULL, `userName` TEXT, `isReadStatus` INTEGER NOT NULL, `problemLevel` INTEGER NOT NULL, `detailLink` TEXT, `messageId` TEXT NOT NULL, PRIMARY KEY(`messageId`))");
                // Keyed by orgId alone, so the table holds at most one statisticsData text per
                // organisation id; a second row for the same orgId conflicts with the first.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `STATISTICS_DATA_TABLE` (`orgId` INTEGER NOT NULL, `statisticsData` TEXT NOT NULL, PRIMARY KEY(`orgId`))");
                // The key is the pair (id, type). The same id may appear once per type: rows (5,
                // type 1) and (5, type 2) coexist, while a second (5, type 1) violates the key.
                // image is NOT NULL here, unlike BASIC_ORG_PROJECT_TABLE.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PROJECT_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `image` TEXT NOT NULL, PRIMARY KEY(`id`, `type`))");
                // level and parentId are plain integers with no foreign key. Nothing in the schema
                // checks that a parentId names an existing row or that the level matches a row in
                // BASIC_SELECTION_LEVEL_TABLE.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `BASIC_SELECTION_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `level` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `BASIC_SELECTION_LEVEL_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `BASIC_PROBLEM_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `safeLevel` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `BASIC_PROBLEM_TYPE_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // The key column is spelled ordId. Queries and the matching TableInfo check in
                // validateMigration must use that exact spelling, or they will not find the
                // column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `BASIC_ORG_PERSON_TABLE` (`ordId` INTEGER NOT NULL, `orgName` TEXT NOT NULL, `persons` TEXT NOT NULL, PRIMARY KEY(`ordId`))");
                // Has the same (id, type) key as PROJECT_TABLE, but image may be NULL here and the
                // parent column is spelled parendId. Any query or migration must keep both
                // details, since validateMigration compares them exactly.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `BASIC_ORG_PROJECT_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `parendId` INTEGER NOT NULL, `image` TEXT, PRIMARY KEY(`id`, `type`))");
                // id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns ids on insert and
                // never reuses one from a deleted row, recording the highest so far in
                // sqlite_sequence. uuid carries no UNIQUE constraint, so the schema itself does
                // not stop two rows from sharing one.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LOCAL_SPECIAL_TABLE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `title` TEXT NOT NULL, `type` INTEGER NOT NULL, `projects` TEXT NOT NULL, `persons` TEXT NOT NULL, `problems` TEXT NOT NULL, `uploaded` INTEGER NOT NULL, `createDate` INTEGER NOT NULL)");
                // id is supplied by the caller, since it has no AUTOINCREMENT. canToEnded is
                // stored as INTEGER NOT NULL, so a boolean field maps to 0 or 1.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SPECIAL_INSPECT_TASK_TABLE` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `createUser` TEXT NOT NULL, `orgName` TEXT NOT NULL, `canToEnded` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // One detail row per taskId. The three TEXT columns are NOT NULL, so the DAO layer
                // must store at least an empty string for them, never null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SPECIAL_INSPECT_TASK_DETAIL_TABLE` (`taskId` INTEGER NOT NULL, `orgProjects` TEXT NOT NULL, `problems` TEXT NOT NULL, `problemTypes` TEXT NOT NULL, PRIMARY KEY(`taskId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `BASIC_PROJECT_DATA_STATE_TABLE` (`projectId` INTEGER NOT NULL, `complete` INTEGER NOT NULL, PRIMARY KEY(`projectId`))");
                // The widest table, with 14 columns and the composite key (projectId, type). The
                // three percentage columns are REAL and the counts INTEGER, all NOT NULL.
                // summaryByCategory is a single TEXT column, so any per-category breakdown is kept
                // as one string per row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SAFE_PROJECT_SUMMARY_TABLE` (`projectId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `projectName` TEXT NOT NULL, `countOfCompanyCreated` INTEGER NOT NULL, `countOfBranchCompanyCreated` INTEGER NOT NULL, `countOfProjectCreated` INTEGER NOT NULL, `percentageOfProjectCreated` REAL NOT NULL, `countOfFinishOnTime` INTEGER NOT NULL, `countOfOverdue` INTEGER NOT NULL, `percentageOfFinishOnTime` REAL NOT NULL, `summaryByCategory` TEXT NOT NULL, `percentageOfUploadOnTime` REAL NOT NULL, `countOfUploadOnTime` INTEGER NOT NULL, `countOfAllSafe` INTEGER NOT NULL, PRIMARY KEY(`projectId`, `type`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `INSPECT_SCORE_CHECK_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Uses AUTOINCREMENT like LOCAL_SPECIAL_TABLE, so deleted ids are not handed out
                // again. Unlike that table, it has no type or uploaded column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LOCAL_INSPECT_SCORE_TABLE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `title` TEXT NOT NULL, `projects` TEXT NOT NULL, `persons` TEXT NOT NULL, `tables` TEXT NOT NULL, `createDate` INTEGER NOT NULL)");
                // Mirrors part of INSPECT_SCORE_TASK_DETAIL_TABLE (id, name, creator, creatorOrg,
                // createTime), but the two tables share no key constraint. A task id can exist in
                // one without the other.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `INSPECT_SCORE_TASK_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `creator` TEXT NOT NULL, `creatorOrg` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `creatorId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `INSPECT_SCORE_TASK_DETAIL_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `creator` TEXT NOT NULL, `creatorOrg` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `type` INTEGER NOT NULL, `inspectors` TEXT NOT NULL, `checkTables` TEXT NOT NULL, `orgs` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `INSPECT_SCORE_TABLE_DETAIL_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `fields` TEXT NOT NULL, `groupModels` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // The key spans three columns in the order tableId, taskId, organizationId. One
                // row is allowed per combination, so the same tableId and taskId can hold a result
                // for each organizationId. totalScore is REAL NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `INSPECT_SCORE_TABLE_RESULT_TABLE` (`tableId` INTEGER NOT NULL, `taskId` INTEGER NOT NULL, `organizationId` INTEGER NOT NULL, `totalScore` REAL NOT NULL, `checkFieldResults` TEXT NOT NULL, `checkItemResults` TEXT NOT NULL, PRIMARY KEY(`tableId`, `taskId`, `organizationId`))");
                // The only table keyed by TEXT. Each distinct name holds one INTEGER version, and
                // writing another row with the same name conflicts with the existing one.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `BASIC_VERSION_TABLE` (`name` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`name`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MATERIAL_TYPE_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // One version per projectId, separate from the per-name versions in
                // BASIC_VERSION_TABLE.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `BASIC_PROJECT_DATA_VERSION_TABLE` (`projectId` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`projectId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TEAM_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MANAGER_PROJECT_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Holds nothing but its key. Whether an id is present is the only information it
                // stores.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MESSAGE_STATE_TABLE` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table is left out of dropAllTables, clearAllTables and the
                // invalidation tracker. Its identity row therefore survives both clearing and
                // destructive rebuilds.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps exactly one row, overwriting any older
                // hash. This value must equal the second argument given to RoomOpenHelper below,
                // since the helper compares the stored hash with that argument when the file opens
                // and refuses a file whose hash differs.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"cc1c13b787e22d6822844586ff1cfce1\")");
            }

            // Removes every user row along with the 26 data tables. room_master_table stays, and
            // the createAllTables call that follows a destructive migration overwrites its
            // identity row. IF EXISTS lets this run on a file where some tables were never
            // created.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // The drop order does not matter. validateMigration expects no foreign keys on any
                // table, so no drop depends on another.
                _db.execSQL("DROP TABLE IF EXISTS `PUSH_MESSAGE_TABLE`");
                _db.execSQL("DROP TABLE IF EXISTS `STATISTICS_DATA_TABLE`");
                _db.execSQL("DROP TABLE IF EXISTS `PROJECT_TABLE`");
                _db.execSQL("DROP TABLE IF EXISTS `BASIC_SELECTION_TABLE`");
                _db.execSQL("DROP TABLE IF EXISTS `BASIC_SELECTION_LEVEL_TABLE`");
                _db.execSQL("DROP TABLE IF EXISTS `BASIC_PROBLEM_TABLE`");
                _db.execSQL("DROP TABLE IF EXISTS `BASIC_PROBLEM_TYPE_TABLE`");
                _db.execSQL("DROP TABLE IF EXISTS `BASIC_ORG_PERSON_TABLE`");
                _db.execSQL("DROP TABLE IF EXISTS `BASIC_ORG_PROJECT_TABLE`");
                _db.execSQL("DROP TABLE IF EXISTS `LOCAL_SPECIAL_TABLE`");
                _db.execSQL("DROP TABLE IF EXISTS `SPECIAL_INSPECT_TASK_TABLE`");
                _db.execSQL("DROP TABLE IF EXISTS `SPECIAL_INSPECT_TASK_DETAIL_TABLE`");
                _db.execSQL("DROP TABLE IF EXISTS `BASIC_PROJECT_DATA_STATE_TABLE`");
                _db.execSQL("DROP TABLE IF EXISTS `SAFE_PROJECT_SUMMARY_TABLE`");
                _db.execSQL("DROP TABLE IF EXISTS `INSPECT_SCORE_CHECK_TABLE`");
                _db.execSQL("DROP TABLE IF EXISTS `LOCAL_INSPECT_SCORE_TABLE`");
                _db.execSQL("DROP TABLE IF EXISTS `INSPECT_SCORE_TASK_TABLE`");
                _db.execSQL("DROP TABLE IF EXISTS `INSPECT_SCORE_TASK_DETAIL_TABLE`");
                _db.execSQL("DROP TABLE IF EXISTS `INSPECT_SCORE_TABLE_DETAIL_TABLE`");
                _db.execSQL("DROP TABLE IF EXISTS `INSPECT_SCORE_TABLE_RESULT_TABLE`");
                _db.execSQL("DROP TABLE IF EXISTS `BASIC_VERSION_TABLE`");
                _db.execSQL("DROP TABLE IF EXISTS `MATERIAL_TYPE_TABLE`");
                _db.execSQL("DROP TABLE IF EXISTS `BASIC_PROJECT_DATA_VERSION_TABLE`");
                _db.execSQL("DROP TABLE IF EXISTS `TEAM_TABLE`");
                _db.execSQL("DROP TABLE IF EXISTS `MANAGER_PROJECT_TABLE`");
                _db.execSQL("DROP TABLE IF EXISTS `MESSAGE_STATE_TABLE`");
            }

            // Runs once, after the tables exist on a brand-new file. It hands the database to each
            // callback registered on the builder, in registration order.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks can be null when no callback was registered, so the loop is skipped
                // rather than dereferencing null.
                if (mCallbacks != null) {
                    // The size is read once before the loop, so a callback added to the list while
                    // the loop is running is not visited in this pass.
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open, whether the file is new, upgraded or unchanged, and after
            // onCreate or any migration has finished.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Assigned first, so the superclass already sees an open database when the tracker
                // setup and the callbacks below run.
                mDatabase = _db;
                // Installs the invalidation tracker on this connection. Without it, observers of
                // the 26 tracked tables would not learn of writes made through the DAOs.
                UserOnlyDataBase_Impl.this.internalInitInvalidationTracker(_db);
                // The callbacks' onOpen runs last, after the tracker is in place, with the same
                // null guard as onCreate.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Used after migrations have run on an upgrade. For each table it builds the expected
            // shape, reads the real one from the file with TableInfo.read, and throws
            // IllegalStateException with both shapes at the first table that differs. Tables are
            // checked in createAllTables order, so a failure on an early table hides any mismatch
            // in a later one. The exception stops the database from opening.
            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // The constructor argument is only the map's initial capacity, matching the ten
                // columns put next; it does not limit the number of entries.
                final HashMap<String, TableInfo.Column> _columnsPushMessageTable = new HashMap<String, TableInfo.Column>(10);
                // TableInfo.Column takes the name, the declared type, a not-null flag and the
                // column's position in the primary key, where 0 means it is not part of the key.
                // Here createTime is INTEGER, true because it was created NOT NULL, and 0 because
                // only messageId is in the key.
                _columnsPushMessageTable.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
                _columnsPushMessageTable.put("stage", new TableInfo.Column("stage", "INTEGER", true, 0));
                _columnsPushMessageTable.put("recordId", new TableInfo.Column("recordId", "INTEGER", true, 0));
                // false matches problem's TEXT declaration without NOT NULL. A migration that
                // recreates the column as NOT NULL would make this table fail the check.
                _columnsPushMessageTable.put("problem", new TableInfo.Column("problem", "TEXT", false, 0));
                _columnsPushMessageTable.put("deadLine", new TableInfo.Column("deadLine", "INTEGER", true, 0));
                _columnsPushMessageTable.put("userName", new TableInfo.Column("userName", "TEXT", false, 0));
                _columnsPushMessageTable.put("isReadStatus", new TableInfo.Column("isReadStatus", "INTEGER", true, 0));
                _columnsPushMessageTable.put("problemLevel", new TableInfo.Column("problemLevel", "INTEGER", true, 0));
                _columnsPushMessageTable.put("detailLink", new TableInfo.Column("detailLink", "TEXT", false, 0));
                // Position 1 marks messageId as the first and only key column, matching PRIMARY
                // KEY(`messageId`).
                _columnsPushMessageTable.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1));
                // Foreign keys and indices start as empty sets, so the expected table declares
                // none of either. A foreign key added by a migration would be read back from the
                // file and break the equality below.
                final HashSet<TableInfo.ForeignKey> _foreignKeysPushMessageTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPushMessageTable = new HashSet<TableInfo.Index>(0);
                // Bundles the expected name, columns, foreign keys and indices into one value to
                // compare against the file.
                final TableInfo _infoPushMessageTable = new TableInfo("PUSH_MESSAGE_TABLE", _columnsPushMessageTable, _foreignKeysPushMessageTable, _indicesPushMessageTable);
                // Reads the live definition of PUSH_MESSAGE_TABLE from _db, the same connection
                // the migrations just ran on.
                final TableInfo _existingPushMessageTable = TableInfo.read(_db, "PUSH_MESSAGE_TABLE");
                // Columns are compared by map key, so the order of columns in the CREATE statement
                // does not matter, but each name, type class, not-null flag and key position must
                // agree.
                if (! _infoPushMessageTable.equals(_existingPushMessageTable)) {
                    // The message names the table and its entity class, then prints the expected
                    // and found shapes one after the other, so a mismatch can be located by
                    // comparing the two.
                    throw new IllegalStateException("Migration didn't properly handle PUSH_MESSAGE_TABLE(com.jallero.qs.data.db.entity.PushMessageTable).\n"
                            + " Expected:\n" + _infoPushMessageTable + "\n"
                            + " Found:\n" + _existingPushMessageTable);
                }
                // STATISTICS_DATA_TABLE expects two NOT NULL columns, with orgId at key position
                // 1.
                final HashMap<String, TableInfo.Column> _columnsStatisticsDataTable = new HashMap<String, TableInfo.Column>(2);
                _columnsStatisticsDataTable.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 1));
                _columnsStatisticsDataTable.put("statisticsData", new TableInfo.Column("statisticsData", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStatisticsDataTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStatisticsDataTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStatisticsDataTable = new TableInfo("STATISTICS_DATA_TABLE", _columnsStatisticsDataTable, _foreignKeysStatisticsDataTable, _indicesStatisticsDataTable);
                final TableInfo _existingStatisticsDataTable = TableInfo.read(_db, "STATISTICS_DATA_TABLE");
                if (! _infoStatisticsDataTable.equals(_existingStatisticsDataTable)) {
                    throw new IllegalStateException("Migration didn't properly handle STATISTICS_DATA_TABLE(com.jallero.qs.data.db.entity.StatisticsDataTable).\n"
                            + " Expected:\n" + _infoStatisticsDataTable + "\n"
                            + " Found:\n" + _existingStatisticsDataTable);
                }
                // PROJECT_TABLE's expected shape begins here. Five columns, all NOT NULL,
                // including image.
                final HashMap<String, TableInfo.Column> _columnsProjectTable = new HashMap<String, TableInfo.Column>(5);
                // id at position 1 and type at position 2 below reproduce PRIMARY KEY(`id`,
                // `type`). A migration that created the key as (type, id) would swap the positions
                // and fail the check.
                _columnsProjectTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsProjectTable.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                _columnsProjectTable.put("type", new TableInfo.Column("type", "INTEGER", true, 2));
                _columnsProjectTable.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0));
                _columnsProjectTable.put("image", new TableInfo.Column("image", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProjectTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProjectTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProjectTable = new TableInfo("PROJECT_TABLE", _columnsProjectTable, _foreignKeysProjectTable, _indicesProjectTable);
                final TableInfo _existingProjectTable = TableInfo.read(_db, "PROJECT_TABLE");
                if (! _infoProjectTable.equals(_existingProjectTable)) {
                    throw new IllegalStateException("Migration didn't properly handle PROJECT_TABLE(com.jallero.qs.data.db.entity.ProjectTable).\n"
                            + " Expected:\n" + _infoProjectTable + "\n"
                            + " Found:\n" + _existingProjectTable);
                }
                // BASIC_SELECTION_TABLE: four NOT NULL columns with id as the single key. level
                // and parentId are ordinary columns, at position 0.
                final HashMap<String, TableInfo.Column> _columnsBasicSelectionTable = new HashMap<String, TableInfo.Column>(4);
                _columnsBasicSelectionTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsBasicSelectionTable.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                _columnsBasicSelectionTable.put("level", new TableInfo.Column("level", "INTEGER", true, 0));
                _columnsBasicSelectionTable.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBasicSelectionTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBasicSelectionTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBasicSelectionTable = new TableInfo("BASIC_SELECTION_TABLE", _columnsBasicSelectionTable, _foreignKeysBasicSelectionTable, _indicesBasicSelectionTable);
                final TableInfo _existingBasicSelectionTable = TableInfo.read(_db, "BASIC_SELECTION_TABLE");
                if (! _infoBasicSelectionTable.equals(_existingBasicSelectionTable)) {
                    throw new IllegalStateException("Migration didn't properly handle BASIC_SELECTION_TABLE(com.jallero.qs.data.db.entity.basic.BasicSelectionTable).\n"
                            + " Expected:\n" + _infoBasicSelectionTable + "\n"
                            + " Found:\n" + _existingBasicSelectionTable);
                }
                // BASIC_SELECTION_LEVEL_TABLE expects only id and name, both NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsBasicSelectionLevelTable = new HashMap<String, TableInfo.Column>(2);
                _columnsBasicSelectionLevelTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsBasicSelectionLevelTable.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBasicSelectionLevelTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBasicSelectionLevelTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBasicSelectionLevelTable = new TableInfo("BASIC_SELECTION_LEVEL_TABLE", _columnsBasicSelectionLevelTable, _foreignKeysBasicSelectionLevelTable, _indicesBasicSelectionLevelTable);
                final TableInfo _existingBasicSelectionLevelTable = TableInfo.read(_db, "BASIC_SELECTION_LEVEL_TABLE");
                if (! _infoBasicSelectionLevelTable.equals(_existingBasicSelectionLevelTable)) {
                    throw new IllegalStateException("Migration didn't properly handle BASIC_SELECTION_LEVEL_TABLE(com.jallero.qs.data.db.entity.basic.BasicSelectionLevelTable).\n"
                            + " Expected:\n" + _infoBasicSelectionLevelTable + "\n"
                            + " Found:\n" + _existingBasicSelectionLevelTable);
                }
                // BASIC_PROBLEM_TABLE: five NOT NULL columns, id alone as key. safeLevel must
                // exist as INTEGER NOT NULL after any migration.
                final HashMap<String, TableInfo.Column> _columnsBasicProblemTable = new HashMap<String, TableInfo.Column>(5);
                _columnsBasicProblemTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsBasicProblemTable.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                _columnsBasicProblemTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
                _columnsBasicProblemTable.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0));
                _columnsBasicProblemTable.put("safeLevel", new TableInfo.Column("safeLevel", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBasicProblemTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBasicProblemTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBasicProblemTable = new TableInfo("BASIC_PROBLEM_TABLE", _columnsBasicProblemTable, _foreignKeysBasicProblemTable, _indicesBasicProblemTable);
                final TableInfo _existingBasicProblemTable = TableInfo.read(_db, "BASIC_PROBLEM_TABLE");
                if (! _infoBasicProblemTable.equals(_existingBasicProblemTable)) {
                    throw new IllegalStateException("Migration didn't properly handle BASIC_PROBLEM_TABLE(com.jallero.qs.data.db.entity.basic.BasicProblemTable).\n"
                            + " Expected:\n" + _infoBasicProblemTable + "\n"
                            + " Found:\n" + _existingBasicProblemTable);
                }
                // BASIC_PROBLEM_TYPE_TABLE expects id and name only.
                final HashMap<String, TableInfo.Column> _columnsBasicProblemTypeTable = new HashMap<String, TableInfo.Column>(2);
                _columnsBasicProblemTypeTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsBasicProblemTypeTable.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBasicProblemTypeTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBasicProblemTypeTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBasicProblemTypeTable = new TableInfo("BASIC_PROBLEM_TYPE_TABLE", _columnsBasicProblemTypeTable, _foreignKeysBasicProblemTypeTable, _indicesBasicProblemTypeTable);
                final TableInfo _existingBasicProblemTypeTable = TableInfo.read(_db, "BASIC_PROBLEM_TYPE_TABLE");
                if (! _infoBasicProblemTypeTable.equals(_existingBasicProblemTypeTable)) {
                    throw new IllegalStateException("Migration didn't properly handle BASIC_PROBLEM_TYPE_TABLE(com.jallero.qs.data.db.entity.basic.BasicProblemTypeTable).\n"
                            + " Expected:\n" + _infoBasicProblemTypeTable + "\n"
                            + " Found:\n" + _existingBasicProblemTypeTable);
                }
                // The check uses the ordId spelling, the same as createAllTables. A migration that
                // created a column with any other name would fail here.
                final HashMap<String, TableInfo.Column> _columnsBasicOrgPersonTable = new HashMap<String, TableInfo.Column>(3);
                _columnsBasicOrgPersonTable.put("ordId", new TableInfo.Column("ordId", "INTEGER", true, 1));
                _columnsBasicOrgPersonTable.put("orgName", new TableInfo.Column("orgName", "TEXT", true, 0));
                _columnsBasicOrgPersonTable.put("persons", new TableInfo.Column("persons", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBasicOrgPersonTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBasicOrgPersonTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBasicOrgPersonTable = new TableInfo("BASIC_ORG_PERSON_TABLE", _columnsBasicOrgPersonTable, _foreignKeysBasicOrgPersonTable, _indicesBasicOrgPersonTable);
                final TableInfo _existingBasicOrgPersonTable = TableInfo.read(_db, "BASIC_ORG_PERSON_TABLE");
                if (! _infoBasicOrgPersonTable.equals(_existingBasicOrgPersonTable)) {
                    throw new IllegalStateException("Migration didn't properly handle BASIC_ORG_PERSON_TABLE(com.jallero.qs.data.db.entity.basic.BasicOrgPersonTable).\n"
                            + " Expected:\n" + _infoBasicOrgPersonTable + "\n"
                            + " Found:\n" + _existingBasicOrgPersonTable);
                }
                // BASIC_ORG_PROJECT_TABLE: same two-column key layout as PROJECT_TABLE, checked
                // the same way.
                final HashMap<String, TableInfo.Column> _columnsBasicOrgProjectTable = new HashMap<String, TableInfo.Column>(5);
                _columnsBasicOrgProjectTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsBasicOrgProjectTable.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                _columnsBasicOrgProjectTable.put("type", new TableInfo.Column("type", "INTEGER", true, 2));
                // The parent column is checked under the name parendId, so a migration must create
                // it with that spelling.
                _columnsBasicOrgProjectTable.put("parendId", new TableInfo.Column("parendId", "INTEGER", true, 0));
                // image is the one nullable column in this table, unlike image in PROJECT_TABLE,
                // which is checked with true.
                _columnsBasicOrgProjectTable.put("image", new TableInfo.Column("image", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBasicOrgProjectTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBasicOrgProjectTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBasicOrgProjectTable = new TableInfo("BASIC_ORG_PROJECT_TABLE", _columnsBasicOrgProjectTable, _foreignKeysBasicOrgProjectTable, _indicesBasicOrgProjectTable);
                final TableInfo _existingBasicOrgProjectTable = TableInfo.read(_db, "BASIC_ORG_PROJECT_TABLE");
                if (! _infoBasicOrgProjectTable.equals(_existingBasicOrgProjectTable)) {
                    throw new IllegalStateException("Migration didn't properly handle BASIC_ORG_PROJECT_TABLE(com.jallero.qs.data.db.entity.basic.BasicOrgProjectTable).\n"
                            + " Expected:\n" + _infoBasicOrgProjectTable + "\n"
                            + " Found:\n" + _existingBasicOrgProjectTable);
                }
                // LOCAL_SPECIAL_TABLE: nine NOT NULL columns. AUTOINCREMENT has no field in
                // TableInfo.Column, so this check covers only the name, type, not-null flag and
                // key position of id.
                final HashMap<String, TableInfo.Column> _columnsLocalSpecialTable = new HashMap<String, TableInfo.Column>(9);
                // id is checked as NOT NULL with key position 1, which a plain INTEGER PRIMARY KEY
                // column created through a migration also has to satisfy.
                _columnsLocalSpecialTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsLocalSpecialTable.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0));
                _columnsLocalSpecialTable.put("title", new TableInfo.Column("title", "TEXT", true, 0));
                _columnsLocalSpecialTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
                _columnsLocalSpecialTable.put("projects", new TableInfo.Column("projects", "TEXT", true, 0));
                _columnsLocalSpecialTable.put("persons", new TableInfo.Column("persons", "TEXT", true, 0));
                _columnsLocalSpecialTable.put("problems", new TableInfo.Column("problems", "TEXT", true, 0));
                // uploaded is an INTEGER NOT NULL column. A migration adding it to an older table
                // needs a default value, or existing rows cannot satisfy NOT NULL.
                _columnsLocalSpecialTable.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0));
                _columnsLocalSpecialTable.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLocalSpecialTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLocalSpecialTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLocalSpecialTable = new TableInfo("LOCAL_SPECIAL_TABLE", _columnsLocalSpecialTable, _foreignKeysLocalSpecialTable, _indicesLocalSpecialTable);
                final TableInfo _existingLocalSpecialTable = TableInfo.read(_db, "LOCAL_SPECIAL_TABLE");
                if (! _infoLocalSpecialTable.equals(_existingLocalSpecialTable)) {
                    throw new IllegalStateException("Migration didn't properly handle LOCAL_SPECIAL_TABLE(com.jallero.qs.data.db.entity.LocalSpecialInspectTable).\n"
                            + " Expected:\n" + _infoLocalSpecialTable + "\n"
                            + " Found:\n" + _existingLocalSpecialTable);
                }
                // SPECIAL_INSPECT_TASK_TABLE: six NOT NULL columns with id as key.
                final HashMap<String, TableInfo.Column> _columnsSpecialInspectTaskTable = new HashMap<String, TableInfo.Column>(6);
                _columnsSpecialInspectTaskTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsSpecialInspectTaskTable.put("title", new TableInfo.Column("title", "TEXT", true, 0));
                _columnsSpecialInspectTaskTable.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
                _columnsSpecialInspectTaskTable.put("createUser", new TableInfo.Column("createUser", "TEXT", true, 0));
                _columnsSpecialInspectTaskTable.put("orgName", new TableInfo.Column("orgName", "TEXT", true, 0));
                _columnsSpecialInspectTaskTable.put("canToEnded", new TableInfo.Column("canToEnded", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSpecialInspectTaskTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSpecialInspectTaskTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSpecialInspectTaskTable = new TableInfo("SPECIAL_INSPECT_TASK_TABLE", _columnsSpecialInspectTaskTable, _foreignKeysSpecialInspectTaskTable, _indicesSpecialInspectTaskTable);
                final TableInfo _existingSpecialInspectTaskTable = TableInfo.read(_db, "SPECIAL_INSPECT_TASK_TABLE");
                if (! _infoSpecialInspectTaskTable.equals(_existingSpecialInspectTaskTable)) {
                    throw new IllegalStateException("Migration didn't properly handle SPECIAL_INSPECT_TASK_TABLE(com.jallero.qs.data.db.entity.SpecialInspectTaskTable).\n"
                            + " Expected:\n" + _infoSpecialInspectTaskTable + "\n"
                            + " Found:\n" + _existingSpecialInspectTaskTable);
                }
                // SPECIAL_INSPECT_TASK_DETAIL_TABLE is keyed by taskId rather than id. All four
                // columns are NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsSpecialInspectTaskDetailTable = new HashMap<String, TableInfo.Column>(4);
                _columnsSpecialInspectTaskDetailTable.put("taskId", new TableInfo.Column("taskId", "INTEGER", true, 1));
                _columnsSpecialInspectTaskDetailTable.put("orgProjects", new TableInfo.Column("orgProjects", "TEXT", true, 0));
                _columnsSpecialInspectTaskDetailTable.put("problems", new TableInfo.Column("problems", "TEXT", true, 0));
                _columnsSpecialInspectTaskDetailTable.put("problemTypes", new TableInfo.Column("problemTypes", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSpecialInspectTaskDetailTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSpecialInspectTaskDetailTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSpecialInspectTaskDetailTable = new TableInfo("SPECIAL_INSPECT_TASK_DETAIL_TABLE", _columnsSpecialInspectTaskDetailTable, _foreignKeysSpecialInspectTaskDetailTable, _indicesSpecialInspectTaskDetailTable);
                final TableInfo _existingSpecialInspectTaskDetailTable = TableInfo.read(_db, "SPECIAL_INSPECT_TASK_DETAIL_TABLE");
                if (! _infoSpecialInspectTaskDetailTable.equals(_existingSpecialInspectTaskDetailTable)) {
                    throw new IllegalStateException("Migration didn't properly handle SPECIAL_INSPECT_TASK_DETAIL_TABLE(com.jallero.qs.data.db.entity.SpecialInspectTaskDetailTable).\n"
                            + " Expected:\n" + _infoSpecialInspectTaskDetailTable + "\n"
                            + " Found:\n" + _existingSpecialInspectTaskDetailTable);
                }
                // BASIC_PROJECT_DATA_STATE_TABLE expects projectId as key and complete as INTEGER
                // NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsBasicProjectDataStateTable = new HashMap<String, TableInfo.Column>(2);
                _columnsBasicProjectDataStateTable.put("projectId", new TableInfo.Column("projectId", "INTEGER", true, 1));
                _columnsBasicProjectDataStateTable.put("complete", new TableInfo.Column("complete", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBasicProjectDataStateTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBasicProjectDataStateTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBasicProjectDataStateTable = new TableInfo("BASIC_PROJECT_DATA_STATE_TABLE", _columnsBasicProjectDataStateTable, _foreignKeysBasicProjectDataStateTable, _indicesBasicProjectDataStateTable);
                final TableInfo _existingBasicProjectDataStateTable = TableInfo.read(_db, "BASIC_PROJECT_DATA_STATE_TABLE");
                if (! _infoBasicProjectDataStateTable.equals(_existingBasicProjectDataStateTable)) {
                    throw new IllegalStateException("Migration didn't properly handle BASIC_PROJECT_DATA_STATE_TABLE(com.jallero.qs.data.db.entity.basic.BasicProjectDataStateTable).\n"
                            + " Expected:\n" + _infoBasicProjectDataStateTable + "\n"
                            + " Found:\n" + _existingBasicProjectDataStateTable);
                }
                // SAFE_PROJECT_SUMMARY_TABLE: the map is sized for all 14 columns. Key positions 1
                // and 2 go to projectId and type, and every other column has position 0.
                final HashMap<String, TableInfo.Column> _columnsSafeProjectSummaryTable = new HashMap<String, TableInfo.Column>(14);
                _columnsSafeProjectSummaryTable.put("projectId", new TableInfo.Column("projectId", "INTEGER", true, 1));
                _columnsSafeProjectSummaryTable.put("type", new TableInfo.Column("type", "INTEGER", true, 2));
                _columnsSafeProjectSummaryTable.put("projectName", new TableInfo.Column("projectName", "TEXT", true, 0));
                _columnsSafeProjectSummaryTable.put("countOfCompanyCreated", new TableInfo.Column("countOfCompanyCreated", "INTEGER", true, 0));
                _columnsSafeProjectSummaryTable.put("countOfBranchCompanyCreated", new TableInfo.Column("countOfBranchCompanyCreated", "INTEGER", true, 0));
                _columnsSafeProjectSummaryTable.put("countOfProjectCreated", new TableInfo.Column("countOfProjectCreated", "INTEGER", true, 0));
                // REAL is checked as a different type class from INTEGER, so a migration that
                // declared a percentage column INTEGER would fail the check.
                _columnsSafeProjectSummaryTable.put("percentageOfProjectCreated", new TableInfo.Column("percentageOfProjectCreated", "REAL", true, 0));
                _columnsSafeProjectSummaryTable.put("countOfFinishOnTime", new TableInfo.Column("countOfFinishOnTime", "INTEGER", true, 0));
                _columnsSafeProjectSummaryTable.put("countOfOverdue", new TableInfo.Column("countOfOverdue", "INTEGER", true, 0));
                _columnsSafeProjectSummaryTable.put("percentageOfFinishOnTime", new TableInfo.Column("percentageOfFinishOnTime", "REAL", true, 0));
                _columnsSafeProjectSummaryTable.put("summaryByCategory", new TableInfo.Column("summaryByCategory", "TEXT", true, 0));
                _columnsSafeProjectSummaryTable.put("percentageOfUploadOnTime", new TableInfo.Column("percentageOfUploadOnTime", "REAL", true, 0));
                _columnsSafeProjectSummaryTable.put("countOfUploadOnTime", new TableInfo.Column("countOfUploadOnTime", "INTEGER", true, 0));
                _columnsSafeProjectSummaryTable.put("countOfAllSafe", new TableInfo.Column("countOfAllSafe", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSafeProjectSummaryTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSafeProjectSummaryTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSafeProjectSummaryTable = new TableInfo("SAFE_PROJECT_SUMMARY_TABLE", _columnsSafeProjectSummaryTable, _foreignKeysSafeProjectSummaryTable, _indicesSafeProjectSummaryTable);
                final TableInfo _existingSafeProjectSummaryTable = TableInfo.read(_db, "SAFE_PROJECT_SUMMARY_TABLE");
                if (! _infoSafeProjectSummaryTable.equals(_existingSafeProjectSummaryTable)) {
                    throw new IllegalStateException("Migration didn't properly handle SAFE_PROJECT_SUMMARY_TABLE(com.jallero.qs.data.db.entity.SafeProjectSummaryTable).\n"
                            + " Expected:\n" + _infoSafeProjectSummaryTable + "\n"
                            + " Found:\n" + _existingSafeProjectSummaryTable);
                }
                // INSPECT_SCORE_CHECK_TABLE expects id and name only.
                final HashMap<String, TableInfo.Column> _columnsInspectScoreCheckTable = new HashMap<String, TableInfo.Column>(2);
                _columnsInspectScoreCheckTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsInspectScoreCheckTable.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInspectScoreCheckTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesInspectScoreCheckTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInspectScoreCheckTable = new TableInfo("INSPECT_SCORE_CHECK_TABLE", _columnsInspectScoreCheckTable, _foreignKeysInspectScoreCheckTable, _indicesInspectScoreCheckTable);
                final TableInfo _existingInspectScoreCheckTable = TableInfo.read(_db, "INSPECT_SCORE_CHECK_TABLE");
                if (! _infoInspectScoreCheckTable.equals(_existingInspectScoreCheckTable)) {
                    throw new IllegalStateException("Migration didn't properly handle INSPECT_SCORE_CHECK_TABLE(com.jallero.qs.data.db.entity.InspectScoreCheckTable).\n"
                            + " Expected:\n" + _infoInspectScoreCheckTable + "\n"
                            + " Found:\n" + _existingInspectScoreCheckTable);
                }
                // LOCAL_INSPECT_SCORE_TABLE: seven NOT NULL columns. As with LOCAL_SPECIAL_TABLE,
                // the autoincrement behaviour of id is not part of what is compared.
                final HashMap<String, TableInfo.Column> _columnsLocalInspectScoreTable = new HashMap<String, TableInfo.Column>(7);
                _columnsLocalInspectScoreTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsLocalInspectScoreTable.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0));
                _columnsLocalInspectScoreTable.put("title", new TableInfo.Column("title", "TEXT", true, 0));
                _columnsLocalInspectScoreTable.put("projects", new TableInfo.Column("projects", "TEXT", true, 0));
                _columnsLocalInspectScoreTable.put("persons", new TableInfo.Column("persons", "TEXT", true, 0));
                _columnsLocalInspectScoreTable.put("tables", new TableInfo.Column("tables", "TEXT", true, 0));
                _columnsLocalInspectScoreTable.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLocalInspectScoreTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLocalInspectScoreTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLocalInspectScoreTable = new TableInfo("LOCAL_INSPECT_SCORE_TABLE", _columnsLocalInspectScoreTable, _foreignKeysLocalInspectScoreTable, _indicesLocalInspectScoreTable);
                final TableInfo _existingLocalInspectScoreTable = TableInfo.read(_db, "LOCAL_INSPECT_SCORE_TABLE");
                if (! _infoLocalInspectScoreTable.equals(_existingLocalInspectScoreTable)) {
                    throw new IllegalStateException("Migration didn't properly handle LOCAL_INSPECT_SCORE_TABLE(com.jallero.qs.data.db.entity.LocalInspectScoreTable).\n"
                            + " Expected:\n" + _infoLocalInspectScoreTable + "\n"
                            + " Found:\n" + _existingLocalInspectScoreTable);
                }
                // INSPECT_SCORE_TASK_TABLE: six NOT NULL columns, with creatorId as INTEGER and id
                // as the only key.
                final HashMap<String, TableInfo.Column> _columnsInspectScoreTaskTable = new HashMap<String, TableInfo.Column>(6);
                _columnsInspectScoreTaskTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsInspectScoreTaskTable.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                _columnsInspectScoreTaskTable.put("creator", new TableInfo.Column("creator", "TEXT", true, 0));
                _columnsInspectScoreTaskTable.put("creatorOrg", new TableInfo.Column("creatorOrg", "TEXT", true, 0));
                _columnsInspectScoreTaskTable.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
                _columnsInspectScoreTaskTable.put("creatorId", new TableInfo.Column("creatorId", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInspectScoreTaskTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesInspectScoreTaskTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInspectScoreTaskTable = new TableInfo("INSPECT_SCORE_TASK_TABLE", _columnsInspectScoreTaskTable, _foreignKeysInspectScoreTaskTable, _indicesInspectScoreTaskTable);
                final TableInfo _existingInspectScoreTaskTable = TableInfo.read(_db, "INSPECT_SCORE_TASK_TABLE");
                if (! _infoInspectScoreTaskTable.equals(_existingInspectScoreTaskTable)) {
                    throw new IllegalStateException("Migration didn't properly handle INSPECT_SCORE_TASK_TABLE(com.jallero.qs.data.db.entity.InspectScoreTaskTable).\n"
                            + " Expected:\n" + _infoInspectScoreTaskTable + "\n"
                            + " Found:\n" + _existingInspectScoreTaskTable);
                }
                // INSPECT_SCORE_TASK_DETAIL_TABLE: nine NOT NULL columns. inspectors, checkTables
                // and orgs are TEXT.
                final HashMap<String, TableInfo.Column> _columnsInspectScoreTaskDetailTable = new HashMap<String, TableInfo.Column>(9);
                _columnsInspectScoreTaskDetailTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsInspectScoreTaskDetailTable.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                _columnsInspectScoreTaskDetailTable.put("creator", new TableInfo.Column("creator", "TEXT", true, 0));
                _columnsInspectScoreTaskDetailTable.put("creatorOrg", new TableInfo.Column("creatorOrg", "TEXT", true, 0));
                _columnsInspectScoreTaskDetailTable.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
                _columnsInspectScoreTaskDetailTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
                _columnsInspectScoreTaskDetailTable.put("inspectors", new TableInfo.Column("inspectors", "TEXT", true, 0));
                _columnsInspectScoreTaskDetailTable.put("checkTables", new TableInfo.Column("checkTables", "TEXT", true, 0));
                _columnsInspectScoreTaskDetailTable.put("orgs", new TableInfo.Column("orgs", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInspectScoreTaskDetailTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesInspectScoreTaskDetailTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInspectScoreTaskDetailTable = new TableInfo("INSPECT_SCORE_TASK_DETAIL_TABLE", _columnsInspectScoreTaskDetailTable, _foreignKeysInspectScoreTaskDetailTable, _indicesInspectScoreTaskDetailTable);
                final TableInfo _existingInspectScoreTaskDetailTable = TableInfo.read(_db, "INSPECT_SCORE_TASK_DETAIL_TABLE");
                if (! _infoInspectScoreTaskDetailTable.equals(_existingInspectScoreTaskDetailTable)) {
                    throw new IllegalStateException("Migration didn't properly handle INSPECT_SCORE_TASK_DETAIL_TABLE(com.jallero.qs.data.db.entity.InspectScoreTaskDetailTable).\n"
                            + " Expected:\n" + _infoInspectScoreTaskDetailTable + "\n"
                            + " Found:\n" + _existingInspectScoreTaskDetailTable);
                }
                // INSPECT_SCORE_TABLE_DETAIL_TABLE: fields and groupModels are TEXT NOT NULL
                // beside id and name.
                final HashMap<String, TableInfo.Column> _columnsInspectScoreTableDetailTable = new HashMap<String, TableInfo.Column>(4);
                _columnsInspectScoreTableDetailTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsInspectScoreTableDetailTable.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                _columnsInspectScoreTableDetailTable.put("fields", new TableInfo.Column("fields", "TEXT", true, 0));
                _columnsInspectScoreTableDetailTable.put("groupModels", new TableInfo.Column("groupModels", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInspectScoreTableDetailTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesInspectScoreTableDetailTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInspectScoreTableDetailTable = new TableInfo("INSPECT_SCORE_TABLE_DETAIL_TABLE", _columnsInspectScoreTableDetailTable, _foreignKeysInspectScoreTableDetailTable, _indicesInspectScoreTableDetailTable);
                final TableInfo _existingInspectScoreTableDetailTable = TableInfo.read(_db, "INSPECT_SCORE_TABLE_DETAIL_TABLE");
                if (! _infoInspectScoreTableDetailTable.equals(_existingInspectScoreTableDetailTable)) {
                    throw new IllegalStateException("Migration didn't properly handle INSPECT_SCORE_TABLE_DETAIL_TABLE(com.jallero.qs.data.db.entity.InspectScoreTableDetailTable).\n"
                            + " Expected:\n" + _infoInspectScoreTableDetailTable + "\n"
                            + " Found:\n" + _existingInspectScoreTableDetailTable);
                }
                // INSPECT_SCORE_TABLE_RESULT_TABLE is the only table with a three-column key.
                final HashMap<String, TableInfo.Column> _columnsInspectScoreTableResultTable = new HashMap<String, TableInfo.Column>(6);
                // Positions 1, 2 and 3 on tableId, taskId and organizationId must follow the
                // PRIMARY KEY order in createAllTables exactly.
                _columnsInspectScoreTableResultTable.put("tableId", new TableInfo.Column("tableId", "INTEGER", true, 1));
                _columnsInspectScoreTableResultTable.put("taskId", new TableInfo.Column("taskId", "INTEGER", true, 2));
                _columnsInspectScoreTableResultTable.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", true, 3));
                _columnsInspectScoreTableResultTable.put("totalScore", new TableInfo.Column("totalScore", "REAL", true, 0));
                _columnsInspectScoreTableResultTable.put("checkFieldResults", new TableInfo.Column("checkFieldResults", "TEXT", true, 0));
                _columnsInspectScoreTableResultTable.put("checkItemResults", new TableInfo.Column("checkItemResults", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInspectScoreTableResultTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesInspectScoreTableResultTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInspectScoreTableResultTable = new TableInfo("INSPECT_SCORE_TABLE_RESULT_TABLE", _columnsInspectScoreTableResultTable, _foreignKeysInspectScoreTableResultTable, _indicesInspectScoreTableResultTable);
                final TableInfo _existingInspectScoreTableResultTable = TableInfo.read(_db, "INSPECT_SCORE_TABLE_RESULT_TABLE");
                if (! _infoInspectScoreTableResultTable.equals(_existingInspectScoreTableResultTable)) {
                    throw new IllegalStateException("Migration didn't properly handle INSPECT_SCORE_TABLE_RESULT_TABLE(com.jallero.qs.data.db.entity.InspectScoreTableResultTable).\n"
                            + " Expected:\n" + _infoInspectScoreTableResultTable + "\n"
                            + " Found:\n" + _existingInspectScoreTableResultTable);
                }
                // BASIC_VERSION_TABLE: two columns, with the key on a TEXT column.
                final HashMap<String, TableInfo.Column> _columnsBasicVersionTable = new HashMap<String, TableInfo.Column>(2);
                // name is TEXT with key position 1, so a migration that keyed this table by an
                // integer column would fail the check.
                _columnsBasicVersionTable.put("name", new TableInfo.Column("name", "TEXT", true, 1));
                _columnsBasicVersionTable.put("version", new TableInfo.Column("version", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBasicVersionTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBasicVersionTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBasicVersionTable = new TableInfo("BASIC_VERSION_TABLE", _columnsBasicVersionTable, _foreignKeysBasicVersionTable, _indicesBasicVersionTable);
                final TableInfo _existingBasicVersionTable = TableInfo.read(_db, "BASIC_VERSION_TABLE");
                if (! _infoBasicVersionTable.equals(_existingBasicVersionTable)) {
                    throw new IllegalStateException("Migration didn't properly handle BASIC_VERSION_TABLE(com.jallero.qs.data.db.entity.basic.BasicDataVersionTable).\n"
                            + " Expected:\n" + _infoBasicVersionTable + "\n"
                            + " Found:\n" + _existingBasicVersionTable);
                }
                // MATERIAL_TYPE_TABLE expects id, name, parentId and type, all NOT NULL, with id
                // alone as key.
                final HashMap<String, TableInfo.Column> _columnsMaterialTypeTable = new HashMap<String, TableInfo.Column>(4);
                _columnsMaterialTypeTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsMaterialTypeTable.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                _columnsMaterialTypeTable.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0));
                _columnsMaterialTypeTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMaterialTypeTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMaterialTypeTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMaterialTypeTable = new TableInfo("MATERIAL_TYPE_TABLE", _columnsMaterialTypeTable, _foreignKeysMaterialTypeTable, _indicesMaterialTypeTable);
                final TableInfo _existingMaterialTypeTable = TableInfo.read(_db, "MATERIAL_TYPE_TABLE");
                if (! _infoMaterialTypeTable.equals(_existingMaterialTypeTable)) {
                    throw new IllegalStateException("Migration didn't properly handle MATERIAL_TYPE_TABLE(com.jallero.qs.data.db.entity.MaterialTypeTable).\n"
                            + " Expected:\n" + _infoMaterialTypeTable + "\n"
                            + " Found:\n" + _existingMaterialTypeTable);
                }
                // BASIC_PROJECT_DATA_VERSION_TABLE expects projectId as key and version as INTEGER
                // NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsBasicProjectDataVersionTable = new HashMap<String, TableInfo.Column>(2);
                _columnsBasicProjectDataVersionTable.put("projectId", new TableInfo.Column("projectId", "INTEGER", true, 1));
                _columnsBasicProjectDataVersionTable.put("version", new TableInfo.Column("version", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBasicProjectDataVersionTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBasicProjectDataVersionTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBasicProjectDataVersionTable = new TableInfo("BASIC_PROJECT_DATA_VERSION_TABLE", _columnsBasicProjectDataVersionTable, _foreignKeysBasicProjectDataVersionTable, _indicesBasicProjectDataVersionTable);
                final TableInfo _existingBasicProjectDataVersionTable = TableInfo.read(_db, "BASIC_PROJECT_DATA_VERSION_TABLE");
                if (! _infoBasicProjectDataVersionTable.equals(_existingBasicProjectDataVersionTable)) {
                    throw new IllegalStateException("Migration didn't properly handle BASIC_PROJECT_DATA_VERSION_TABLE(com.jallero.qs.data.db.entity.basic.BasicProjectDataVersionTable).\n"
                            + " Expected:\n" + _infoBasicProjectDataVersionTable + "\n"
                            + " Found:\n" + _existingBasicProjectDataVersionTable);
                }
                // TEAM_TABLE expects id and name only.
                final HashMap<String, TableInfo.Column> _columnsTeamTable = new HashMap<String, TableInfo.Column>(2);
                _columnsTeamTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsTeamTable.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTeamTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTeamTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTeamTable = new TableInfo("TEAM_TABLE", _columnsTeamTable, _foreignKeysTeamTable, _indicesTeamTable);
                final TableInfo _existingTeamTable = TableInfo.read(_db, "TEAM_TABLE");
                if (! _infoTeamTable.equals(_existingTeamTable)) {
                    throw new IllegalStateException("Migration didn't properly handle TEAM_TABLE(com.jallero.qs.data.db.entity.basic.TeamTable).\n"
                            + " Expected:\n" + _infoTeamTable + "\n"
                            + " Found:\n" + _existingTeamTable);
                }
                // MANAGER_PROJECT_TABLE has the same two-column shape as TEAM_TABLE, but it is
                // checked separately by its own name.
                final HashMap<String, TableInfo.Column> _columnsManagerProjectTable = new HashMap<String, TableInfo.Column>(2);
                _columnsManagerProjectTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsManagerProjectTable.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysManagerProjectTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesManagerProjectTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoManagerProjectTable = new TableInfo("MANAGER_PROJECT_TABLE", _columnsManagerProjectTable, _foreignKeysManagerProjectTable, _indicesManagerProjectTable);
                final TableInfo _existingManagerProjectTable = TableInfo.read(_db, "MANAGER_PROJECT_TABLE");
                if (! _infoManagerProjectTable.equals(_existingManagerProjectTable)) {
                    throw new IllegalStateException("Migration didn't properly handle MANAGER_PROJECT_TABLE(com.jallero.qs.data.db.entity.ManagerProjectTable).\n"
                            + " Expected:\n" + _infoManagerProjectTable + "\n"
                            + " Found:\n" + _existingManagerProjectTable);
                }
                // MESSAGE_STATE_TABLE is the last table checked. It expects a single-entry map,
                // since id is its only column.
                final HashMap<String, TableInfo.Column> _columnsMessageStateTable = new HashMap<String, TableInfo.Column>(1);
                _columnsMessageStateTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMessageStateTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMessageStateTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMessageStateTable = new TableInfo("MESSAGE_STATE_TABLE", _columnsMessageStateTable, _foreignKeysMessageStateTable, _indicesMessageStateTable);
                final TableInfo _existingMessageStateTable = TableInfo.read(_db, "MESSAGE_STATE_TABLE");
                if (! _infoMessageStateTable.equals(_existingMessageStateTable)) {
                    throw new IllegalStateException("Migration didn't properly handle MESSAGE_STATE_TABLE(com.jallero.qs.data.db.entity.MessageStateTable).\n"
                            + " Expected:\n" + _infoMessageStateTable + "\n"
                            + " Found:\n" + _existingMessageStateTable);
                }
            }
        }, "cc1c13b787e22d6822844586ff1cfce1");
        // Bundles the builder's context and file name with the RoomOpenHelper above, so the helper
        // created next routes its create, upgrade and open events into the delegate.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory decides which SQLite open helper backs the database. Nothing is opened yet;
        // the file is opened and the delegate runs on the first request for a readable or writable
        // database.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Deletes every row from the 26 data tables in one transaction, then checkpoints and compacts
     * the file. The table definitions, the identity row and the cached DAOs are all kept.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        // This fails before any data is touched.
        super.assertNotMainThread();
        // Getting the writable database opens the file if it is not already open, which can run
        // onCreate, migrations and onOpen first.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Goes through the superclass rather than _db directly, so the invalidation tracker is
            // synced at the start. The matching endTransaction lets observers be told of the
            // deletions once the transaction closes.
            super.beginTransaction();
            // The list holds the same 26 names as the tracker and dropAllTables, with
            // room_master_table left out. Order does not matter, because no table has a foreign
            // key to another.
            for (String _table : new String[]{"PUSH_MESSAGE_TABLE","STATISTICS_DATA_TABLE","PROJECT_TABLE","BASIC_SELECTION_TABLE","BASIC_SELECTION_LEVEL_TABLE","BASIC_PROBLEM_TABLE","BASIC_PROBLEM_TYPE_TABLE","BASIC_ORG_PERSON_TABLE","BASIC_ORG_PROJECT_TABLE","LOCAL_SPECIAL_TABLE","SPECIAL_INSPECT_TASK_TABLE","SPECIAL_INSPECT_TASK_DETAIL_TABLE","BASIC_PROJECT_DATA_STATE_TABLE","SAFE_PROJECT_SUMMARY_TABLE","INSPECT_SCORE_CHECK_TABLE","LOCAL_INSPECT_SCORE_TABLE","INSPECT_SCORE_TASK_TABLE","INSPECT_SCORE_TASK_DETAIL_TABLE","INSPECT_SCORE_TABLE_DETAIL_TABLE","INSPECT_SCORE_TABLE_RESULT_TABLE","BASIC_VERSION_TABLE","MATERIAL_TYPE_TABLE","BASIC_PROJECT_DATA_VERSION_TABLE","TEAM_TABLE","MANAGER_PROJECT_TABLE","MESSAGE_STATE_TABLE"}) {
                // DELETE without WHERE removes every row but keeps the table. It does not reset
                // sqlite_sequence, so after clearing LOCAL_SPECIAL_TABLE, new ids continue above
                // the highest id ever used.
                _db.execSQL("DELETE FROM `" + _table + "`");
            }
            // Reached only if every DELETE succeeded. If any one throws, this call is skipped and
            // endTransaction rolls back all the deletions, leaving every table as it was.
            super.setTransactionSuccessful();
        } finally {
            // Runs in finally, so the transaction is closed on both success and failure before the
            // file maintenance below.
            super.endTransaction();
            // A FULL WAL checkpoint copies logged pages back into the main file. The cursor is
            // closed at once, since only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If clearAllTables was called while an outer
            // transaction was still open, the compaction is skipped instead of throwing.
            if (!_db.inTransaction()) {
                // Rebuilds the file so the space freed by the deletions is given back to the file
                // system.
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * The superclass asks for the tracker during setup, and onOpen later wires it to the
     * connection. Observers can watch only the tables named here.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The 26 names must match the created tables exactly. A table missing from this list would
        // still accept writes, but observers would never be told of them.
        return new InvalidationTracker(this, "PUSH_MESSAGE_TABLE","STATISTICS_DATA_TABLE","PROJECT_TABLE","BASIC_SELECTION_TABLE","BASIC_SELECTION_LEVEL_TABLE","BASIC_PROBLEM_TABLE","BASIC_PROBLEM_TYPE_TABLE","BASIC_ORG_PERSON_TABLE","BASIC_ORG_PROJECT_TABLE","LOCAL_SPECIAL_TABLE","SPECIAL_INSPECT_TASK_TABLE","SPECIAL_INSPECT_TASK_DETAIL_TABLE","BASIC_PROJECT_DATA_STATE_TABLE","SAFE_PROJECT_SUMMARY_TABLE","INSPECT_SCORE_CHECK_TABLE","LOCAL_INSPECT_SCORE_TABLE","INSPECT_SCORE_TASK_TABLE","INSPECT_SCORE_TASK_DETAIL_TABLE","INSPECT_SCORE_TABLE_DETAIL_TABLE","INSPECT_SCORE_TABLE_RESULT_TABLE","BASIC_VERSION_TABLE","MATERIAL_TYPE_TABLE","BASIC_PROJECT_DATA_VERSION_TABLE","TEAM_TABLE","MANAGER_PROJECT_TABLE","MESSAGE_STATE_TABLE");
    }

    /**
     * Returns the one DAO for this database, building it on first use with double-checked locking.
     * An unlocked read covers the common case; only callers that find null take the lock. The
     * PushMessageDaoImpl built here is stored and returned as a CategoryDao, which compiles only
     * if that class is assignable to CategoryDao.
     */
    @Override
    public CategoryDao getPushMessageDao() {
        // Once the field is set, every later call returns it here without locking. volatile
        // guarantees the object read is fully constructed.
        if (pushMessageDao != null) {
            return pushMessageDao;
        } else {
            // Locks on the database object itself, the same monitor every other getter here uses.
            // Two threads building different DAOs therefore wait for each other briefly.
            synchronized(this) {
                // Checked again under the lock, because another thread may have built the DAO
                // between the unlocked read and acquiring the lock. Without this second check, two
                // instances could be created and one caller would keep a stray copy.
                if(pushMessageDao == null) {
                    // Passing this ties the DAO to this database, so its queries use this
                    // instance's open helper and invalidation tracker.
                    pushMessageDao = new PushMessageDaoImpl(this);
                }
                // Returned inside the lock, so the caller sees either the object just built or the
                // one another thread stored first.
                return pushMessageDao;
            }
        }
    }

    /**
     * Builds a StatisticsDataDaoImpl on first call and returns it as a PhotoLinkDao, using the
     * same locking pattern as getPushMessageDao and sharing the same monitor.
     */
    @Override
    public PhotoLinkDao getStatisticsDataDao() {
        if (statisticsDataDao != null) {
            return statisticsDataDao;
        } else {
            synchronized(this) {
                if(statisticsDataDao == null) {
                    statisticsDataDao = new StatisticsDataDaoImpl(this);
                }
                return statisticsDataDao;
            }
        }
    }

    /**
     * Builds a ProjectDaoImpl once and returns it as a ContactDao. The ProjectDao interface
     * imported above is used by getManagerProjectDao, not by this getter.
     */
    @Override
    public ContactDao getProjectDao() {
        if (projectDao != null) {
            return projectDao;
        } else {
            synchronized(this) {
                if(projectDao == null) {
                    projectDao = new ProjectDaoImpl(this);
                }
                return projectDao;
            }
        }
    }

    /**
     * Builds a SelectionItemDaoImpl once and returns it as an ImageDao. Concurrent first calls are
     * resolved by the second null check under the lock.
     */
    @Override
    public ImageDao getSelectionItemDao() {
        if (selectionItemDao != null) {
            return selectionItemDao;
        } else {
            synchronized(this) {
                if(selectionItemDao == null) {
                    selectionItemDao = new SelectionItemDaoImpl(this);
                }
                return selectionItemDao;
            }
        }
    }

    /**
     * Builds a SelectionLevelDaoImpl once and returns it as an ExportDao.
     */
    @Override
    public ExportDao getSelectionLevelDao() {
        if (selectionLevelDao != null) {
            return selectionLevelDao;
        } else {
            synchronized(this) {
                if(selectionLevelDao == null) {
                    selectionLevelDao = new SelectionLevelDaoImpl(this);
                }
                return selectionLevelDao;
            }
        }
    }

    /**
     * Builds a BasicProblemDao once and returns it as a RecordDao. Here the class constructed is
     * BasicProblemDao itself, not a class with an Impl suffix.
     */
    @Override
    public RecordDao getBasicProblemDao() {
        if (basicProblemDao != null) {
            return basicProblemDao;
        } else {
            synchronized(this) {
                if(basicProblemDao == null) {
                    basicProblemDao = new BasicProblemDao(this);
                }
                return basicProblemDao;
            }
        }
    }

    /**
     * Builds a BasicProblemTypeDao once and returns it as a HistoryDao.
     */
    @Override
    public HistoryDao getBasicProblemTypeDao() {
        if (basicProblemTypeDao != null) {
            return basicProblemTypeDao;
        } else {
            synchronized(this) {
                if(basicProblemTypeDao == null) {
                    basicProblemTypeDao = new BasicProblemTypeDao(this);
                }
                return basicProblemTypeDao;
            }
        }
    }

    /**
     * Builds a BasicOrgPersonDaoImpl once and returns it as a SurveyDao.
     */
    @Override
    public SurveyDao getBasicOrgPersonDao() {
        if (basicOrgPersonDao != null) {
            return basicOrgPersonDao;
        } else {
            synchronized(this) {
                if(basicOrgPersonDao == null) {
                    basicOrgPersonDao = new BasicOrgPersonDaoImpl(this);
                }
                return basicOrgPersonDao;
            }
        }
    }

    /**
     * Builds a BasicOrgProjectDao once and returns it as a LogDao.
     */
    @Override
    public LogDao getBasicOrgProjectDao() {
        if (basicOrgProjectDao != null) {
            return basicOrgProjectDao;
        } else {
            synchronized(this) {
                if(basicOrgProjectDao == null) {
                    basicOrgProjectDao = new BasicOrgProjectDao(this);
                }
                return basicOrgProjectDao;
            }
        }
    }

    /**
     * Builds a LocalSpecialDao once and returns it as a NoteDao.
     */
    @Override
    public NoteDao getLocalSpecialDao() {
        if (localSpecialDao != null) {
            return localSpecialDao;
        } else {
            synchronized(this) {
                if(localSpecialDao == null) {
                    localSpecialDao = new LocalSpecialDao(this);
                }
                return localSpecialDao;
            }
        }
    }

    /**
     * Builds a SpecialInspectTaskDaoImpl once and returns it as a DrawingDao.
     */
    @Override
    public DrawingDao getSpecialInspectTaskDao() {
        if (specialInspectTaskDao != null) {
            return specialInspectTaskDao;
        } else {
            synchronized(this) {
                if(specialInspectTaskDao == null) {
                    specialInspectTaskDao = new SpecialInspectTaskDaoImpl(this);
                }
                return specialInspectTaskDao;
            }
        }
    }

    /**
     * The cached instance is a BasicProjectDataStateDao, stored in basicProjectDataStateDao and
     * returned as SiteDao. It is created once and reused.
     */
    @Override
    public SiteDao getBasicProjectDataStateDao() {
        // Unlocked fast path: once the object exists, no call after the first needs the monitor.
        if (basicProjectDataStateDao != null) {
            return basicProjectDataStateDao;
        } else {
            synchronized(this) {
                // The second null test under the lock keeps a racing thread from replacing the
                // object another thread has just stored.
                if(basicProjectDataStateDao == null) {
                    basicProjectDataStateDao = new BasicProjectDataStateDao(this);
                }
                return basicProjectDataStateDao;
            }
        }
    }

    /**
     * The cached instance is a SpecialInspectTaskDetailDaoImpl, stored in specialInspectTaskDetailDao
     * and returned as MeasureDao. It is created once and reused.
     */
    @Override
    public MeasureDao getSpecialInspectTaskDetailDao() {
        // Read without locking. volatile ensures a non-null value is a fully constructed object.
        if (specialInspectTaskDetailDao != null) {
            return specialInspectTaskDetailDao;
        } else {
            synchronized(this) {
                if(specialInspectTaskDetailDao == null) {
                    // Constructed with this database, so its queries run against this instance's
                    // connection.
                    specialInspectTaskDetailDao = new SpecialInspectTaskDetailDaoImpl(this);
                }
                return specialInspectTaskDetailDao;
            }
        }
    }

    /**
     * The cached instance is an InspectScoreCheckDao, stored in inspectScoreCheckDao and returned
     * as ScheduleDao. It is created once and reused.
     */
    @Override
    public ScheduleDao getInspectScoreCheckDao() {
        // The fast path returns the cached object; the synchronized branch runs only until the
        // field is first set.
        if (inspectScoreCheckDao != null) {
            return inspectScoreCheckDao;
        } else {
            synchronized(this) {
                if(inspectScoreCheckDao == null) {
                    // If this constructor throws, the field stays null and the next call tries
                    // again.
                    inspectScoreCheckDao = new InspectScoreCheckDao(this);
                }
                return inspectScoreCheckDao;
            }
        }
    }

    /**
     * The cached instance is a LocalInspectScoreDao, stored in localInspectScoreDao and returned
     * as AttachmentDao. It is created once and reused.
     */
    @Override
    public AttachmentDao getLocalInspectScoreDao() {
        // Non-null after the first successful call, and never reset anywhere in this class.
        if (localInspectScoreDao != null) {
            return localInspectScoreDao;
        } else {
            synchronized(this) {
                if(localInspectScoreDao == null) {
                    // Built at most once per database instance, since every writer of this field
                    // holds the monitor on this.
                    localInspectScoreDao = new LocalInspectScoreDao(this);
                }
                return localInspectScoreDao;
            }
        }
    }

    /**
     * The cached instance is an InspectScoreTaskDaoImpl, stored in inspectScoreTaskDao and
     * returned as ItemDao. It is created once and reused.
     */
    @Override
    public ItemDao getInspectScoreTaskDao() {
        // No lock is taken once the field is set.
        if (inspectScoreTaskDao != null) {
            return inspectScoreTaskDao;
        } else {
            synchronized(this) {
                if(inspectScoreTaskDao == null) {
                    // Receives this database, the same as every other DAO built here.
                    inspectScoreTaskDao = new InspectScoreTaskDaoImpl(this);
                }
                return inspectScoreTaskDao;
            }
        }
    }

    /**
     * The cached instance is an InspectScoreTaskDetailDaoImpl, stored in inspectScoreTaskDetailDao and
     * returned as LocationDao. It is created once and reused.
     */
    @Override
    public LocationDao getInspectScoreTaskDetailDao() {
        // The unlocked read may see null on several threads at once; the locked branch settles
        // which of them builds the object.
        if (inspectScoreTaskDetailDao != null) {
            return inspectScoreTaskDetailDao;
        } else {
            synchronized(this) {
                if(inspectScoreTaskDetailDao == null) {
                    // Built under the shared monitor, so it cannot run at the same time as any
                    // other getter's construction step.
                    inspectScoreTaskDetailDao = new InspectScoreTaskDetailDaoImpl(this);
                }
                return inspectScoreTaskDetailDao;
            }
        }
    }

    /**
     * The cached instance is an InspectScoreTableDetailDaoImpl, stored in
     * inspectScoreTableDetailDao and returned as SyncRecordDao. It is created once and reused.
     */
    @Override
    public SyncRecordDao getInspectScoreTableDetailDao() {
        // Returns the cached object directly once it exists.
        if (inspectScoreTableDetailDao != null) {
            return inspectScoreTableDetailDao;
        } else {
            synchronized(this) {
                if(inspectScoreTableDetailDao == null) {
                    // A constructor failure leaves the field null, so the next caller tries again.
                    inspectScoreTableDetailDao = new InspectScoreTableDetailDaoImpl(this);
                }
                return inspectScoreTableDetailDao;
            }
        }
    }

    /**
     * The cached instance is an InspectScoreTableResultDaoImpl, stored in
     * inspectScoreTableResultDao and returned as ReportDao. It is created once and reused.
     */
    @Override
    public ReportDao getInspectScoreTableResultDao() {
        // Fast path with no lock, as in the other getters.
        if (inspectScoreTableResultDao != null) {
            return inspectScoreTableResultDao;
        } else {
            synchronized(this) {
                if(inspectScoreTableResultDao == null) {
                    // Bound to this database instance for its whole lifetime, since the field is
                    // never cleared.
                    inspectScoreTableResultDao = new InspectScoreTableResultDaoImpl(this);
                }
                return inspectScoreTableResultDao;
            }
        }
    }

    /**
     * The cached instance is a BasicVersionDaoImpl, stored in basicVersionDao and
     * returned as SettingDao. It is created once and reused.
     */
    @Override
    public SettingDao getBasicVersionDao() {
        // Returns the object stored by an earlier call without taking the monitor.
        if (basicVersionDao != null) {
            return basicVersionDao;
        } else {
            synchronized(this) {
                if(basicVersionDao == null) {
                    // Created only while the monitor on this is held.
                    basicVersionDao = new BasicVersionDaoImpl(this);
                }
                return basicVersionDao;
            }
        }
    }

    /**
     * The cached instance is a MaterialTypeDaoImpl, stored in materialTypeDao and returned as
     * RouteDao. It is created once and reused.
     */
    @Override
    public RouteDao getMaterialTypeDao() {
        // The unlocked check avoids contention after the first call.
        if (materialTypeDao != null) {
            return materialTypeDao;
        } else {
            synchronized(this) {
                if(materialTypeDao == null) {
                    // Receives this database as its only constructor argument.
                    materialTypeDao = new MaterialTypeDaoImpl(this);
                }
                return materialTypeDao;
            }
        }
    }

    /**
     * The cached instance is a ProjectDataVersionDaoImpl, stored in projectDataVersionDao and returned
     * as ZoneDao. It is created once and reused.
     */
    @Override
    public ZoneDao getProjectDataVersionDao() {
        // Returns the existing object when one has been stored.
        if (projectDataVersionDao != null) {
            return projectDataVersionDao;
        } else {
            synchronized(this) {
                if(projectDataVersionDao == null) {
                    // Constructed at most once per database instance.
                    projectDataVersionDao = new ProjectDataVersionDaoImpl(this);
                }
                return projectDataVersionDao;
            }
        }
    }

    /**
     * The cached instance is a TeamDaoImpl, stored in teamDao and returned as
     * RecipientDao. It is created once and reused.
     */
    @Override
    public RecipientDao getTeamDao() {
        // Read without locking; volatile makes the stored object safe to use here.
        if (teamDao != null) {
            return teamDao;
        } else {
            synchronized(this) {
                if(teamDao == null) {
                    // The re-check on the line above keeps a second TeamDaoImpl from replacing the
                    // first.
                    teamDao = new TeamDaoImpl(this);
                }
                return teamDao;
            }
        }
    }

    /**
     * The cached instance is a ManagerProjectDao, stored in managerProjectDao and returned as ProjectDao. It
     * is created once and reused.
     */
    @Override
    public ProjectDao getManagerProjectDao() {
        // Returns the existing ManagerProjectDao when present.
        if (managerProjectDao != null) {
            return managerProjectDao;
        } else {
            synchronized(this) {
                if(managerProjectDao == null) {
                    // The class constructed here, ManagerProjectDao, is the same name that other
                    // code might expect as an interface; only the declared field type ProjectDao
                    // is what callers see.
                    managerProjectDao = new ManagerProjectDao(this);
                }
                return managerProjectDao;
            }
        }
    }

    /**
     * The cached instance is a MessageStateDaoImpl, stored in messageStateDao and returned as
     * CounterDao. It is created once and reused.
     */
    @Override
    public CounterDao getMessageStateDao() {
        // The last getter, built the same way: an unlocked read, then a locked re-check.
        if (messageStateDao != null) {
            return messageStateDao;
        } else {
            synchronized(this) {
                if(messageStateDao == null) {
                    // Built once under the shared monitor and kept for as long as this database
                    // object exists.
                    messageStateDao = new MessageStateDaoImpl(this);
                }
                return messageStateDao;
            }
        }
    }
}
