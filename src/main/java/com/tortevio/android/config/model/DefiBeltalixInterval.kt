/*
 * Holds four date strings read from JSON together with their parsed ZonedDateTime forms, and
 * carries both sets across an Android Parcel. The parsed values come from default arguments, so
 * they are computed only when a caller leaves them out. createFromParcel passes them in directly.
 * writeToParcel and createFromParcel must keep one fixed order: four strings, then four
 * serializables.
 */
package com.tortevio.android.config.model

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import com.squareup.moshi.Json

data class DefiBeltalixInterval(
    @Json(name = "teasingStartDate")
    private val _teasingStartDate: String,
    @Json(name = "teasingEndDate")
    private val _teasingEndDate: String,
    @Json(name = "launchDate")
    private val _launchDate: String,
    @Json(name = "endDate")
    private val _endDate: String,
    // Parsed from the raw strings; null when a string is not an ISO zoned date-time
    @Transient
    val teasingStartDate: ZonedDateTime? = runCatching {
        /**
         * Default expressions may read earlier parameters such as _teasingStartDate, and
         * runCatching turns a parse exception into null instead of failing construction.
         */
        ZonedDateTime.parse(_teasingStartDate, DateTimeFormatter.ISO_ZONED_DATE_TIME)
    }.getOrNull(),
    @Transient
    val teasingEndDate: ZonedDateTime? = runCatching {
        ZonedDateTime.parse(_teasingEndDate, DateTimeFormatter.ISO_ZONED_DATE_TIME)
    }.getOrNull(),
    @Transient
    val launchDate: ZonedDateTime? = runCatching {
        ZonedDateTime.parse(_launchDate, DateTimeFormatter.ISO_ZONED_DATE_TIME)
    }.getOrNull(),
    @Transient
    val endDate: ZonedDateTime? = runCatching {
        ZonedDateTime.parse(_endDate, DateTimeFormatter.ISO_ZONED_DATE_TIME)
    }.getOrNull(),
) : Parcelable {

    // Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
    // when unparceling.
    companion object CREATOR : Parcelable.Creator<DefiBeltalixInterval> {
        /**
         * Reads in exactly the order writeToParcel writes, and each !! throws if a string slot
         * held null.
         */
        override fun createFromParcel(parcel: Parcel): DefiBeltalixInterval = DefiBeltalixInterval(
            _teasingStartDate = parcel.readString()!!,
            _teasingEndDate = parcel.readString()!!,
            _launchDate = parcel.readString()!!,
            _endDate = parcel.readString()!!,
            teasingStartDate = (parcel.readSerializable() as ZonedDateTime?),
            teasingEndDate = (parcel.readSerializable() as ZonedDateTime?),
            launchDate = (parcel.readSerializable() as ZonedDateTime?),
            endDate = (parcel.readSerializable() as ZonedDateTime?)
        )

        override fun newArray(size: Int): Array<DefiBeltalixInterval?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_teasingStartDate)
        parcel.writeString(_teasingEndDate)
        parcel.writeString(_launchDate)
        parcel.writeString(_endDate)
        // A null parsed date is written as null and read back as null through the nullable cast.
        parcel.writeSerializable(teasingStartDate)
        parcel.writeSerializable(teasingEndDate)
        parcel.writeSerializable(launchDate)
        parcel.writeSerializable(endDate)
    }
}
