/*
 * Holds one content entry mapped by Gson and makes it Parcelable, so it can travel in a Parcel;
 * writing and reading must keep the same field order.
 */
package com.jallero.qs.data.remote.gson.response.safe.supervise

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SuperviseContent(
    /**
     * id
     */
    @SerializedName("Id")
    var id: Long = 0L,
    /**
     * 名称
     */
    @SerializedName("Name")
    var name: String
):Parcelable{
    /**
     * Reads id and then name, mirroring writeToParcel; the !! throws if the parcel holds a null
     * string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel?, i: Int) {
        // If the parcel is null, nothing is written.
        parcel?.writeLong(id)
        parcel?.writeString(name)
    }

    override fun describeContents(): Int {
        return  0
    }

    companion object CREATOR : Parcelable.Creator<SuperviseContent> {
        override fun createFromParcel(parcel: Parcel): SuperviseContent {
            return SuperviseContent(parcel)
        }

        override fun newArray(size: Int): Array<SuperviseContent?> {
            return arrayOfNulls(size)
        }
    }
}
