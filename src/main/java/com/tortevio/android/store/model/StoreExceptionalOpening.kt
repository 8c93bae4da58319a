/*
 * Holds one dated exception to a store's usual hours. Moshi maps the snake_case JSON keys onto its
 * fields, and Parcelable lets it pass between Android components. writeToParcel and
 * createFromParcel must handle the fields in the same order.
 */
package com.tortevio.android.store.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.time.LocalDate
import java.time.LocalTime

data class StoreExceptionalOpening(
    val date: LocalDate?,
    @Json(name = "opening_hour") val openingHour: LocalTime?,
    @Json(name = "closing_hour") val closingHour: LocalTime?,
    @Json(name = "is_open") val isOpen: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeSerializable accepts null, so the three nullable time fields need no presence flag.
        dest.writeSerializable(date)
        dest.writeSerializable(openingHour)
        dest.writeSerializable(closingHour)
        // The Boolean is stored as 1 or 0 and read back as true for any nonzero value.
        dest.writeInt(if (isOpen) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<StoreExceptionalOpening> {
        override fun createFromParcel(source: Parcel): StoreExceptionalOpening = StoreExceptionalOpening(
            date = source.readSerializable() as LocalDate?,
            openingHour = source.readSerializable() as LocalTime?,
            closingHour = source.readSerializable() as LocalTime?,
            isOpen = source.readInt() != 0,
        )

        override fun newArray(size: Int): Array<StoreExceptionalOpening?> = arrayOfNulls(size)
    }
}
