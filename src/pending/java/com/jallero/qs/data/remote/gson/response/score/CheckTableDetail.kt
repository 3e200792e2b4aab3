package com.jallero.qs.data.remote.gson.response.score

import com.google.a.a.c_2

/**
 * Nested tree: table, then groups, then items, then description texts. Each nested level carries
 * an id field named after the level above.
 */
data class CheckTableDetail(
    @field:c_2(a = "Id")
    val id:Long,
    @field:c_2(a = "Name")
    val name:String,
    @field:c_2(a = "Fields")
    val fields:List<Field>,
    @field:c_2(a = "GroupModels")
    val groupModels:List<GroupModel>
){
    /**
     * Fields form a flat list beside the groups, not under any group.
     */
    data class Field(
        @field:c_2(a = "Id")
        val id:Long,
        @field:c_2(a = "Name")
        val name:String,
        @field:c_2(a = "CheckTableId")
        val checkTableId:Long
    )
    data class GroupModel(
        @field:c_2(a = "Id")
        val id:Long,
        @field:c_2(a = "Name")
        val name:String,
        @field:c_2(a = "CheckTableId")
        val checkTableId:Long,
        @field:c_2(a = "ItemModels")
        val itemModels:List<ItemModel>
    ){
        /**
         * Score is the only numeric non-id value here.
         */
        data class ItemModel(
            @field:c_2(a = "Id")
            val id:Long,
            @field:c_2(a = "Name")
            val name:String,
            @field:c_2(a = "Score")
            val score:Int,
            @field:c_2(a = "CheckItemGroupId")
            val checkItemGroupId:Long,
            @field:c_2(a = "DescriptionModels")
            val descriptionModels:List<DescriptionModel>
        ){
            data class DescriptionModel(
                @field:c_2(a = "Id")
                val id:Long,
                @field:c_2(a = "Text")
                val text:String,
                @field:c_2(a = "CheckItemId")
                val checkItemId:Long
            )
        }
    }
}
