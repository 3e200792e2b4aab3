/*
 * Holds the detail of one special inspection task under its taskId: the org projects, the problems
 * and the problem types it refers to, each as a flat list.
 */
package com.jallero.qs.data.db.entity

data class SpecialInspectTaskDetailTable(
    val taskId: Long,
    val orgProjects: List<OrgProject>,
    val problems: List<Problem>,
    val problemTypes: List<ProblemType>
) {

    companion object

    data class OrgProject(
        val id: Long,
        val name: String,
        val type: Int,
        val parendId: Long,
        val image: String?
    )

    data class Problem(
        val id: Long,
        val name: String,
        val type: Int,
        val parentId: Long,
        val safeLevel: Int
    )

    data class ProblemType(
        val id: Int,
        val name: String
    )

}
