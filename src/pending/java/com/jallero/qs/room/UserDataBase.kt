/*
 * Declares a Room database whose abstract accessors each return one DAO, covering buildings, diary
 * entries, images, local inspection, correction and verification records, safety data, menu data
 * and supervision data. Callers get a DAO by calling the matching accessor on a database instance
 * and run their queries through it. Every DAO returned here works against this one database.
 */
package com.jallero.qs.room

import android.arch.persistence.room.RoomDatabase
import com.jallero.qs.room.dao.BuildingDao
import com.jallero.qs.room.dao.DiaryBuildingDao
import com.jallero.qs.room.dao.DiaryContentDao
import com.jallero.qs.room.dao.DiaryItemDao
import com.jallero.qs.room.dao.DiarySelectionDao
import com.jallero.qs.room.dao.DiaryTeamDao
import com.jallero.qs.room.dao.ImageDao
import com.jallero.qs.room.dao.InspectVerifyDao
import com.jallero.qs.room.dao.LocalCorrectDao
import com.jallero.qs.room.dao.LocalInspectionDao
import com.jallero.qs.room.dao.LocalVerifyDao
import com.jallero.qs.room.dao.MenuEntityDao
import com.jallero.qs.room.dao.MenuStateDao
import com.jallero.qs.room.dao.SafeLevelDao
import com.jallero.qs.room.dao.SafeProblemDao
import com.jallero.qs.room.dao.SafeResponsibilityPeopleDao
import com.jallero.qs.room.dao.SafeResponsibilityUnitDao
import com.jallero.qs.room.dao.SuperviseBuildingDao
import com.jallero.qs.room.dao.SuperviseContentDao
import com.jallero.qs.room.dao.SuperviseItemDao
import com.jallero.qs.room.dao.SuperviseSelectionDao

/**
 * Accessor names do not follow the DAO they return, so choose an accessor by its return type. For
 * example, accountDao() yields BuildingDao and roleDao() yields InspectVerifyDao.
 */
abstract class UserDataBase : RoomDatabase() {
    abstract fun accountDao(): BuildingDao

    abstract fun cacheDao(): DiaryBuildingDao

    abstract fun recordDao(): DiaryTeamDao

    abstract fun taskDao(): DiarySelectionDao

    abstract fun syncDao(): DiaryContentDao

    abstract fun settingDao(): DiaryItemDao

    abstract fun userDao(): ImageDao

    abstract fun departmentDao(): LocalCorrectDao

    abstract fun teamDao(): LocalVerifyDao

    abstract fun checkpointDao(): LocalInspectionDao

    abstract fun diaryDao(): SafeResponsibilityUnitDao

    abstract fun photoDao(): SafeResponsibilityPeopleDao

    abstract fun attachmentDao(): SafeProblemDao

    abstract fun noticeDao(): SafeLevelDao

    abstract fun planDao(): MenuEntityDao

    abstract fun logDao(): MenuStateDao

    abstract fun riskDao(): SuperviseSelectionDao

    abstract fun hazardDao(): SuperviseItemDao

    abstract fun reportDao(): SuperviseBuildingDao

    abstract fun inspectionDao(): SuperviseContentDao

    abstract fun roleDao(): InspectVerifyDao
}
