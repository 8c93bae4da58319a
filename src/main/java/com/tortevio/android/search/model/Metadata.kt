/*
 * Wraps one nullable description so it can travel in a Parcel. Each direction handles just that
 * single string, so a null description comes back as null after the round trip.
 */
package com.tortevio.android.search.model

import android.os.Parcel
import android.os.Parcelable

data class Metadata(val description: String?): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Metadata> {
            override fun createFromParcel(source: Parcel): Metadata {
                return Metadata(source.readString())
            }

            override fun newArray(size: Int): Array<Metadata?> {
                return arrayOfNulls(size)
            }
        }
    }


}
