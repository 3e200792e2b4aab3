/*
 * Holds a project statistics response. Each @SerializedName maps a capitalized JSON key onto a
 * mutable camelCase property, with nested Menu entries and Lately series. The menu and lately
 * lists are nullable, so callers must handle null when those keys are absent. Lately entries
 * become LineChartData through the extension functions in ProjectStatisticsKt.
 */
package com.jallero.qs.data.remote.gson.response

import com.google.gson.annotations.SerializedName

data class ProjectStatistics(
        @SerializedName("ProjectTotal")
        var projectTotal: Int,
        @SerializedName("CompanyTotal")
        var companyTotal: Int,
        @SerializedName("SafeTotal")
        var safeTotal: Int,
        @SerializedName("CloseTotal")
        var closeTotal: Int,
        @SerializedName("RedLineOverdueCount")
        var redLineOverdueCount: Int,
        @SerializedName("RedLineProblemCount")
        var redLineProblemCount: Int,
        @SerializedName("NormalOverdueCount")
        var normalOverdueCount: Int,
        @SerializedName("NormalProblemCount")
        var normalProblemCount: Int,
        @SerializedName("Menu")
        var menu: List<Menu>?,
        @SerializedName("StartDate")
        var startDate: Long,
        @SerializedName("Lately")
        var lately: List<Lately>?) {

    /**
     * One menu entry, made of title, image and url strings.
     */
    data class Menu(
            @SerializedName("Title")
            var title: String,
            @SerializedName("Image")
            var image: String,
            @SerializedName("Url")
            var url: String)

    /**
     * A named list of integer values, later used as one chart series.
     */
    data class Lately(
            @SerializedName("Name")
            var name: String,
            @SerializedName("Data")
            var data: List<Int>)

}
