/*
 * Converts a remote CheckTableDetail response tree into the InspectScoreTableDetailTable entity
 * tree, with one extension function per level. toCheckTable maps the fields and groups, each group
 * maps its items, and each item maps its description models, so one top-level call copies the
 * whole nesting. Lists keep their order and size, and an empty list becomes an empty list.
 */
package com.jallero.qs.data.db.entity

import com.jallero.qs.data.remote.gson.response.score.CheckTableDetail

fun CheckTableDetail.Field.toCheckField() = InspectScoreTableDetailTable.Field(id, name, checkTableId)

fun CheckTableDetail.GroupModel.ItemModel.DescriptionModel.toCheckDescription() =
    InspectScoreTableDetailTable.GroupModel.ItemModel.DescriptionModel(
        id, text, checkItemId
    )

/**
 * Arguments are positional, so their order must match the entity constructor. The parent id
 * checkItemGroupId is copied from the response, not taken from the enclosing group.
 */
fun CheckTableDetail.GroupModel.ItemModel.toCheckItem() = let { itemModel ->
    InspectScoreTableDetailTable.GroupModel.ItemModel(
        itemModel.id,
        itemModel.name,
        itemModel.score,
        itemModel.checkItemGroupId,
        itemModel.descriptionModels.map { it.toCheckDescription() })
}

fun CheckTableDetail.GroupModel.toCheckGroup() = let { groupModel ->
    InspectScoreTableDetailTable.GroupModel(groupModel.id,
        groupModel.name,
        groupModel.checkTableId,
        groupModel.itemModels.map { it.toCheckItem() })
}

fun CheckTableDetail.toCheckTable() = let { checkTable ->
    InspectScoreTableDetailTable(checkTable.id,
        checkTable.name,
        checkTable.fields.map { it.toCheckField() },
        checkTable.groupModels.map { it.toCheckGroup() })
}
