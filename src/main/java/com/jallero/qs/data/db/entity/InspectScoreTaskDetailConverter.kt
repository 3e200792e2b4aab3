/*
 * Serialises the three list fields of InspectScoreTaskDetailTable (inspectors, check tables and
 * organisations) to JSON text and reads them back. Each list has a to...Json and parse... pair.
 * Each parse method passes a TypeToken so that Gson builds the right element class.
 */
package com.jallero.qs.data.db.entity

import com.jallero.qs.util2.Gson
import com.google.gson.reflect.TypeToken
import com.jallero.qs.util2.toJson

object InspectScoreTaskDetailConverter {

    @JvmStatic
    fun toInspectorsJson(inspectors: List<InspectScoreTaskDetailTable.Inspector>): String {
        return inspectors.toJson()
    }

    @JvmStatic
    fun parseInspectors(jsonStr: String): List<InspectScoreTaskDetailTable.Inspector> {
        return Gson().fromJson(jsonStr, object : TypeToken<List<InspectScoreTaskDetailTable.Inspector>>() {}.type)
    }

    @JvmStatic
    fun toCheckTablesJson(checkTables: List<InspectScoreTaskDetailTable.CheckTable>): String {
        return checkTables.toJson()
    }

    @JvmStatic
    fun parseCheckTables(jsonStr: String): List<InspectScoreTaskDetailTable.CheckTable> {
        return Gson().fromJson(jsonStr, object : TypeToken<List<InspectScoreTaskDetailTable.CheckTable>>() {}.type)
    }

    /**
     * Each Org's childOrgs and isConfirm flags go into the same string. One entry therefore
     * carries its whole child list, and a changed flag is stored only when the list is serialised
     * again.
     */
    @JvmStatic
    fun toOrgsJson(orgs: List<InspectScoreTaskDetailTable.Org>): String {
        return orgs.toJson()
    }

    @JvmStatic
    fun parseOrgs(jsonStr: String): List<InspectScoreTaskDetailTable.Org> {
        return Gson().fromJson(jsonStr, object : TypeToken<List<InspectScoreTaskDetailTable.Org>>() {}.type)
    }
}
