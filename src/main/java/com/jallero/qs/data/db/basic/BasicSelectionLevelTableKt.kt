/*
 * Maps a network selection level onto its Room row, copying id and name.
 */
package com.jallero.qs.data.db.basic

import com.jallero.qs.data.remote.gson.response.basic.BasicData

fun BasicData.SelectionData.SelectionLevel.toBasicSelectionLevelTable() : BasicSelectionLevelTable {
    return BasicSelectionLevelTable(id, name)
}
