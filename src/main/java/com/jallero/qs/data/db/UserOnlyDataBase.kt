/*
 * Declares a second RoomDatabase subclass whose abstract properties expose its DAOs. Plain
 * accessor functions then return those same properties under other names. Several accessors share
 * one target property, and an accessor's name often does not match its DAO type. A change to one
 * property's type therefore reaches every alias that returns it.
 */
package com.jallero.qs.data.db

import android.arch.persistence.room.RoomDatabase
import com.jallero.qs.data.db.dao.AttachmentDao
import com.jallero.qs.data.db.dao.CategoryDao
import com.jallero.qs.data.db.dao.ContactDao
import com.jallero.qs.data.db.dao.CounterDao
import com.jallero.qs.data.db.dao.DrawingDao
import com.jallero.qs.data.db.dao.HistoryDao
import com.jallero.qs.data.db.dao.ImageDao
import com.jallero.qs.data.db.dao.ItemDao
import com.jallero.qs.data.db.dao.LocationDao
import com.jallero.qs.data.db.dao.LogDao
import com.jallero.qs.data.db.dao.MeasureDao
import com.jallero.qs.data.db.dao.NoteDao
import com.jallero.qs.data.db.dao.PhotoLinkDao
import com.jallero.qs.data.db.dao.ProjectDao
import com.jallero.qs.data.db.dao.RecipientDao
import com.jallero.qs.data.db.dao.RecordDao
import com.jallero.qs.data.db.dao.ReportDao
import com.jallero.qs.data.db.dao.RouteDao
import com.jallero.qs.data.db.dao.ScheduleDao
import com.jallero.qs.data.db.dao.SettingDao
import com.jallero.qs.data.db.dao.SiteDao
import com.jallero.qs.data.db.dao.SurveyDao
import com.jallero.qs.data.db.dao.SyncRecordDao
import com.jallero.qs.data.db.dao.ZoneDao
import com.jallero.qs.data.db.dao.ExportDao as ExportDaoAlias

/**
 * Each property is named after the class that implements its DAO type, not after the type. For
 * example, inspectScoreTaskDetailDao is a LocationDao (InspectScoreTaskDetailDaoImpl) and
 * messageStateDao is a CounterDao (MessageStateDaoImpl).
 */
abstract class  UserOnlyDataBase : RoomDatabase(){
    /**
     * This property backs both locationDao and taskDao below, so both accessors return a
     * LocationDao.
     */
    abstract val inspectScoreTaskDetailDao : LocationDao
    abstract val inspectScoreTableDetailDao : SyncRecordDao
    abstract val inspectScoreTableResultDao : ReportDao
    abstract val basicVersionDao : SettingDao
    abstract val materialTypeDao : RouteDao
    abstract val projectDataVersionDao : ZoneDao
    abstract val teamDao : RecipientDao
    abstract val managerProjectDao : ProjectDao
    abstract val messageStateDao : CounterDao
    abstract val pushMessageDao : CategoryDao
    abstract val statisticsDataDao : PhotoLinkDao
    abstract val projectDao : ContactDao
    abstract val selectionItemDao : ImageDao
    /**
     * ExportDao is imported under the alias ExportDaoAlias, so selectionLevelDao returns an
     * ExportDao.
     */
    abstract val selectionLevelDao : ExportDaoAlias
    abstract val basicProblemDao : RecordDao
    abstract val basicProblemTypeDao : HistoryDao
    abstract val basicOrgPersonDao : SurveyDao
    abstract val localSpecialDao : NoteDao
    /**
     * This LogDao is returned by three accessors below: budgetDao, organizationDao and logDao.
     */
    abstract val basicOrgProjectDao : LogDao
    abstract val specialInspectTaskDao : DrawingDao
    abstract val basicProjectDataStateDao : SiteDao
    abstract val specialInspectTaskDetailDao : MeasureDao
    abstract val inspectScoreCheckDao : ScheduleDao
    abstract val localInspectScoreDao : AttachmentDao
    abstract val inspectScoreTaskDao : ItemDao

    // Names the screens use for the DAOs above
    fun basicFlagDao() = basicProjectDataStateDao
    fun projectInfoDao() = basicProjectDataStateDao
    fun projectDownloadDao() = basicProjectDataStateDao
    fun orgPersonDao() = basicOrgPersonDao
    /**
     * inspectItemDao returns basicProblemDao, a RecordDao. Likewise, checkTableDao returns a
     * ScheduleDao and inspectScoreDao returns an AttachmentDao.
     */
    fun inspectItemDao() = basicProblemDao
    fun checkTableDao() = inspectScoreCheckDao
    fun inspectScoreDao() = localInspectScoreDao
    fun locationDao() = inspectScoreTaskDetailDao
    fun taskDao() = inspectScoreTaskDetailDao
    /**
     * Both localSpecialInspectDao and specialInspectDao return localSpecialDao, a NoteDao.
     * specialTaskDao returns the separate DrawingDao held in specialInspectTaskDao.
     */
    fun localSpecialInspectDao() = localSpecialDao
    fun specialInspectDao() = localSpecialDao
    fun budgetDao() = basicOrgProjectDao
    fun organizationDao() = basicOrgProjectDao
    fun logDao() = basicOrgProjectDao
    fun specialTaskDao() = specialInspectTaskDao
    /**
     * Returns statisticsDataDao, a PhotoLinkDao, not the ProblemStatisticsDao held by
     * UserDataBase.
     */
    fun statisticsDao() = statisticsDataDao
    /**
     * Returns projectDao, a ContactDao: the DAO itself, not a list.
     */
    fun listFlags() = projectDao
}
