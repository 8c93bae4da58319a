/*
 * Parcels a single integer score, written and read as one int. The score defaults to 0 when the
 * constructor is called without an argument.
 */
package com.tortevio.android.search.model

import android.os.Parcel
import android.os.Parcelable

data class Misc(val score: Int = 0 ) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(score)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<Misc> {
            override fun createFromParcel(source: Parcel): Misc {
                return Misc(source.readInt())
            }

            override fun newArray(size: Int): Array<Misc?> {
                return arrayOfNulls(size)
            }

        }
    }
}
