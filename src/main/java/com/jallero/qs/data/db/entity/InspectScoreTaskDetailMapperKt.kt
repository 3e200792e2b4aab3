/*
 * Converts a remote InspectScoreTaskDetail response into the local InspectScoreTaskDetailTable.
 * The top-level mapper copies the scalar fields and takes the row id from its caller, not from the
 * response. It maps each inspector, check table and org through the smaller mappers below, one
 * element at a time, so the output lists keep the input order and length.
 */
package com.jallero.qs.data.db.entity

import com.jallero.qs.data.remote.gson.response.score.InspectScoreTaskDetail

fun InspectScoreTaskDetail.toLocalInspectScoreTable(id: Long): InspectScoreTaskDetailTable {
    return InspectScoreTaskDetailTable(
        id = id,
        name = name,
        creator = creator,
        creatorOrg = creatorOrg,
        createTime = createTime,
        type = type,
        inspectors = inspectors.map { it.toInspector() },
        checkTables = checkTables.map { it.toCheckTable() },
        orgs = orgs.map { it.toOrg() }
    )
}

fun InspectScoreTaskDetail.Org.toOrg(): InspectScoreTaskDetailTable.Org {
    return InspectScoreTaskDetailTable.Org(
        id,
        name,
        type,
        childOrgs.map { InspectScoreTaskDetailTable.Org.ChildOrg(it.id, it.type, it.name, it.isConfirm) },
        isConfirm
    )
}

fun InspectScoreTaskDetail.CheckTable.toCheckTable(): InspectScoreTaskDetailTable.CheckTable {
    return InspectScoreTaskDetailTable.CheckTable(
        id, name
    )
}

fun InspectScoreTaskDetail.Inspector.toInspector(): InspectScoreTaskDetailTable.Inspector {
    // The arguments are positional, so their order must match the parameter order of the Inspector
    // constructor.
    return InspectScoreTaskDetailTable.Inspector(id, realName, isLeader, isAssitanLeaderId)
}
