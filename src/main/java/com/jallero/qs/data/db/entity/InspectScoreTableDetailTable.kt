/*
 * Describes a score table as a tree: the table owns fields and groups, each group owns scored
 * items, and each item owns description texts. Each child also repeats its parent's id in
 * checkTableId, checkItemGroupId or checkItemId, so every level can be stored or matched flat
 * without its parent.
 */
package com.jallero.qs.data.db.entity

data class InspectScoreTableDetailTable(
    val id: Long,
    val name: String,
    val fields: List<Field>,
    val groupModels: List<GroupModel>
) {

    companion object

    data class Field(
        val id: Long,
        val name: String,
        val checkTableId: Long
    )

    data class GroupModel(
        val id: Long,
        val name: String,
        val checkTableId: Long,
        val itemModels: List<ItemModel>
    ) {

        data class ItemModel(
            val id: Long,
            val name: String,
            val score: Int,
            val checkItemGroupId: Long,
            val descriptionModels: List<DescriptionModel>
        ) {

            data class DescriptionModel(
                val id: Long,
                val text: String,
                val checkItemId: Long
            )

        }

    }

}
