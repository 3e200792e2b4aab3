package com.jallero.qs.ui.admin.statistics

import com.jallero.qs.data.remote.gson.response.ProjectStatistics
import d.a.d.f_2

/**
 * Returns the same given statistics instance for any throwable.
 */
class FallbackMapper(private val statistics: ProjectStatistics) : f_2<Throwable, ProjectStatistics> {
    override fun a(t: Throwable) = statistics
}
