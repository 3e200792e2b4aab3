/*
 * Maps the remote SafeProjectSummary model into its Room table form. Each field is copied by name,
 * and each nested category entry is converted by the second extension, so the resulting row
 * matches the remote data one to one.
 */
package com.jallero.qs.data.db.entity

import com.jallero.qs.data.remote.gson.entity.SafeProjectSummary

/**
 * type is always set to 1 here rather than copied. summaryByCategory is mapped element by element,
 * so an empty remote list stays empty.
 */
fun SafeProjectSummary.toSafeProjectSummaryTable(): SafeProjectSummaryTable {
    return SafeProjectSummaryTable(
            projectId = this.projectId,
            projectName = this.projectName,
            countOfCompanyCreated = this.countOfCompanyCreated,
            countOfBranchCompanyCreated = this.countOfBranchCompanyCreated,
            countOfProjectCreated = this.countOfProjectCreated,
            percentageOfProjectCreated = this.percentageOfProjectCreated,
            countOfFinishOnTime = this.countOfFinishOnTime,
            countOfOverdue = this.countOfOverdue,
            percentageOfFinishOnTime = this.percentageOfFinishOnTime,
            summaryByCategory = this.summaryByCategory.map { i -> i.toSummaryByCategory() },
            percentageOfUploadOnTime = this.percentageOfUploadOnTime,
            countOfUploadOnTime = this.countOfUploadOnTime,
            countOfAllSafe = this.countOfAllSafe,
            type = 1)
}

/**
 * Copies the four category fields one to one. It can call the internal SummaryByCategory
 * constructor because it is in the same module.
 */
fun SafeProjectSummary.SummaryByCategory.toSummaryByCategory(): SafeProjectSummaryTable.SummaryByCategory {
    return SafeProjectSummaryTable.SummaryByCategory(
            categoryName = this.categoryName,
            color = this.color,
            count = this.count,
            pencentage = this.pencentage)
}
