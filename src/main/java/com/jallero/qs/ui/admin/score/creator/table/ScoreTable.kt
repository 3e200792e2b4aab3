/*
 * Holds one row of the score setup as a Parcelable: the chosen check table, its weight, and a
 * random UUID string. Because all three are constructor properties, the random string keeps
 * otherwise identical rows unequal under data-class equality.
 */
package com.jallero.qs.ui.admin.score.creator.table

import android.os.Parcel
import android.os.Parcelable
import com.jallero.qs.data.db.entity.InspectScoreCheckTable
import java.util.UUID

data class ScoreTable(
    var table: InspectScoreCheckTable? = null,
    // -1 means no weight has been chosen yet
    var weight: Double = -1.0,
    val random: String = UUID.randomUUID().toString()
) : Parcelable {

    /**
     * Fields are read in the same order writeToParcel writes them: table, weight, then random.
     * Changing one order without the other would corrupt the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(InspectScoreCheckTable::class.java.classLoader),
        parcel.readDouble(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeParcelable(table, 0)
        parcel?.writeDouble(weight)
        parcel?.writeString(random)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScoreTable> {
        override fun createFromParcel(parcel: Parcel): ScoreTable {
            return ScoreTable(parcel)
        }

        override fun newArray(size: Int): Array<ScoreTable?> {
            return arrayOfNulls(size)
        }
    }

}
