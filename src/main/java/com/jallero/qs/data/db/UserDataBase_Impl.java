/*
 * Defines the schema of 23 SQLite tables for a Room database and hands out one DAO object per DAO
 * type. createOpenHelper builds a RoomOpenHelper delegate that creates, drops and checks those
 * tables at schema version 11, then asks the configured factory for the platform open helper that
 * will call back into it. When the database opens, the delegate stores the connection and starts
 * the invalidation tracker, which watches the same 23 table names that clearAllTables empties. The
 * create, drop, clear and tracker lists must stay in step when a table is added or removed. Each
 * DAO getter builds its object on first call under a lock and caches it in a volatile field, so
 * later calls return that same instance.
 */
package com.jallero.qs.data.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.jallero.qs.data.db.dao.AccountDao;
import com.jallero.qs.data.db.dao.ChecklistDao;
import com.jallero.qs.data.db.dao.CommentDao;
import com.jallero.qs.data.db.dao.DiaryItemDaoImpl;
import com.jallero.qs.data.db.dao.DraftDao;
import com.jallero.qs.data.db.dao.FormDao;
import com.jallero.qs.data.db.dao.GroupDao;
import com.jallero.qs.data.db.dao.ImageDaoImpl;
import com.jallero.qs.data.db.dao.InspectVerifyDaoImpl;
import com.jallero.qs.data.db.dao.InspectionDaoImpl;
import com.jallero.qs.data.db.dao.LocalCorrectDao;
import com.jallero.qs.data.db.dao.LocalVerifyDao;
import com.jallero.qs.data.db.dao.MaterialRecordDaoImpl;
import com.jallero.qs.data.db.dao.MemberDao;
import com.jallero.qs.data.db.dao.MenuEntityDaoImpl;
import com.jallero.qs.data.db.dao.PhotoDao;
import com.jallero.qs.data.db.dao.ProblemStatisticsDao;
import com.jallero.qs.data.db.dao.ProblemStatisticsDaoImpl;
import com.jallero.qs.data.db.dao.SafeLevelDaoImpl;
import com.jallero.qs.data.db.dao.SafeResponsibilityPeopleDaoImpl;
import com.jallero.qs.data.db.dao.SafeResponsibilityUnitDaoImpl;
import com.jallero.qs.data.db.dao.SafeValidatePeopleDaoImpl;
import com.jallero.qs.data.db.dao.ShiftDao;
import com.jallero.qs.data.db.dao.SignatureDao;
import com.jallero.qs.data.db.dao.SketchDao;
import com.jallero.qs.data.db.dao.SuperviseItemDaoImpl;
import com.jallero.qs.data.db.dao.TagDao;
import com.jallero.qs.data.db.dao.TaskDao;
import com.jallero.qs.data.db.dao.BuildingDaoImpl;
import com.jallero.qs.data.db.dao.VisitDao;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Overrides the hooks of UserDataBase: the open helper, table clearing, the change tracker and one
 * getter per DAO. The fields below are the DAO caches, and each one is written only inside a
 * synchronized(this) block.
 */
public class UserDataBase_Impl extends UserDataBase {
  /**
   * Cache for getBuildingDao, which stores a BuildingDaoImpl here. It is volatile so that a thread
   * reading it as non-null outside the lock also sees a fully built object.
   */
  private volatile FormDao formDao;

  /**
   * Cache for getImageDao, which stores an ImageDaoImpl here. Null until that getter's first call.
   */
  private volatile GroupDao groupDao;

  /**
   * Cache for getMenuEntityDao, which stores a MenuEntityDaoImpl here.
   */
  private volatile ShiftDao shiftDao;

  /**
   * Cache for getInspectVerifyDao, which stores an InspectVerifyDaoImpl here.
   */
  private volatile TaskDao taskDao;

  /**
   * Cache for getLocalCorrectDao, which stores a LocalCorrectDao here.
   */
  private volatile PhotoDao photoDao;

  /**
   * Cache for getInspectionDao, which stores an InspectionDaoImpl here.
   */
  private volatile AccountDao accountDao;

  /**
   * Cache for getLocalVerifyDao, which stores a LocalVerifyDao here.
   */
  private volatile TagDao tagDao;

  /**
   * Cache for getSafeLevelDao, which stores a SafeLevelDaoImpl here.
   */
  private volatile MemberDao memberDao;

  /**
   * Cache for getSafeResponsibilityPeopleDao, which stores a SafeResponsibilityPeopleDaoImpl here.
   */
  private volatile ChecklistDao checklistDao;

  /**
   * Cache for getSafeResponsibilityUnitDao, which stores a SafeResponsibilityUnitDaoImpl here.
   */
  private volatile CommentDao commentDao;

  /**
   * Cache for getSuperviseItemDao, which stores a SuperviseItemDaoImpl here.
   */
  private volatile SketchDao sketchDao;

  /**
   * Cache for getDiaryItemDao, which stores a DiaryItemDaoImpl here.
   */
  private volatile DraftDao draftDao;

  /**
   * Cache for getSafeValidatePeopleDao, which stores a SafeValidatePeopleDaoImpl here.
   */
  private volatile SignatureDao signatureDao;

  /**
   * Cache for getProblemStatisticsDao, which stores a ProblemStatisticsDaoImpl here.
   */
  private volatile ProblemStatisticsDao problemStatisticsDao;

  /**
   * Cache for getMaterialRecordDao, which stores a MaterialRecordDaoImpl here.
   */
  private volatile VisitDao visitDao;

  /**
   * Builds the helper that opens the database file. The anonymous delegate holds all schema
   * knowledge: table creation, destructive drop, post-migration checks and open-time setup.
   * RoomOpenHelper decides which of these to call based on whether the file is new, older or
   * current. The method only wires things together and returns the factory's helper.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 11 passed to the delegate is the schema version written to the file. The hash string
    // passed as the last constructor argument must equal the one createAllTables stores, because
    // RoomOpenHelper compares the stored value with the expected one when the database opens.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
      // Runs when the database is first created, and again after dropAllTables on a destructive
      // reset. Each statement uses IF NOT EXISTS, so a table that is already present is left as it
      // is rather than failing the whole call.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column here is NOT NULL and id is a plain INTEGER key without AUTOINCREMENT, so
        // the caller must supply id and all three other values on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BUILDING_TABLE` (`id` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `name` TEXT NOT NULL, `drawing` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The primary key is a TEXT id rather than an integer, which is why validateMigration
        // expects type TEXT with key position 1 for it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IMAGE_TABLE` (`id` TEXT NOT NULL, `filePath` TEXT NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // This table has 36 columns. Every INTEGER and REAL column is NOT NULL and every TEXT
        // column except the key is nullable; validateMigration mirrors that column by column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `INSPECT_VERIFY_TABLE` (`id` INTEGER NOT NULL, `uuid` TEXT, `specialInspectId` INTEGER NOT NULL, `projectId` INTEGER NOT NULL, `projectName` TEXT, `buildingId` INTEGER NOT NULL, `buildingName` TEXT, `buildingImageId` TEXT, `problemId` INTEGER NOT NULL, `problemName` TEXT, `problemSupply` TEXT, `limitEndTime` INTEGER NOT NULL, `safeLevel` INTEGER NOT NULL, `safeLevelName` TEXT, `stage` INTEGER NOT NULL, `stageName` TEXT, `unitName` TEXT, `widthScale` REAL NOT NULL, `heightScale` REAL NOT NULL, `inspectTime` INTEGER NOT NULL, `correctTime` INTEGER NOT NULL, `validateTime` INTEGER NOT NULL, `inspectImage` TEXT, `correctImage` TEXT, `validateImage` TEXT, `inspectText` TEXT, `correctText` TEXT, `validateText` TEXT, `inspectUser` TEXT, `correctUser` TEXT, `validateUser` TEXT, `responsibilityUnitId` INTEGER NOT NULL, `responsibilityUnitName` TEXT, `responsibilityPeopleId` INTEGER NOT NULL, `responsibilityPeople` TEXT, `detailsUrl` TEXT, PRIMARY KEY(`id`))");
        // All seven columns are NOT NULL, including the TEXT ones, unlike the looser
        // LOCAL_VERIFY_TABLE below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LOCAL_CORRECT_TABLE` (`id` INTEGER NOT NULL, `imageMd5s` TEXT NOT NULL, `correctTime` INTEGER NOT NULL, `buildingName` TEXT NOT NULL, `problemName` TEXT NOT NULL, `remark` TEXT NOT NULL, `isUploaded` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The primary key is the TEXT column id, declared last. The leading specialInspectId is an
        // ordinary NOT NULL column and not part of the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LOCAL_INSPECTION_TABLE` (`specialInspectId` INTEGER NOT NULL, `checkTaskId` INTEGER NOT NULL, `pointWidthScale` REAL NOT NULL, `pointHeightScale` REAL NOT NULL, `inspectTimestamp` INTEGER NOT NULL, `deadLine` INTEGER NOT NULL, `problemId` INTEGER NOT NULL, `buildingId` INTEGER NOT NULL, `buildingName` TEXT, `problemName` TEXT, `problemSupply` TEXT, `levelId` INTEGER NOT NULL, `levelName` TEXT, `peronId` INTEGER NOT NULL, `unitId` INTEGER NOT NULL, `responsibilityPerson` TEXT, `responsibilityUnit` TEXT, `imageMD5Strs` TEXT, `remark` TEXT, `isUploaded` INTEGER NOT NULL, `validatePeopleId` INTEGER NOT NULL, `validatePeopleName` TEXT, `problemParentId` INTEGER NOT NULL, `voiceText` TEXT, `type` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Apart from id, only validateTime, isPassed and isUploaded are NOT NULL; the TEXT columns
        // here accept null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LOCAL_VERIFY_TABLE` (`id` INTEGER NOT NULL, `buildingName` TEXT, `imageMd5s` TEXT, `validateTime` INTEGER NOT NULL, `problemName` TEXT, `remark` TEXT, `isPassed` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Only id and type are required; the name and the three URL columns may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MENU_ENTITY_TABLE` (`id` INTEGER NOT NULL, `url` TEXT, `name` TEXT, `iconUrl` TEXT, `transparentUrl` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // A two-column table keyed by id, holding one integer flag per row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MENU_STATE_TABLE` (`id` INTEGER NOT NULL, `isDownloadState` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SAFE_LEVEL_TABLE` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        // Every column, including name, is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SAFE_PROBLEM_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `levelId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // username is required while post may be null; the same pattern appears in
        // SAFE_RESPONSIBILITY_PEOPLE_TABLE with a name column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SAFE_VALIDATE_PEOPLE_TABLE` (`id` INTEGER NOT NULL, `username` TEXT NOT NULL, `post` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SAFE_RESPONSIBILITY_PEOPLE_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `post` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SAFE_RESPONSIBILITY_UNIT_TABLE` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        // Same shape as BUILDING_TABLE except that the last TEXT column is imageId instead of
        // drawing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SUPERVISE_BUILDING_TABLE` (`id` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SUPERVISE_SELECTION_TABLE` (`id` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `level` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SUPERVISE_CONTENT_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT lets SQLite assign id and keeps ids from being reused after deletes,
        // because it tracks the highest id in sqlite_sequence.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SUPERVISE_ITEM_TABLE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isUpload` INTEGER NOT NULL, `projectId` INTEGER NOT NULL, `buildingId` INTEGER NOT NULL, `buildingName` TEXT NOT NULL, `selectionId` INTEGER NOT NULL, `selectionName` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `positionX` REAL NOT NULL, `positionY` REAL NOT NULL, `contents` TEXT NOT NULL)");
        // Also AUTOINCREMENT. Only content and jiShi may be null; the flag, project id and
        // timestamp are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DIARY_ITEM_TABLE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isUpload` INTEGER NOT NULL, `projectId` INTEGER NOT NULL, `content` TEXT, `jiShi` TEXT, `timestamp` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SPECIAL_PROBLEM_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SPECIAL_PROBLEM_TYPE_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Both uuid and title are NOT NULL here, while problems may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SPECIAL_INSPECT_TABLE` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `title` TEXT NOT NULL, `time` INTEGER NOT NULL, `createBy` INTEGER NOT NULL, `problems` TEXT, PRIMARY KEY(`id`))");
        // AUTOINCREMENT key plus 13 columns. otherImages, receiptImages and uuid are the only
        // nullable ones, and the two upload flags are separate columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MATERIAL_RECORD_TABLE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `headImages` TEXT NOT NULL, `tailImages` TEXT NOT NULL, `middleImages` TEXT NOT NULL, `bodyImages` TEXT NOT NULL, `otherImages` TEXT, `content` TEXT NOT NULL, `materialTypeIds` TEXT NOT NULL, `materialTypes` TEXT NOT NULL, `acceptTime` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL, `receiptImages` TEXT, `receiptUploaded` INTEGER NOT NULL, `uuid` TEXT)");
        // AUTOINCREMENT key followed by five NOT NULL integer counters.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PROJECT_PROBLEM_STATISTICS_TABLE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `redTotal` INTEGER NOT NULL, `overdueRed` INTEGER NOT NULL, `ordinaryTotal` INTEGER NOT NULL, `overdueOrdinary` INTEGER NOT NULL, `closureTotal` INTEGER NOT NULL)");
        // The master table is not in the drop, clear or tracker lists, so it survives
        // dropAllTables and clearAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed row id means running this again overwrites the single row
        // instead of adding a second one. The hash literal must match the one passed to
        // RoomOpenHelper at the end of the delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c9b6ea94a610449da4837f89c148616d\")");
      }

      // Used when RoomOpenHelper rebuilds the schema destructively; createAllTables runs
      // afterwards to recreate everything. The 23 names must match createAllTables, or a stale
      // table with an old layout would survive and then be skipped by IF NOT EXISTS.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drop order does not matter because validateMigration expects no foreign keys on any
        // table, so no table depends on another.
        _db.execSQL("DROP TABLE IF EXISTS `BUILDING_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `IMAGE_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `INSPECT_VERIFY_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `LOCAL_CORRECT_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `LOCAL_INSPECTION_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `LOCAL_VERIFY_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `MENU_ENTITY_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `MENU_STATE_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `SAFE_LEVEL_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `SAFE_PROBLEM_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `SAFE_VALIDATE_PEOPLE_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `SAFE_RESPONSIBILITY_PEOPLE_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `SAFE_RESPONSIBILITY_UNIT_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `SUPERVISE_BUILDING_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `SUPERVISE_SELECTION_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `SUPERVISE_CONTENT_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `SUPERVISE_ITEM_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `DIARY_ITEM_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `SPECIAL_PROBLEM_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `SPECIAL_PROBLEM_TYPE_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `SPECIAL_INSPECT_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `MATERIAL_RECORD_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `PROJECT_PROBLEM_STATISTICS_TABLE`");
      }

      // Runs only for a freshly created file, after createAllTables. It forwards the event to each
      // callback registered on the database; when none are registered, mCallbacks is null and
      // nothing happens.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          // The size is read once before the loop, so callbacks are invoked in registration order
          // by index.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker and callbacks run, so anything they call on
        // this database already has a connection to use.
        mDatabase = _db;
        // Sets up the invalidation tracker on this connection before user callbacks run, so the
        // tracker is ready by the time any callback touches the tables.
        UserDataBase_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Same index loop as onCreate, but forwarding onOpen to each registered callback.
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called after migrations run, to prove the migrated file matches this schema. For each of
      // the 23 tables, it builds the expected TableInfo, reads the real one, and throws
      // IllegalStateException with both descriptions at the first table that differs. Opening then
      // fails instead of handing DAOs a mismatched table. Tables are checked in the same order as
      // createAllTables.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column takes the name, the declared SQL type, the not-null flag and the primary-key
        // position, where 1 marks the single key column and 0 any other column. The map's initial
        // capacity equals the column count, 4 here.
        final HashMap<String, TableInfo.Column> _columnsBUILDINGTABLE = new HashMap<String, TableInfo.Column>(4);
        _columnsBUILDINGTABLE.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBUILDINGTABLE.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0));
        _columnsBUILDINGTABLE.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsBUILDINGTABLE.put("drawing", new TableInfo.Column("drawing", "TEXT", true, 0));
        // The expected table has no foreign keys and no indices, matching the CREATE statement,
        // which declares neither.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBUILDINGTABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBUILDINGTABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBUILDINGTABLE = new TableInfo("BUILDING_TABLE", _columnsBUILDINGTABLE, _foreignKeysBUILDINGTABLE, _indicesBUILDINGTABLE);
        // Reads the table's current columns and keys from the open database. A table that a
        // migration forgot to create reads back with no columns, so the comparison below fails for
        // it too.
        final TableInfo _existingBUILDINGTABLE = TableInfo.read(_db, "BUILDING_TABLE");
        // equals compares the whole description, not only column names. For example, if a
        // migration created drawing as nullable TEXT, the found Column carries notNull false
        // against the expected true, and this check throws.
        if (!_infoBUILDINGTABLE.equals(_existingBUILDINGTABLE)) {
          // The message names the table and the entity class, then prints the expected and found
          // layouts so the differing column can be spotted.
          throw new IllegalStateException("Migration didn't properly handle BUILDING_TABLE(com.jallero.qs.data.db.entity.BuildingTable).\n"
                  + " Expected:\n" + _infoBUILDINGTABLE + "\n"
                  + " Found:\n" + _existingBUILDINGTABLE);
        }
        // Three columns; the key is TEXT, so a migration that created id as INTEGER would fail
        // here.
        final HashMap<String, TableInfo.Column> _columnsIMAGETABLE = new HashMap<String, TableInfo.Column>(3);
        _columnsIMAGETABLE.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsIMAGETABLE.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0));
        _columnsIMAGETABLE.put("state", new TableInfo.Column("state", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIMAGETABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIMAGETABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIMAGETABLE = new TableInfo("IMAGE_TABLE", _columnsIMAGETABLE, _foreignKeysIMAGETABLE, _indicesIMAGETABLE);
        final TableInfo _existingIMAGETABLE = TableInfo.read(_db, "IMAGE_TABLE");
        if (!_infoIMAGETABLE.equals(_existingIMAGETABLE)) {
          throw new IllegalStateException("Migration didn't properly handle IMAGE_TABLE(com.jallero.qs.data.db.entity.ImageTable).\n"
                  + " Expected:\n" + _infoIMAGETABLE + "\n"
                  + " Found:\n" + _existingIMAGETABLE);
        }
        // Capacity 36 for the 36 entries that follow. TEXT columns are marked nullable and numeric
        // ones not-null, mirroring the CREATE statement; uuid, for example, is declared TEXT
        // without NOT NULL and so carries false.
        final HashMap<String, TableInfo.Column> _columnsINSPECTVERIFYTABLE = new HashMap<String, TableInfo.Column>(36);
        _columnsINSPECTVERIFYTABLE.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsINSPECTVERIFYTABLE.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0));
        _columnsINSPECTVERIFYTABLE.put("specialInspectId", new TableInfo.Column("specialInspectId", "INTEGER", true, 0));
        _columnsINSPECTVERIFYTABLE.put("projectId", new TableInfo.Column("projectId", "INTEGER", true, 0));
        _columnsINSPECTVERIFYTABLE.put("projectName", new TableInfo.Column("projectName", "TEXT", false, 0));
        _columnsINSPECTVERIFYTABLE.put("buildingId", new TableInfo.Column("buildingId", "INTEGER", true, 0));
        _columnsINSPECTVERIFYTABLE.put("buildingName", new TableInfo.Column("buildingName", "TEXT", false, 0));
        _columnsINSPECTVERIFYTABLE.put("buildingImageId", new TableInfo.Column("buildingImageId", "TEXT", false, 0));
        _columnsINSPECTVERIFYTABLE.put("problemId", new TableInfo.Column("problemId", "INTEGER", true, 0));
        _columnsINSPECTVERIFYTABLE.put("problemName", new TableInfo.Column("problemName", "TEXT", false, 0));
        _columnsINSPECTVERIFYTABLE.put("problemSupply", new TableInfo.Column("problemSupply", "TEXT", false, 0));
        _columnsINSPECTVERIFYTABLE.put("limitEndTime", new TableInfo.Column("limitEndTime", "INTEGER", true, 0));
        _columnsINSPECTVERIFYTABLE.put("safeLevel", new TableInfo.Column("safeLevel", "INTEGER", true, 0));
        _columnsINSPECTVERIFYTABLE.put("safeLevelName", new TableInfo.Column("safeLevelName", "TEXT", false, 0));
        _columnsINSPECTVERIFYTABLE.put("stage", new TableInfo.Column("stage", "INTEGER", true, 0));
        _columnsINSPECTVERIFYTABLE.put("stageName", new TableInfo.Column("stageName", "TEXT", false, 0));
        _columnsINSPECTVERIFYTABLE.put("unitName", new TableInfo.Column("unitName", "TEXT", false, 0));
        _columnsINSPECTVERIFYTABLE.put("widthScale", new TableInfo.Column("widthScale", "REAL", true, 0));
        _columnsINSPECTVERIFYTABLE.put("heightScale", new TableInfo.Column("heightScale", "REAL", true, 0));
        _columnsINSPECTVERIFYTABLE.put("inspectTime", new TableInfo.Column("inspectTime", "INTEGER", true, 0));
        _columnsINSPECTVERIFYTABLE.put("correctTime", new TableInfo.Column("correctTime", "INTEGER", true, 0));
        _columnsINSPECTVERIFYTABLE.put("validateTime", new TableInfo.Column("validateTime", "INTEGER", true, 0));
        _columnsINSPECTVERIFYTABLE.put("inspectImage", new TableInfo.Column("inspectImage", "TEXT", false, 0));
        _columnsINSPECTVERIFYTABLE.put("correctImage", new TableInfo.Column("correctImage", "TEXT", false, 0));
        _columnsINSPECTVERIFYTABLE.put("validateImage", new TableInfo.Column("validateImage", "TEXT", false, 0));
        _columnsINSPECTVERIFYTABLE.put("inspectText", new TableInfo.Column("inspectText", "TEXT", false, 0));
        _columnsINSPECTVERIFYTABLE.put("correctText", new TableInfo.Column("correctText", "TEXT", false, 0));
        _columnsINSPECTVERIFYTABLE.put("validateText", new TableInfo.Column("validateText", "TEXT", false, 0));
        _columnsINSPECTVERIFYTABLE.put("inspectUser", new TableInfo.Column("inspectUser", "TEXT", false, 0));
        _columnsINSPECTVERIFYTABLE.put("correctUser", new TableInfo.Column("correctUser", "TEXT", false, 0));
        _columnsINSPECTVERIFYTABLE.put("validateUser", new TableInfo.Column("validateUser", "TEXT", false, 0));
        _columnsINSPECTVERIFYTABLE.put("responsibilityUnitId", new TableInfo.Column("responsibilityUnitId", "INTEGER", true, 0));
        _columnsINSPECTVERIFYTABLE.put("responsibilityUnitName", new TableInfo.Column("responsibilityUnitName", "TEXT", false, 0));
        _columnsINSPECTVERIFYTABLE.put("responsibilityPeopleId", new TableInfo.Column("responsibilityPeopleId", "INTEGER", true, 0));
        _columnsINSPECTVERIFYTABLE.put("responsibilityPeople", new TableInfo.Column("responsibilityPeople", "TEXT", false, 0));
        _columnsINSPECTVERIFYTABLE.put("detailsUrl", new TableInfo.Column("detailsUrl", "TEXT", false, 0));
        // No foreign keys or indices are expected for this table either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysINSPECTVERIFYTABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesINSPECTVERIFYTABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoINSPECTVERIFYTABLE = new TableInfo("INSPECT_VERIFY_TABLE", _columnsINSPECTVERIFYTABLE, _foreignKeysINSPECTVERIFYTABLE, _indicesINSPECTVERIFYTABLE);
        final TableInfo _existingINSPECTVERIFYTABLE = TableInfo.read(_db, "INSPECT_VERIFY_TABLE");
        if (!_infoINSPECTVERIFYTABLE.equals(_existingINSPECTVERIFYTABLE)) {
          throw new IllegalStateException("Migration didn't properly handle INSPECT_VERIFY_TABLE(com.jallero.qs.data.db.entity.InspectVerifyTable).\n"
                  + " Expected:\n" + _infoINSPECTVERIFYTABLE + "\n"
                  + " Found:\n" + _existingINSPECTVERIFYTABLE);
        }
        // Seven columns, and every one carries notNull true, including the TEXT ones, to match the
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsLOCALCORRECTTABLE = new HashMap<String, TableInfo.Column>(7);
        _columnsLOCALCORRECTTABLE.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLOCALCORRECTTABLE.put("imageMd5s", new TableInfo.Column("imageMd5s", "TEXT", true, 0));
        _columnsLOCALCORRECTTABLE.put("correctTime", new TableInfo.Column("correctTime", "INTEGER", true, 0));
        _columnsLOCALCORRECTTABLE.put("buildingName", new TableInfo.Column("buildingName", "TEXT", true, 0));
        _columnsLOCALCORRECTTABLE.put("problemName", new TableInfo.Column("problemName", "TEXT", true, 0));
        _columnsLOCALCORRECTTABLE.put("remark", new TableInfo.Column("remark", "TEXT", true, 0));
        _columnsLOCALCORRECTTABLE.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLOCALCORRECTTABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLOCALCORRECTTABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLOCALCORRECTTABLE = new TableInfo("LOCAL_CORRECT_TABLE", _columnsLOCALCORRECTTABLE, _foreignKeysLOCALCORRECTTABLE, _indicesLOCALCORRECTTABLE);
        final TableInfo _existingLOCALCORRECTTABLE = TableInfo.read(_db, "LOCAL_CORRECT_TABLE");
        if (!_infoLOCALCORRECTTABLE.equals(_existingLOCALCORRECTTABLE)) {
          throw new IllegalStateException("Migration didn't properly handle LOCAL_CORRECT_TABLE(com.jallero.qs.data.db.entity.LocalCorrectTable).\n"
                  + " Expected:\n" + _infoLOCALCORRECTTABLE + "\n"
                  + " Found:\n" + _existingLOCALCORRECTTABLE);
        }
        // Map order is irrelevant because columns are looked up by name. id is added last with key
        // position 1, while specialInspectId, added first, has position 0 because it is not part
        // of the key.
        final HashMap<String, TableInfo.Column> _columnsLOCALINSPECTIONTABLE = new HashMap<String, TableInfo.Column>(26);
        _columnsLOCALINSPECTIONTABLE.put("specialInspectId", new TableInfo.Column("specialInspectId", "INTEGER", true, 0));
        _columnsLOCALINSPECTIONTABLE.put("checkTaskId", new TableInfo.Column("checkTaskId", "INTEGER", true, 0));
        _columnsLOCALINSPECTIONTABLE.put("pointWidthScale", new TableInfo.Column("pointWidthScale", "REAL", true, 0));
        _columnsLOCALINSPECTIONTABLE.put("pointHeightScale", new TableInfo.Column("pointHeightScale", "REAL", true, 0));
        _columnsLOCALINSPECTIONTABLE.put("inspectTimestamp", new TableInfo.Column("inspectTimestamp", "INTEGER", true, 0));
        _columnsLOCALINSPECTIONTABLE.put("deadLine", new TableInfo.Column("deadLine", "INTEGER", true, 0));
        _columnsLOCALINSPECTIONTABLE.put("problemId", new TableInfo.Column("problemId", "INTEGER", true, 0));
        _columnsLOCALINSPECTIONTABLE.put("buildingId", new TableInfo.Column("buildingId", "INTEGER", true, 0));
        _columnsLOCALINSPECTIONTABLE.put("buildingName", new TableInfo.Column("buildingName", "TEXT", false, 0));
        _columnsLOCALINSPECTIONTABLE.put("problemName", new TableInfo.Column("problemName", "TEXT", false, 0));
        _columnsLOCALINSPECTIONTABLE.put("problemSupply", new TableInfo.Column("problemSupply", "TEXT", false, 0));
        _columnsLOCALINSPECTIONTABLE.put("levelId", new TableInfo.Column("levelId", "INTEGER", true, 0));
        _columnsLOCALINSPECTIONTABLE.put("levelName", new TableInfo.Column("levelName", "TEXT", false, 0));
        _columnsLOCALINSPECTIONTABLE.put("peronId", new TableInfo.Column("peronId", "INTEGER", true, 0));
        _columnsLOCALINSPECTIONTABLE.put("unitId", new TableInfo.Column("unitId", "INTEGER", true, 0));
        _columnsLOCALINSPECTIONTABLE.put("responsibilityPerson", new TableInfo.Column("responsibilityPerson", "TEXT", false, 0));
        _columnsLOCALINSPECTIONTABLE.put("responsibilityUnit", new TableInfo.Column("responsibilityUnit", "TEXT", false, 0));
        _columnsLOCALINSPECTIONTABLE.put("imageMD5Strs", new TableInfo.Column("imageMD5Strs", "TEXT", false, 0));
        _columnsLOCALINSPECTIONTABLE.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
        _columnsLOCALINSPECTIONTABLE.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0));
        _columnsLOCALINSPECTIONTABLE.put("validatePeopleId", new TableInfo.Column("validatePeopleId", "INTEGER", true, 0));
        _columnsLOCALINSPECTIONTABLE.put("validatePeopleName", new TableInfo.Column("validatePeopleName", "TEXT", false, 0));
        _columnsLOCALINSPECTIONTABLE.put("problemParentId", new TableInfo.Column("problemParentId", "INTEGER", true, 0));
        _columnsLOCALINSPECTIONTABLE.put("voiceText", new TableInfo.Column("voiceText", "TEXT", false, 0));
        _columnsLOCALINSPECTIONTABLE.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        // The TEXT key column. Declaring it INTEGER here or in a migration would make this table
        // fail the check.
        _columnsLOCALINSPECTIONTABLE.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLOCALINSPECTIONTABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLOCALINSPECTIONTABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLOCALINSPECTIONTABLE = new TableInfo("LOCAL_INSPECTION_TABLE", _columnsLOCALINSPECTIONTABLE, _foreignKeysLOCALINSPECTIONTABLE, _indicesLOCALINSPECTIONTABLE);
        final TableInfo _existingLOCALINSPECTIONTABLE = TableInfo.read(_db, "LOCAL_INSPECTION_TABLE");
        if (!_infoLOCALINSPECTIONTABLE.equals(_existingLOCALINSPECTIONTABLE)) {
          throw new IllegalStateException("Migration didn't properly handle LOCAL_INSPECTION_TABLE(com.jallero.qs.data.db.entity.LocalInspectionTable).\n"
                  + " Expected:\n" + _infoLOCALINSPECTIONTABLE + "\n"
                  + " Found:\n" + _existingLOCALINSPECTIONTABLE);
        }
        // Eight columns. Only the key, validateTime, isPassed and isUploaded are not-null.
        final HashMap<String, TableInfo.Column> _columnsLOCALVERIFYTABLE = new HashMap<String, TableInfo.Column>(8);
        _columnsLOCALVERIFYTABLE.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLOCALVERIFYTABLE.put("buildingName", new TableInfo.Column("buildingName", "TEXT", false, 0));
        _columnsLOCALVERIFYTABLE.put("imageMd5s", new TableInfo.Column("imageMd5s", "TEXT", false, 0));
        _columnsLOCALVERIFYTABLE.put("validateTime", new TableInfo.Column("validateTime", "INTEGER", true, 0));
        _columnsLOCALVERIFYTABLE.put("problemName", new TableInfo.Column("problemName", "TEXT", false, 0));
        _columnsLOCALVERIFYTABLE.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
        _columnsLOCALVERIFYTABLE.put("isPassed", new TableInfo.Column("isPassed", "INTEGER", true, 0));
        _columnsLOCALVERIFYTABLE.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLOCALVERIFYTABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLOCALVERIFYTABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLOCALVERIFYTABLE = new TableInfo("LOCAL_VERIFY_TABLE", _columnsLOCALVERIFYTABLE, _foreignKeysLOCALVERIFYTABLE, _indicesLOCALVERIFYTABLE);
        final TableInfo _existingLOCALVERIFYTABLE = TableInfo.read(_db, "LOCAL_VERIFY_TABLE");
        if (!_infoLOCALVERIFYTABLE.equals(_existingLOCALVERIFYTABLE)) {
          throw new IllegalStateException("Migration didn't properly handle LOCAL_VERIFY_TABLE(com.jallero.qs.data.db.entity.LocalVerifyTable).\n"
                  + " Expected:\n" + _infoLOCALVERIFYTABLE + "\n"
                  + " Found:\n" + _existingLOCALVERIFYTABLE);
        }
        // Six columns. Only id and type are not-null.
        final HashMap<String, TableInfo.Column> _columnsMENUENTITYTABLE = new HashMap<String, TableInfo.Column>(6);
        _columnsMENUENTITYTABLE.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMENUENTITYTABLE.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsMENUENTITYTABLE.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsMENUENTITYTABLE.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0));
        _columnsMENUENTITYTABLE.put("transparentUrl", new TableInfo.Column("transparentUrl", "TEXT", false, 0));
        _columnsMENUENTITYTABLE.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMENUENTITYTABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMENUENTITYTABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMENUENTITYTABLE = new TableInfo("MENU_ENTITY_TABLE", _columnsMENUENTITYTABLE, _foreignKeysMENUENTITYTABLE, _indicesMENUENTITYTABLE);
        final TableInfo _existingMENUENTITYTABLE = TableInfo.read(_db, "MENU_ENTITY_TABLE");
        if (!_infoMENUENTITYTABLE.equals(_existingMENUENTITYTABLE)) {
          throw new IllegalStateException("Migration didn't properly handle MENU_ENTITY_TABLE(com.jallero.qs.data.db.entity.MenuEntityTable).\n"
                  + " Expected:\n" + _infoMENUENTITYTABLE + "\n"
                  + " Found:\n" + _existingMENUENTITYTABLE);
        }
        // Two columns, both not-null integers.
        final HashMap<String, TableInfo.Column> _columnsMENUSTATETABLE = new HashMap<String, TableInfo.Column>(2);
        _columnsMENUSTATETABLE.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMENUSTATETABLE.put("isDownloadState", new TableInfo.Column("isDownloadState", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMENUSTATETABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMENUSTATETABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMENUSTATETABLE = new TableInfo("MENU_STATE_TABLE", _columnsMENUSTATETABLE, _foreignKeysMENUSTATETABLE, _indicesMENUSTATETABLE);
        final TableInfo _existingMENUSTATETABLE = TableInfo.read(_db, "MENU_STATE_TABLE");
        if (!_infoMENUSTATETABLE.equals(_existingMENUSTATETABLE)) {
          throw new IllegalStateException("Migration didn't properly handle MENU_STATE_TABLE(com.jallero.qs.data.db.entity.MenuStateTable).\n"
                  + " Expected:\n" + _infoMENUSTATETABLE + "\n"
                  + " Found:\n" + _existingMENUSTATETABLE);
        }
        // Two columns; name is nullable here, unlike in SAFE_PROBLEM_TABLE.
        final HashMap<String, TableInfo.Column> _columnsSAFELEVELTABLE = new HashMap<String, TableInfo.Column>(2);
        _columnsSAFELEVELTABLE.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSAFELEVELTABLE.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSAFELEVELTABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSAFELEVELTABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSAFELEVELTABLE = new TableInfo("SAFE_LEVEL_TABLE", _columnsSAFELEVELTABLE, _foreignKeysSAFELEVELTABLE, _indicesSAFELEVELTABLE);
        final TableInfo _existingSAFELEVELTABLE = TableInfo.read(_db, "SAFE_LEVEL_TABLE");
        if (!_infoSAFELEVELTABLE.equals(_existingSAFELEVELTABLE)) {
          throw new IllegalStateException("Migration didn't properly handle SAFE_LEVEL_TABLE(com.jallero.qs.data.db.entity.SafeLevelTable).\n"
                  + " Expected:\n" + _infoSAFELEVELTABLE + "\n"
                  + " Found:\n" + _existingSAFELEVELTABLE);
        }
        // Five columns, all not-null.
        final HashMap<String, TableInfo.Column> _columnsSAFEPROBLEMTABLE = new HashMap<String, TableInfo.Column>(5);
        _columnsSAFEPROBLEMTABLE.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSAFEPROBLEMTABLE.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsSAFEPROBLEMTABLE.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0));
        _columnsSAFEPROBLEMTABLE.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsSAFEPROBLEMTABLE.put("levelId", new TableInfo.Column("levelId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSAFEPROBLEMTABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSAFEPROBLEMTABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSAFEPROBLEMTABLE = new TableInfo("SAFE_PROBLEM_TABLE", _columnsSAFEPROBLEMTABLE, _foreignKeysSAFEPROBLEMTABLE, _indicesSAFEPROBLEMTABLE);
        final TableInfo _existingSAFEPROBLEMTABLE = TableInfo.read(_db, "SAFE_PROBLEM_TABLE");
        if (!_infoSAFEPROBLEMTABLE.equals(_existingSAFEPROBLEMTABLE)) {
          throw new IllegalStateException("Migration didn't properly handle SAFE_PROBLEM_TABLE(com.jallero.qs.data.db.entity.SafeProblemTable).\n"
                  + " Expected:\n" + _infoSAFEPROBLEMTABLE + "\n"
                  + " Found:\n" + _existingSAFEPROBLEMTABLE);
        }
        // Three columns; username is not-null and post is nullable.
        final HashMap<String, TableInfo.Column> _columnsSAFEVALIDATEPEOPLETABLE = new HashMap<String, TableInfo.Column>(3);
        _columnsSAFEVALIDATEPEOPLETABLE.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSAFEVALIDATEPEOPLETABLE.put("username", new TableInfo.Column("username", "TEXT", true, 0));
        _columnsSAFEVALIDATEPEOPLETABLE.put("post", new TableInfo.Column("post", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSAFEVALIDATEPEOPLETABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSAFEVALIDATEPEOPLETABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSAFEVALIDATEPEOPLETABLE = new TableInfo("SAFE_VALIDATE_PEOPLE_TABLE", _columnsSAFEVALIDATEPEOPLETABLE, _foreignKeysSAFEVALIDATEPEOPLETABLE, _indicesSAFEVALIDATEPEOPLETABLE);
        final TableInfo _existingSAFEVALIDATEPEOPLETABLE = TableInfo.read(_db, "SAFE_VALIDATE_PEOPLE_TABLE");
        if (!_infoSAFEVALIDATEPEOPLETABLE.equals(_existingSAFEVALIDATEPEOPLETABLE)) {
          throw new IllegalStateException("Migration didn't properly handle SAFE_VALIDATE_PEOPLE_TABLE(com.jallero.qs.data.db.entity.SafeValidatePeopleTable).\n"
                  + " Expected:\n" + _infoSAFEVALIDATEPEOPLETABLE + "\n"
                  + " Found:\n" + _existingSAFEVALIDATEPEOPLETABLE);
        }
        // Same layout as the validate-people table, but with name in place of username.
        final HashMap<String, TableInfo.Column> _columnsSAFERESPONSIBILITYPEOPLETABLE = new HashMap<String, TableInfo.Column>(3);
        _columnsSAFERESPONSIBILITYPEOPLETABLE.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSAFERESPONSIBILITYPEOPLETABLE.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsSAFERESPONSIBILITYPEOPLETABLE.put("post", new TableInfo.Column("post", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSAFERESPONSIBILITYPEOPLETABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSAFERESPONSIBILITYPEOPLETABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSAFERESPONSIBILITYPEOPLETABLE = new TableInfo("SAFE_RESPONSIBILITY_PEOPLE_TABLE", _columnsSAFERESPONSIBILITYPEOPLETABLE, _foreignKeysSAFERESPONSIBILITYPEOPLETABLE, _indicesSAFERESPONSIBILITYPEOPLETABLE);
        final TableInfo _existingSAFERESPONSIBILITYPEOPLETABLE = TableInfo.read(_db, "SAFE_RESPONSIBILITY_PEOPLE_TABLE");
        if (!_infoSAFERESPONSIBILITYPEOPLETABLE.equals(_existingSAFERESPONSIBILITYPEOPLETABLE)) {
          throw new IllegalStateException("Migration didn't properly handle SAFE_RESPONSIBILITY_PEOPLE_TABLE(com.jallero.qs.data.db.entity.SafeResponsibilityPeopleTable).\n"
                  + " Expected:\n" + _infoSAFERESPONSIBILITYPEOPLETABLE + "\n"
                  + " Found:\n" + _existingSAFERESPONSIBILITYPEOPLETABLE);
        }
        // Two columns; name is nullable.
        final HashMap<String, TableInfo.Column> _columnsSAFERESPONSIBILITYUNITTABLE = new HashMap<String, TableInfo.Column>(2);
        _columnsSAFERESPONSIBILITYUNITTABLE.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSAFERESPONSIBILITYUNITTABLE.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSAFERESPONSIBILITYUNITTABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSAFERESPONSIBILITYUNITTABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSAFERESPONSIBILITYUNITTABLE = new TableInfo("SAFE_RESPONSIBILITY_UNIT_TABLE", _columnsSAFERESPONSIBILITYUNITTABLE, _foreignKeysSAFERESPONSIBILITYUNITTABLE, _indicesSAFERESPONSIBILITYUNITTABLE);
        final TableInfo _existingSAFERESPONSIBILITYUNITTABLE = TableInfo.read(_db, "SAFE_RESPONSIBILITY_UNIT_TABLE");
        if (!_infoSAFERESPONSIBILITYUNITTABLE.equals(_existingSAFERESPONSIBILITYUNITTABLE)) {
          throw new IllegalStateException("Migration didn't properly handle SAFE_RESPONSIBILITY_UNIT_TABLE(com.jallero.qs.data.db.entity.SafeResponsibilityUnitTable).\n"
                  + " Expected:\n" + _infoSAFERESPONSIBILITYUNITTABLE + "\n"
                  + " Found:\n" + _existingSAFERESPONSIBILITYUNITTABLE);
        }
        // Four not-null columns, checked against the entity class under the supervise package.
        final HashMap<String, TableInfo.Column> _columnsSUPERVISEBUILDINGTABLE = new HashMap<String, TableInfo.Column>(4);
        _columnsSUPERVISEBUILDINGTABLE.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSUPERVISEBUILDINGTABLE.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0));
        _columnsSUPERVISEBUILDINGTABLE.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsSUPERVISEBUILDINGTABLE.put("imageId", new TableInfo.Column("imageId", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSUPERVISEBUILDINGTABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSUPERVISEBUILDINGTABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSUPERVISEBUILDINGTABLE = new TableInfo("SUPERVISE_BUILDING_TABLE", _columnsSUPERVISEBUILDINGTABLE, _foreignKeysSUPERVISEBUILDINGTABLE, _indicesSUPERVISEBUILDINGTABLE);
        final TableInfo _existingSUPERVISEBUILDINGTABLE = TableInfo.read(_db, "SUPERVISE_BUILDING_TABLE");
        if (!_infoSUPERVISEBUILDINGTABLE.equals(_existingSUPERVISEBUILDINGTABLE)) {
          throw new IllegalStateException("Migration didn't properly handle SUPERVISE_BUILDING_TABLE(com.jallero.qs.data.db.entity.safe.supervise.SuperviseBuildingTable).\n"
                  + " Expected:\n" + _infoSUPERVISEBUILDINGTABLE + "\n"
                  + " Found:\n" + _existingSUPERVISEBUILDINGTABLE);
        }
        // Four not-null columns: the key, parentId, level and name.
        final HashMap<String, TableInfo.Column> _columnsSUPERVISESELECTIONTABLE = new HashMap<String, TableInfo.Column>(4);
        _columnsSUPERVISESELECTIONTABLE.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSUPERVISESELECTIONTABLE.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0));
        _columnsSUPERVISESELECTIONTABLE.put("level", new TableInfo.Column("level", "INTEGER", true, 0));
        _columnsSUPERVISESELECTIONTABLE.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSUPERVISESELECTIONTABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSUPERVISESELECTIONTABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSUPERVISESELECTIONTABLE = new TableInfo("SUPERVISE_SELECTION_TABLE", _columnsSUPERVISESELECTIONTABLE, _foreignKeysSUPERVISESELECTIONTABLE, _indicesSUPERVISESELECTIONTABLE);
        final TableInfo _existingSUPERVISESELECTIONTABLE = TableInfo.read(_db, "SUPERVISE_SELECTION_TABLE");
        if (!_infoSUPERVISESELECTIONTABLE.equals(_existingSUPERVISESELECTIONTABLE)) {
          throw new IllegalStateException("Migration didn't properly handle SUPERVISE_SELECTION_TABLE(com.jallero.qs.data.db.entity.safe.supervise.SuperviseSelectionTable).\n"
                  + " Expected:\n" + _infoSUPERVISESELECTIONTABLE + "\n"
                  + " Found:\n" + _existingSUPERVISESELECTIONTABLE);
        }
        // Two not-null columns.
        final HashMap<String, TableInfo.Column> _columnsSUPERVISECONTENTTABLE = new HashMap<String, TableInfo.Column>(2);
        _columnsSUPERVISECONTENTTABLE.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSUPERVISECONTENTTABLE.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSUPERVISECONTENTTABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSUPERVISECONTENTTABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSUPERVISECONTENTTABLE = new TableInfo("SUPERVISE_CONTENT_TABLE", _columnsSUPERVISECONTENTTABLE, _foreignKeysSUPERVISECONTENTTABLE, _indicesSUPERVISECONTENTTABLE);
        final TableInfo _existingSUPERVISECONTENTTABLE = TableInfo.read(_db, "SUPERVISE_CONTENT_TABLE");
        if (!_infoSUPERVISECONTENTTABLE.equals(_existingSUPERVISECONTENTTABLE)) {
          throw new IllegalStateException("Migration didn't properly handle SUPERVISE_CONTENT_TABLE(com.jallero.qs.data.db.entity.safe.supervise.SuperviseContentTable).\n"
                  + " Expected:\n" + _infoSUPERVISECONTENTTABLE + "\n"
                  + " Found:\n" + _existingSUPERVISECONTENTTABLE);
        }
        // Twelve not-null columns. Column records carry only name, type, nullability and key
        // position, so the AUTOINCREMENT keyword on id is not part of what is compared.
        final HashMap<String, TableInfo.Column> _columnsSUPERVISEITEMTABLE = new HashMap<String, TableInfo.Column>(12);
        _columnsSUPERVISEITEMTABLE.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSUPERVISEITEMTABLE.put("isUpload", new TableInfo.Column("isUpload", "INTEGER", true, 0));
        _columnsSUPERVISEITEMTABLE.put("projectId", new TableInfo.Column("projectId", "INTEGER", true, 0));
        _columnsSUPERVISEITEMTABLE.put("buildingId", new TableInfo.Column("buildingId", "INTEGER", true, 0));
        _columnsSUPERVISEITEMTABLE.put("buildingName", new TableInfo.Column("buildingName", "TEXT", true, 0));
        _columnsSUPERVISEITEMTABLE.put("selectionId", new TableInfo.Column("selectionId", "INTEGER", true, 0));
        _columnsSUPERVISEITEMTABLE.put("selectionName", new TableInfo.Column("selectionName", "TEXT", true, 0));
        _columnsSUPERVISEITEMTABLE.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0));
        _columnsSUPERVISEITEMTABLE.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0));
        _columnsSUPERVISEITEMTABLE.put("positionX", new TableInfo.Column("positionX", "REAL", true, 0));
        _columnsSUPERVISEITEMTABLE.put("positionY", new TableInfo.Column("positionY", "REAL", true, 0));
        _columnsSUPERVISEITEMTABLE.put("contents", new TableInfo.Column("contents", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSUPERVISEITEMTABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSUPERVISEITEMTABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSUPERVISEITEMTABLE = new TableInfo("SUPERVISE_ITEM_TABLE", _columnsSUPERVISEITEMTABLE, _foreignKeysSUPERVISEITEMTABLE, _indicesSUPERVISEITEMTABLE);
        final TableInfo _existingSUPERVISEITEMTABLE = TableInfo.read(_db, "SUPERVISE_ITEM_TABLE");
        if (!_infoSUPERVISEITEMTABLE.equals(_existingSUPERVISEITEMTABLE)) {
          throw new IllegalStateException("Migration didn't properly handle SUPERVISE_ITEM_TABLE(com.jallero.qs.data.db.entity.safe.supervise.SuperviseItemTable).\n"
                  + " Expected:\n" + _infoSUPERVISEITEMTABLE + "\n"
                  + " Found:\n" + _existingSUPERVISEITEMTABLE);
        }
        // Six columns; content and jiShi are the nullable ones.
        final HashMap<String, TableInfo.Column> _columnsDIARYITEMTABLE = new HashMap<String, TableInfo.Column>(6);
        _columnsDIARYITEMTABLE.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDIARYITEMTABLE.put("isUpload", new TableInfo.Column("isUpload", "INTEGER", true, 0));
        _columnsDIARYITEMTABLE.put("projectId", new TableInfo.Column("projectId", "INTEGER", true, 0));
        _columnsDIARYITEMTABLE.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsDIARYITEMTABLE.put("jiShi", new TableInfo.Column("jiShi", "TEXT", false, 0));
        _columnsDIARYITEMTABLE.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDIARYITEMTABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDIARYITEMTABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDIARYITEMTABLE = new TableInfo("DIARY_ITEM_TABLE", _columnsDIARYITEMTABLE, _foreignKeysDIARYITEMTABLE, _indicesDIARYITEMTABLE);
        final TableInfo _existingDIARYITEMTABLE = TableInfo.read(_db, "DIARY_ITEM_TABLE");
        if (!_infoDIARYITEMTABLE.equals(_existingDIARYITEMTABLE)) {
          throw new IllegalStateException("Migration didn't properly handle DIARY_ITEM_TABLE(com.jallero.qs.data.db.entity.safe.diary.DiaryItemTable).\n"
                  + " Expected:\n" + _infoDIARYITEMTABLE + "\n"
                  + " Found:\n" + _existingDIARYITEMTABLE);
        }
        // Four not-null columns with the same names as SAFE_PROBLEM_TABLE minus levelId.
        final HashMap<String, TableInfo.Column> _columnsSPECIALPROBLEMTABLE = new HashMap<String, TableInfo.Column>(4);
        _columnsSPECIALPROBLEMTABLE.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSPECIALPROBLEMTABLE.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsSPECIALPROBLEMTABLE.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsSPECIALPROBLEMTABLE.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSPECIALPROBLEMTABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSPECIALPROBLEMTABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSPECIALPROBLEMTABLE = new TableInfo("SPECIAL_PROBLEM_TABLE", _columnsSPECIALPROBLEMTABLE, _foreignKeysSPECIALPROBLEMTABLE, _indicesSPECIALPROBLEMTABLE);
        final TableInfo _existingSPECIALPROBLEMTABLE = TableInfo.read(_db, "SPECIAL_PROBLEM_TABLE");
        if (!_infoSPECIALPROBLEMTABLE.equals(_existingSPECIALPROBLEMTABLE)) {
          throw new IllegalStateException("Migration didn't properly handle SPECIAL_PROBLEM_TABLE(com.jallero.qs.data.db.entity.safe.special.SpecialProblemTable).\n"
                  + " Expected:\n" + _infoSPECIALPROBLEMTABLE + "\n"
                  + " Found:\n" + _existingSPECIALPROBLEMTABLE);
        }
        // Two not-null columns.
        final HashMap<String, TableInfo.Column> _columnsSPECIALPROBLEMTYPETABLE = new HashMap<String, TableInfo.Column>(2);
        _columnsSPECIALPROBLEMTYPETABLE.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSPECIALPROBLEMTYPETABLE.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSPECIALPROBLEMTYPETABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSPECIALPROBLEMTYPETABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSPECIALPROBLEMTYPETABLE = new TableInfo("SPECIAL_PROBLEM_TYPE_TABLE", _columnsSPECIALPROBLEMTYPETABLE, _foreignKeysSPECIALPROBLEMTYPETABLE, _indicesSPECIALPROBLEMTYPETABLE);
        final TableInfo _existingSPECIALPROBLEMTYPETABLE = TableInfo.read(_db, "SPECIAL_PROBLEM_TYPE_TABLE");
        if (!_infoSPECIALPROBLEMTYPETABLE.equals(_existingSPECIALPROBLEMTYPETABLE)) {
          throw new IllegalStateException("Migration didn't properly handle SPECIAL_PROBLEM_TYPE_TABLE(com.jallero.qs.data.db.entity.safe.special.SpecialProblemTypeTable).\n"
                  + " Expected:\n" + _infoSPECIALPROBLEMTYPETABLE + "\n"
                  + " Found:\n" + _existingSPECIALPROBLEMTYPETABLE);
        }
        // Six columns; only problems is nullable.
        final HashMap<String, TableInfo.Column> _columnsSPECIALINSPECTTABLE = new HashMap<String, TableInfo.Column>(6);
        _columnsSPECIALINSPECTTABLE.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSPECIALINSPECTTABLE.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0));
        _columnsSPECIALINSPECTTABLE.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsSPECIALINSPECTTABLE.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        _columnsSPECIALINSPECTTABLE.put("createBy", new TableInfo.Column("createBy", "INTEGER", true, 0));
        _columnsSPECIALINSPECTTABLE.put("problems", new TableInfo.Column("problems", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSPECIALINSPECTTABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSPECIALINSPECTTABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSPECIALINSPECTTABLE = new TableInfo("SPECIAL_INSPECT_TABLE", _columnsSPECIALINSPECTTABLE, _foreignKeysSPECIALINSPECTTABLE, _indicesSPECIALINSPECTTABLE);
        final TableInfo _existingSPECIALINSPECTTABLE = TableInfo.read(_db, "SPECIAL_INSPECT_TABLE");
        if (!_infoSPECIALINSPECTTABLE.equals(_existingSPECIALINSPECTTABLE)) {
          throw new IllegalStateException("Migration didn't properly handle SPECIAL_INSPECT_TABLE(com.jallero.qs.data.db.entity.safe.special.SpecialInspectTable).\n"
                  + " Expected:\n" + _infoSPECIALINSPECTTABLE + "\n"
                  + " Found:\n" + _existingSPECIALINSPECTTABLE);
        }
        // Capacity 14 for the key plus 13 data columns. Of the TEXT columns, only otherImages,
        // receiptImages and uuid are nullable.
        final HashMap<String, TableInfo.Column> _columnsMATERIALRECORDTABLE = new HashMap<String, TableInfo.Column>(14);
        _columnsMATERIALRECORDTABLE.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMATERIALRECORDTABLE.put("headImages", new TableInfo.Column("headImages", "TEXT", true, 0));
        _columnsMATERIALRECORDTABLE.put("tailImages", new TableInfo.Column("tailImages", "TEXT", true, 0));
        _columnsMATERIALRECORDTABLE.put("middleImages", new TableInfo.Column("middleImages", "TEXT", true, 0));
        _columnsMATERIALRECORDTABLE.put("bodyImages", new TableInfo.Column("bodyImages", "TEXT", true, 0));
        _columnsMATERIALRECORDTABLE.put("otherImages", new TableInfo.Column("otherImages", "TEXT", false, 0));
        _columnsMATERIALRECORDTABLE.put("content", new TableInfo.Column("content", "TEXT", true, 0));
        _columnsMATERIALRECORDTABLE.put("materialTypeIds", new TableInfo.Column("materialTypeIds", "TEXT", true, 0));
        _columnsMATERIALRECORDTABLE.put("materialTypes", new TableInfo.Column("materialTypes", "TEXT", true, 0));
        _columnsMATERIALRECORDTABLE.put("acceptTime", new TableInfo.Column("acceptTime", "INTEGER", true, 0));
        _columnsMATERIALRECORDTABLE.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0));
        _columnsMATERIALRECORDTABLE.put("receiptImages", new TableInfo.Column("receiptImages", "TEXT", false, 0));
        _columnsMATERIALRECORDTABLE.put("receiptUploaded", new TableInfo.Column("receiptUploaded", "INTEGER", true, 0));
        _columnsMATERIALRECORDTABLE.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMATERIALRECORDTABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMATERIALRECORDTABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMATERIALRECORDTABLE = new TableInfo("MATERIAL_RECORD_TABLE", _columnsMATERIALRECORDTABLE, _foreignKeysMATERIALRECORDTABLE, _indicesMATERIALRECORDTABLE);
        final TableInfo _existingMATERIALRECORDTABLE = TableInfo.read(_db, "MATERIAL_RECORD_TABLE");
        if (!_infoMATERIALRECORDTABLE.equals(_existingMATERIALRECORDTABLE)) {
          throw new IllegalStateException("Migration didn't properly handle MATERIAL_RECORD_TABLE(com.jallero.qs.data.db.entity.MaterialRecordTable).\n"
                  + " Expected:\n" + _infoMATERIALRECORDTABLE + "\n"
                  + " Found:\n" + _existingMATERIALRECORDTABLE);
        }
        // Six not-null integer columns, the last table in the list.
        final HashMap<String, TableInfo.Column> _columnsPROJECTPROBLEMSTATISTICSTABLE = new HashMap<String, TableInfo.Column>(6);
        _columnsPROJECTPROBLEMSTATISTICSTABLE.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPROJECTPROBLEMSTATISTICSTABLE.put("redTotal", new TableInfo.Column("redTotal", "INTEGER", true, 0));
        _columnsPROJECTPROBLEMSTATISTICSTABLE.put("overdueRed", new TableInfo.Column("overdueRed", "INTEGER", true, 0));
        _columnsPROJECTPROBLEMSTATISTICSTABLE.put("ordinaryTotal", new TableInfo.Column("ordinaryTotal", "INTEGER", true, 0));
        _columnsPROJECTPROBLEMSTATISTICSTABLE.put("overdueOrdinary", new TableInfo.Column("overdueOrdinary", "INTEGER", true, 0));
        _columnsPROJECTPROBLEMSTATISTICSTABLE.put("closureTotal", new TableInfo.Column("closureTotal", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPROJECTPROBLEMSTATISTICSTABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPROJECTPROBLEMSTATISTICSTABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPROJECTPROBLEMSTATISTICSTABLE = new TableInfo("PROJECT_PROBLEM_STATISTICS_TABLE", _columnsPROJECTPROBLEMSTATISTICSTABLE, _foreignKeysPROJECTPROBLEMSTATISTICSTABLE, _indicesPROJECTPROBLEMSTATISTICSTABLE);
        final TableInfo _existingPROJECTPROBLEMSTATISTICSTABLE = TableInfo.read(_db, "PROJECT_PROBLEM_STATISTICS_TABLE");
        if (!_infoPROJECTPROBLEMSTATISTICSTABLE.equals(_existingPROJECTPROBLEMSTATISTICSTABLE)) {
          throw new IllegalStateException("Migration didn't properly handle PROJECT_PROBLEM_STATISTICS_TABLE(com.jallero.qs.data.db.entity.ProjectProblemStatisticsTable).\n"
                  + " Expected:\n" + _infoPROJECTPROBLEMSTATISTICSTABLE + "\n"
                  + " Found:\n" + _existingPROJECTPROBLEMSTATISTICSTABLE);
        }
      }
    }, "c9b6ea94a610449da4837f89c148616d");
    // The database name comes from the Room configuration, and the callback is the RoomOpenHelper
    // above, so create, upgrade and open events from the platform helper reach the delegate
    // methods.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The factory chosen in the configuration turns the settings into the concrete helper that
    // Room uses for all reads and writes.
    final SupportSQLiteOpenHelper _db = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _db;
  }

  /**
   * Deletes every row from all 23 tables in one transaction, then compacts the file. Rows are
   * removed but the tables stay, so the schema and the stored hash are untouched.
   */
  @Override
  public void clearAllTables() {
    // The base-class thread check runs before the writable database is fetched, so a rejected call
    // opens nothing and starts no transaction.
    super.assertNotMainThread();
    // Opening for writing here may trigger creation or migration through the delegate if the
    // database has not been opened yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Running all the deletes in one transaction means either every table is emptied or, if a
      // delete throws, none are.
      super.beginTransaction();
      // The names must match createAllTables. The master table is left out, so its hash row stays.
      // Plain DELETE does not reset sqlite_sequence: if SUPERVISE_ITEM_TABLE last issued id 7, the
      // next insert after clearing still gets 8.
      for (String _table : new String[]{"BUILDING_TABLE","IMAGE_TABLE","INSPECT_VERIFY_TABLE","LOCAL_CORRECT_TABLE","LOCAL_INSPECTION_TABLE","LOCAL_VERIFY_TABLE","MENU_ENTITY_TABLE","MENU_STATE_TABLE","SAFE_LEVEL_TABLE","SAFE_PROBLEM_TABLE","SAFE_VALIDATE_PEOPLE_TABLE","SAFE_RESPONSIBILITY_PEOPLE_TABLE","SAFE_RESPONSIBILITY_UNIT_TABLE","SUPERVISE_BUILDING_TABLE","SUPERVISE_SELECTION_TABLE","SUPERVISE_CONTENT_TABLE","SUPERVISE_ITEM_TABLE","DIARY_ITEM_TABLE","SPECIAL_PROBLEM_TABLE","SPECIAL_PROBLEM_TYPE_TABLE","SPECIAL_INSPECT_TABLE","MATERIAL_RECORD_TABLE","PROJECT_PROBLEM_STATISTICS_TABLE"}) {
        // DELETE without a WHERE clause removes every row; the backquotes match how the tables
        // were named when created.
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      // Marks the work for commit. If an exception skips this line, endTransaction rolls all the
      // deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, ending the transaction with either a commit or
      // a rollback.
      super.endTransaction();
      // A FULL checkpoint copies pending write-ahead-log pages into the main file, so the rows
      // just deleted no longer live in the log. The returned cursor is closed at once because only
      // the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller already held an outer
      // transaction, inTransaction is still true after endTransaction, and the compaction is
      // skipped rather than failing.
      if (!_db.inTransaction()) {
        // Rebuilds the file to give back the space freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * The tracker watches exactly these 23 names, in the same order as createAllTables. A table left
   * off this list would still work for queries, but observers of it would never be told about
   * changes.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "BUILDING_TABLE","IMAGE_TABLE","INSPECT_VERIFY_TABLE","LOCAL_CORRECT_TABLE","LOCAL_INSPECTION_TABLE","LOCAL_VERIFY_TABLE","MENU_ENTITY_TABLE","MENU_STATE_TABLE","SAFE_LEVEL_TABLE","SAFE_PROBLEM_TABLE","SAFE_VALIDATE_PEOPLE_TABLE","SAFE_RESPONSIBILITY_PEOPLE_TABLE","SAFE_RESPONSIBILITY_UNIT_TABLE","SUPERVISE_BUILDING_TABLE","SUPERVISE_SELECTION_TABLE","SUPERVISE_CONTENT_TABLE","SUPERVISE_ITEM_TABLE","DIARY_ITEM_TABLE","SPECIAL_PROBLEM_TABLE","SPECIAL_PROBLEM_TYPE_TABLE","SPECIAL_INSPECT_TABLE","MATERIAL_RECORD_TABLE","PROJECT_PROBLEM_STATISTICS_TABLE");
  }

  /**
   * Uses double-checked locking. The unlocked read returns the cached DAO on most calls, and only
   * the first callers enter the lock. There, the second null check stops two racing threads from
   * each building a BuildingDaoImpl, and the volatile field makes the finished object visible to
   * other threads. The result is one instance per database object.
   */
  @Override
  public FormDao getBuildingDao() {
    // Fast path: no lock once the DAO exists.
    if (formDao != null) {
      return formDao;
    } else {
      // The lock is the database object itself, which every getter below shares, so first-time
      // creation of different DAOs is serialized as well.
      synchronized(this) {
        // Checked again under the lock, because another thread may have filled the field between
        // the unlocked read and acquiring the lock.
        if(formDao == null) {
          formDao = new BuildingDaoImpl(this);
        }
        // Returned from inside the lock, so the caller gets the value as seen under it, whether it
        // was just built or built by another thread.
        return formDao;
      }
    }
  }

  /**
   * Returns one ImageDaoImpl for this database, cached in groupDao. It uses the same locking as
   * getBuildingDao.
   */
  @Override
  public GroupDao getImageDao() {
    // Unlocked fast path, taken whenever the ImageDaoImpl was already stored by an earlier call.
    if (groupDao != null) {
      return groupDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock so that two first callers cannot both construct and overwrite
        // the field.
        if(groupDao == null) {
          groupDao = new ImageDaoImpl(this);
        }
        return groupDao;
      }
    }
  }

  /**
   * Returns the MenuEntityDaoImpl cached in shiftDao, building it on the first call with the same
   * lock-and-recheck steps as getBuildingDao.
   */
  @Override
  public ShiftDao getMenuEntityDao() {
    if (shiftDao != null) {
      return shiftDao;
    } else {
      synchronized(this) {
        if(shiftDao == null) {
          // The DAO receives this database instance and is built once per database object.
          shiftDao = new MenuEntityDaoImpl(this);
        }
        return shiftDao;
      }
    }
  }

  /**
   * Returns the InspectVerifyDaoImpl cached in taskDao, creating it lazily under the shared lock
   * on first use.
   */
  @Override
  public TaskDao getInspectVerifyDao() {
    if (taskDao != null) {
      return taskDao;
    } else {
      synchronized(this) {
        if(taskDao == null) {
          // Built only when taskDao is still null under the lock, so a racing second thread
          // returns the first thread's object.
          taskDao = new InspectVerifyDaoImpl(this);
        }
        return taskDao;
      }
    }
  }

  /**
   * Returns the LocalCorrectDao cached in photoDao, with the same lazy, locked creation.
   */
  @Override
  public PhotoDao getLocalCorrectDao() {
    if (photoDao != null) {
      return photoDao;
    } else {
      synchronized(this) {
        if(photoDao == null) {
          // Constructed once with this database; later calls skip the lock entirely.
          photoDao = new LocalCorrectDao(this);
        }
        return photoDao;
      }
    }
  }

  /**
   * Returns the InspectionDaoImpl cached in accountDao, built lazily under the shared lock.
   */
  @Override
  public AccountDao getInspectionDao() {
    if (accountDao != null) {
      return accountDao;
    } else {
      synchronized(this) {
        if(accountDao == null) {
          // Only the first caller that finds accountDao null under the lock creates the object.
          accountDao = new InspectionDaoImpl(this);
        }
        return accountDao;
      }
    }
  }

  /**
   * Returns the LocalVerifyDao cached in tagDao, built lazily under the shared lock.
   */
  @Override
  public TagDao getLocalVerifyDao() {
    if (tagDao != null) {
      return tagDao;
    } else {
      synchronized(this) {
        if(tagDao == null) {
          // Created once with this database; the volatile write publishes it to unlocked readers.
          tagDao = new LocalVerifyDao(this);
        }
        return tagDao;
      }
    }
  }

  /**
   * Returns the SafeLevelDaoImpl cached in memberDao, built lazily under the shared lock.
   */
  @Override
  public MemberDao getSafeLevelDao() {
    if (memberDao != null) {
      return memberDao;
    } else {
      synchronized(this) {
        if(memberDao == null) {
          // Created only when memberDao is still null under the lock.
          memberDao = new SafeLevelDaoImpl(this);
        }
        return memberDao;
      }
    }
  }

  /**
   * Returns the SafeResponsibilityPeopleDaoImpl cached in checklistDao, built lazily under the
   * shared lock.
   */
  @Override
  public ChecklistDao getSafeResponsibilityPeopleDao() {
    if (checklistDao != null) {
      return checklistDao;
    } else {
      synchronized(this) {
        if(checklistDao == null) {
          // Created once per database object; a concurrent first call waits on the lock and then
          // returns this same instance.
          checklistDao = new SafeResponsibilityPeopleDaoImpl(this);
        }
        return checklistDao;
      }
    }
  }

  /**
   * Returns the SafeResponsibilityUnitDaoImpl cached in commentDao, built lazily under the shared
   * lock.
   */
  @Override
  public CommentDao getSafeResponsibilityUnitDao() {
    if (commentDao != null) {
      return commentDao;
    } else {
      synchronized(this) {
        if(commentDao == null) {
          // Created only when commentDao is still null under the lock.
          commentDao = new SafeResponsibilityUnitDaoImpl(this);
        }
        return commentDao;
      }
    }
  }

  /**
   * Returns the SuperviseItemDaoImpl cached in sketchDao, built lazily under the shared lock.
   */
  @Override
  public SketchDao getSuperviseItemDao() {
    if (sketchDao != null) {
      return sketchDao;
    } else {
      synchronized(this) {
        if(sketchDao == null) {
          // Created once with this database; later callers take the unlocked path.
          sketchDao = new SuperviseItemDaoImpl(this);
        }
        return sketchDao;
      }
    }
  }

  /**
   * Returns the DiaryItemDaoImpl cached in draftDao, built lazily under the shared lock.
   */
  @Override
  public DraftDao getDiaryItemDao() {
    if (draftDao != null) {
      return draftDao;
    } else {
      synchronized(this) {
        if(draftDao == null) {
          // Created only when draftDao is still null under the lock.
          draftDao = new DiaryItemDaoImpl(this);
        }
        return draftDao;
      }
    }
  }

  /**
   * Returns the SafeValidatePeopleDaoImpl cached in signatureDao, built lazily under the shared
   * lock.
   */
  @Override
  public SignatureDao getSafeValidatePeopleDao() {
    if (signatureDao != null) {
      return signatureDao;
    } else {
      synchronized(this) {
        if(signatureDao == null) {
          // Created once per database object; the second null check prevents a duplicate.
          signatureDao = new SafeValidatePeopleDaoImpl(this);
        }
        return signatureDao;
      }
    }
  }

  /**
   * Returns the ProblemStatisticsDaoImpl cached in the field of the same name, built lazily under
   * the shared lock.
   */
  @Override
  public ProblemStatisticsDao getProblemStatisticsDao() {
    if (problemStatisticsDao != null) {
      return problemStatisticsDao;
    } else {
      synchronized(this) {
        if(problemStatisticsDao == null) {
          // Created only when the field is still null under the lock.
          problemStatisticsDao = new ProblemStatisticsDaoImpl(this);
        }
        return problemStatisticsDao;
      }
    }
  }

  /**
   * Returns the MaterialRecordDaoImpl cached in visitDao, built lazily under the shared lock. It
   * is the last of the fifteen getters, and all of them follow this same pattern.
   */
  @Override
  public VisitDao getMaterialRecordDao() {
    if (visitDao != null) {
      return visitDao;
    } else {
      synchronized(this) {
        if(visitDao == null) {
          // Created once with this database; every later call returns this instance without
          // locking.
          visitDao = new MaterialRecordDaoImpl(this);
        }
        return visitDao;
      }
    }
  }
}
