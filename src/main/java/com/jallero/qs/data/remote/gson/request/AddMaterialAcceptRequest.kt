/*
 * Request body linking content, images and material ids to a project.
 */
package com.jallero.qs.data.remote.gson.request

data class AddMaterialAcceptRequest(
    val Content: String,
    val Imgs: List<Img>,
    val MaterialIds: List<Long>,
    val UUID: String,
    val projectId: Int
)
