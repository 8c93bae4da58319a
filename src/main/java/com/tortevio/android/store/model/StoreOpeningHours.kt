package com.tortevio.android.store.model

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.json.adapter.FrenchDayOfWeek
import com.squareup.moshi.Json
import java.time.DayOfWeek
import java.time.LocalTime

/**
 * Data object representing the opening hours for a store.
 * @property day The day of the week corresponding to this set of opening hours.
 * @property openingHour The time that the store opens for business on [day].
 * @property closingHour The time that the store closes for business on [day].
 */
data class StoreOpeningHours(
    @FrenchDayOfWeek val day: DayOfWeek?,
    @Json(name = "opening_hour") val openingHour: LocalTime?,
    @Json(name = "closing_hour") val closingHour: LocalTime?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the reads in createFromParcel: the flag, the optional day name,
     * the opening hour, then the closing hour.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null day is written as the single flag 0 with no name after it, and is read back as
        // null.
        if (day == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The day is stored by its DayOfWeek constant name, for example MONDAY, and restored
            // with DayOfWeek.valueOf.
            dest.writeString(day.name)
        }
        dest.writeSerializable(openingHour)
        dest.writeSerializable(closingHour)
    }

    companion object CREATOR : Parcelable.Creator<StoreOpeningHours> {
        override fun createFromParcel(source: Parcel): StoreOpeningHours = StoreOpeningHours(
            day = if (source.readInt() == 0) null else DayOfWeek.valueOf(source.readString()!!),
            openingHour = source.readSerializable() as LocalTime?,
            closingHour = source.readSerializable() as LocalTime?,
        )

        override fun newArray(size: Int): Array<StoreOpeningHours?> = arrayOfNulls(size)
    }
}
