/*
 * Holds an optional start and end time for a node and lets Android pass it between components
 * inside a Parcel.
 */
package com.tortevio.android.content.model.navigation

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime

data class NavigationNodePublishDates(val start: ZonedDateTime?,
                                      val end: ZonedDateTime?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes start before end; createFromParcel reads its arguments left to right in that same
     * order, and null values survive the round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(start)
        out.writeSerializable(end)
    }

    class Creator : Parcelable.Creator<NavigationNodePublishDates> {
        override fun createFromParcel(parcel: Parcel): NavigationNodePublishDates {
            return NavigationNodePublishDates(parcel.readSerializable() as ZonedDateTime?, parcel.readSerializable() as ZonedDateTime?)
        }

        override fun newArray(size: Int): Array<NavigationNodePublishDates?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NavigationNodePublishDates> = Creator()
    }
}
