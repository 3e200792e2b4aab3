/*
 * Converts the person, project and score table lists of a local score draft to and from JSON with
 * Gson. Each writer turns a null list into an empty string, and each reader turns null input into
 * an empty list. A new Gson instance is created on every call.
 */
package com.jallero.qs.data.db.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jallero.qs.data.db.basic.BasicOrgProjectTable
import com.jallero.qs.ui.admin.score.creator.person.PersonSelectItem
import com.jallero.qs.ui.admin.score.creator.table.ScoreTable

object ScoreListConverter {

    @JvmStatic
    fun personsToJson(list: List<PersonSelectItem>?): String {
        return if (list != null) {
            Gson().toJson(list) ?: ""
        } else {
            ""
        }
    }

    @JvmStatic
    fun personsFromJson(json: String?): List<PersonSelectItem> {
        // Only null input takes the empty-list fallback; malformed JSON makes Gson throw.
        return json?.run {
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds PersonSelectItem objects rather than generic maps.
            val persons: List<PersonSelectItem> =
                Gson().fromJson(this, object : TypeToken<List<PersonSelectItem>>() {}.type)
            persons
        } ?: listOf()
    }

    @JvmStatic
    fun projectsToJson(list: List<BasicOrgProjectTable>?): String {
        return if (list != null) {
            Gson().toJson(list) ?: ""
        } else {
            ""
        }
    }

    @JvmStatic
    fun projectsFromJson(json: String?): List<BasicOrgProjectTable> {
        return json?.run {
            val projects: List<BasicOrgProjectTable> =
                Gson().fromJson(this, object : TypeToken<List<BasicOrgProjectTable>>() {}.type)
            projects
        } ?: listOf()
    }

    @JvmStatic
    fun tablesToJson(list: List<ScoreTable>?): String {
        return if (list != null) {
            Gson().toJson(list) ?: ""
        } else {
            ""
        }
    }

    @JvmStatic
    fun tablesFromJson(json: String?): List<ScoreTable> {
        return json?.run {
            val tables: List<ScoreTable> =
                Gson().fromJson(this, object : TypeToken<List<ScoreTable>>() {}.type)
            tables
        } ?: listOf()
    }
}
