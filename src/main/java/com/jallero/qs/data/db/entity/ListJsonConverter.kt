/*
 * Room converters, applied through @TypeConverters on LocalSpecialInspectTable, that turn person,
 * project and problem lists into Gson JSON text and back. Each pair writes a null list as an empty
 * string and reads a null column as an empty list.
 */
package com.jallero.qs.data.db.entity

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jallero.qs.data.db.basic.BasicOrgProjectTable
import com.jallero.qs.data.db.basic.BasicPersonEntity
import com.jallero.qs.data.db.basic.BasicProblemTable

/**
 * Room converters that store entity lists as JSON strings.
 */
object ListJsonConverter {

    /**
     * Performs the same conversion as PersonListConverter.personsToJson, so person columns written
     * by either converter share one JSON format.
     */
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
        // The anonymous TypeToken subclass keeps the generic element type that erasure would
        // otherwise drop, so Gson builds the declared entity class rather than generic maps.
        return json?.let {
            Gson().fromJson<List<BasicPersonEntity>>(json, object : TypeToken<List<BasicPersonEntity>>() {}.type)
        } ?: emptyList()
    }

    @TypeConverter
    @JvmStatic
    fun projectsToJson(orgProjects: List<BasicOrgProjectTable>?): String {
        return orgProjects?.let {
            Gson().toJson(it) ?: ""
        } ?: ""
    }

    @TypeConverter
    @JvmStatic
    fun projectsFromJson(json: String?): List<BasicOrgProjectTable> {
        return json?.let {
            Gson().fromJson<List<BasicOrgProjectTable>>(json, object : TypeToken<List<BasicOrgProjectTable>>() {}.type)
        } ?: emptyList()
    }

    @TypeConverter
    @JvmStatic
    fun problemsToJson(problems: List<BasicProblemTable>?): String {
        return problems?.let {
            Gson().toJson(problems) ?: ""
        } ?: ""
    }

    @TypeConverter
    @JvmStatic
    fun problemsFromJson(json: String?): List<BasicProblemTable> {
        return json?.let {
            Gson().fromJson<List<BasicProblemTable>>(json, object : TypeToken<List<BasicProblemTable>>() {}.type)
        } ?: emptyList()
    }
}
