/*
 * Turns a stored statistics row back into a ProjectStatistics by parsing its saved JSON text with
 * the shared Gson instance.
 */
package com.jallero.qs.ui.admin.statistics

import com.jallero.qs.data.db.entity.StatisticsTable
import com.jallero.qs.data.remote.gson.GsonBean
import com.jallero.qs.data.remote.gson.response.ProjectStatistics

object CacheDeserializer {
    fun StatisticsTable.toStatistics() = GsonBean.getInstance().fromJson(statisticsData, ProjectStatistics::class.java)
}
