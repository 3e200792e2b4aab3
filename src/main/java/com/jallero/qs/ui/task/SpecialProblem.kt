/*
 * Carries a problem id, its name and a special inspect id between Android components as a
 * Parcelable.
 */
package com.jallero.qs.ui.task

import android.os.Parcel
import android.os.Parcelable

data class InspectLocalArgs(val problemId: Long, val problemName: String, val specialInspectId: Long) : Parcelable {
    /**
     * Fields are read back in the order writeToParcel writes them (long, string, long), so
     * changing one order without the other mixes up the values.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString(),
            parcel.readLong()) {
    }

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeLong(problemId)
        parcel?.writeString(problemName)
        parcel?.writeLong(specialInspectId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InspectLocalArgs> {
        override fun createFromParcel(parcel: Parcel): InspectLocalArgs {
            return InspectLocalArgs(parcel)
        }

        override fun newArray(size: Int): Array<InspectLocalArgs?> {
            return arrayOfNulls(size)
        }
    }
}
