/*
 * Holds two version numbers recorded when an update was refused, and writes them to a Parcel as
 * two longs.
 */
package com.tortevio.android.inappupdate.model

import android.os.Parcel
import android.os.Parcelable

data class InAppVersion(
        val currentVersionWhenRefused: Long,
        val versionRefused: Long
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(currentVersionWhenRefused)
        parcel.writeLong(versionRefused)
    }

    class Creator : Parcelable.Creator<InAppVersion> {
        /**
         * Reads the longs in the order writeToParcel writes them; swapping either side would swap
         * the two fields.
         */
        override fun createFromParcel(parcel: Parcel) = InAppVersion(
                currentVersionWhenRefused = parcel.readLong(),
                versionRefused = parcel.readLong()
        )

        override fun newArray(size: Int): Array<InAppVersion?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InAppVersion> = Creator()
    }
}
