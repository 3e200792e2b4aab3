/*
 * Search result that is passed back to the caller as an Intent extra, so it implements Parcelable
 * by hand.
 */
package com.jallero.qs.ui.admin.score.creator.person.group.search

import android.os.Parcel
import android.os.Parcelable

data class Person(
    val orgId: Long,
    val orgName: String,
    val personsId: Long,
    val realName: String,
    val post: String?,
    val userName: String
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering either side
     * corrupts every field after the change. Only post is declared nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeLong(orgId)
        parcel?.writeString(orgName)
        parcel?.writeLong(personsId)
        parcel?.writeString(realName)
        parcel?.writeString(post)
        parcel?.writeString(userName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the companion becomes the static CREATOR field that Android looks up when
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<Person> {
        override fun createFromParcel(parcel: Parcel): Person {
            return Person(parcel)
        }

        override fun newArray(size: Int): Array<Person?> {
            return arrayOfNulls(size)
        }
    }

}
