/*
 * Mutable holder for one inspection score record. Every field is a var with a default, so an
 * instance can be built with no arguments and filled in field by field. Text fields start as null
 * and numbers start at zero, except serverId and expireTime, which start at -1. The empty
 * companion object gives extension functions a place to attach to the type.
 */
package com.jallero.qs.data.db.entity

class InspectScoreItem {

    var id: Long = 0L

    var name: String? = null

    var serverId: Long = -1L

    var createTime: Long = 0L

    var creator: String? = null

    var creatorId: Long = 0L

    var buildingName: String? = null

    var problemName: String? = null

    var creatorOrg: String? = null

    var remark: String? = null

    var endTime: Long = 0L

    var address: String? = null

    var imagePath: String? = null

    var startTime: Long = 0L

    var status: Int = 0

    var title: String? = null

    var type: Int = 0

    var userName: String? = null

    var department: String? = null

    var weight: Float = 0f

    var totalScore: Float = 0f

    var deadline: Long = 0L

    var finishTime: Long = 0L

    var updateTime: Long = 0L

    var imageUrl: String? = null

    var code: String? = null

    var detail: String? = null

    var uuid: String? = null

    var reviewer: String? = null

    var location: String? = null

    var tag: String? = null

    var ownerName: String? = null

    var ownerOrg: String? = null

    var syncTime: Long = 0L

    var signature: String? = null

    var expireTime: Long = -1L

    var attachment: String? = null

    var extra: String? = null

    companion object
}
