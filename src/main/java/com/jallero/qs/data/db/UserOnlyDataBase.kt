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
 * Property names do not follow their DAO types, so look DAOs up by type. For example, workerDao is
 * a LocationDao and checklistDao is a CounterDao.
 */
abstract class  UserOnlyDataBase : RoomDatabase(){
    abstract val workerDao : LocationDao
    abstract val companyDao : SyncRecordDao
    abstract val departmentDao : ReportDao
    abstract val contractDao : SettingDao
    abstract val inspectionDao : RouteDao
    abstract val attachmentDao : ZoneDao
    abstract val scheduleDao : RecipientDao
    abstract val reportDao : ProjectDao
    abstract val checklistDao : CounterDao
    abstract val accountDao : CategoryDao
    abstract val messageDao : PhotoLinkDao
    abstract val notificationDao : ContactDao
    abstract val tagDao : ImageDao
    /**
     * ExportDao is imported under the alias ExportDaoAlias, so fileDao returns an ExportDao.
     */
    abstract val fileDao : ExportDaoAlias
    abstract val albumDao : RecordDao
    abstract val formDao : HistoryDao
    abstract val quotaDao : SurveyDao
    abstract val paymentDao : NoteDao
    abstract val budgetDao : LogDao
    abstract val labelDao : DrawingDao
    abstract val historyDao : SiteDao
    abstract val versionDao : MeasureDao
    abstract val preferenceDao : ScheduleDao
    abstract val groupDao : AttachmentDao
    abstract val statusDao : ItemDao

    // Names the screens use for the DAOs above
    fun basicFlagDao() = historyDao
    fun projectInfoDao() = historyDao
    fun projectDownloadDao() = historyDao
    fun orgPersonDao() = quotaDao
    fun basicOrgPersonDao() = quotaDao
    fun basicProblemDao() = albumDao
    fun inspectItemDao() = albumDao
    fun checkTableDao() = preferenceDao
    fun inspectScoreDao() = groupDao
    fun localInspectScoreDao() = groupDao
    fun inspectScoreTaskDao() = statusDao
    fun locationDao() = workerDao
    fun taskDao() = workerDao
    fun inspectScoreTableDetailDao() = companyDao
    fun inspectScoreTableResultDao() = departmentDao
    fun localSpecialInspectDao() = paymentDao
    fun specialInspectDao() = paymentDao
    fun budgetDao() = budgetDao
    fun organizationDao() = budgetDao
    fun logDao() = budgetDao
    fun specialInspectTaskDao() = labelDao
    fun specialTaskDao() = labelDao
    fun specialInspectTaskDetailDao() = versionDao
    fun statisticsDao() = messageDao
    fun listFlags() = notificationDao
}
