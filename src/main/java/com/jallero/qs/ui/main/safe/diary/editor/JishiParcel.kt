/*
 * Carries a category id and name between components as a Parcelable. Fields are written and read
 * in the same order, id then name, so the Parcel constructor rebuilds the same pair.
 */
package com.jallero.qs.ui.main.safe.diary.editor

import android.os.Parcel
import android.os.Parcelable

/**
 * One "主要记事" category (id, name), passed to its page as an argument.
 */
data class JishiParcel(
    val id: Int,
    val name: String
) : Parcelable {

    /**
     * Reads must follow writeToParcel's order; a null name string fails here with a null-pointer
     * exception.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeInt(id)
        parcel?.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JishiParcel> {
        override fun createFromParcel(parcel: Parcel): JishiParcel {
            return JishiParcel(parcel)
        }

        override fun newArray(size: Int): Array<JishiParcel?> {
            return arrayOfNulls(size)
        }
    }
}
