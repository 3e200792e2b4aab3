/*
 * Copies an upload request into an InspectScoreTableResultTable entity and converts each field
 * result and item result one to one.
 */
package com.jallero.qs.data.db.entity

import com.jallero.qs.data.remote.gson.request.UploadCheckTableRequest

fun UploadCheckTableRequest.CheckItemResult.toCheckItemResult() = InspectScoreTableResultTable.CheckItemResult(this.checkItemId, this.value)

fun UploadCheckTableRequest.CheckFieldResult.toCheckFieldResult() = InspectScoreTableResultTable.CheckFieldResult(this.checkFieldId, this.value)

/**
 * organizationId comes from the nested organization's orgId, and both result lists keep the
 * request's order.
 */
fun UploadCheckTableRequest.toInspectScoreTableResult() = InspectScoreTableResultTable(tableId = tableId,
        taskId = taskId,
        organizationId = organization.orgId,
        totalScore = totalScore,
        checkFieldResults = checkFieldResults.map { it.toCheckFieldResult() },
        checkItemResults = checkItemResults.map { it.toCheckItemResult() })
