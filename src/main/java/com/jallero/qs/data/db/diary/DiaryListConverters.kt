/*
 * Room type converters turning DiaryItemTable's Content and JiShi lists into Gson JSON text and
 * back. Each call builds a fresh Gson, and TypeToken keeps the element type that generic erasure
 * drops, so items decode as Content or JiShi rather than maps.
 */
package com.jallero.qs.data.db.diary

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

// Stores the diary item lists as JSON strings.
class DiaryListConverters {

    companion object {

        @TypeConverter
        @JvmStatic
        fun contentToJson(list : List<DiaryItemTable.Content>?) : String {
            // A null list is stored as an empty string rather than a null column.
            return list?.let { Gson().toJson(it) } ?: ""
        }

        @TypeConverter
        @JvmStatic
        fun contentFromJson(str : String?) : List<DiaryItemTable.Content> {
            // A null column reads back as an empty list, never null.
            return str?.let {
                Gson().fromJson<List<DiaryItemTable.Content>>(
                    it, object : TypeToken<List<DiaryItemTable.Content>>() {}.type
                )
            } ?: ArrayList()
        }

        @TypeConverter
        @JvmStatic
        fun jiShiToJson(list : List<DiaryItemTable.JiShi>?) : String {
            // A null list is stored as an empty string rather than a null column.
            return list?.let { Gson().toJson(it) } ?: ""
        }

        @TypeConverter
        @JvmStatic
        fun jiShiFromJson(str : String?) : List<DiaryItemTable.JiShi> {
            // A null column reads back as an empty list, never null.
            return str?.let {
                Gson().fromJson<List<DiaryItemTable.JiShi>>(
                    it, object : TypeToken<List<DiaryItemTable.JiShi>>() {}.type
                )
            } ?: ArrayList()
        }
    }
}
