/*
 * Holds one shipping address, made of optional text fields, four required boolean flags and an
 * optional Location, and lets it pass through an Android Parcel. writeToParcel writes the fields
 * in declaration order, with each boolean as 1 or 0 and the location after a 0/1 presence marker.
 * Creator.createFromParcel reads them back in exactly that order. CREATOR exposes the Creator as
 * the static field the Parcelable mechanism looks up.
 */
package com.tortevio.android.order.model.online

import com.tortevio.core.repositories.journey.data.Location
import android.os.Parcel
import android.os.Parcelable

/**
 * Every field except the four booleans defaults to null, so a caller only has to pass
 * emailConsent, hasElevator, mainAddress and residential.
 */
data class ShippingAddress(
        val address: String? = null,
        val city: String? = null,
        val corporateName: String? = null,
        val country: String? = null,
        val emailConsent: Boolean,
        val firstName: String? = null,
        val hasElevator: Boolean,
        val homePhone: String? = null,
        val lastName: String? = null,
        val mainAddress: Boolean,
        val message: String? = null,
        val mobilePhone: String? = null,
        val residential: Boolean,
        val title: String? = null,
        val zipCode: String? = null,
        val location: Location? = null

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingAddress> = Creator()
    }

    class Creator : Parcelable.Creator<ShippingAddress> {
        /**
         * The reads must follow writeToParcel's order exactly, because moving any field shifts
         * every later read. Any nonzero int becomes true. The last int is the location marker: 0
         * gives null, and any other value lets Location's creator read the bytes that follow.
         */
        override fun createFromParcel(parcel: Parcel): ShippingAddress = ShippingAddress(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if(it == 0) null else Location.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<ShippingAddress?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(address)
            writeString(city)
            writeString(corporateName)
            writeString(country)
            writeInt((if (emailConsent) 1 else 0))
            writeString(firstName)
            writeInt((if (hasElevator) 1 else 0))
            writeString(homePhone)
            writeString(lastName)
            writeInt((if (mainAddress) 1 else 0))
            writeString(message)
            writeString(mobilePhone)
            writeInt((if (residential) 1 else 0))
            writeString(title)
            writeString(zipCode)
            // The marker tells the reader whether Location data follows, so a null location writes
            // only a single 0.
            if(location == null) {
                writeInt(0)
            } else {
                writeInt(1)
                location.writeToParcel(this, flags)
            }
        }
    }
}
