/*
 * Gson model of a scored check table, holding its inspector, total score, field values and groups
 * of scored items, plus an extension that turns it into the local InspectScoreTableResultTable.
 * The converter keeps only ids, values and the total score, and the caller supplies the table,
 * task and organization ids.
 */
package com.jallero.qs.data.remote.gson.response.score

import com.google.gson.annotations.SerializedName
import com.jallero.qs.data.db.entity.InspectScoreTableResultTable

data class CheckTableResult(
    @SerializedName("Id") var id: Int = 0,
    @SerializedName("OrgName") var orgName: String = "",
    @SerializedName("TableName") var tableName: String = "",
    @SerializedName("Inspector") var inspector: String = "",
    @SerializedName("Score") var score: Double = 0.0,
    @SerializedName("Fields") var fields: List<Field> = emptyList(),
    @SerializedName("GroupModels") var groupModels: List<GroupModel> = emptyList()
) {
    data class Field(
        @SerializedName("Id") var id: Long = 0,
        @SerializedName("Name") var name: String = "",
        @SerializedName("Value") var value: String = ""
    )

    data class GroupModel(
        @SerializedName("Id") var id: Int = 0,
        @SerializedName("Name") var name: String = "",
        @SerializedName("ItemModels") var itemModels: List<ItemModel> = emptyList()
    ) {
        data class ItemModel(
            @SerializedName("Id") var id: Long = 0,
            @SerializedName("Name") var name: String = "",
            @SerializedName("Score") var score: Float = 0f,
            @SerializedName("Value") var value: Float = 0f,
            @SerializedName("Descriptions") var descriptions: List<Any> = emptyList()
        )
    }
}

/**
 * Converts the table into its local form; the items of all groups are flattened into one list.
 */
fun CheckTableResult.toScoreResultTable(tableId:Long, taskId:Long, organizationId: Long): InspectScoreTableResultTable {
    // Each field keeps only its id and value, so the field name is not carried into the local row.
    val fields = this.fields.map { InspectScoreTableResultTable.CheckFieldResult(it.id, it.value) }
    val items = mutableListOf<InspectScoreTableResultTable.CheckItemResult>()
    groupModels.forEach {
        it.itemModels.forEach {
            // Items are appended group by group in response order, and each keeps only its id and
            // value while its score and descriptions are dropped.
            items.add(InspectScoreTableResultTable.CheckItemResult(it.id,it.value))
        }
    }

    // The Double score is narrowed to Float, and the tableId argument is used where the response's
    // own id might be expected.
    return InspectScoreTableResultTable(tableId,taskId,organizationId,score.toFloat(),fields,items)
}
