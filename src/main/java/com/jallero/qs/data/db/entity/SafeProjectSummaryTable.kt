/*
 * Room entity for "safe_project_summary_table", one row per projectId. It holds a project's safety
 * counts and percentages plus a nested list of per-category summaries.
 */
package com.jallero.qs.data.db.entity

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * The key is projectId alone, so saving another summary for the same project replaces or conflicts
 * with the first one even if its type differs. Room can store summaryByCategory only through a
 * registered type converter for that list.
 */
@Entity(tableName = "safe_project_summary_table")
data class SafeProjectSummaryTable(@PrimaryKey
                                   val projectId: Long,
                                   val type: Int,
                                   val projectName: String,
                                   val countOfCompanyCreated: Int,
                                   val countOfBranchCompanyCreated: Int,
                                   val countOfProjectCreated: Int,
                                   val percentageOfProjectCreated: Double,
                                   val countOfFinishOnTime: Int,
                                   val countOfOverdue: Int,
                                   val percentageOfFinishOnTime: Double,
                                   val summaryByCategory: List<SummaryByCategory>,
                                   val percentageOfUploadOnTime: Double,
                                   val countOfUploadOnTime: Int,
                                   val countOfAllSafe: Int) {
    companion object
    /**
     * The internal constructor limits creation to this module, for example the toSummaryByCategory
     * mapper. color is held as a plain String.
     */
    data class SummaryByCategory internal constructor(val categoryName: String,
                                                      val pencentage: Double,
                                                      val count: Int,
                                                      val color: String)
}
