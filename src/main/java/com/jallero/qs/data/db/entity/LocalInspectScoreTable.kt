/*
 * Locally held score draft that bundles the selected projects, persons and tables. Because id is
 * declared in the body, equals and hashCode ignore it.
 */
package com.jallero.qs.data.db.entity

import com.jallero.qs.data.db.basic.BasicOrgProjectTable
import com.jallero.qs.ui.admin.score.creator.person.PersonSelectItem
import com.jallero.qs.ui.admin.score.creator.table.ScoreTable

data class LocalInspectScoreTable(
    val uuid: String,
    val title: String,
    val projects: List<BasicOrgProjectTable>,
    val persons: List<PersonSelectItem>,
    val tables: List<ScoreTable>,
    val createDate: Long
) {
    var id: Long = 0

    companion object
}
