/*
 * Room entity for a project row that can also be passed between Android components as a
 * Parcelable. The CREATOR companion rebuilds an instance through the Parcel constructor, which
 * reads fields in the same order that writeToParcel writes them.
 */
package com.jallero.qs.data.db.basic

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "t_basic_project",
    indices = arrayOf(
        Index(value = ["name"], unique = true)
    )
)
data class BasicOrgProjectTable(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var projectId: Long,
    var name: String,
    var type: Int,
    var parentId: Long,
    var image: String?
): Parcelable
{
    // Reads must follow writeToParcel's order exactly (long, string, int, long, nullable string);
    // a shift would put values such as parentId into the wrong property.
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeLong(projectId)
        parcel?.writeString(name)
        parcel?.writeInt(type)
        parcel?.writeLong(parentId)
        parcel?.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BasicOrgProjectTable> {
        override fun createFromParcel(parcel: Parcel): BasicOrgProjectTable {
            return BasicOrgProjectTable(parcel)
        }

        override fun newArray(size: Int): Array<BasicOrgProjectTable?> {
            return arrayOfNulls(size)
        }
    }


}
