/*
 * Holds a diary's full detail as Gson parses it: a project name, six fixed Note slots, and a list
 * of work-content rows. Every constructor parameter has a default, so Kotlin emits a no-arg
 * constructor and missing JSON keys keep these defaults.
 */
package com.jallero.qs.data.remote.gson.response.record

import com.google.gson.annotations.SerializedName

data class SafeDiaryDetail(

        @SerializedName("Id")
        var id: Int = 0,

        @SerializedName("ProjectName")
        var projectName: String = "",


        @SerializedName("Note1")
        var note1: Note = Note(),


        @SerializedName("Note2")
        var note2: Note = Note(),

        @SerializedName("Note3")
        var note3: Note = Note(),

        @SerializedName("Note4")
        var note4: Note = Note(),

        @SerializedName("Note5")
        var note5: Note = Note(),

        @SerializedName("Note6")
        var note6: Note = Note(),

        @SerializedName("WorkContentModels")
        var workContentModels: List<WorkContentModel> = listOf()
) {
    /**
     * One note slot: free text plus a list of image strings, both empty by default.
     */
    data class Note(
            @SerializedName("Content")
            var content: String = "",

            @SerializedName("Images")
            var images: List<String> = listOf()
    )

    /**
     * One row of work content; numberOfWork reads a JSON number and stays 0 when its key is
     * absent.
     */
    data class WorkContentModel(

            @SerializedName("Id")
            var id: Int = 0,

            @SerializedName("SubProject")
            var subProject: String = "",

            @SerializedName("LayeringLocation")
            var layeringLocation: String = "",

            @SerializedName("WorkTeam")
            var workTeam: String = "",

            @SerializedName("NumberOfWork")
            var numberOfWork: Int = 0,

            @SerializedName("ProgressSituation")
            var progressSituation: String = ""
    )
}
