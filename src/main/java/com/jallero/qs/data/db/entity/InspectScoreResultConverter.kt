/*
 * Turns the two result lists of InspectScoreTableResultTable into JSON strings and back, so each
 * list can be stored as one text value. Each to...Json method pairs with a parse... method that
 * reads its output.
 */
package com.jallero.qs.data.db.entity

import com.jallero.qs.util2.Gson
import com.google.gson.reflect.TypeToken
import com.jallero.qs.util2.toJson

object InspectScoreResultConverter {
    @JvmStatic
    fun toCheckFieldResultsJson(checkFieldResults: List<InspectScoreTableResultTable.CheckFieldResult>): String {
        return checkFieldResults.toJson()
    }

    @JvmStatic
    fun parseCheckFieldResults(jsonStr: String): List<InspectScoreTableResultTable.CheckFieldResult> {
        // The anonymous TypeToken subclass keeps the full generic List type at runtime. Without
        // it, Gson could not tell that the elements should be built as CheckFieldResult.
        return Gson().fromJson(jsonStr, object : TypeToken<List<InspectScoreTableResultTable.CheckFieldResult>>() {}.type)
    }

    @JvmStatic
    fun toCheckItemResultsJson(checkItemResults: List<InspectScoreTableResultTable.CheckItemResult>): String {
        return checkItemResults.toJson()
    }

    @JvmStatic
    fun parseCheckItemResults(jsonStr: String): List<InspectScoreTableResultTable.CheckItemResult> {
        return Gson().fromJson(jsonStr, object : TypeToken<List<InspectScoreTableResultTable.CheckItemResult>>() {}.type)
    }
}
