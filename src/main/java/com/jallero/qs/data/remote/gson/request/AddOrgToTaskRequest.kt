/*
 * Request body attaching a list of Org entries to the TaskId task.
 */
package com.jallero.qs.data.remote.gson.request

data class AddOrgToTaskRequest(
    val TaskId: Long,
    val Orgs: List<Org>
)
