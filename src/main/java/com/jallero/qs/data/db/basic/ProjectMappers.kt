/*
 * Maps a remote OrgProject response to a BasicOrgProjectTable row, passing parendId as parentId.
 */
package com.jallero.qs.data.db.basic

import com.jallero.qs.data.remote.gson.response.basic.BasicData

fun BasicData.ProjectData.OrgProject.toBasicOrgProjectTable(): BasicOrgProjectTable {
    return BasicOrgProjectTable(
        id,
        name,
        type,
        parendId,
        image
    )
}
