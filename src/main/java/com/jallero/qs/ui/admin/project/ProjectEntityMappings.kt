/*
 * Converts server ProjectEntity responses into ProjectTable database rows by copying the id, name,
 * type, parent id and image fields, and keeps the input order for collections.
 */
package com.jallero.qs.ui.admin.project

import com.jallero.qs.data.db.entity.ProjectTable
import com.jallero.qs.data.remote.gson.response.statistics.ProjectEntity

fun ProjectEntity.toProjectTable(): ProjectTable {
    return ProjectTable(
        id = this.id,
        name = this.name,
        type = this.type,
        parentId = parendId,
        image = image
    )
}

fun Collection<ProjectEntity>.toProjectTables(): List<ProjectTable> {
    return this.map { it.toProjectTable() }
}
