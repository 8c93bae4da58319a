/*
 * Describes one delivery option for an offer with nullable fields, plus helpers that split the
 * short earliest-date label into a delay unit and the number to show. isShippingFreeDelivery is
 * computed once at construction from placeTypes and the discounted fees. The class is Parcelable,
 * so writeToParcel and CREATOR must list the fields in the same order. Fees is written through its
 * own writeToParcel and read back through Fees.CREATOR at the same position.
 */
package com.tortevio.android.search.model.delivery

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.android.search.model.delivery.fees.Fees

data class DeliveryMethod(
    val mode: String?,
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

    // True when one of the place types is a known place and the discounted fees are zero or missing
    val isShippingFreeDelivery: Boolean =
        placeTypes?.any { it in PLACES } == true && (fees?.feesWithDiscount?.amount?.toFloat()
            ?: 0f) <= 0

    /**
     * Picks the unit from the label's suffix. For example, "3j." gives DAY and "2sem." gives WEEK,
     * while a null or unrecognised label falls back to DAY.
     */
    fun getDeliveryType(): DelayDeliveryType {
        return if (earliestDeliveryDateShortLabel?.endsWith(SUFFIX_DAY) == true) {
            DelayDeliveryType.DAY
        } else if (earliestDeliveryDateShortLabel?.endsWith(SUFFIX_WEEK) == true) {
            DelayDeliveryType.WEEK
        } else DelayDeliveryType.DAY
    }

    /**
     * Removes every occurrence of the matching suffix, so "2sem." becomes "2". Unlike
     * getDeliveryType, which defaults to DAY, this returns null when neither suffix matches.
     */
    fun getPromiseLabel(): String? {
        return if (earliestDeliveryDateShortLabel?.endsWith(SUFFIX_DAY) == true) {
            earliestDeliveryDateShortLabel.replace(SUFFIX_DAY, "")
        } else if (earliestDeliveryDateShortLabel?.endsWith(SUFFIX_WEEK) == true) {
            earliestDeliveryDateShortLabel.replace(SUFFIX_WEEK, "")
        } else null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mode)
        // Nullable Booleans are written as a presence flag followed by 1 or 0, which keeps null,
        // false and true distinct.
        if (lastMile == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (lastMile) 1 else 0)
        }
        // writeStringList encodes a null list by itself, so no presence flag is written here.
        // createStringArrayList reads it back as null.
        dest.writeStringList(placeTypes)
        dest.writeString(qualityOfService)
        if (withAppointment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (withAppointment) 1 else 0)
        }
        dest.writeStringList(upstreamPickUpCategoryIds)
        dest.writeString(earliestDeliveryDate)
        dest.writeString(earliestDeliveryDateLabel)
        dest.writeString(earliestDeliveryDateShortLabel)
        if (focused == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (focused) 1 else 0)
        }
        // Fees gets a presence flag, then its fields are written inline. Changing the Fees parcel
        // layout therefore changes this stream too.
        if (fees == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            fees.writeToParcel(dest, flags)
        }
    }

    companion object {
        /**
         * Place types that make isShippingFreeDelivery true when the discounted fee amount is zero
         * or missing.
         */
        val PLACES = listOf("SUPER", "HYPER", "DRIVE", "PROXY")
        /**
         * Suffixes of earliestDeliveryDateShortLabel that both getDeliveryType and getPromiseLabel
         * test for.
         */
        const val SUFFIX_DAY = "j."
        const val SUFFIX_WEEK = "sem."

        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryMethod> = object : Parcelable.Creator<DeliveryMethod> {
            override fun createFromParcel(parcel: Parcel): DeliveryMethod {
                val mode = parcel.readString()
                // The presence flag is read first, and any nonzero value after it means true.
                val lastMile =
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val placeTypes = parcel.createStringArrayList()
                val qualityOfService = parcel.readString()
                val withAppointment =
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val upstreamPickUpCategoryIds = parcel.createStringArrayList()
                val earliestDeliveryDate = parcel.readString()
                val earliestDeliveryDateLabel = parcel.readString()
                val earliestDeliveryDateShortLabel = parcel.readString()
                val focused = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val fees =
                    if (parcel.readInt() != 0) Fees.CREATOR.createFromParcel(parcel) else null
                return DeliveryMethod(
                    mode,
                    lastMile,
                    placeTypes,
                    qualityOfService,
                    withAppointment,
                    upstreamPickUpCategoryIds,
                    earliestDeliveryDate,
                    earliestDeliveryDateLabel,
                    earliestDeliveryDateShortLabel,
                    focused,
                    fees
                )
            }

            override fun newArray(size: Int): Array<DeliveryMethod?> {
                return arrayOfNulls(size)
            }
        }
    }
}
