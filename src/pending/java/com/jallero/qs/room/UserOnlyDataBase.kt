/*
 * Declares a second Room database that exposes only the OnlyAccountDao and OnlyUserDao accessors.
 */
package com.jallero.qs.room

import android.arch.persistence.room.RoomDatabase
import com.jallero.qs.room.dao.OnlyAccountDao
import com.jallero.qs.room.dao.OnlyUserDao

abstract class UserOnlyDataBase : RoomDatabase() {
    abstract fun onlyAccountDao(): OnlyAccountDao

    abstract fun onlyUserDao(): OnlyUserDao
}
