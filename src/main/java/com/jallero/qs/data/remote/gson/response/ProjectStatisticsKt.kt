/*
 * Turns Lately entries into LineChartData by carrying over name and data; JvmName sets the Java
 * class name to ProjectStatisticsKt.
 */
@file:JvmName("ProjectStatisticsKt")

package com.jallero.qs.data.remote.gson.response

import com.jallero.qs.data.remote.gson.entity.LineChartData

fun ProjectStatistics.Lately.toLineChartData(): LineChartData {
    return LineChartData().apply {
        // Inside apply, a plain name would mean LineChartData's own property, so the labelled this
        // selects the Lately receiver.
        name = (this@toLineChartData).name
        data = (this@toLineChartData).data
    }
}

/**
 * Keeps the order of the list; an empty list gives an empty list.
 */
fun List<ProjectStatistics.Lately>.toLineChartDatas() = map(ProjectStatistics.Lately::toLineChartData)
