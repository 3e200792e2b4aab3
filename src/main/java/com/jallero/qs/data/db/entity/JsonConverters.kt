/*
 * Converts lists of the nested OrgProject, Problem and ProblemType types of
 * SpecialInspectTaskDetailTable to and from JSON text columns. Each encoder uses the toJson
 * extension and each decoder calls fromJson with a matching TypeToken. The two sides of each pair
 * must produce and read the same JSON shape, or stored rows will fail to load.
 */
package com.jallero.qs.data.db.entity

import android.arch.persistence.room.TypeConverter
import com.jallero.qs.util2.Gson
import com.google.gson.reflect.TypeToken
import com.jallero.qs.util2.toJson

// Room type converters that store these lists as JSON strings
object JsonConverters {

    @JvmStatic
    @TypeConverter
    fun encodeOrgProjects(list: List<SpecialInspectTaskDetailTable.OrgProject>): String {
        return list.toJson()
    }

    @JvmStatic
    @TypeConverter
    fun decodeOrgProjects(s: String): List<SpecialInspectTaskDetailTable.OrgProject> {
        // The anonymous TypeToken subclass carries the full generic List element type, so decoded
        // items are built as OrgProject rather than generic maps.
        return Gson().fromJson(
            s,
            object : TypeToken<List<SpecialInspectTaskDetailTable.OrgProject>>() {}.type
        )
    }


    @JvmStatic
    @TypeConverter
    fun encodeProblems(list: List<SpecialInspectTaskDetailTable.Problem>): String {
        return list.toJson()
    }

    @JvmStatic
    @TypeConverter
    fun decodeProblems(s: String): List<SpecialInspectTaskDetailTable.Problem> {
        return Gson().fromJson(
            s,
            object : TypeToken<List<SpecialInspectTaskDetailTable.Problem>>() {}.type
        )
    }

    @JvmStatic
    @TypeConverter
    fun encodeProblemTypes(list: List<SpecialInspectTaskDetailTable.ProblemType>): String {
        return list.toJson()
    }

    @JvmStatic
    @TypeConverter
    fun decodeProblemTypes(s: String): List<SpecialInspectTaskDetailTable.ProblemType> {
        return Gson().fromJson(
            s,
            object : TypeToken<List<SpecialInspectTaskDetailTable.ProblemType>>() {}.type
        )
    }

}
