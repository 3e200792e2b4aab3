/*
 * Holds one project's summary payload as Gson parses it: identity, counts and percentages for
 * creation, on-time finish, overdue and upload, plus a per-category breakdown list. Each JSON key
 * is bound to its property by @SerializedName.
 */
package com.jallero.qs.data.remote.gson.entity

import com.google.gson.annotations.SerializedName

data class SafeProjectSummary(@SerializedName("ProjectId") val projectId: Long,
                              @SerializedName("ProjectName") val projectName: String,
                              @SerializedName("CountOfCompanyCreated") val countOfCompanyCreated: Int,
                              @SerializedName("CountOfBranchCompanyCreated") val countOfBranchCompanyCreated: Int,
                              @SerializedName("CountOfProjectCreated") val countOfProjectCreated: Int,
                              @SerializedName("PercentageOfProjectCreated") val percentageOfProjectCreated: Double,
                              @SerializedName("CountOfFinishOnTime") val countOfFinishOnTime: Int,
                              @SerializedName("CountOfOverdue") val countOfOverdue: Int,
                              @SerializedName("PercentageOfFinishOnTime") val percentageOfFinishOnTime: Double,
                              @SerializedName("SummaryByCategory") val summaryByCategory: List<SummaryByCategory>,
                              @SerializedName("PercentageOfUploadOnTime") val percentageOfUploadOnTime: Double,
                              @SerializedName("CountOfUploadOnTime") val countOfUploadOnTime: Int,
                              @SerializedName("CountOfAllSafe") val countOfAllSafe: Int) {

    /**
     * One element of summaryByCategory per category. Key strings, "Pencentage" included, must
     * match the JSON exactly, or the property is not filled. Color stays a raw string.
     */
    data class SummaryByCategory(@SerializedName("CategoryName") val categoryName: String,
                                 @SerializedName("Pencentage") val pencentage: Double,
                                 @SerializedName("Count") val count: Int,
                                 @SerializedName("Color") val color: String)
}
