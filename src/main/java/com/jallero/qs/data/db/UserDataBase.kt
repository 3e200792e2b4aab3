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
 * Property names here do not follow their DAO types, so look DAOs up by type. For example, roleDao
 * is a ChecklistDao and unitDao is a CommentDao.
 */
abstract class  UserDataBase : RoomDatabase(){
    abstract val projectDao : ShiftDao
    abstract val profileDao : GroupDao
    abstract val taskDao : TaskDao
    abstract val memberDao : MemberDao
    abstract val recordDao : PhotoDao
    abstract val photoDao : AccountDao
    abstract val noteDao : TagDao

    abstract val sessionDao : FormDao
    abstract val cacheDao : SignatureDao

    /**
     * VoiceMatchRepository reads these two for the personnel and subcontracting-unit lists. Only
     * the id and name of each row are sent.
     */
    abstract val roleDao : ChecklistDao
    abstract val unitDao : CommentDao
    abstract val settingDao : SketchDao
    abstract val logDao : DraftDao
    abstract val syncDao : ProblemStatisticsDao
    abstract val draftDao : VisitDao

    fun localInspectionDao() = photoDao
}
