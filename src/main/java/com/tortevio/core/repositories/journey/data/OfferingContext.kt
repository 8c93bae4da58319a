/*
 * Describes the seller, channels, address, location and point of service an offering applies to,
 * and passes it between Android components as a Parcelable. writeToParcel and the private
 * constructor share one field order, with nullable values behind an int flag and Booleans sent as
 * ints. Helper checks read the point of service or the seller.
 */
package com.tortevio.core.repositories.journey.data

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.android.slot.model.PartnerType
import kotlinx.parcelize.parcelableCreator

data class OfferingContext(
        val seller: Seller? = null,
        val channels: List<String>? = null,
        val address: Address?,
        val ambiguous: Boolean,
        val express: Boolean,
        val location: Location?,
        val accuracy: String?,
        val pointOfService: PointOfService? = null,
        val hasMultipleLocalities: Boolean? = false,
        val productAvailability: ProductAvailability?,
        val usedCount: Int? = 0,
        val closed: Boolean? = false,
        val partnerType: PartnerType? = null,
        val asPartner: Boolean = false,
        /** The delivery zone of a partner's home delivery (not parcelled). */
        val deliveryZone: com.tortevio.android.slot.model.DeliveryZone? = null
) : Parcelable {
    /**
     * Returns only the first channel. An empty list gives null.
     */
    val channel: String?
        get() = channels?.firstOrNull()

    val storeAddress: Address?
        get() = pointOfService?.address

    /**
     * False when seller is null, since its type is then null and cannot equal the GROCERY string.
     */
    fun isGrocery() = seller?.type == ActiveContextType.GROCERY.toString()
    fun hasAvailableInLark() = pointOfService?.hasAvailableInLark() ?: false

    fun isStore(): Boolean = pointOfService?.isStore() ?: false

    /**
     * True exactly when pointOfService is null, and in that case isStore and isDrive both give
     * false.
     */
    val isShipping: Boolean get() = pointOfService == null

    fun isDrive(): Boolean = pointOfService?.isDrive() ?: false

    /**
     * Different when seller ids or first channels differ; a null argument counts as the same only
     * if this context has neither a seller id nor a channel.
     */
    fun isNotSame(offeringContext: OfferingContext?) =
            seller?.id != offeringContext?.seller?.id || channel != offeringContext?.channel

    /**
     * Reads fields in the exact order writeToParcel writes them, so any change on one side breaks
     * the other. deliveryZone is not read, so it falls back to its default null.
     */
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else Seller.CREATOR.createFromParcel(parcel),
            parcel.createStringArrayList(),
            if (parcel.readInt() == 0) null else parcelableCreator<Address>().createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readParcelable(OfferingContext::class.java.classLoader),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else ProductAvailability.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString()?.let { PartnerType.valueOf(it) },
            parcel.readInt() != 0)

    override fun toString(): String {
        return "OfferingContext(seller=$seller, channels=$channels, address=$address, ambiguous=$ambiguous, " +
               "express=$express, location=$location, accuracy=$accuracy, pointOfService=$pointOfService, " +
               "hasMultipleLocalities=$hasMultipleLocalities, productAvailability=$productAvailability, " +
               "usedCount=$usedCount, closed=$closed, partnerType=$partnerType, asPartner=$asPartner)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (seller == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            seller.writeToParcel(parcel, flags)
        }

        // writeStringList keeps a null list distinct from an empty one, matching
        // createStringArrayList on the read side.
        parcel.writeStringList(channels)

        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }

        parcel.writeInt(if (ambiguous) 1 else 0)

        parcel.writeInt(if (express) 1 else 0)

        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            location.writeToParcel(parcel, flags)
        }

        parcel.writeString(accuracy)
        // writeParcelable stores the class name with the object and handles null itself, so no
        // presence flag precedes it.
        parcel.writeParcelable(pointOfService, flags)

        // Nullable Booleans take two ints, a presence flag and then the value: false writes 1,0
        // and null writes only 0.
        if (hasMultipleLocalities == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasMultipleLocalities) 1 else 0)
        }

        if (productAvailability == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            productAvailability.writeToParcel(parcel, flags)
        }

        // usedCount likewise writes a flag and then the count, so a count of 0 is written as 1,0
        // and stays distinct from null.
        if (usedCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(usedCount)
        }

        if (closed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (closed) 1 else 0)
        }
        // The enum name is read back with valueOf, so a name with no matching PartnerType constant
        // fails when unparcelled.
        parcel.writeString(partnerType?.name)
        parcel.writeInt(if (asPartner) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfferingContext> {
        override fun createFromParcel(parcel: Parcel): OfferingContext {
            return OfferingContext(parcel)
        }

        override fun newArray(size: Int): Array<OfferingContext?> {
            return arrayOfNulls(size)
        }
    }


}
