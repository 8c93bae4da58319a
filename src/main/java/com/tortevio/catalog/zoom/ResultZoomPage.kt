/*
 * Models what the zoom page returns: either the Closed singleton or an OfferId carrying a string.
 * Each case writes its own parcel form by hand. Closed writes one int marker, and its creator
 * reads that marker and returns the shared object. OfferId writes only its id.
 */
package com.tortevio.catalog.zoom

import android.os.Parcel
import android.os.Parcelable

sealed class ResultZoomPage : Parcelable {

    object Closed : ResultZoomPage() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

        @JvmField
        val CREATOR: Parcelable.Creator<Closed> = object : Parcelable.Creator<Closed> {
            override fun createFromParcel(parcel: Parcel): Closed {
                parcel.readInt()
                return Closed
            }

            override fun newArray(size: Int): Array<Closed?> = arrayOfNulls(size)
        }
    }

    data class OfferId(val id: String) : ResultZoomPage() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(id)

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OfferId> = object : Parcelable.Creator<OfferId> {
                // The !! throws NullPointerException if the parcel yields a null string, so an
                // OfferId never holds a null id.
                override fun createFromParcel(parcel: Parcel): OfferId = OfferId(parcel.readString()!!)

                override fun newArray(size: Int): Array<OfferId?> = arrayOfNulls(size)
            }
        }
    }
}
