package com.tortevio.core.repositories.search.data.offer

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.repositories.delivery.data.DeliveryMethod

data class SearchOffer(
    val availability: Availability?,
    val context: Context?,
    val flaps: List<Flap>?,
    val id: String?,
    val origin: String?,
    val price: Price?,
    val taxes: List<ProductTaxe>?,
    val oldPrice: Price?,
    val productId: String?,
    val version: Int?,
    val priceRange: PriceRange?,
    var delayDelivery: DeliveryMethod? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the parcel layout, and createFromParcel reads the same sequence.
     * Adding, removing or reordering a field means changing both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        availability?.let {
            parcel.writeInt(1)
            availability.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        context?.let {
            parcel.writeInt(1)
            context.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        // A list is written as a flag, then a count, then its items. An empty list (flag 1, count
        // 0) stays distinct from null.
        flaps?.let {
            parcel.writeInt(1)
            parcel.writeInt(flaps.size)
            flaps.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)

        // Strings skip the presence flag because writeString and readString carry null themselves.
        parcel.writeString(id)
        parcel.writeString(origin)

        price?.let {
            parcel.writeInt(1)
            price.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        taxes?.let {
            parcel.writeInt(1)
            parcel.writeInt(taxes.size)
            taxes.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)

        oldPrice?.let {
            parcel.writeInt(1)
            oldPrice.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        parcel.writeString(productId)

        // version needs its own flag since writeInt cannot encode null. For example, null writes
        // 0, while 7 writes 1 then 7.
        version?.let {
            parcel.writeInt(1)
            parcel.writeInt(version)
        } ?: parcel.writeInt(0)

        priceRange?.let {
            parcel.writeInt(1)
            priceRange.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }

        // delayDelivery is a var, so it cannot be smart-cast inside let, and the non-null
        // assertion is used instead.
        delayDelivery?.let {
            parcel.writeInt(1)
            delayDelivery!!.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<SearchOffer> {
        override fun createFromParcel(parcel: Parcel): SearchOffer {
            // Each argument reads its flag before its value, in declaration order, mirroring
            // writeToParcel.
            return SearchOffer(
                if (parcel.readInt() == 0) null else Availability.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Context.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ArrayList<Flap>().apply {
                    // The count is read once, when the range is built, before any Flap is read.
                    for (i in 0 until parcel.readInt()) {
                        add(
                            Flap.CREATOR.createFromParcel(parcel)
                        )
                    }
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ArrayList<ProductTaxe>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(ProductTaxe.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else PriceRange.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) DeliveryMethod.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<SearchOffer?> {
            return arrayOfNulls(size)
        }
    }
}
