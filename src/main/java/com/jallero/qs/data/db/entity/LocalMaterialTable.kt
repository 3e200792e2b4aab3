/*
 * Room entity for a locally created material record; each image group and each type list is stored
 * as a single string, alongside uploaded and deleted flags.
 */
package com.jallero.qs.data.db.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "t_l_biz_material_head",
    indices = arrayOf(
        Index(value = arrayOf("subject"), unique = true),
        Index(value = arrayOf("signature"), unique = true)
    )
)
class LocalMaterialTable(
    val headImages: String,
    val tailImages: String,
    val middleImages: String,
    val bodyImages: String,
    val subject: String?,
    val content: String,
    val materialTypeIds: String,
    val materialTypes: String,
    val createDate: Long,
    var uploaded: Boolean,
    var remark: String?,
    var deleted: Boolean,
    var signature: String?
) {
    // Declared in the body, so Room sets the generated id after construction; it stays 0 until
    // insert.
    @PrimaryKey(autoGenerate = true)
    var recordId = 0L

    companion object
}
