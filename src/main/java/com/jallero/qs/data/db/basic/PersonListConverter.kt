/*
 * Room type converter that stores a person list as one Gson JSON string and parses it back; a null
 * list is written as an empty string, and a null column reads as an empty list.
 */
package com.jallero.qs.data.db.basic

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object PersonListConverter {

    @TypeConverter
    @JvmStatic
    fun personsToJson(persons: List<BasicPersonEntity>?): String {
        return persons?.let {
            Gson().toJson(it) ?: ""
        } ?: ""
    }

    @TypeConverter
    @JvmStatic
    fun personsFromJson(json: String?): List<BasicPersonEntity> {
        return json?.let {
            Gson().fromJson<List<BasicPersonEntity>>(json, object : TypeToken<List<BasicPersonEntity>>() {}.type)
        } ?: emptyList()
    }
}
