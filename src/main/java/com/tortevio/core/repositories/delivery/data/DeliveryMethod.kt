/*
 * Holds one delivery option, with its capacity, fees and earliest-date labels, and makes it
 * Parcelable so Android components can pass it around. writeToParcel writes the fields in
 * declaration order and CREATOR reads them back in that same order, so both sides must change
 * together. Each nullable Boolean and nested object is preceded by an int presence flag. Two
 * derived properties read the suffix of the short date label to give the delay unit and the label
 * without its suffix.
 */
package com.tortevio.core.repositories.delivery.data

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.repositories.delivery.data.capacity.CapacityThreshold
import com.tortevio.core.repositories.delivery.data.fees.Fees

data class DeliveryMethod(
    val mode: String?,
    val capacityThreshold: CapacityThreshold?,
    val lastMile: Boolean?,
    val placeTypes: List<String>?,
    val qualityOfService: String?,
    val withAppointment: Boolean?,
    val upstreamPickUpCategoryIds: List<String>?,
    val earliestDeliveryDate: String?,
    val earliestDeliveryDateLabel: String?,
    val earliestDeliveryDateShortLabel: String?,
    val focused: Boolean?,
    val fees: Fees?
) : Parcelable {

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which Android's Parcel machinery looks up by
         * name.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeliveryMethod> {
            // Arguments must be read in the exact order writeToParcel wrote them; one mismatch
            // shifts every later read.
            override fun createFromParcel(parcel: Parcel) = DeliveryMethod(
                parcel.readString(),
                if (parcel.readInt() == 0) null else CapacityThreshold.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.createStringArrayList(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else Fees.CREATOR.createFromParcel(parcel)
            )
            override fun newArray(size: Int) = arrayOfNulls<DeliveryMethod>(size)
        }

        /**
         * These suffixes are matched only at the end of earliestDeliveryDateShortLabel, by the two
         * derived properties below.
         */
        const val SUFFIX_DAY = "j."
        const val SUFFIX_WEEK = "sem."
    }

    // Falls back to DAY when the short label carries no known suffix.
    val deliveryType: DelayDeliveryType get() =
        when {
            // A null label makes the safe call yield null, which fails the == true test and falls
            // through to the next branch.
            earliestDeliveryDateShortLabel?.endsWith(SUFFIX_DAY) == true -> DelayDeliveryType.DAY
            earliestDeliveryDateShortLabel?.endsWith(SUFFIX_WEEK) == true -> DelayDeliveryType.WEEK
            else -> DelayDeliveryType.DAY
        }

    // Short label with its day/week suffix stripped, or null when it has none.
    val promiseLabel: String? get() =
        when {
            // replace drops every occurrence of the suffix, not just the trailing one; for example
            // "3j." becomes "3".
            earliestDeliveryDateShortLabel?.endsWith(SUFFIX_DAY) == true -> earliestDeliveryDateShortLabel.replace(SUFFIX_DAY, "")
            earliestDeliveryDateShortLabel?.endsWith(SUFFIX_WEEK) == true -> earliestDeliveryDateShortLabel.replace(SUFFIX_WEEK, "")
            else -> null
        }

    /**
     * Returns 0, so no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mode)
        // Presence flag: 0 means null and nothing more is written for this field; 1 is followed by
        // the object's own fields.
        if (capacityThreshold == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            capacityThreshold.writeToParcel(parcel, flags)
        }
        if (lastMile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean goes in a second int, 1 for true and 0 for false, so a present false
            // writes 1 then 0.
            parcel.writeInt(if (lastMile) 1 else 0)
        }
        // Strings and string lists get no separate flag; Parcel's own write and read calls handle
        // their null case.
        parcel.writeStringList(placeTypes)
        parcel.writeString(qualityOfService)
        if (withAppointment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (withAppointment) 1 else 0)
        }
        parcel.writeStringList(upstreamPickUpCategoryIds)
        parcel.writeString(earliestDeliveryDate)
        parcel.writeString(earliestDeliveryDateLabel)
        parcel.writeString(earliestDeliveryDateShortLabel)
        if (focused == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (focused) 1 else 0)
        }
        if (fees == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fees.writeToParcel(parcel, flags)
        }
    }
}
