/*
 * Holds one search attribute and moves it through an Android Parcel field by field, and the
 * CREATOR companion rebuilds it by reading in the exact order writeToParcel writes.
 */
package com.tortevio.android.search.model

import android.os.Parcel
import android.os.Parcelable

data class Attribute(
    val attribute: String?,
    val accuracy: String? = null,
    val value: String,
    val unit: String? = null,
    val ranking: Int? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(attribute)
            writeString(accuracy)
            writeString(value)
            writeString(unit)
            // A null ranking is written as 0 and any other ranking as 1 followed by the value, so
            // a real ranking of 0 (written 1, 0) stays distinct from null.
            if (ranking == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(ranking)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Attribute> {
        override fun createFromParcel(parcel: Parcel): Attribute {
            return Attribute(
                parcel.readString(),
                parcel.readString(),
                parcel.readString() as String,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Attribute?> {
            return arrayOfNulls(size)
        }
    }
}
