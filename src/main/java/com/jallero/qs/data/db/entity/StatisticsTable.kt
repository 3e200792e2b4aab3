/*
 * Stores one org's statistics as a single string.
 */
package com.jallero.qs.data.db.entity

class StatisticsTable(
    val orgId: Long,
    val statisticsData: String
) {

    companion object
}
