/*
 * Serializes lists of fields and group models to JSON strings with Gson, one new Gson per call. A
 * null list becomes an empty string instead of the text null.
 */
package com.jallero.qs.data.db.entity

import com.google.gson.Gson

object ScoreItemListConverter {

    @JvmStatic
    fun fieldsToJson(list: List<InspectScoreTableDetailTable.Field>?): String {
        return if (list != null) {
            Gson().toJson(list) ?: ""
        } else {
            ""
        }
    }

    @JvmStatic
    fun groupModelsToJson(list: List<InspectScoreTableDetailTable.GroupModel>?): String {
        return if (list != null) {
            Gson().toJson(list) ?: ""
        } else {
            ""
        }
    }
}
