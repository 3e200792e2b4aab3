/*
 * Maps a network problem type onto its Room row, copying id and name.
 */
package com.jallero.qs.data.db.basic

import com.jallero.qs.data.remote.gson.response.basic.BasicData

fun BasicData.ProblemData.ProblemType.toBasicProblemTypeTable() : BasicProblemTypeTable {
    return BasicProblemTypeTable(id, name)
}
