/*
 * Opens a Room database for a given file name and caches it, so every caller using the same name
 * shares one UserOnlyDataBase. getInstance checks a process-wide map and builds a new holder only
 * on a miss. The constructor registers a chain of migrations, each moving the schema up one
 * version from 1 to 11 with raw SQL DDL. When a file is opened, Room runs the steps between its
 * stored version and the current one in order. getDatabaseFileName builds a per-user file name
 * that callers can pass as dbName.
 */
package com.jallero.qs.data.db

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.Room
import android.arch.persistence.room.migration.Migration
import android.content.Context
import java.util.concurrent.ConcurrentHashMap

class DatabaseHolder private constructor(context: Context, dbName: String) {
    companion object {
        private val instances = ConcurrentHashMap<String, DatabaseHolder>()

        /**
         * Returns the cached holder for dbName, or builds one and stores it. The context of a
         * later call with the same name is ignored, because the first holder already owns its
         * database. Two threads racing on a new name serialize on the companion's lock, so only
         * one Room builder runs per name.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, dbName: String): DatabaseHolder =
                instances[dbName] ?: DatabaseHolder(context, dbName).also { instances.put(dbName, it) }


        /**
         * Puts the user name between a fixed prefix and the .db suffix. For example, userName "u1"
         * gives "bgy_com.jallero.qs-u1.db", so each user gets a separate database file.
         */
        @JvmStatic
        fun getDatabaseFileName(userName: String): String = "bgy_com.jallero.qs-${userName}.db"

    }

    /**
     * Assigned once in init and never replaced, so every holder exposes one database object for
     * its whole lifetime.
     */
    val database: UserOnlyDataBase

    /**
     * Each migration's two arguments are its from and to versions, and together they form the
     * consecutive chain 1->2 through 10->11. For example, a file at version 4 runs 4->5, 5->6 and
     * so on up to 10->11 in sequence. A new schema version needs a new pair, such as (11, 12),
     * added here and registered in init.
     */
    private val projectMigration = ProjectTableMigration(1, 2)
    private val basicSelectionMigration = BasicSelectionMigration(2, 3)
    private val specialInspectMigration = SpecialInspectMigration(3, 4)
    private val safeProjectSummaryMigration = SafeProjectSummaryMigration(4, 5)
    private val inspectScoreMigration = InspectScoreMigration(5, 6)
    private val projectDataVersionMigration = ProjectDataVersionMigration(6, 7)
    private val inspectScoreTaskDetailMigration = InspectScoreTaskDetailMigration(7, 8)
    private val teamMigration = TeamMigration(8, 9)
    private val managerProjectMigration = ManagerProjectMigration(9, 10)
    private val messageStateMigration = MessageStateMigration(10, 11)

    /**
     * Only applicationContext reaches the builder, so the cached holder does not keep a
     * shorter-lived context alive. allowMainThreadQueries lets DAO calls run on the UI thread.
     * fallbackToDestructiveMigration makes Room drop and recreate the tables instead of failing
     * when no registered path covers a version gap.
     */
    init {
        // Migrations are registered in version order, 1 -> 11
        database = Room.databaseBuilder(context.applicationContext, UserOnlyDataBase::class.java, dbName)
                .addMigrations(projectMigration)
                .addMigrations(basicSelectionMigration)
                .addMigrations(specialInspectMigration)
                .addMigrations(safeProjectSummaryMigration)
                .addMigrations(inspectScoreMigration)
                .addMigrations(projectDataVersionMigration)
                .addMigrations(inspectScoreTaskDetailMigration)
                .addMigrations(teamMigration)
                .addMigrations(managerProjectMigration)
                .addMigrations(messageStateMigration)
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
    }

    /**
     * Version 1 to 2 replaces the organization table with PROJECT_TABLE. Rows from the dropped
     * table are not copied, so project data must be fetched again.
     */
    private class ProjectTableMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE ORGANIZATION_TABLE")

            // The composite key (id, type) lets the same id appear once per type.
            database.execSQL("CREATE TABLE IF NOT EXISTS `PROJECT_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `image` TEXT NOT NULL, PRIMARY KEY(`id`, `type`))")
        }
    }

    /**
     * Version 2 to 3 adds six lookup tables for selections, problems, org persons and org
     * projects. Because each CREATE uses IF NOT EXISTS, it leaves a table alone if it already
     * exists.
     */
    private class BasicSelectionMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `BASIC_SELECTION_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `level` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `BASIC_SELECTION_LEVEL_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")

            database.execSQL("CREATE TABLE IF NOT EXISTS `BASIC_PROBLEM_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `safeLevel` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `BASIC_PROBLEM_TYPE_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")

            database.execSQL("CREATE TABLE IF NOT EXISTS `BASIC_ORG_PERSON_TABLE` (`ordId` INTEGER NOT NULL, `orgName` TEXT NOT NULL, `persons` TEXT NOT NULL, PRIMARY KEY(`ordId`))")
            // Unlike in PROJECT_TABLE, image here is nullable, and the key is again (id, type).
            database.execSQL("CREATE TABLE IF NOT EXISTS `BASIC_ORG_PROJECT_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `parendId` INTEGER NOT NULL, `image` TEXT, PRIMARY KEY(`id`, `type`))")
        }
    }

    /**
     * Version 3 to 4 drops and recreates BASIC_ORG_PROJECT_TABLE with the same definition as in
     * 2->3, which clears its rows. It also adds the local special-inspection, special task, task
     * detail and project data state tables.
     */
    private class SpecialInspectMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE BASIC_ORG_PROJECT_TABLE")

            database.execSQL("CREATE TABLE IF NOT EXISTS `BASIC_ORG_PROJECT_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `parendId` INTEGER NOT NULL, `image` TEXT, PRIMARY KEY(`id`, `type`))")

            // The AUTOINCREMENT id is assigned locally, while uuid is a separate text column.
            database.execSQL("CREATE TABLE IF NOT EXISTS `LOCAL_SPECIAL_TABLE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `title` TEXT NOT NULL, `type` INTEGER NOT NULL, `projects` TEXT NOT NULL, `persons` TEXT NOT NULL, `problems` TEXT NOT NULL, `uploaded` INTEGER NOT NULL, `createDate` INTEGER NOT NULL)")

            database.execSQL("CREATE TABLE IF NOT EXISTS `SPECIAL_INSPECT_TASK_TABLE` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `createUser` TEXT NOT NULL, `orgName` TEXT NOT NULL, `canToEnded` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            // Keyed by taskId alone, so each task holds one detail row, and a second insert for
            // the same task conflicts on the primary key.
            database.execSQL("CREATE TABLE IF NOT EXISTS `SPECIAL_INSPECT_TASK_DETAIL_TABLE` (`taskId` INTEGER NOT NULL, `orgProjects` TEXT NOT NULL, `problems` TEXT NOT NULL, `problemTypes` TEXT NOT NULL, PRIMARY KEY(`taskId`))")

            database.execSQL("CREATE TABLE IF NOT EXISTS `BASIC_PROJECT_DATA_STATE_TABLE` (`projectId` INTEGER NOT NULL, `complete` INTEGER NOT NULL, PRIMARY KEY(`projectId`))")
        }
    }

    /**
     * Version 4 to 5 adds one summary table keyed by (projectId, type). The percentage columns are
     * REAL and the counts are INTEGER.
     */
    class SafeProjectSummaryMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `SAFE_PROJECT_SUMMARY_TABLE` (`projectId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `projectName` TEXT NOT NULL, `countOfCompanyCreated` INTEGER NOT NULL, `countOfBranchCompanyCreated` INTEGER NOT NULL, `countOfProjectCreated` INTEGER NOT NULL, `percentageOfProjectCreated` REAL NOT NULL, `countOfFinishOnTime` INTEGER NOT NULL, `countOfOverdue` INTEGER NOT NULL, `percentageOfFinishOnTime` REAL NOT NULL, `summaryByCategory` TEXT NOT NULL, `percentageOfUploadOnTime` REAL NOT NULL, `countOfUploadOnTime` INTEGER NOT NULL, `countOfAllSafe` INTEGER NOT NULL, PRIMARY KEY(`projectId`, `type`))")
        }
    }

    /**
     * Version 5 to 6 adds eight tables. These cover score check lists, locally created scores,
     * score tasks and their details, score table definitions and results, and the basic version
     * and material type tables.
     */
    class InspectScoreMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `INSPECT_SCORE_CHECK_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")

            database.execSQL("CREATE TABLE IF NOT EXISTS `LOCAL_INSPECT_SCORE_TABLE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `title` TEXT NOT NULL, `projects` TEXT NOT NULL, `persons` TEXT NOT NULL, `tables` TEXT NOT NULL, `createDate` INTEGER NOT NULL)")

            database.execSQL("CREATE TABLE IF NOT EXISTS `INSPECT_SCORE_TASK_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `creator` TEXT NOT NULL, `creatorOrg` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `creatorId` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `INSPECT_SCORE_TASK_DETAIL_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `creator` TEXT NOT NULL, `creatorOrg` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `type` INTEGER NOT NULL, `inspectors` TEXT NOT NULL, `checkTables` TEXT NOT NULL, `orgs` TEXT NOT NULL, PRIMARY KEY(`id`))")

            database.execSQL("CREATE TABLE IF NOT EXISTS `INSPECT_SCORE_TABLE_DETAIL_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `fields` TEXT NOT NULL, `groupModels` TEXT NOT NULL, PRIMARY KEY(`id`))")
            // The three-column key stores at most one result per combination of table, task and
            // organization.
            database.execSQL("CREATE TABLE IF NOT EXISTS `INSPECT_SCORE_TABLE_RESULT_TABLE` (`tableId` INTEGER NOT NULL, `taskId` INTEGER NOT NULL, `organizationId` INTEGER NOT NULL, `totalScore` REAL NOT NULL, `checkFieldResults` TEXT NOT NULL, `checkItemResults` TEXT NOT NULL, PRIMARY KEY(`tableId`, `taskId`, `organizationId`))")

            // Keyed by name, so each named item keeps a single version number.
            database.execSQL("CREATE TABLE IF NOT EXISTS `BASIC_VERSION_TABLE` (`name` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`name`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `MATERIAL_TYPE_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        }
    }

    /**
     * Version 6 to 7 adds one version number per project, keyed by projectId.
     */
    class ProjectDataVersionMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `BASIC_PROJECT_DATA_VERSION_TABLE` (`projectId` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`projectId`))")
        }
    }

    /**
     * Version 7 to 8 drops INSPECT_SCORE_TASK_DETAIL_TABLE and recreates it with the same column
     * list used in 5->6. Any cached task detail rows are discarded and must be loaded again.
     */
    class InspectScoreTaskDetailMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE `INSPECT_SCORE_TASK_DETAIL_TABLE`")
            database.execSQL("CREATE TABLE IF NOT EXISTS `INSPECT_SCORE_TASK_DETAIL_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `creator` TEXT NOT NULL, `creatorOrg` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `type` INTEGER NOT NULL, `inspectors` TEXT NOT NULL, `checkTables` TEXT NOT NULL, `orgs` TEXT NOT NULL, PRIMARY KEY(`id`))")
        }
    }

    /**
     * Version 8 to 9 adds a table of team ids and names.
     */
    class TeamMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `TEAM_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        }
    }

    /**
     * Version 9 to 10 adds a table of manager project ids and names.
     */
    class ManagerProjectMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `MANAGER_PROJECT_TABLE` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        }
    }

    /**
     * Version 10 to 11 adds a table holding only message ids. Each message has at most one row.
     */
    class MessageStateMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `MESSAGE_STATE_TABLE` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        }
    }

}
