/*
 * Maps a network selection onto its Room row, copying all four fields unchanged.
 */
package com.jallero.qs.data.db.basic

import com.jallero.qs.data.remote.gson.response.basic.BasicData

fun BasicData.SelectionData.Selection.toBasicSelectionTable() : BasicSelectionTable {
    return BasicSelectionTable(id, name, level, parentId)
}
