package com.jallero.qs.data.db.supervise

data class SuperviseItemTable(
    val projectId: Long,

    val buildingId: Long,

    val buildingName: String,

    val selectionId: Long,

    val selectionName: String,

    val startTime: Long,

    val endTime: Long,

    val positionX: Double,

    val positionY: Double,

    val contents: List<Content>
) {
    /**
     * Declared outside the constructor, so syncTime (the row id) and synced are ignored by equals, hashCode and copy,
     * and copies reset them.
     */
    var syncTime: Long = 0

    var synced: Boolean = false

    companion object

    /**
     * 检查内容
     * @param Id 内容ID
     * @param Text 问题内容
     * @param Md5 问题图片的MD5数据
     */
    data class Content(val Id: Long, val Text: String, val Md5: List<String>)
}
