package com.jallero.qs.data.remote.gson.response.basic

import com.google.gson.annotations.SerializedName

/**
 * Describe:基础数据DTO
 */
data class BasicData(
    @SerializedName("Selection")
    val selectionData: SelectionData,
    @SerializedName("Problem")
    val problemData: ProblemData,
    @SerializedName("PersonsItem")
    val personData: PersonData,
    @SerializedName("Project")
    val projectData: ProjectData,
    @SerializedName("Team")
    val team: Team

) {
    /**
     * Each section carries its own Version.
     */
    data class SelectionData(
        @SerializedName("Version")
        val version: Int,
        @SerializedName("Selection")
        val selection: List<Selection>,
        @SerializedName("SelectionLevel")
        val selectionLevel: List<SelectionLevel>
    ) {
        data class Selection(
            @SerializedName("Id")
            val id: Long,
            @SerializedName("Name")
            val name: String,
            @SerializedName("Level")
            val level: Int,
            @SerializedName("ParentId")
            val parentId: Long
        )

        data class SelectionLevel(
            @SerializedName("Id")
            val id: Long,
            @SerializedName("Name")
            val name: String
        )
    }

    data class ProblemData(
        @SerializedName("Version")
        val version: Int = 0,
        @SerializedName("Problem")
        val problem: List<Problem>,
        @SerializedName("ProblemType")
        val problemType: List<ProblemType>
    ) {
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

        data class ProblemType(
            @SerializedName("Id")
            val id: Long,
            @SerializedName("Name")
            val name: String
        )
    }

    data class PersonData(
        @SerializedName("Version")
        val version: Int,
        @SerializedName("OrgUser")
        val orgUser: List<OrgUser>
    ) {
        /**
         * The id key here is "OrdId", while Person uses "OrgId"; each SerializedName value must match its key
         * as sent.
         */
        data class OrgUser(
            @SerializedName("OrdId")
            val ordId: Long,
            @SerializedName("OrgName")
            val orgName: String,
            @SerializedName("Persons")
            val persons: List<Person>
        ) {
            /**
             * Only post and userName may be null.
             */
            data class Person(
                @SerializedName("OrgId")
                val orgId: Long,
                @SerializedName("PersonsId")
                val personsId: Long,
                @SerializedName("RealName")
                val realName: String,
                @SerializedName("Post")
                val post: String?,
                @SerializedName("UserName")
                val userName: String?
            )
        }
    }

    data class ProjectData(
        @SerializedName("Version")
        val version: Int,
        @SerializedName("OrgProject")
        val orgProject: List<OrgProject>
    ) {
        /**
         * The key for parendId is "ParendId" exactly as written; the property may be renamed, but
         * the SerializedName value must match the incoming key.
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
    }

    /**
     * Unlike the other sections, only teamModel carries a SerializedName name here; Version has none, so it
     * is read under its own property name and renaming it changes the expected key.
     */
    data class Team(
        @SerializedName("TeamModel")
        val teamModel: List<TeamModel>,
        val Version: Int
    ) {
        /**
         * Id and Name have no SerializedName name, so the property names themselves are the keys and must
         * keep their exact capitalised spelling.
         */
        data class TeamModel(
            val Id: Long,
            val Name: String
        )
    }

}
