/*
 * Operation models a catalog publication with its dates, offers and pages, and can be moved
 * through a Parcel field by field. isAvailable compares the end date with the current clock, and
 * publicationIdWebalog strips a fixed prefix from version. The toWebalog extension maps an
 * operation onto a Catalog with several constant values.
 */
package com.tortevio.catalog.model

import android.os.Parcel
import android.os.Parcelable
import app.util.isLocalDateTimeToday
import com.tortevio.core.json.adapter.date.DDMMYYYhhmmssWithSpace
import java.time.LocalDateTime

data class Operation(
    val bomagid: String,
    val comment: String?,
    @DDMMYYYhhmmssWithSpace
    val dateEnd: LocalDateTime,
    @DDMMYYYhhmmssWithSpace
    val dateStart: LocalDateTime,
    val hasWebalog: Boolean,
    val id: Int,
    @DDMMYYYhhmmssWithSpace
    val lastUpdate: LocalDateTime,
    val offers: List<OperationOffer>,
    val publicationId: Int,
    val title: String,
    val version: String,
    val pages: List<CatalogPage> = emptyList()
) : Parcelable {

    /**
     * True when dateEnd is still ahead of now, or when isLocalDateTimeToday accepts it; e.g.
     * dateEnd at 08:00 today with now at 15:00 fails isBefore, so the result depends on that
     * helper alone.
     */
    fun isAvailable(): Boolean = dateEnd.run {
        val currentDate = LocalDateTime.now()

        return@run this.isLocalDateTimeToday() || currentDate.isBefore(this)
    }

    // Lists are read as a size followed by that many elements.
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readSerializable() as LocalDateTime,
        parcel.readSerializable() as LocalDateTime,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readSerializable() as LocalDateTime,
        List(parcel.readInt()) { OperationOffer.CREATOR.createFromParcel(parcel) },
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        List(parcel.readInt()) { CatalogPage.CREATOR.createFromParcel(parcel) }
    )

    /**
     * Computed from version, so it is rebuilt on unparceling and is not part of equals or copy;
     * "CACOM_123" gives "123", and a version without the prefix is returned unchanged.
     */
    val publicationIdWebalog: String = version.removePrefix("CACOM_")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bomagid)
        parcel.writeString(comment)
        // LocalDateTime has no parcel primitive, so dates travel as Serializable and are cast back
        // on reading.
        parcel.writeSerializable(dateEnd)
        parcel.writeSerializable(dateStart)
        // The boolean is encoded as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (hasWebalog) 1 else 0)
        parcel.writeInt(id)
        parcel.writeSerializable(lastUpdate)
        // Each list is preceded by its size so the reader knows how many elements to build; an
        // empty list writes only 0.
        parcel.writeInt(offers.size)
        for (offer in offers) {
            offer.writeToParcel(parcel, flags)
        }
        parcel.writeInt(publicationId)
        parcel.writeString(title)
        parcel.writeString(version)
        parcel.writeInt(pages.size)
        for (page in pages) {
            page.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Operation> {
        override fun createFromParcel(parcel: Parcel): Operation {
            return Operation(parcel)
        }

        override fun newArray(size: Int): Array<Operation?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Cover is the first page's thumbnail, or null when there are no pages; campaigns and
 * versions start empty.
 */
fun Operation.toWebalog(): Catalog {
    // Only the first page supplies the thumbnail; later pages are not read.
    val firstPage = pages.firstOrNull()

    // type, isArchived, isActive and isAvailableMobile are fixed for every converted operation,
    // the int id becomes a string, and operationId takes publicationId rather than id.
    return Catalog(
        id = this.id.toString(),
        title = this.title,
        type = "NATIONAL",
        publishId = publicationIdWebalog,
        operationId = this.publicationId,
        publicationDate = this.lastUpdate,
        startDate = this.dateStart,
        endDate = this.dateEnd,
        isArchived = false,
        isActive = true,
        isAvailableMobile = true,
        thumbnail = firstPage?.thumbUrl,
        campaigns = emptyList(),
        versions = emptyList()
    )
}
