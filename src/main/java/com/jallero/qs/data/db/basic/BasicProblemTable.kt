/*
 * Room entity for a problem row with its type, parent id and safe level, which can also travel
 * inside an Android Parcel. The parcel constructor and writeToParcel must handle the five fields
 * in the same order, or values land in the wrong properties. CREATOR is the Parcelable hook that
 * rebuilds instances and arrays.
 */
package com.jallero.qs.data.db.basic

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    indices = [Index(value = ["name", "problem_id"], unique = true)]
)
data class BasicProblemTable(
    @PrimaryKey
    @ColumnInfo(name = "problem_id")
    var id : Long,
    var name : String,
    var type : Int,
    @ColumnInfo(name = "parent_id")
    var parentId : Long,
    @ColumnInfo(name = "safe_level")
    var safeLevel : Int
) : Parcelable {

    /**
     * Throws if the parcel holds a null name, since name is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt()
    )

    /**
     * A null parcel writes nothing.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeLong(id)
        parcel?.writeString(name)
        parcel?.writeInt(type)
        parcel?.writeLong(parentId)
        parcel?.writeInt(safeLevel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BasicProblemTable> {
        override fun createFromParcel(parcel: Parcel): BasicProblemTable {
            return BasicProblemTable(parcel)
        }

        override fun newArray(size: Int): Array<BasicProblemTable?> {
            return arrayOfNulls(size)
        }
    }
}
