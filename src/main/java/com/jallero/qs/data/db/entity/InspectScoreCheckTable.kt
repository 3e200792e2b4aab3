/*
 * Holds one score check table's id and name, and makes it Parcelable so it can be passed in an
 * Intent or Bundle.
 */
package com.jallero.qs.data.db.entity

import android.os.Parcel
import android.os.Parcelable

data class InspectScoreCheckTable(
    val id: Long,
    val name: String
) : Parcelable {

    /**
     * Android finds this creator to rebuild instances; it goes through the Parcel constructor
     * below.
     */
    companion object CREATOR : Parcelable.Creator<InspectScoreCheckTable> {
        override fun createFromParcel(parcel: Parcel): InspectScoreCheckTable {
            return InspectScoreCheckTable(parcel)
        }

        override fun newArray(size: Int): Array<InspectScoreCheckTable?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the long and then the string, the same order writeToParcel writes them. Changing
     * either side alone breaks unparcelling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
