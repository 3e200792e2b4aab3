package com.jallero.qs.data.remote.gson.response.record

import com.google.a.a.c_2

/**
 * Every field has a default, so a no-argument constructor exists. Each of the six notes starts as
 * an empty Note.
 */
data class SafeDiaryDetail(

        @c_2(a = "Id")
        var id: Int = 0,

        @c_2(a = "ProjectName")
        var projectName: String = "",


        @c_2(a = "Note1")
        var note1: Note = Note(),


        @c_2(a = "Note2")
        var note2: Note = Note(),

        @c_2(a = "Note3")
        var note3: Note = Note(),

        @c_2(a = "Note4")
        var note4: Note = Note(),

        @c_2(a = "Note5")
        var note5: Note = Note(),

        @c_2(a = "Note6")
        var note6: Note = Note(),

        @c_2(a = "WorkContentModels")
        var workContentModels: List<WorkContentModel> = listOf()
) {
    /**
     * Text and images are separate. A default note has blank content and an empty image list.
     */
    data class Note(
            @c_2(a = "Content")
            var content: String = "",

            @c_2(a = "Images")
            var images: List<String> = listOf()
    )

    /**
     * numberOfWork is an Int that defaults to 0.
     */
    data class WorkContentModel(

            @c_2(a = "Id")
            var id: Int = 0,

            @c_2(a = "SubProject")
            var subProject: String = "",

            @c_2(a = "LayeringLocation")
            var layeringLocation: String = "",

            @c_2(a = "WorkTeam")
            var workTeam: String = "",

            @c_2(a = "NumberOfWork")
            var numberOfWork: Int = 0,

            @c_2(a = "ProgressSituation")
            var progressSituation: String = ""
    )
}
