/*
 * Mutable inspection score result, keyed by the string id passed to the constructor. Every other
 * field is a settable var with a default. createTime, updateTime and syncTime start at -1, other
 * numbers start at zero, text starts at null and finished starts at false.
 */
package com.jallero.qs.data.db.entity

class InspectScoreResult(var id: String) {

    var createTime: Long = -1L

    var updateTime: Long = -1L

    var score = 0f

    var maxScore = 0f

    var taskId: Long = 0

    var buildingId: Long = 0

    var roomId: Long = 0

    var reviewTime: Long = 0

    var title: String? = null

    var content: String? = null

    var photoPath: String? = null

    var deadline: Long = 0

    var username: String? = null

    var endTime: Long = 0

    var startTime: Long = 0

    var code: String? = null

    var name: String? = null

    var owner: String? = null

    var category: String? = null

    var finished: Boolean = false

    var serverTime: Long = 0

    var location: String? = null

    var syncTime: Long = -1L

    var note: String? = null

    var level: Int = 0

    companion object
}
