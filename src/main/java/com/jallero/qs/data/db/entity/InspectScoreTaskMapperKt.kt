/*
 * Maps a remote InspectScoreTask to its table row by copying six fields positionally.
 */
package com.jallero.qs.data.db.entity

import com.jallero.qs.data.remote.gson.response.score.InspectScoreTask

fun InspectScoreTask.toInspectScoreTaskTable(): InspectScoreTaskTable {
    return InspectScoreTaskTable(id, name, creator, creatorOrg, createTime, creatorId)
}
