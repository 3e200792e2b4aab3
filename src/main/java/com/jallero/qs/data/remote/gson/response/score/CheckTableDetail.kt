/*
 * Gson fills a check table response as a nested tree from JSON. The table holds a list of fields
 * and a list of groups, each group holds items, and each item holds descriptions. Every child also
 * carries its parent's id under "CheckTableId", "CheckItemGroupId" or "CheckItemId".
 */
package com.jallero.qs.data.remote.gson.response.score

import com.google.gson.annotations.SerializedName

data class CheckTableDetail(
    @field:SerializedName("Id")
    val id:Long,
    @field:SerializedName("Name")
    val name:String,
    @field:SerializedName("Fields")
    val fields:List<Field>,
    @field:SerializedName("GroupModels")
    val groupModels:List<GroupModel>
){
    /**
     * One field of the table; checkTableId holds the id of the table it belongs to.
     */
    data class Field(
        @field:SerializedName("Id")
        val id:Long,
        @field:SerializedName("Name")
        val name:String,
        @field:SerializedName("CheckTableId")
        val checkTableId:Long
    )
    /**
     * A group of check items; Gson builds itemModels from the nested "ItemModels" array.
     */
    data class GroupModel(
        @field:SerializedName("Id")
        val id:Long,
        @field:SerializedName("Name")
        val name:String,
        @field:SerializedName("CheckTableId")
        val checkTableId:Long,
        @field:SerializedName("ItemModels")
        val itemModels:List<ItemModel>
    ){
        /**
         * One scored item; score is read as a JSON integer, and checkItemGroupId names its group.
         */
        data class ItemModel(
            @field:SerializedName("Id")
            val id:Long,
            @field:SerializedName("Name")
            val name:String,
            @field:SerializedName("Score")
            val score:Int,
            @field:SerializedName("CheckItemGroupId")
            val checkItemGroupId:Long,
            @field:SerializedName("DescriptionModels")
            val descriptionModels:List<DescriptionModel>
        ){
            /**
             * One text description of an item, tied to that item by checkItemId.
             */
            data class DescriptionModel(
                @field:SerializedName("Id")
                val id:Long,
                @field:SerializedName("Text")
                val text:String,
                @field:SerializedName("CheckItemId")
                val checkItemId:Long
            )
        }
    }
}
