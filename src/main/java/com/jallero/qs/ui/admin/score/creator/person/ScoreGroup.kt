/*
 * Holds one inspection group, made of a leader, an assistant leader and a member list, and makes
 * it Parcelable so whole lists can travel between activities in intents. The random field gives
 * each new group a fresh UUID, so two instances with the same people still differ in equals and
 * indexOf. The Parcel constructor must read fields in the same order writeToParcel writes them:
 * leader, assistant leader, members, then random.
 */
package com.jallero.qs.ui.admin.score.creator.person

import android.os.Parcel
import android.os.Parcelable
import com.jallero.qs.data.db.basic.BasicPersonEntity
import java.util.UUID

data class ScoreGroup(var leader: BasicPersonEntity? = null,
                      var assistantLeader: BasicPersonEntity? = null,
                      val members: ArrayList<BasicPersonEntity> = arrayListOf(),
                      val random: String = UUID.randomUUID().toString()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<BasicPersonEntity>(BasicPersonEntity::class.java.classLoader),
        parcel.readParcelable<BasicPersonEntity>(BasicPersonEntity::class.java.classLoader),
        parcel.createTypedArrayList(BasicPersonEntity.CREATOR),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        // Flags of 0 are passed for both nested people, and a null role is written as null and
        // read back as null.
        parcel?.writeParcelable(leader, 0)
        parcel?.writeParcelable(assistantLeader, 0)
        parcel?.writeTypedList(members)
        parcel?.writeString(random)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScoreGroup> {
        override fun createFromParcel(parcel: Parcel): ScoreGroup {
            return ScoreGroup(parcel)
        }

        override fun newArray(size: Int): Array<ScoreGroup?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * PersonSelectItem is only another name for ScoreGroup.
 */
typealias PersonSelectItem = ScoreGroup
