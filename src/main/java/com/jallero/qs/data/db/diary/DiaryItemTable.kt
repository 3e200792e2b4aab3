/*
 * Room entity for one diary entry of a project, holding a timestamp and nullable lists of Content
 * and JiShi records. Room cannot store List columns directly, so the lists need type converters
 * such as DiaryListConverters.
 */
package com.jallero.qs.data.db.diary

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DiaryItemTable(
    @ColumnInfo(name = "project_id")
    var projectId : Int,
    var content : List<Content>?,
    var jiShi : List<JiShi>?,
    var timestamp : Long
) {

    /**
     * Room treats 0 as unset and generates the key on insert, and because id and synced sit
     * outside the constructor they are left out of equals, copy and toString.
     */
    @PrimaryKey(autoGenerate = true)
    var id : Long = 0

    var synced : Boolean = false

    data class JiShi(
            var id : Int,
            var text : String,
            var md5 : List<String>
    )

    data class Content(
        @ColumnInfo(name = "selection_id")
        var selectionId : Int,
        @ColumnInfo(name = "selection_name")
        var selectionName : String,
        @ColumnInfo(name = "building_id")
        var buildingId : Int,
        @ColumnInfo(name = "building_name")
        var buildingName : String,
        @ColumnInfo(name = "custom_location")
        var customLocation : String?,
        @ColumnInfo(name = "team_id")
        var teamId : Int,
        @ColumnInfo(name = "team_name")
        var teamName : String,
        @ColumnInfo(name = "number_of_work")
        var numberOfWork : Int,
        @ColumnInfo(name = "progress_situation")
        var progressSituation : String
    )

    companion object
}
