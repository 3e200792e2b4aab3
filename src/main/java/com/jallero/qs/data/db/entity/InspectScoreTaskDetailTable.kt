/*
 * Describes one inspection task: its creator, type and creation time, plus the inspectors, check
 * tables and organisations attached to it.
 */
package com.jallero.qs.data.db.entity

data class InspectScoreTaskDetailTable(
    val id: Long, val name: String,
    val creator: String, val creatorOrg: String,
    val createTime: Long, val type: Int,
    val inspectors: List<Inspector>,
    val checkTables: List<CheckTable>,
    val orgs: List<Org>
) {
    companion object {

    }

    data class Inspector(
        val id: Long, val realName: String,
        val isLeader: Boolean, val isAssitanLeader: Boolean
    )

    /**
     * isConfirm is a var here and in ChildOrg, so it can be changed in place. The other properties
     * are read-only.
     */
    data class Org(
        val id: Long, val name: String, val type: Int,
        val childOrgs: List<ChildOrg>,
        var isConfirm: Boolean
    ) {
        data class ChildOrg(
            val id: Long, val type: Int, val name: String,
            var isConfirm: Boolean
        )
    }

    data class CheckTable(val id: Long, val name: String)
}
