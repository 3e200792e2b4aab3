/*
 * Pairs a fixed file id with a file path and a type code that can both change.
 */
package com.jallero.qs.data.db.entity

class AttachmentTable(
    val fileId: String,
    var filePath: String,
    var fileType: Int
) {
    companion object
}
