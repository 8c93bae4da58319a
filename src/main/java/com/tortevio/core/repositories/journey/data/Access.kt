/*
 * Parcelable wrapper for a nullable restricted flag, written as a presence marker followed, only
 * when present, by the flag.
 */
package com.tortevio.core.repositories.journey.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Models the access attributes
 * */

data class Access(
    val restricted: Boolean? = false
):Parcelable{

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null value is written as a single 0 marker
        if (restricted == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (restricted) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Access> {
        override fun createFromParcel(parcel: Parcel): Access {
            // Reads the marker first and reads the flag only when the marker is non-zero: true is
            // written as 1,1, false as 1,0, and null as just 0.
            return Access(if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Access?> {
            return arrayOfNulls(size)
        }
    }

}
