/*
 * Room entity for one person, keyed by personsId, that is also Parcelable and is the element type
 * of the person lists that PersonListConverter and ListJsonConverter store as JSON. Parcel reads
 * and writes share one field order: orgId, personsId, realName, post, userName.
 */
package com.jallero.qs.data.db.basic

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * realName is unique across the whole table, so two people with the same real name cannot both be
 * stored, even under different orgId values.
 */
@Entity(
    tableName = "t_basic_person_entity",
    indices = arrayOf(
        Index(value = ["realName"], unique = true),
        Index(value = ["orgId", "personsId"], unique = true)
    )
)
data class BasicPersonEntity(
    @ColumnInfo(name = "orgId") var orgId: Long,
    @PrimaryKey @ColumnInfo(name = "personsId") var personsId: Long,
    @ColumnInfo(name = "realName") var realName: String,
    @ColumnInfo(name = "post") var post: String?,
    @ColumnInfo(name = "userName") var userName: String
) : Parcelable {
    // Only post is read as nullable; realName and userName take !! because writeToParcel writes
    // them from non-null properties.
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeLong(orgId)
        parcel?.writeLong(personsId)
        parcel?.writeString(realName)
        parcel?.writeString(post)
        parcel?.writeString(userName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BasicPersonEntity> {
        override fun createFromParcel(parcel: Parcel): BasicPersonEntity {
            return BasicPersonEntity(parcel)
        }

        override fun newArray(size: Int): Array<BasicPersonEntity?> {
            return arrayOfNulls(size)
        }
    }
}
