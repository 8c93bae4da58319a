/*
 * Wraps a single nullable description and parcels it as one string. writeToParcel simply hands
 * that string to writeString, and the private constructor reads it back.
 */
package com.tortevio.core.repositories.search.data

import android.os.Parcel
import android.os.Parcelable

data class Metadata(val description: String?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Metadata> = object : Parcelable.Creator<Metadata> {
            override fun createFromParcel(source: Parcel): Metadata = Metadata(source)
            override fun newArray(size: Int): Array<Metadata?> = arrayOfNulls(size)
        }
    }

    private constructor(source: Parcel) : this(source.readString())

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(description)
}
