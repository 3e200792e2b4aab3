/*
 * Defines the SQLite schema of 21 entity tables, checks that schema after upgrades, and hands out
 * one DAO object per table. createOpenHelper passes a RoomOpenHelper delegate, schema version 2
 * and an identity hash to the helper factory from the configuration. That helper then calls
 * createAllTables on a new file, validateMigration after migrations, dropAllTables on a
 * destructive rebuild, and onOpen on every open. onOpen stores the open database and starts the
 * invalidation tracker, whose table list comes from createInvalidationTracker. Every DAO getter
 * uses the same double-checked locking on this instance, so each database object holds at most one
 * DAO per type.
 */
package com.jallero.qs.room;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.jallero.qs.room.dao.BuildingDao;
import com.jallero.qs.room.dao.BuildingDaoImpl;
import com.jallero.qs.room.dao.DiaryBuildingDao;
import com.jallero.qs.room.dao.DiaryBuildingDaoImpl;
import com.jallero.qs.room.dao.DiaryContentDao;
import com.jallero.qs.room.dao.DiaryContentDaoImpl;
import com.jallero.qs.room.dao.DiaryItemDao;
import com.jallero.qs.room.dao.DiaryItemDaoImpl;
import com.jallero.qs.room.dao.DiarySelectionDao;
import com.jallero.qs.room.dao.DiarySelectionDaoImpl;
import com.jallero.qs.room.dao.DiaryTeamDao;
import com.jallero.qs.room.dao.DiaryTeamDaoImpl;
import com.jallero.qs.room.dao.ImageDao;
import com.jallero.qs.room.dao.ImageDaoImpl;
import com.jallero.qs.room.dao.InspectVerifyDao;
import com.jallero.qs.room.dao.InspectVerifyDaoImpl;
import com.jallero.qs.room.dao.LocalCorrectDao;
import com.jallero.qs.room.dao.LocalCorrectDaoImpl;
import com.jallero.qs.room.dao.LocalInspectionDao;
import com.jallero.qs.room.dao.LocalInspectionDaoImpl;
import com.jallero.qs.room.dao.LocalVerifyDao;
import com.jallero.qs.room.dao.LocalVerifyDaoImpl;
import com.jallero.qs.room.dao.MenuEntityDao;
import com.jallero.qs.room.dao.MenuEntityDaoImpl;
import com.jallero.qs.room.dao.MenuStateDao;
import com.jallero.qs.room.dao.MenuStateDaoImpl;
import com.jallero.qs.room.dao.SafeLevelDao;
import com.jallero.qs.room.dao.SafeLevelDaoImpl;
import com.jallero.qs.room.dao.SafeProblemDao;
import com.jallero.qs.room.dao.SafeProblemDaoImpl;
import com.jallero.qs.room.dao.SafeResponsibilityPeopleDao;
import com.jallero.qs.room.dao.SafeResponsibilityPeopleDaoImpl;
import com.jallero.qs.room.dao.SafeResponsibilityUnitDao;
import com.jallero.qs.room.dao.SafeResponsibilityUnitDaoImpl;
import com.jallero.qs.room.dao.SuperviseBuildingDao;
import com.jallero.qs.room.dao.SuperviseBuildingDaoImpl;
import com.jallero.qs.room.dao.SuperviseContentDao;
import com.jallero.qs.room.dao.SuperviseContentDaoImpl;
import com.jallero.qs.room.dao.SuperviseItemDao;
import com.jallero.qs.room.dao.SuperviseItemDaoImpl;
import com.jallero.qs.room.dao.SuperviseSelectionDao;
import com.jallero.qs.room.dao.SuperviseSelectionDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Implements the abstract DAO getters of UserDataBase; every DAO implementation is constructed
 * with this instance as its only argument.
 */
public class UserDataBase_Impl extends UserDataBase {
  /**
   * Cache filled by getAccountDao. It is volatile so the unlocked first read in that getter sees
   * either null or a fully built BuildingDaoImpl published by another thread, never a
   * half-initialised object.
   */
  private volatile BuildingDao buildingDao;

  /**
   * Cache for getUserDao; it stays null until that getter first runs and then holds the one
   * ImageDaoImpl for this database.
   */
  private volatile ImageDao imageDao;

  /**
   * Cache for getRoleDao, holding the InspectVerifyDaoImpl once it has been created.
   */
  private volatile InspectVerifyDao inspectVerifyDao;

  /**
   * Cache for getDepartmentDao, holding the LocalCorrectDaoImpl after first use.
   */
  private volatile LocalCorrectDao localCorrectDao;

  /**
   * Cache for getCheckpointDao, holding the LocalInspectionDaoImpl after first use.
   */
  private volatile LocalInspectionDao localInspectionDao;

  /**
   * Cache for getTeamDao, holding the LocalVerifyDaoImpl after first use.
   */
  private volatile LocalVerifyDao localVerifyDao;

  /**
   * Cache for getPlanDao, holding the MenuEntityDaoImpl after first use.
   */
  private volatile MenuEntityDao menuEntityDao;

  /**
   * Cache for getLogDao, holding the MenuStateDaoImpl after first use.
   */
  private volatile MenuStateDao menuStateDao;

  /**
   * Cache for getNoticeDao, holding the SafeLevelDaoImpl after first use.
   */
  private volatile SafeLevelDao safeLevelDao;

  /**
   * Cache for getAttachmentDao, holding the SafeProblemDaoImpl after first use.
   */
  private volatile SafeProblemDao safeProblemDao;

  /**
   * Cache for getPhotoDao, holding the SafeResponsibilityPeopleDaoImpl after first use.
   */
  private volatile SafeResponsibilityPeopleDao safeResponsibilityPeopleDao;

  /**
   * Cache for getDiaryDao, holding the SafeResponsibilityUnitDaoImpl after first use.
   */
  private volatile SafeResponsibilityUnitDao safeResponsibilityUnitDao;

  /**
   * Cache for getReportDao, holding the SuperviseBuildingDaoImpl after first use.
   */
  private volatile SuperviseBuildingDao superviseBuildingDao;

  /**
   * Cache for getRiskDao, holding the SuperviseSelectionDaoImpl after first use.
   */
  private volatile SuperviseSelectionDao superviseSelectionDao;

  /**
   * Cache for getInspectionDao, holding the SuperviseContentDaoImpl after first use.
   */
  private volatile SuperviseContentDao superviseContentDao;

  /**
   * Cache for getHazardDao, holding the SuperviseItemDaoImpl after first use.
   */
  private volatile SuperviseItemDao superviseItemDao;

  /**
   * Cache for getCacheDao, holding the DiaryBuildingDaoImpl after first use.
   */
  private volatile DiaryBuildingDao diaryBuildingDao;

  /**
   * Cache for getSyncDao, holding the DiaryContentDaoImpl after first use.
   */
  private volatile DiaryContentDao diaryContentDao;

  /**
   * Cache for getTaskDao, holding the DiarySelectionDaoImpl after first use.
   */
  private volatile DiarySelectionDao diarySelectionDao;

  /**
   * Cache for getRecordDao, holding the DiaryTeamDaoImpl after first use.
   */
  private volatile DiaryTeamDao diaryTeamDao;

  /**
   * Cache for getSettingDao, holding the DiaryItemDaoImpl after first use.
   */
  private volatile DiaryItemDao diaryItemDao;

  /**
   * The base class calls this during initialisation with the builder's configuration. The helper
   * it returns is what actually opens the file, and the delegate methods below run only when that
   * helper opens the database.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 2 is the schema version. When the file on disk has a lower version, the helper runs the
    // configured migrations and then validateMigration. The string passed after the delegate must
    // equal the hash that createAllTables writes into room_master_table, or an existing database
    // is rejected when it is opened.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs on a database that has no schema yet, and again after dropAllTables. IF NOT EXISTS
      // lets a rerun skip tables that already exist instead of failing. Each statement must give
      // the same columns, types, NOT NULL flags and key as its block in validateMigration, because
      // an upgraded file is checked against those blocks and not against these statements.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL and id has no AUTOINCREMENT, so the caller supplies each id. A
        // second row with the same id collides with the primary key; how that collision is
        // resolved depends on the insert statements in BuildingDaoImpl.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BUILDING_TABLE` (`id` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `name` TEXT NOT NULL, `drawing` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The key is a TEXT id rather than an integer, so rows are addressed by a string the
        // caller chooses, and NOT NULL rejects a missing id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IMAGE_TABLE` (`id` TEXT NOT NULL, `filePath` TEXT NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The widest table, with 33 columns. The INTEGER and REAL columns are NOT NULL, while most
        // TEXT columns accept null. The nullability of each column must match the 33 entries
        // checked in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `INSPECT_VERIFY_TABLE` (`id` INTEGER NOT NULL, `projectId` INTEGER NOT NULL, `projectName` TEXT, `buildingId` INTEGER NOT NULL, `buildingName` TEXT, `buildingImageId` TEXT, `problemId` INTEGER NOT NULL, `problemName` TEXT, `problemSupply` TEXT, `limitEndTime` INTEGER NOT NULL, `safeLevel` INTEGER NOT NULL, `safeLevelName` TEXT, `stage` INTEGER NOT NULL, `stageName` TEXT, `unitName` TEXT, `widthScale` REAL NOT NULL, `heightScale` REAL NOT NULL, `inspectTime` INTEGER NOT NULL, `correctTime` INTEGER NOT NULL, `validateTime` INTEGER NOT NULL, `inspectImage` TEXT, `correctImage` TEXT, `validateImage` TEXT, `inspectText` TEXT, `correctText` TEXT, `validateText` TEXT, `inspectUser` TEXT, `correctUser` TEXT, `validateUser` TEXT, `responsibilityUnitId` INTEGER NOT NULL, `responsibilityUnitName` TEXT, `responsibilityPeople` TEXT, `detailsUrl` TEXT, PRIMARY KEY(`id`))");
        // Unlike LOCAL_VERIFY_TABLE, every TEXT column here is NOT NULL, so SQLite refuses an
        // insert with a null remark or imageMd5s.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LOCAL_CORRECT_TABLE` (`id` INTEGER NOT NULL, `imageMd5s` TEXT NOT NULL, `correctTime` INTEGER NOT NULL, `buildingName` TEXT NOT NULL, `problemName` TEXT NOT NULL, `remark` TEXT NOT NULL, `isUploaded` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The primary key is a TEXT id placed last. Column order here does not matter for the
        // later check, because validateMigration matches columns by name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LOCAL_INSPECTION_TABLE` (`pointWidthScale` REAL NOT NULL, `pointHeightScale` REAL NOT NULL, `inspectTimestamp` INTEGER NOT NULL, `deadLine` INTEGER NOT NULL, `problemId` INTEGER NOT NULL, `buildingId` INTEGER NOT NULL, `buildingName` TEXT, `problemName` TEXT, `problemSupply` TEXT, `levelId` INTEGER NOT NULL, `levelName` TEXT, `peronId` INTEGER NOT NULL, `unitId` INTEGER NOT NULL, `responsibilityPerson` TEXT, `responsibilityUnit` TEXT, `imageMD5Strs` TEXT, `remark` TEXT, `isUploaded` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Has the same kind of fields as LOCAL_CORRECT_TABLE plus isPassed, but here the TEXT
        // columns accept null and only the integers are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LOCAL_VERIFY_TABLE` (`id` INTEGER NOT NULL, `buildingName` TEXT, `imageMd5s` TEXT, `validateTime` INTEGER NOT NULL, `problemName` TEXT, `remark` TEXT, `isPassed` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Only id and type are required here; url, name, iconUrl and transparentUrl may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MENU_ENTITY_TABLE` (`id` INTEGER NOT NULL, `url` TEXT, `name` TEXT, `iconUrl` TEXT, `transparentUrl` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MENU_STATE_TABLE` (`id` INTEGER NOT NULL, `isDownloadState` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SAFE_LEVEL_TABLE` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        // All five columns are NOT NULL. parentId and levelId are plain integers with no foreign
        // key, so SQLite does not check that they point at existing rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SAFE_PROBLEM_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `levelId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SAFE_RESPONSIBILITY_PEOPLE_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // name may be null here, while SAFE_RESPONSIBILITY_PEOPLE_TABLE above declares its name
        // NOT NULL; otherwise the two tables have the same shape.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SAFE_RESPONSIBILITY_UNIT_TABLE` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SUPERVISE_BUILDING_TABLE` (`id` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SUPERVISE_SELECTION_TABLE` (`id` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `level` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SUPERVISE_CONTENT_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // This table and DIARY_ITEM_TABLE are the only ones with AUTOINCREMENT. SQLite assigns the
        // id when none is given, and it never hands out an id at or below one already used, even
        // after that row is deleted. It records the largest id in the sqlite_sequence table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SUPERVISE_ITEM_TABLE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isUpload` INTEGER NOT NULL, `projectId` INTEGER NOT NULL, `buildingId` INTEGER NOT NULL, `buildingName` TEXT NOT NULL, `selectionId` INTEGER NOT NULL, `selectionName` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `positionX` REAL NOT NULL, `positionY` REAL NOT NULL, `contents` TEXT NOT NULL)");
        // Declared with the same columns as SUPERVISE_BUILDING_TABLE but as a separate table, so
        // rows written through one DAO are not visible through the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DIARY_BUILDING_TABLE` (`id` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DIARY_CONTENT_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DIARY_SELECTION_TABLE` (`id` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `level` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DIARY_TEAM_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // content and jiShi are the only nullable columns; isUpload, projectId and timestamp must
        // be present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DIARY_ITEM_TABLE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isUpload` INTEGER NOT NULL, `projectId` INTEGER NOT NULL, `content` TEXT, `jiShi` TEXT, `timestamp` INTEGER NOT NULL)");
        // Holds the schema identity. It is created alongside the entity tables but is not dropped
        // in dropAllTables and not listed in the invalidation tracker.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42 even when this method runs again after a
        // rebuild. On later opens the helper compares the stored string with the hash given to its
        // constructor.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"2eb032b5bfe57391acbe597f0f74bac5\")");
      }

      // Used when the helper rebuilds the database instead of migrating it, before createAllTables
      // runs again. It removes all 21 entity tables with their rows. room_master_table stays, and
      // the next createAllTables overwrites its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS turns each drop into a no-op for a table that an older schema never had, so a
        // rebuild from any earlier version does not stop part way.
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
        _db.execSQL("DROP TABLE IF EXISTS `SAFE_RESPONSIBILITY_PEOPLE_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `SAFE_RESPONSIBILITY_UNIT_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `SUPERVISE_BUILDING_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `SUPERVISE_SELECTION_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `SUPERVISE_CONTENT_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `SUPERVISE_ITEM_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `DIARY_BUILDING_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `DIARY_CONTENT_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `DIARY_SELECTION_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `DIARY_TEAM_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `DIARY_ITEM_TABLE`");
      }

      // Called by the helper only for a newly created file, after createAllTables. It notifies
      // each registered database callback in list order; the null check covers a database built
      // without callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, whether the file is new or existing, after any create or upgrade work
      // has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the tracker is set up and before the callbacks run, so code
        // in either one that goes through this database sees the opened connection.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection before any user callback runs, so
        // the tracker is ready by the time callback code can reach it.
        UserDataBase_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // The helper calls this after migrations have upgraded an existing file, not after a fresh
      // create. It checks the 21 tables one after another and throws at the first mismatch, so an
      // error names only the first bad table even when later ones are also wrong.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column takes the name, the type affinity, whether NOT NULL is required, and the
        // column's position in the primary key, where 0 means not part of the key. id gets 1 as
        // the only key column, so a table keyed on another column, or on two columns, would not
        // match. The map's initial capacity matches the column count and does not limit the number
        // of entries.
        final HashMap<String, TableInfo.Column> _columnsBuildingTable = new HashMap<String, TableInfo.Column>(4);
        _columnsBuildingTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBuildingTable.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0));
        _columnsBuildingTable.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsBuildingTable.put("drawing", new TableInfo.Column("drawing", "TEXT", true, 0));
        // Empty sets mean the expected table has no foreign keys and no indices; an existing table
        // that has gained a foreign key compares unequal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBuildingTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBuildingTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBuildingTable = new TableInfo("BUILDING_TABLE", _columnsBuildingTable, _foreignKeysBuildingTable, _indicesBuildingTable);
        // TableInfo.read asks SQLite for the table's real columns and keys. If the migration left
        // the table missing, the result has no columns and the comparison below fails.
        final TableInfo _existingBuildingTable = TableInfo.read(_db, "BUILDING_TABLE");
        // On a mismatch the message carries both the expected and the found description, which
        // shows the differing column. Nothing here catches the exception, so opening the database
        // fails.
        if (! _infoBuildingTable.equals(_existingBuildingTable)) {
          throw new IllegalStateException("Migration didn't properly handle BUILDING_TABLE(com.jallero.qs.room.entity.BuildingTable).\n"
                  + " Expected:\n" + _infoBuildingTable + "\n"
                  + " Found:\n" + _existingBuildingTable);
        }
        final HashMap<String, TableInfo.Column> _columnsImageTable = new HashMap<String, TableInfo.Column>(3);
        // IMAGE_TABLE is keyed on TEXT, so its key column is checked with TEXT affinity at
        // position 1; changing the key type in a migration is caught here.
        _columnsImageTable.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsImageTable.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0));
        _columnsImageTable.put("state", new TableInfo.Column("state", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageTable = new TableInfo("IMAGE_TABLE", _columnsImageTable, _foreignKeysImageTable, _indicesImageTable);
        final TableInfo _existingImageTable = TableInfo.read(_db, "IMAGE_TABLE");
        if (! _infoImageTable.equals(_existingImageTable)) {
          throw new IllegalStateException("Migration didn't properly handle IMAGE_TABLE(com.jallero.qs.room.entity.ImageTable).\n"
                  + " Expected:\n" + _infoImageTable + "\n"
                  + " Found:\n" + _existingImageTable);
        }
        // Lists all 33 columns of INSPECT_VERIFY_TABLE. TableInfo compares the whole column set,
        // so a migration that adds a column without an entry here fails, and so does the reverse.
        final HashMap<String, TableInfo.Column> _columnsInspectVerifyTable = new HashMap<String, TableInfo.Column>(33);
        _columnsInspectVerifyTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsInspectVerifyTable.put("projectId", new TableInfo.Column("projectId", "INTEGER", true, 0));
        // false matches the CREATE statement, where projectName is TEXT without NOT NULL.
        // Recreating it as NOT NULL in a migration would fail this check, and so would dropping
        // NOT NULL from projectId.
        _columnsInspectVerifyTable.put("projectName", new TableInfo.Column("projectName", "TEXT", false, 0));
        _columnsInspectVerifyTable.put("buildingId", new TableInfo.Column("buildingId", "INTEGER", true, 0));
        _columnsInspectVerifyTable.put("buildingName", new TableInfo.Column("buildingName", "TEXT", false, 0));
        _columnsInspectVerifyTable.put("buildingImageId", new TableInfo.Column("buildingImageId", "TEXT", false, 0));
        _columnsInspectVerifyTable.put("problemId", new TableInfo.Column("problemId", "INTEGER", true, 0));
        _columnsInspectVerifyTable.put("problemName", new TableInfo.Column("problemName", "TEXT", false, 0));
        _columnsInspectVerifyTable.put("problemSupply", new TableInfo.Column("problemSupply", "TEXT", false, 0));
        _columnsInspectVerifyTable.put("limitEndTime", new TableInfo.Column("limitEndTime", "INTEGER", true, 0));
        _columnsInspectVerifyTable.put("safeLevel", new TableInfo.Column("safeLevel", "INTEGER", true, 0));
        _columnsInspectVerifyTable.put("safeLevelName", new TableInfo.Column("safeLevelName", "TEXT", false, 0));
        _columnsInspectVerifyTable.put("stage", new TableInfo.Column("stage", "INTEGER", true, 0));
        _columnsInspectVerifyTable.put("stageName", new TableInfo.Column("stageName", "TEXT", false, 0));
        _columnsInspectVerifyTable.put("unitName", new TableInfo.Column("unitName", "TEXT", false, 0));
        // REAL affinity with NOT NULL, matching the two scale columns in the CREATE statement.
        _columnsInspectVerifyTable.put("widthScale", new TableInfo.Column("widthScale", "REAL", true, 0));
        _columnsInspectVerifyTable.put("heightScale", new TableInfo.Column("heightScale", "REAL", true, 0));
        _columnsInspectVerifyTable.put("inspectTime", new TableInfo.Column("inspectTime", "INTEGER", true, 0));
        _columnsInspectVerifyTable.put("correctTime", new TableInfo.Column("correctTime", "INTEGER", true, 0));
        _columnsInspectVerifyTable.put("validateTime", new TableInfo.Column("validateTime", "INTEGER", true, 0));
        _columnsInspectVerifyTable.put("inspectImage", new TableInfo.Column("inspectImage", "TEXT", false, 0));
        _columnsInspectVerifyTable.put("correctImage", new TableInfo.Column("correctImage", "TEXT", false, 0));
        _columnsInspectVerifyTable.put("validateImage", new TableInfo.Column("validateImage", "TEXT", false, 0));
        _columnsInspectVerifyTable.put("inspectText", new TableInfo.Column("inspectText", "TEXT", false, 0));
        _columnsInspectVerifyTable.put("correctText", new TableInfo.Column("correctText", "TEXT", false, 0));
        _columnsInspectVerifyTable.put("validateText", new TableInfo.Column("validateText", "TEXT", false, 0));
        _columnsInspectVerifyTable.put("inspectUser", new TableInfo.Column("inspectUser", "TEXT", false, 0));
        _columnsInspectVerifyTable.put("correctUser", new TableInfo.Column("correctUser", "TEXT", false, 0));
        _columnsInspectVerifyTable.put("validateUser", new TableInfo.Column("validateUser", "TEXT", false, 0));
        _columnsInspectVerifyTable.put("responsibilityUnitId", new TableInfo.Column("responsibilityUnitId", "INTEGER", true, 0));
        _columnsInspectVerifyTable.put("responsibilityUnitName", new TableInfo.Column("responsibilityUnitName", "TEXT", false, 0));
        _columnsInspectVerifyTable.put("responsibilityPeople", new TableInfo.Column("responsibilityPeople", "TEXT", false, 0));
        _columnsInspectVerifyTable.put("detailsUrl", new TableInfo.Column("detailsUrl", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInspectVerifyTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInspectVerifyTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInspectVerifyTable = new TableInfo("INSPECT_VERIFY_TABLE", _columnsInspectVerifyTable, _foreignKeysInspectVerifyTable, _indicesInspectVerifyTable);
        final TableInfo _existingInspectVerifyTable = TableInfo.read(_db, "INSPECT_VERIFY_TABLE");
        if (! _infoInspectVerifyTable.equals(_existingInspectVerifyTable)) {
          throw new IllegalStateException("Migration didn't properly handle INSPECT_VERIFY_TABLE(com.jallero.qs.room.entity.InspectVerifyTable).\n"
                  + " Expected:\n" + _infoInspectVerifyTable + "\n"
                  + " Found:\n" + _existingInspectVerifyTable);
        }
        final HashMap<String, TableInfo.Column> _columnsLocalCorrectTable = new HashMap<String, TableInfo.Column>(7);
        _columnsLocalCorrectTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        // Every column in this block is checked as NOT NULL, as in LOCAL_CORRECT_TABLE's creation
        // statement, whereas the LOCAL_VERIFY_TABLE block below checks its TEXT columns as
        // nullable.
        _columnsLocalCorrectTable.put("imageMd5s", new TableInfo.Column("imageMd5s", "TEXT", true, 0));
        _columnsLocalCorrectTable.put("correctTime", new TableInfo.Column("correctTime", "INTEGER", true, 0));
        _columnsLocalCorrectTable.put("buildingName", new TableInfo.Column("buildingName", "TEXT", true, 0));
        _columnsLocalCorrectTable.put("problemName", new TableInfo.Column("problemName", "TEXT", true, 0));
        _columnsLocalCorrectTable.put("remark", new TableInfo.Column("remark", "TEXT", true, 0));
        _columnsLocalCorrectTable.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalCorrectTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalCorrectTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalCorrectTable = new TableInfo("LOCAL_CORRECT_TABLE", _columnsLocalCorrectTable, _foreignKeysLocalCorrectTable, _indicesLocalCorrectTable);
        final TableInfo _existingLocalCorrectTable = TableInfo.read(_db, "LOCAL_CORRECT_TABLE");
        if (! _infoLocalCorrectTable.equals(_existingLocalCorrectTable)) {
          throw new IllegalStateException("Migration didn't properly handle LOCAL_CORRECT_TABLE(com.jallero.qs.room.entity.LocalCorrectTable).\n"
                  + " Expected:\n" + _infoLocalCorrectTable + "\n"
                  + " Found:\n" + _existingLocalCorrectTable);
        }
        // 19 columns in all. Entries are matched by name, so putting the TEXT key last causes no
        // difference against a table where id is in another position.
        final HashMap<String, TableInfo.Column> _columnsLocalInspectionTable = new HashMap<String, TableInfo.Column>(19);
        _columnsLocalInspectionTable.put("pointWidthScale", new TableInfo.Column("pointWidthScale", "REAL", true, 0));
        _columnsLocalInspectionTable.put("pointHeightScale", new TableInfo.Column("pointHeightScale", "REAL", true, 0));
        _columnsLocalInspectionTable.put("inspectTimestamp", new TableInfo.Column("inspectTimestamp", "INTEGER", true, 0));
        _columnsLocalInspectionTable.put("deadLine", new TableInfo.Column("deadLine", "INTEGER", true, 0));
        _columnsLocalInspectionTable.put("problemId", new TableInfo.Column("problemId", "INTEGER", true, 0));
        _columnsLocalInspectionTable.put("buildingId", new TableInfo.Column("buildingId", "INTEGER", true, 0));
        _columnsLocalInspectionTable.put("buildingName", new TableInfo.Column("buildingName", "TEXT", false, 0));
        _columnsLocalInspectionTable.put("problemName", new TableInfo.Column("problemName", "TEXT", false, 0));
        _columnsLocalInspectionTable.put("problemSupply", new TableInfo.Column("problemSupply", "TEXT", false, 0));
        _columnsLocalInspectionTable.put("levelId", new TableInfo.Column("levelId", "INTEGER", true, 0));
        _columnsLocalInspectionTable.put("levelName", new TableInfo.Column("levelName", "TEXT", false, 0));
        _columnsLocalInspectionTable.put("peronId", new TableInfo.Column("peronId", "INTEGER", true, 0));
        _columnsLocalInspectionTable.put("unitId", new TableInfo.Column("unitId", "INTEGER", true, 0));
        _columnsLocalInspectionTable.put("responsibilityPerson", new TableInfo.Column("responsibilityPerson", "TEXT", false, 0));
        _columnsLocalInspectionTable.put("responsibilityUnit", new TableInfo.Column("responsibilityUnit", "TEXT", false, 0));
        _columnsLocalInspectionTable.put("imageMD5Strs", new TableInfo.Column("imageMD5Strs", "TEXT", false, 0));
        _columnsLocalInspectionTable.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
        _columnsLocalInspectionTable.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0));
        // Primary key position 1 on a TEXT column. Only this table and IMAGE_TABLE have a key that
        // is not an INTEGER.
        _columnsLocalInspectionTable.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalInspectionTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalInspectionTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalInspectionTable = new TableInfo("LOCAL_INSPECTION_TABLE", _columnsLocalInspectionTable, _foreignKeysLocalInspectionTable, _indicesLocalInspectionTable);
        final TableInfo _existingLocalInspectionTable = TableInfo.read(_db, "LOCAL_INSPECTION_TABLE");
        if (! _infoLocalInspectionTable.equals(_existingLocalInspectionTable)) {
          throw new IllegalStateException("Migration didn't properly handle LOCAL_INSPECTION_TABLE(com.jallero.qs.room.entity.LocalInspectionTable).\n"
                  + " Expected:\n" + _infoLocalInspectionTable + "\n"
                  + " Found:\n" + _existingLocalInspectionTable);
        }
        final HashMap<String, TableInfo.Column> _columnsLocalVerifyTable = new HashMap<String, TableInfo.Column>(8);
        _columnsLocalVerifyTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLocalVerifyTable.put("buildingName", new TableInfo.Column("buildingName", "TEXT", false, 0));
        _columnsLocalVerifyTable.put("imageMd5s", new TableInfo.Column("imageMd5s", "TEXT", false, 0));
        _columnsLocalVerifyTable.put("validateTime", new TableInfo.Column("validateTime", "INTEGER", true, 0));
        _columnsLocalVerifyTable.put("problemName", new TableInfo.Column("problemName", "TEXT", false, 0));
        _columnsLocalVerifyTable.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
        _columnsLocalVerifyTable.put("isPassed", new TableInfo.Column("isPassed", "INTEGER", true, 0));
        _columnsLocalVerifyTable.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalVerifyTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalVerifyTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalVerifyTable = new TableInfo("LOCAL_VERIFY_TABLE", _columnsLocalVerifyTable, _foreignKeysLocalVerifyTable, _indicesLocalVerifyTable);
        final TableInfo _existingLocalVerifyTable = TableInfo.read(_db, "LOCAL_VERIFY_TABLE");
        if (! _infoLocalVerifyTable.equals(_existingLocalVerifyTable)) {
          throw new IllegalStateException("Migration didn't properly handle LOCAL_VERIFY_TABLE(com.jallero.qs.room.entity.LocalVerifyTable).\n"
                  + " Expected:\n" + _infoLocalVerifyTable + "\n"
                  + " Found:\n" + _existingLocalVerifyTable);
        }
        // Only id and type are checked as NOT NULL; the four text columns must stay nullable after
        // any migration.
        final HashMap<String, TableInfo.Column> _columnsMenuEntityTable = new HashMap<String, TableInfo.Column>(6);
        _columnsMenuEntityTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMenuEntityTable.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsMenuEntityTable.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsMenuEntityTable.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0));
        _columnsMenuEntityTable.put("transparentUrl", new TableInfo.Column("transparentUrl", "TEXT", false, 0));
        _columnsMenuEntityTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuEntityTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuEntityTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuEntityTable = new TableInfo("MENU_ENTITY_TABLE", _columnsMenuEntityTable, _foreignKeysMenuEntityTable, _indicesMenuEntityTable);
        final TableInfo _existingMenuEntityTable = TableInfo.read(_db, "MENU_ENTITY_TABLE");
        if (! _infoMenuEntityTable.equals(_existingMenuEntityTable)) {
          throw new IllegalStateException("Migration didn't properly handle MENU_ENTITY_TABLE(com.jallero.qs.room.entity.MenuEntityTable).\n"
                  + " Expected:\n" + _infoMenuEntityTable + "\n"
                  + " Found:\n" + _existingMenuEntityTable);
        }
        // Two-column check; isDownloadState must be a NOT NULL integer beside the key.
        final HashMap<String, TableInfo.Column> _columnsMenuStateTable = new HashMap<String, TableInfo.Column>(2);
        _columnsMenuStateTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMenuStateTable.put("isDownloadState", new TableInfo.Column("isDownloadState", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuStateTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuStateTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuStateTable = new TableInfo("MENU_STATE_TABLE", _columnsMenuStateTable, _foreignKeysMenuStateTable, _indicesMenuStateTable);
        final TableInfo _existingMenuStateTable = TableInfo.read(_db, "MENU_STATE_TABLE");
        if (! _infoMenuStateTable.equals(_existingMenuStateTable)) {
          throw new IllegalStateException("Migration didn't properly handle MENU_STATE_TABLE(com.jallero.qs.room.entity.MenuStateTable).\n"
                  + " Expected:\n" + _infoMenuStateTable + "\n"
                  + " Found:\n" + _existingMenuStateTable);
        }
        // name is checked as nullable here and in SAFE_RESPONSIBILITY_UNIT_TABLE, but as NOT NULL
        // in SAFE_RESPONSIBILITY_PEOPLE_TABLE, so each lookup table must keep its own flag.
        final HashMap<String, TableInfo.Column> _columnsSafeLevelTable = new HashMap<String, TableInfo.Column>(2);
        _columnsSafeLevelTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSafeLevelTable.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSafeLevelTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSafeLevelTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSafeLevelTable = new TableInfo("SAFE_LEVEL_TABLE", _columnsSafeLevelTable, _foreignKeysSafeLevelTable, _indicesSafeLevelTable);
        final TableInfo _existingSafeLevelTable = TableInfo.read(_db, "SAFE_LEVEL_TABLE");
        if (! _infoSafeLevelTable.equals(_existingSafeLevelTable)) {
          throw new IllegalStateException("Migration didn't properly handle SAFE_LEVEL_TABLE(com.jallero.qs.room.entity.SafeLevelTable).\n"
                  + " Expected:\n" + _infoSafeLevelTable + "\n"
                  + " Found:\n" + _existingSafeLevelTable);
        }
        // All five columns are NOT NULL, and with an empty foreign-key set no link from parentId
        // or levelId to another table is expected.
        final HashMap<String, TableInfo.Column> _columnsSafeProblemTable = new HashMap<String, TableInfo.Column>(5);
        _columnsSafeProblemTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSafeProblemTable.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsSafeProblemTable.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0));
        _columnsSafeProblemTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsSafeProblemTable.put("levelId", new TableInfo.Column("levelId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSafeProblemTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSafeProblemTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSafeProblemTable = new TableInfo("SAFE_PROBLEM_TABLE", _columnsSafeProblemTable, _foreignKeysSafeProblemTable, _indicesSafeProblemTable);
        final TableInfo _existingSafeProblemTable = TableInfo.read(_db, "SAFE_PROBLEM_TABLE");
        if (! _infoSafeProblemTable.equals(_existingSafeProblemTable)) {
          throw new IllegalStateException("Migration didn't properly handle SAFE_PROBLEM_TABLE(com.jallero.qs.room.entity.SafeProblemTable).\n"
                  + " Expected:\n" + _infoSafeProblemTable + "\n"
                  + " Found:\n" + _existingSafeProblemTable);
        }
        final HashMap<String, TableInfo.Column> _columnsSafeResponsibilityPeopleTable = new HashMap<String, TableInfo.Column>(2);
        _columnsSafeResponsibilityPeopleTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSafeResponsibilityPeopleTable.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSafeResponsibilityPeopleTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSafeResponsibilityPeopleTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSafeResponsibilityPeopleTable = new TableInfo("SAFE_RESPONSIBILITY_PEOPLE_TABLE", _columnsSafeResponsibilityPeopleTable, _foreignKeysSafeResponsibilityPeopleTable, _indicesSafeResponsibilityPeopleTable);
        final TableInfo _existingSafeResponsibilityPeopleTable = TableInfo.read(_db, "SAFE_RESPONSIBILITY_PEOPLE_TABLE");
        if (! _infoSafeResponsibilityPeopleTable.equals(_existingSafeResponsibilityPeopleTable)) {
          throw new IllegalStateException("Migration didn't properly handle SAFE_RESPONSIBILITY_PEOPLE_TABLE(com.jallero.qs.room.entity.SafeResponsibilityPeopleTable).\n"
                  + " Expected:\n" + _infoSafeResponsibilityPeopleTable + "\n"
                  + " Found:\n" + _existingSafeResponsibilityPeopleTable);
        }
        final HashMap<String, TableInfo.Column> _columnsSafeResponsibilityUnitTable = new HashMap<String, TableInfo.Column>(2);
        _columnsSafeResponsibilityUnitTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSafeResponsibilityUnitTable.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSafeResponsibilityUnitTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSafeResponsibilityUnitTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSafeResponsibilityUnitTable = new TableInfo("SAFE_RESPONSIBILITY_UNIT_TABLE", _columnsSafeResponsibilityUnitTable, _foreignKeysSafeResponsibilityUnitTable, _indicesSafeResponsibilityUnitTable);
        final TableInfo _existingSafeResponsibilityUnitTable = TableInfo.read(_db, "SAFE_RESPONSIBILITY_UNIT_TABLE");
        if (! _infoSafeResponsibilityUnitTable.equals(_existingSafeResponsibilityUnitTable)) {
          throw new IllegalStateException("Migration didn't properly handle SAFE_RESPONSIBILITY_UNIT_TABLE(com.jallero.qs.room.entity.SafeResponsibilityUnitTable).\n"
                  + " Expected:\n" + _infoSafeResponsibilityUnitTable + "\n"
                  + " Found:\n" + _existingSafeResponsibilityUnitTable);
        }
        // Has the same columns as DIARY_BUILDING_TABLE further down, but is checked separately
        // under its own table name.
        final HashMap<String, TableInfo.Column> _columnsSuperviseBuildingTable = new HashMap<String, TableInfo.Column>(4);
        _columnsSuperviseBuildingTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSuperviseBuildingTable.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0));
        _columnsSuperviseBuildingTable.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsSuperviseBuildingTable.put("imageId", new TableInfo.Column("imageId", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuperviseBuildingTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSuperviseBuildingTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSuperviseBuildingTable = new TableInfo("SUPERVISE_BUILDING_TABLE", _columnsSuperviseBuildingTable, _foreignKeysSuperviseBuildingTable, _indicesSuperviseBuildingTable);
        final TableInfo _existingSuperviseBuildingTable = TableInfo.read(_db, "SUPERVISE_BUILDING_TABLE");
        if (! _infoSuperviseBuildingTable.equals(_existingSuperviseBuildingTable)) {
          throw new IllegalStateException("Migration didn't properly handle SUPERVISE_BUILDING_TABLE(com.jallero.qs.room.entity.safe.supervise.SuperviseBuildingTable).\n"
                  + " Expected:\n" + _infoSuperviseBuildingTable + "\n"
                  + " Found:\n" + _existingSuperviseBuildingTable);
        }
        // parentId and level are NOT NULL integers; nothing here checks that a parentId refers to
        // an existing row.
        final HashMap<String, TableInfo.Column> _columnsSuperviseSelectionTable = new HashMap<String, TableInfo.Column>(4);
        _columnsSuperviseSelectionTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSuperviseSelectionTable.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0));
        _columnsSuperviseSelectionTable.put("level", new TableInfo.Column("level", "INTEGER", true, 0));
        _columnsSuperviseSelectionTable.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuperviseSelectionTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSuperviseSelectionTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSuperviseSelectionTable = new TableInfo("SUPERVISE_SELECTION_TABLE", _columnsSuperviseSelectionTable, _foreignKeysSuperviseSelectionTable, _indicesSuperviseSelectionTable);
        final TableInfo _existingSuperviseSelectionTable = TableInfo.read(_db, "SUPERVISE_SELECTION_TABLE");
        if (! _infoSuperviseSelectionTable.equals(_existingSuperviseSelectionTable)) {
          throw new IllegalStateException("Migration didn't properly handle SUPERVISE_SELECTION_TABLE(com.jallero.qs.room.entity.safe.supervise.SuperviseSelectionTable).\n"
                  + " Expected:\n" + _infoSuperviseSelectionTable + "\n"
                  + " Found:\n" + _existingSuperviseSelectionTable);
        }
        final HashMap<String, TableInfo.Column> _columnsSuperviseContentTable = new HashMap<String, TableInfo.Column>(2);
        _columnsSuperviseContentTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSuperviseContentTable.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuperviseContentTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSuperviseContentTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSuperviseContentTable = new TableInfo("SUPERVISE_CONTENT_TABLE", _columnsSuperviseContentTable, _foreignKeysSuperviseContentTable, _indicesSuperviseContentTable);
        final TableInfo _existingSuperviseContentTable = TableInfo.read(_db, "SUPERVISE_CONTENT_TABLE");
        if (! _infoSuperviseContentTable.equals(_existingSuperviseContentTable)) {
          throw new IllegalStateException("Migration didn't properly handle SUPERVISE_CONTENT_TABLE(com.jallero.qs.room.entity.safe.supervise.SuperviseContentTable).\n"
                  + " Expected:\n" + _infoSuperviseContentTable + "\n"
                  + " Found:\n" + _existingSuperviseContentTable);
        }
        // AUTOINCREMENT is not among the things TableInfo reads, so this block checks id only as
        // an INTEGER NOT NULL primary key at position 1.
        final HashMap<String, TableInfo.Column> _columnsSuperviseItemTable = new HashMap<String, TableInfo.Column>(12);
        _columnsSuperviseItemTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSuperviseItemTable.put("isUpload", new TableInfo.Column("isUpload", "INTEGER", true, 0));
        _columnsSuperviseItemTable.put("projectId", new TableInfo.Column("projectId", "INTEGER", true, 0));
        _columnsSuperviseItemTable.put("buildingId", new TableInfo.Column("buildingId", "INTEGER", true, 0));
        _columnsSuperviseItemTable.put("buildingName", new TableInfo.Column("buildingName", "TEXT", true, 0));
        _columnsSuperviseItemTable.put("selectionId", new TableInfo.Column("selectionId", "INTEGER", true, 0));
        _columnsSuperviseItemTable.put("selectionName", new TableInfo.Column("selectionName", "TEXT", true, 0));
        _columnsSuperviseItemTable.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0));
        _columnsSuperviseItemTable.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0));
        _columnsSuperviseItemTable.put("positionX", new TableInfo.Column("positionX", "REAL", true, 0));
        _columnsSuperviseItemTable.put("positionY", new TableInfo.Column("positionY", "REAL", true, 0));
        // contents must be NOT NULL TEXT, like buildingName and selectionName above it.
        _columnsSuperviseItemTable.put("contents", new TableInfo.Column("contents", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuperviseItemTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSuperviseItemTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSuperviseItemTable = new TableInfo("SUPERVISE_ITEM_TABLE", _columnsSuperviseItemTable, _foreignKeysSuperviseItemTable, _indicesSuperviseItemTable);
        final TableInfo _existingSuperviseItemTable = TableInfo.read(_db, "SUPERVISE_ITEM_TABLE");
        if (! _infoSuperviseItemTable.equals(_existingSuperviseItemTable)) {
          throw new IllegalStateException("Migration didn't properly handle SUPERVISE_ITEM_TABLE(com.jallero.qs.room.entity.safe.supervise.SuperviseItemTable).\n"
                  + " Expected:\n" + _infoSuperviseItemTable + "\n"
                  + " Found:\n" + _existingSuperviseItemTable);
        }
        // The diary group of tables starts here; its checks mirror the supervise group, except
        // that DIARY_ITEM_TABLE has a different column set.
        final HashMap<String, TableInfo.Column> _columnsDiaryBuildingTable = new HashMap<String, TableInfo.Column>(4);
        _columnsDiaryBuildingTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDiaryBuildingTable.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0));
        _columnsDiaryBuildingTable.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsDiaryBuildingTable.put("imageId", new TableInfo.Column("imageId", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiaryBuildingTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiaryBuildingTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiaryBuildingTable = new TableInfo("DIARY_BUILDING_TABLE", _columnsDiaryBuildingTable, _foreignKeysDiaryBuildingTable, _indicesDiaryBuildingTable);
        final TableInfo _existingDiaryBuildingTable = TableInfo.read(_db, "DIARY_BUILDING_TABLE");
        if (! _infoDiaryBuildingTable.equals(_existingDiaryBuildingTable)) {
          throw new IllegalStateException("Migration didn't properly handle DIARY_BUILDING_TABLE(com.jallero.qs.room.entity.safe.diary.DiaryBuildingTable).\n"
                  + " Expected:\n" + _infoDiaryBuildingTable + "\n"
                  + " Found:\n" + _existingDiaryBuildingTable);
        }
        final HashMap<String, TableInfo.Column> _columnsDiaryContentTable = new HashMap<String, TableInfo.Column>(2);
        _columnsDiaryContentTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDiaryContentTable.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiaryContentTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiaryContentTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiaryContentTable = new TableInfo("DIARY_CONTENT_TABLE", _columnsDiaryContentTable, _foreignKeysDiaryContentTable, _indicesDiaryContentTable);
        final TableInfo _existingDiaryContentTable = TableInfo.read(_db, "DIARY_CONTENT_TABLE");
        if (! _infoDiaryContentTable.equals(_existingDiaryContentTable)) {
          throw new IllegalStateException("Migration didn't properly handle DIARY_CONTENT_TABLE(com.jallero.qs.room.entity.safe.diary.DiaryContentTable).\n"
                  + " Expected:\n" + _infoDiaryContentTable + "\n"
                  + " Found:\n" + _existingDiaryContentTable);
        }
        final HashMap<String, TableInfo.Column> _columnsDiarySelectionTable = new HashMap<String, TableInfo.Column>(4);
        _columnsDiarySelectionTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDiarySelectionTable.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0));
        _columnsDiarySelectionTable.put("level", new TableInfo.Column("level", "INTEGER", true, 0));
        _columnsDiarySelectionTable.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiarySelectionTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiarySelectionTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiarySelectionTable = new TableInfo("DIARY_SELECTION_TABLE", _columnsDiarySelectionTable, _foreignKeysDiarySelectionTable, _indicesDiarySelectionTable);
        final TableInfo _existingDiarySelectionTable = TableInfo.read(_db, "DIARY_SELECTION_TABLE");
        if (! _infoDiarySelectionTable.equals(_existingDiarySelectionTable)) {
          throw new IllegalStateException("Migration didn't properly handle DIARY_SELECTION_TABLE(com.jallero.qs.room.entity.safe.diary.DiarySelectionTable).\n"
                  + " Expected:\n" + _infoDiarySelectionTable + "\n"
                  + " Found:\n" + _existingDiarySelectionTable);
        }
        final HashMap<String, TableInfo.Column> _columnsDiaryTeamTable = new HashMap<String, TableInfo.Column>(2);
        _columnsDiaryTeamTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDiaryTeamTable.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiaryTeamTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiaryTeamTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiaryTeamTable = new TableInfo("DIARY_TEAM_TABLE", _columnsDiaryTeamTable, _foreignKeysDiaryTeamTable, _indicesDiaryTeamTable);
        final TableInfo _existingDiaryTeamTable = TableInfo.read(_db, "DIARY_TEAM_TABLE");
        if (! _infoDiaryTeamTable.equals(_existingDiaryTeamTable)) {
          throw new IllegalStateException("Migration didn't properly handle DIARY_TEAM_TABLE(com.jallero.qs.room.entity.safe.diary.DiaryTeamTable).\n"
                  + " Expected:\n" + _infoDiaryTeamTable + "\n"
                  + " Found:\n" + _existingDiaryTeamTable);
        }
        // This is the last table checked. Its content and jiShi columns are expected to be
        // nullable. Once it matches, the method returns normally and the open continues.
        final HashMap<String, TableInfo.Column> _columnsDiaryItemTable = new HashMap<String, TableInfo.Column>(6);
        _columnsDiaryItemTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDiaryItemTable.put("isUpload", new TableInfo.Column("isUpload", "INTEGER", true, 0));
        _columnsDiaryItemTable.put("projectId", new TableInfo.Column("projectId", "INTEGER", true, 0));
        _columnsDiaryItemTable.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsDiaryItemTable.put("jiShi", new TableInfo.Column("jiShi", "TEXT", false, 0));
        _columnsDiaryItemTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiaryItemTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiaryItemTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiaryItemTable = new TableInfo("DIARY_ITEM_TABLE", _columnsDiaryItemTable, _foreignKeysDiaryItemTable, _indicesDiaryItemTable);
        final TableInfo _existingDiaryItemTable = TableInfo.read(_db, "DIARY_ITEM_TABLE");
        if (! _infoDiaryItemTable.equals(_existingDiaryItemTable)) {
          throw new IllegalStateException("Migration didn't properly handle DIARY_ITEM_TABLE(com.jallero.qs.room.entity.safe.diary.DiaryItemTable).\n"
                  + " Expected:\n" + _infoDiaryItemTable + "\n"
                  + " Found:\n" + _existingDiaryItemTable);
        }
      }
    }, "2eb032b5bfe57391acbe597f0f74bac5");
    // The callback is the RoomOpenHelper built above, so create, upgrade, downgrade and open
    // events of the underlying SQLite helper all reach the delegate methods. The name comes from
    // the configuration, and a null name is how an in-memory database is requested.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The factory in the configuration picks the SupportSQLiteOpenHelper implementation that opens
    // the file; this method only supplies its configuration.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * The 21 names must cover every entity table created in createAllTables, because a table left
   * out here could not be observed for changes. room_master_table is deliberately not listed.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "BUILDING_TABLE","IMAGE_TABLE","INSPECT_VERIFY_TABLE","LOCAL_CORRECT_TABLE","LOCAL_INSPECTION_TABLE","LOCAL_VERIFY_TABLE","MENU_ENTITY_TABLE","MENU_STATE_TABLE","SAFE_LEVEL_TABLE","SAFE_PROBLEM_TABLE","SAFE_RESPONSIBILITY_PEOPLE_TABLE","SAFE_RESPONSIBILITY_UNIT_TABLE","SUPERVISE_BUILDING_TABLE","SUPERVISE_SELECTION_TABLE","SUPERVISE_CONTENT_TABLE","SUPERVISE_ITEM_TABLE","DIARY_BUILDING_TABLE","DIARY_CONTENT_TABLE","DIARY_SELECTION_TABLE","DIARY_TEAM_TABLE","DIARY_ITEM_TABLE");
  }

  /**
   * Uses double-checked locking. Once the DAO exists, the first read returns it without taking a
   * lock. On first use, threads enter synchronized(this), and the inner check lets only the first
   * thread build BuildingDaoImpl. For example, if two threads call at once, both see null, one
   * builds the DAO, and the other, after waiting for the lock, finds the field set and returns
   * that same object.
   */
  @Override
  public BuildingDao getAccountDao() {
    if (buildingDao != null) {
      return buildingDao;
    } else {
      // The lock is the database instance itself, so all 21 getters share one monitor, and
      // building one DAO briefly blocks first calls to the others.
      synchronized(this) {
        // This second check is needed because another thread may have filled the field while this
        // one waited for the lock; without it two DAO instances could be built and callers would
        // hold different ones.
        if(buildingDao == null) {
          buildingDao = new BuildingDaoImpl(this);
        }
        return buildingDao;
      }
    }
  }

  /**
   * Gives access to IMAGE_TABLE. Returns the cached ImageDaoImpl, or creates it under the shared
   * lock on first use.
   */
  @Override
  public ImageDao getUserDao() {
    if (imageDao != null) {
      return imageDao;
    } else {
      synchronized(this) {
        if(imageDao == null) {
          imageDao = new ImageDaoImpl(this);
        }
        return imageDao;
      }
    }
  }

  /**
   * Gives access to INSPECT_VERIFY_TABLE through one InspectVerifyDaoImpl, built once under the
   * shared lock.
   */
  @Override
  public InspectVerifyDao getRoleDao() {
    if (inspectVerifyDao != null) {
      return inspectVerifyDao;
    } else {
      synchronized(this) {
        if(inspectVerifyDao == null) {
          inspectVerifyDao = new InspectVerifyDaoImpl(this);
        }
        return inspectVerifyDao;
      }
    }
  }

  /**
   * Gives access to LOCAL_CORRECT_TABLE. Returns the LocalCorrectDaoImpl, creating it on the first
   * call using the same two null checks as getAccountDao.
   */
  @Override
  public LocalCorrectDao getDepartmentDao() {
    if (localCorrectDao != null) {
      return localCorrectDao;
    } else {
      synchronized(this) {
        if(localCorrectDao == null) {
          localCorrectDao = new LocalCorrectDaoImpl(this);
        }
        return localCorrectDao;
      }
    }
  }

  /**
   * Gives access to LOCAL_INSPECTION_TABLE, whose key is a TEXT id, through one
   * LocalInspectionDaoImpl built lazily under the shared lock.
   */
  @Override
  public LocalInspectionDao getCheckpointDao() {
    if (localInspectionDao != null) {
      return localInspectionDao;
    } else {
      synchronized(this) {
        if(localInspectionDao == null) {
          localInspectionDao = new LocalInspectionDaoImpl(this);
        }
        return localInspectionDao;
      }
    }
  }

  /**
   * Gives access to LOCAL_VERIFY_TABLE. Returns the single LocalVerifyDaoImpl, creating it on
   * first use.
   */
  @Override
  public LocalVerifyDao getTeamDao() {
    if (localVerifyDao != null) {
      return localVerifyDao;
    } else {
      synchronized(this) {
        if(localVerifyDao == null) {
          localVerifyDao = new LocalVerifyDaoImpl(this);
        }
        return localVerifyDao;
      }
    }
  }

  /**
   * Gives access to MENU_ENTITY_TABLE through one MenuEntityDaoImpl, built lazily under the shared
   * lock.
   */
  @Override
  public MenuEntityDao getPlanDao() {
    if (menuEntityDao != null) {
      return menuEntityDao;
    } else {
      synchronized(this) {
        if(menuEntityDao == null) {
          menuEntityDao = new MenuEntityDaoImpl(this);
        }
        return menuEntityDao;
      }
    }
  }

  /**
   * Gives access to MENU_STATE_TABLE. Returns the single MenuStateDaoImpl, creating it on the
   * first call.
   */
  @Override
  public MenuStateDao getLogDao() {
    if (menuStateDao != null) {
      return menuStateDao;
    } else {
      synchronized(this) {
        if(menuStateDao == null) {
          menuStateDao = new MenuStateDaoImpl(this);
        }
        return menuStateDao;
      }
    }
  }

  /**
   * Gives access to SAFE_LEVEL_TABLE through one SafeLevelDaoImpl, built lazily under the shared
   * lock.
   */
  @Override
  public SafeLevelDao getNoticeDao() {
    if (safeLevelDao != null) {
      return safeLevelDao;
    } else {
      synchronized(this) {
        if(safeLevelDao == null) {
          safeLevelDao = new SafeLevelDaoImpl(this);
        }
        return safeLevelDao;
      }
    }
  }

  /**
   * Gives access to SAFE_PROBLEM_TABLE. Returns the single SafeProblemDaoImpl, creating it on the
   * first call.
   */
  @Override
  public SafeProblemDao getAttachmentDao() {
    if (safeProblemDao != null) {
      return safeProblemDao;
    } else {
      synchronized(this) {
        if(safeProblemDao == null) {
          safeProblemDao = new SafeProblemDaoImpl(this);
        }
        return safeProblemDao;
      }
    }
  }

  /**
   * Gives access to SAFE_RESPONSIBILITY_PEOPLE_TABLE through one SafeResponsibilityPeopleDaoImpl,
   * built lazily.
   */
  @Override
  public SafeResponsibilityPeopleDao getPhotoDao() {
    if (safeResponsibilityPeopleDao != null) {
      return safeResponsibilityPeopleDao;
    } else {
      synchronized(this) {
        if(safeResponsibilityPeopleDao == null) {
          safeResponsibilityPeopleDao = new SafeResponsibilityPeopleDaoImpl(this);
        }
        return safeResponsibilityPeopleDao;
      }
    }
  }

  /**
   * Gives access to SAFE_RESPONSIBILITY_UNIT_TABLE. Returns the single
   * SafeResponsibilityUnitDaoImpl, creating it under the shared lock.
   */
  @Override
  public SafeResponsibilityUnitDao getDiaryDao() {
    if (safeResponsibilityUnitDao != null) {
      return safeResponsibilityUnitDao;
    } else {
      synchronized(this) {
        if(safeResponsibilityUnitDao == null) {
          safeResponsibilityUnitDao = new SafeResponsibilityUnitDaoImpl(this);
        }
        return safeResponsibilityUnitDao;
      }
    }
  }

  /**
   * Gives access to SUPERVISE_BUILDING_TABLE through one SuperviseBuildingDaoImpl, built lazily
   * under the shared lock.
   */
  @Override
  public SuperviseBuildingDao getReportDao() {
    if (superviseBuildingDao != null) {
      return superviseBuildingDao;
    } else {
      synchronized(this) {
        if(superviseBuildingDao == null) {
          superviseBuildingDao = new SuperviseBuildingDaoImpl(this);
        }
        return superviseBuildingDao;
      }
    }
  }

  /**
   * Gives access to SUPERVISE_SELECTION_TABLE. Returns the single SuperviseSelectionDaoImpl,
   * creating it on the first call.
   */
  @Override
  public SuperviseSelectionDao getRiskDao() {
    if (superviseSelectionDao != null) {
      return superviseSelectionDao;
    } else {
      synchronized(this) {
        if(superviseSelectionDao == null) {
          superviseSelectionDao = new SuperviseSelectionDaoImpl(this);
        }
        return superviseSelectionDao;
      }
    }
  }

  /**
   * Gives access to SUPERVISE_CONTENT_TABLE through one SuperviseContentDaoImpl, built lazily.
   */
  @Override
  public SuperviseContentDao getInspectionDao() {
    if (superviseContentDao != null) {
      return superviseContentDao;
    } else {
      synchronized(this) {
        if(superviseContentDao == null) {
          superviseContentDao = new SuperviseContentDaoImpl(this);
        }
        return superviseContentDao;
      }
    }
  }

  /**
   * Gives access to SUPERVISE_ITEM_TABLE, whose ids SQLite assigns, through one
   * SuperviseItemDaoImpl built under the shared lock.
   */
  @Override
  public SuperviseItemDao getHazardDao() {
    if (superviseItemDao != null) {
      return superviseItemDao;
    } else {
      synchronized(this) {
        if(superviseItemDao == null) {
          superviseItemDao = new SuperviseItemDaoImpl(this);
        }
        return superviseItemDao;
      }
    }
  }

  /**
   * Gives access to DIARY_BUILDING_TABLE. Returns the single DiaryBuildingDaoImpl, creating it on
   * the first call.
   */
  @Override
  public DiaryBuildingDao getCacheDao() {
    if (diaryBuildingDao != null) {
      return diaryBuildingDao;
    } else {
      synchronized(this) {
        if(diaryBuildingDao == null) {
          diaryBuildingDao = new DiaryBuildingDaoImpl(this);
        }
        return diaryBuildingDao;
      }
    }
  }

  /**
   * Gives access to DIARY_CONTENT_TABLE through one DiaryContentDaoImpl, built lazily under the
   * shared lock.
   */
  @Override
  public DiaryContentDao getSyncDao() {
    if (diaryContentDao != null) {
      return diaryContentDao;
    } else {
      synchronized(this) {
        if(diaryContentDao == null) {
          diaryContentDao = new DiaryContentDaoImpl(this);
        }
        return diaryContentDao;
      }
    }
  }

  /**
   * Gives access to DIARY_SELECTION_TABLE. Returns the single DiarySelectionDaoImpl, creating it
   * on the first call.
   */
  @Override
  public DiarySelectionDao getTaskDao() {
    if (diarySelectionDao != null) {
      return diarySelectionDao;
    } else {
      synchronized(this) {
        if(diarySelectionDao == null) {
          diarySelectionDao = new DiarySelectionDaoImpl(this);
        }
        return diarySelectionDao;
      }
    }
  }

  /**
   * Gives access to DIARY_TEAM_TABLE through one DiaryTeamDaoImpl, built lazily under the shared
   * lock.
   */
  @Override
  public DiaryTeamDao getRecordDao() {
    if (diaryTeamDao != null) {
      return diaryTeamDao;
    } else {
      synchronized(this) {
        if(diaryTeamDao == null) {
          diaryTeamDao = new DiaryTeamDaoImpl(this);
        }
        return diaryTeamDao;
      }
    }
  }

  /**
   * Gives access to DIARY_ITEM_TABLE, the second table with SQLite-assigned ids. Returns the
   * single DiaryItemDaoImpl, creating it on first use.
   */
  @Override
  public DiaryItemDao getSettingDao() {
    if (diaryItemDao != null) {
      return diaryItemDao;
    } else {
      synchronized(this) {
        if(diaryItemDao == null) {
          diaryItemDao = new DiaryItemDaoImpl(this);
        }
        return diaryItemDao;
      }
    }
  }
}
