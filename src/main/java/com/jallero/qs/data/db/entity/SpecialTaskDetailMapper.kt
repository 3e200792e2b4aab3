/*
 * Maps a SpecialTaskDetail and its nested org projects, problems and problem types into the table
 * types, copying each field one to one.
 */
package com.jallero.qs.data.db.entity

import com.jallero.qs.data.remote.gson.response.task.SpecialTaskDetail

fun SpecialTaskDetail.OrgProject.toOrgProjectTable() =
    SpecialInspectTaskDetailTable.OrgProject(id, name, type, parendId, image)

fun SpecialTaskDetail.Problem.toProblemTable() =
    SpecialInspectTaskDetailTable.Problem(id, name, type, parentId, safeLevel)

fun SpecialTaskDetail.ProblemType.toProblemTypeTable() =
    SpecialInspectTaskDetailTable.ProblemType(id, name)

/**
 * taskId comes from the caller rather than from the receiver. Each list maps element by element,
 * so an empty list stays empty.
 */
fun SpecialTaskDetail.toDetailTable(taskId: Long) =
    SpecialInspectTaskDetailTable(
        taskId,
        orgProject.map { it.toOrgProjectTable() },
        problem.map { it.toProblemTable() },
        problemType.map { it.toProblemTypeTable() }
    )
