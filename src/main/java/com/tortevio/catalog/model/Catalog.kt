/*
 * Catalog record that can be flattened into a Parcel and checked for whether it is currently
 * available. writeToParcel and the Parcel constructor are a pair that must handle the same fields
 * in the same order: four strings, two nullable ints behind a 0/1 presence flag, three dates as
 * Serializable, three booleans as 0/1 ints, the thumbnail, then count-prefixed campaign and
 * version lists.
 */
package com.tortevio.catalog.model

import android.os.Parcel
import android.os.Parcelable
import app.util.isLocalDateTimeToday
import java.time.LocalDate
import java.time.LocalDateTime

data class Catalog(
    val id: String,
    val title: String,
    val type: String,
    val publishId: String,
    var publicationId: Int? = null,
    var operationId: Int? = null,
    val publicationDate: LocalDateTime,
    val startDate: LocalDateTime,
    val endDate: LocalDateTime,
    val isArchived: Boolean, // is archive archived
    val isActive: Boolean,
    val isAvailableMobile: Boolean,
    val thumbnail: String?,
    val campaigns: List<Campaign>,
    val versions: List<Version>,
) : Parcelable {

    /**
     * run makes today's date the receiver, so isAfter and isBefore compare today with each date.
     * The result is true when today is after the start or publication date (or
     * isLocalDateTimeToday holds for it), today is before the end date (or isLocalDateTimeToday
     * holds for it), and isActive holds. Example: a start two days ago, an end tomorrow and an
     * active catalog give true; the same dates with isActive false give false.
     */
    fun isAvailable(): Boolean {
        val currentActiveDate = LocalDate.now()
        return currentActiveDate.run {
            (isAfter(startDate.toLocalDate()) || startDate.isLocalDateTimeToday()
                    || isAfter(publicationDate.toLocalDate()) || publicationDate.isLocalDateTimeToday())
                    && (isBefore(endDate.toLocalDate()) || endDate.isLocalDateTimeToday())
                    && isActive
        }
    }

    /**
     * Must mirror writeToParcel field by field, because a swapped read shifts every later value.
     * For each nullable int, the first readInt is the presence flag; the second readInt holds the
     * value and is only read when the flag is nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readSerializable() as LocalDateTime,
        parcel.readSerializable() as LocalDateTime,
        parcel.readSerializable() as LocalDateTime,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        mutableListOf<Campaign>().apply {
            // The count written by writeToParcel comes before the entries, and each Campaign then
            // consumes its own long and string.
            val count = parcel.readInt()
            repeat(count) {
                this.add(Campaign.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<Version>().apply {
            val count = parcel.readInt()
            repeat(count) {
                this.add(Version.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(publishId)
        // Writes 1 and then the value, or only 0 when null, matching the flag-then-value reads in
        // the Parcel constructor.
        publicationId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        operationId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeSerializable(publicationDate)
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
        parcel.writeInt(if (isArchived) 1 else 0)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(if (isAvailableMobile) 1 else 0)
        parcel.writeString(thumbnail)
        parcel.writeInt(campaigns.size)
        campaigns.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(versions.size)
        versions.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Catalog> {
        override fun createFromParcel(parcel: Parcel): Catalog {
            return Catalog(parcel)
        }

        override fun newArray(size: Int): Array<Catalog?> {
            return arrayOfNulls(size)
        }
    }

}
