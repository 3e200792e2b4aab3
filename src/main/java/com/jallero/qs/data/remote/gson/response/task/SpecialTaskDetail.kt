/*
 * Gson fills this special-inspection detail from a response holding three JSON arrays: problems,
 * problem types and organization/project entries. Each nested class maps its own keys through
 * SerializedName, so a key renamed on the server side needs the matching annotation changed here.
 */
package com.jallero.qs.data.remote.gson.response.task

import com.google.gson.annotations.SerializedName

/**
 * Description: 专检详细内容
 */

data class SpecialTaskDetail(
        @SerializedName("Problem")
        val problem: List<Problem>,
        @SerializedName("ProblemType")
        val problemType: List<ProblemType>,
        @SerializedName("OrgProject")
        val orgProject: List<OrgProject>
) {
    /**
     * Image is the only property declared nullable, so entries without a picture are expected.
     */
    data class OrgProject(
            @SerializedName("Id")
            val id: Long,
            @SerializedName("Name")
            val name: String,
            @SerializedName("Type")
            val type: Int,
            @SerializedName("ParendId")
            val parendId: Long,
            @SerializedName("Image")
            val image: String?
    )

    data class Problem(
            @SerializedName("Id")
            val id: Long,
            @SerializedName("Name")
            val name: String,
            @SerializedName("Type")
            val type: Int,
            @SerializedName("ParentId")
            val parentId: Long,
            @SerializedName("SafeLevel")
            val safeLevel: Int
    )

    /**
     * ProblemType uses an Int id, unlike the Long ids of the other two records.
     */
    data class ProblemType(
            @SerializedName("Id")
            val id: Int,
            @SerializedName("Name")
            val name: String
    )
}
