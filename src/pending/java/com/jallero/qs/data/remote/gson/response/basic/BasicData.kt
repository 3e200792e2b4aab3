package com.jallero.qs.data.remote.gson.response.basic

import com.google.a.a.c_2

/**
 * Describe:基础数据DTO
 */
data class BasicData(
    @c_2(a = "Selection")
    val selectionData: SelectionData,
    @c_2(a = "Problem")
    val problemData: ProblemData,
    @c_2(a = "PersonsItem")
    val personData: PersonData,
    @c_2(a = "Project")
    val projectData: ProjectData,
    @c_2(a = "Team")
    val team: Team

) {
    /**
     * Each section carries its own Version.
     */
    data class SelectionData(
        @c_2(a = "Version")
        val version: Int,
        @c_2(a = "Selection")
        val selection: List<Selection>,
        @c_2(a = "SelectionLevel")
        val selectionLevel: List<SelectionLevel>
    ) {
        data class Selection(
            @c_2(a = "Id")
            val id: Long,
            @c_2(a = "Name")
            val name: String,
            @c_2(a = "Level")
            val level: Int,
            @c_2(a = "ParentId")
            val parentId: Long
        )

        data class SelectionLevel(
            @c_2(a = "Id")
            val id: Long,
            @c_2(a = "Name")
            val name: String
        )
    }

    data class ProblemData(
        @c_2(a = "Version")
        val version: Int = 0,
        @c_2(a = "Problem")
        val problem: List<Problem>,
        @c_2(a = "ProblemType")
        val problemType: List<ProblemType>
    ) {
        data class Problem(
            @c_2(a = "Id")
            val id: Long,
            @c_2(a = "Name")
            val name: String,
            @c_2(a = "Type")
            val type: Int,
            @c_2(a = "ParentId")
            val parentId: Long,
            @c_2(a = "SafeLevel")
            val safeLevel: Int
        )

        data class ProblemType(
            @c_2(a = "Id")
            val id: Long,
            @c_2(a = "Name")
            val name: String
        )
    }

    data class PersonData(
        @c_2(a = "Version")
        val version: Int,
        @c_2(a = "OrgUser")
        val orgUser: List<OrgUser>
    ) {
        /**
         * The id key here is "OrdId", while Person uses "OrgId"; each c_2 value must match its key
         * as sent.
         */
        data class OrgUser(
            @c_2(a = "OrdId")
            val ordId: Long,
            @c_2(a = "OrgName")
            val orgName: String,
            @c_2(a = "Persons")
            val persons: List<Person>
        ) {
            /**
             * Only post and userName may be null.
             */
            data class Person(
                @c_2(a = "OrgId")
                val orgId: Long,
                @c_2(a = "PersonsId")
                val personsId: Long,
                @c_2(a = "RealName")
                val realName: String,
                @c_2(a = "Post")
                val post: String?,
                @c_2(a = "UserName")
                val userName: String?
            )
        }
    }

    data class ProjectData(
        @c_2(a = "Version")
        val version: Int,
        @c_2(a = "OrgProject")
        val orgProject: List<OrgProject>
    ) {
        /**
         * The key for parendId is "ParendId" exactly as written; the property may be renamed, but
         * the c_2 value must match the incoming key.
         */
        data class OrgProject(
            @c_2(a = "Id")
            val id: Long,
            @c_2(a = "Name")
            val name: String,
            @c_2(a = "Type")
            val type: Int,
            @c_2(a = "ParendId")
            val parendId: Long,
            @c_2(a = "Image")
            val image: String?
        )
    }

    /**
     * Unlike the other sections, only teamModel carries a c_2 name here; Version has none, so it
     * is read under its own property name and renaming it changes the expected key.
     */
    data class Team(
        @c_2(a = "TeamModel")
        val teamModel: List<TeamModel>,
        val Version: Int
    ) {
        /**
         * Id and Name have no c_2 name, so the property names themselves are the keys and must
         * keep their exact capitalised spelling.
         */
        data class TeamModel(
            val Id: Long,
            val Name: String
        )
    }

}
