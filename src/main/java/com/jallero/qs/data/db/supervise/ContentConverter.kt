/*
 * Converts lists of SuperviseItemTable.Content to and from JSON text with Gson, so the whole list
 * can be stored as a single string.
 */
package com.jallero.qs.data.db.supervise

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ContentConverter {
    companion object {

        @JvmStatic
        fun toJson(list: List<SuperviseItemTable.Content>?): String {
            // A null list is stored as an empty string.
            return list?.run {
                Gson().toJson(this)
            } ?: ""
        }

        @JvmStatic
        fun fromJson(text: String?): List<SuperviseItemTable.Content> {
            // A null text gives a new empty list.
            return text?.run {
                val type = object : TypeToken<List<SuperviseItemTable.Content>>() {}.type
                Gson().fromJson<List<SuperviseItemTable.Content>>(this, type)
            } ?: arrayListOf()
        }
    }
}
