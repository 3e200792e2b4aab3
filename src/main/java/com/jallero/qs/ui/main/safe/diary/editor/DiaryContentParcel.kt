/*
 * Packs one diary entry's building, location, selection, team, work count and progress text into a
 * Parcel and rebuilds it, with the secondary constructor reading fields in exactly the order
 * writeToParcel writes them.
 */
package com.jallero.qs.ui.main.safe.diary.editor

import android.os.Parcel
import android.os.Parcelable

/**
 *@Description 为了满足Parcelable接口而设计，传递变量
 */
data class DiaryContentParcel(
    val buildingId: Int,
    val buildingName: String,
    var customLocation: String?,
    val selectionId: Int,
    val selectionName: String,
    val teamId: Int,
    val teamName: String,
    val numberOfWork: Int,
    val progressSituation: String
) : Parcelable {

    /**
     * Only customLocation may be null; the other string reads use !! and throw if a null comes
     * back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    )

    /**
     * Write order must match the constructor's reads; changing one side alone shifts every later
     * value.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeInt(buildingId)
        parcel?.writeString(buildingName)
        parcel?.writeString(customLocation)
        parcel?.writeInt(selectionId)
        parcel?.writeString(selectionName)
        parcel?.writeInt(teamId)
        parcel?.writeString(teamName)
        parcel?.writeInt(numberOfWork)
        parcel?.writeString(progressSituation)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The CREATOR name lets Android find this factory when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<DiaryContentParcel> {
        override fun createFromParcel(parcel: Parcel): DiaryContentParcel {
            return DiaryContentParcel(parcel)
        }

        override fun newArray(size: Int): Array<DiaryContentParcel?> {
            return arrayOfNulls(size)
        }
    }
}
