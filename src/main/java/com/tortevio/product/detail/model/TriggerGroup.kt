/*
 * Describes a trigger group and parcels it field by field, in the same order the parcel
 * constructor reads them back.
 */
package com.tortevio.product.detail.model

import android.os.Parcel
import android.os.Parcelable

data class TriggerGroup(
    val id: String,
    val threshold: Int,
    val target: Boolean,
    val triggerType: TriggerType?,
    val itemCount: Int
) : Parcelable {

    /**
     * True only for two or more items, so counts of zero or one give false.
     */
    val hasManyItem get() = itemCount > 1

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt().let { if (it == 0) null else TriggerType.valueOf(parcel.readString()!!) },
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(threshold)
        parcel.writeInt(if (target) 1 else 0)
        triggerType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        parcel.writeInt(itemCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<TriggerGroup> {
        override fun createFromParcel(parcel: Parcel): TriggerGroup {
            return TriggerGroup(parcel)
        }

        override fun newArray(size: Int): Array<TriggerGroup?> {
            return arrayOfNulls(size)
        }
    }
}
