/*
 * Holds one store operation (its dates, offers and optional pages) and lets Android pass it
 * between components by flattening it into a Parcel. The parcel constructor must read the fields
 * in exactly the order writeToParcel writes them. Offers and pages are nested, so each one is
 * written and read through its own class's CREATOR. Any nullable list is preceded by a 1/0
 * presence flag.
 */
package com.tortevio.core.repositories.store.data

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.extension.toDate
import java.util.Calendar

data class Operation(
        val bomagid: String,
        val comment: String?,
        val dateEnd: String,
        val dateStart: String,
        val hasWebalog: Boolean,
        val id: Int,
        val lastUpdate: String,
        val offers: List<StoreOffer>,
        val publicationId: Int,
        val title: String,
        val version: String,
        var pages: List<Page>?
) : Parcelable {

    /**
     * Both dates are parsed with toDate on every read. The bounds are exclusive, so the operation
     * is unavailable at the exact start or end instant.
     */
    val isAvailable: Boolean
        get() {
            val now = Calendar.getInstance().time
            val dateStart = dateStart.toDate()
            val dateEnd = dateEnd.toDate()

            return now.after(dateStart) && now.before(dateEnd)

        }

    /**
     * A null in a string read with !! throws, so only comment may be null on the wire.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString()!!,
            List(parcel.readInt()) { StoreOffer.CREATOR.createFromParcel(parcel) },
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            when (parcel.readInt()) {
                // A 0 flag means pages was null. Any other flag is followed by a count and that
                // many pages.
                0 -> null
                else -> List(parcel.readInt()) { Page.CREATOR.createFromParcel(parcel) }
            })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bomagid)
        parcel.writeString(comment)
        parcel.writeString(dateEnd)
        parcel.writeString(dateStart)
        parcel.writeInt(if (hasWebalog) 1 else 0)
        parcel.writeInt(id)
        parcel.writeString(lastUpdate)
        // The size prefix lets the reader rebuild the list with List(n) before reading the offers.
        parcel.writeInt(offers.size)
        offers.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(publicationId)
        parcel.writeString(title)
        parcel.writeString(version)

        // Two pages write 1, 2 and then each page. An empty list writes 1, 0 and reads back as
        // empty, not null. A null list writes only 0.
        pages?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { it.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field by name, which is why the companion object carries
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<Operation> {
        override fun createFromParcel(parcel: Parcel): Operation {
            return Operation(parcel)
        }

       override fun newArray(size: Int): Array<Operation?> {
            return arrayOfNulls(size)
        }
    }
}
