/*
 * Models one day's opening and closing Hours, formats them as a localized time range or a closed
 * label, and parcels them by hand. The translated day label is declared outside the constructor,
 * so equals, hashCode and copy ignore it. It is also not parcelled, so after unparceling it stays
 * null until set again.
 */
package com.tortevio.core.repositories.journey.data

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import app.util.formatHourMinute
import com.tortevio.core.R

data class Periods(
    val open: Hours? = null,
    val close: Hours? = null
) : Parcelable {
    /**
     * Translation to locale
     * */
    var dayTranslate: String? = null
    /**
     * Returns the translated label, not the day stored in open.
     */
    val day: String?
        get() = dayTranslate

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Shows the range only when both open and close yield a non-null timeToDate. If either side or
     * its time is missing, the closed text is used.
     */
    fun getTimePeriod(context: Context): String {
        return open?.timeToDate.let { openTime ->
            close?.timeToDate.let { closeTime ->
                if (openTime != null && closeTime != null) {
                    context.getString(
                        R.string.opening_time_period,
                        openTime.formatHourMinute(),
                        closeTime.formatHourMinute()
                    )
                } else {
                    context.getString(R.string.text_closed)
                }
            }
        }
    }

    fun toStringAccessibility(context: Context) = "TODO"

    /**
     * Each side is written as a 0/1 presence flag followed by its Hours data when present, and
     * CREATOR reads open before close in the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (open == null) {
            parcel.writeInt(0) //0 = null
        } else {
            parcel.writeInt(1) //1 != null
            open.writeToParcel(parcel, flags)
        }
        if (close == null) {
            parcel.writeInt(0) //0 = null
        } else {
            parcel.writeInt(1) //1 != null
            close.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Periods> = object : Parcelable.Creator<Periods> {
            override fun createFromParcel(parcel: Parcel): Periods {
                return Periods(
                    open = if (parcel.readInt() == 0) null //0 = null
                    else parcelableCreator<Hours>().createFromParcel(parcel),
                    close = if (parcel.readInt() == 0) null //0 = null
                    else parcelableCreator<Hours>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Periods?> {
                return arrayOfNulls(size)
            }
        }
    }
}
