/*
 * Parcelable value holding a trigger group's id, quantity threshold, mix policy and target flag;
 * writeToParcel stores the four fields in order and CREATOR reads them back in that same order.
 */
package com.tortevio.core.repositories.discount.data

import android.os.Parcel
import android.os.Parcelable

class TriggerGroup(
    val id: String,
    val quantityThreshold: Int,
    val mixPolicy: String,
    val target: Boolean

):Parcelable {


    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(id)
        out.writeInt(quantityThreshold)
        out.writeString(mixPolicy)
        // The Boolean travels as an int, 1 for true and 0 for false; any non-zero value reads back
        // as true.
        out.writeInt(if (target) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TriggerGroup> {
        override fun createFromParcel(parcel: Parcel): TriggerGroup {

            return TriggerGroup(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TriggerGroup?> {
            return arrayOfNulls(size)
        }
    }
}
