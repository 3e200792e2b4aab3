/*
 * Error-to-value mapper: it ignores the throwable and always returns the statistics object given
 * to the constructor.
 */
package com.jallero.qs.ui.admin.statistics

import com.jallero.qs.data.remote.gson.response.ProjectStatistics
import io.reactivex.functions.Function

class FallbackMapper(private val statistics: ProjectStatistics) : Function<Throwable, ProjectStatistics> {
    override fun apply(t: Throwable) = statistics
}
