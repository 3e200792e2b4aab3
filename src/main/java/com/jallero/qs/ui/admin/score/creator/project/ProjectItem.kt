package com.jallero.qs.ui.admin.score.creator.project

import com.jallero.qs.data.db.basic.BasicOrgProjectTable

// Equality only considers the project, so checked and unchecked items of the same project match.
data class ProjectItem(val orgProject: BasicOrgProjectTable, var checked: Boolean) {
    /**
     * The hash uses only orgProject, matching equals, so checked and unchecked copies hash alike.
     */
    override fun hashCode(): Int {
        var result = orgProject.hashCode()
        result = 31 * result
        return result
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is ProjectItem && orgProject == other.orgProject)
    }
}
