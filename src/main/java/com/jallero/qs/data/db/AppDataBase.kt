package com.jallero.qs.data.db

import android.arch.persistence.room.RoomDatabase
import com.jallero.qs.data.db.dao.LabelDao

/**
 * The label DAO is reachable only through usageDao.
 */
abstract class AppDataBase : RoomDatabase(){
    abstract val usageDao : LabelDao
}
