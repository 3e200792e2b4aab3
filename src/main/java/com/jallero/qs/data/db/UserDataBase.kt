/*
 * Declares a RoomDatabase subclass that hands out its DAOs through abstract properties, so callers
 * reach this database's tables through one instance. A property's DAO type, not its name, decides
 * which queries it offers.
 */
package com.jallero.qs.data.db

import android.arch.persistence.room.RoomDatabase
import com.jallero.qs.data.db.dao.ChecklistDao
import com.jallero.qs.data.db.dao.CommentDao
import com.jallero.qs.data.db.dao.DraftDao
import com.jallero.qs.data.db.dao.FormDao
import com.jallero.qs.data.db.dao.GroupDao
import com.jallero.qs.data.db.dao.MemberDao
import com.jallero.qs.data.db.dao.PhotoDao
import com.jallero.qs.data.db.dao.ProblemStatisticsDao
import com.jallero.qs.data.db.dao.ShiftDao
import com.jallero.qs.data.db.dao.SignatureDao
import com.jallero.qs.data.db.dao.SketchDao
import com.jallero.qs.data.db.dao.TagDao
import com.jallero.qs.data.db.dao.TaskDao
import com.jallero.qs.data.db.dao.AccountDao
import com.jallero.qs.data.db.dao.VisitDao

/**
 * Each property is named after the class that implements its DAO type, not after the type. For
 * example, safeResponsibilityPeopleDao is a ChecklistDao (SafeResponsibilityPeopleDaoImpl) and
 * safeResponsibilityUnitDao is a CommentDao (SafeResponsibilityUnitDaoImpl).
 */
abstract class  UserDataBase : RoomDatabase(){
    abstract val menuEntityDao : ShiftDao
    abstract val imageDao : GroupDao
    abstract val inspectVerifyDao : TaskDao
    abstract val safeLevelDao : MemberDao
    abstract val localCorrectDao : PhotoDao
    abstract val inspectionDao : AccountDao
    abstract val localVerifyDao : TagDao

    abstract val buildingDao : FormDao
    abstract val safeValidatePeopleDao : SignatureDao

    /**
     * VoiceMatchRepository reads every row from this ChecklistDao and from the CommentDao below
     * through observeAll. It keeps only each row's id and name for the voice-match request.
     */
    abstract val safeResponsibilityPeopleDao : ChecklistDao
    abstract val safeResponsibilityUnitDao : CommentDao
    abstract val superviseItemDao : SketchDao
    abstract val diaryItemDao : DraftDao
    abstract val problemStatisticsDao : ProblemStatisticsDao
    abstract val materialRecordDao : VisitDao

    /**
     * Returns inspectionDao, so this accessor yields an AccountDao under a second name. Changing
     * that property's type changes this return type too.
     */
    fun localInspectionDao() = inspectionDao
}
