/*
 * Maps a network problem record onto its Room row, copying every field unchanged.
 */
package com.jallero.qs.data.db.basic

import com.jallero.qs.data.remote.gson.response.basic.BasicData

fun BasicData.ProblemData.Problem.toBasicProblemTable() : BasicProblemTable {
    return BasicProblemTable(id, name, type, parentId, safeLevel)
}
