/*
 * Holds one offer from search results and parcels it. A set of extension functions classify an
 * offer by availability status, seller type, delivery channel and stock. writeToParcel and
 * createFromParcel must step through the fields in identical order. Nullable objects, lists and
 * the Int version get a 1/0 presence flag; lists then add a size and each element. Strings are
 * written directly, since Parcel strings can be null.
 */
package com.tortevio.core.repositories.search.data.offer

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.repositories.customer.data.order.DeliveryCode
import com.tortevio.core.repositories.delivery.data.DeliveryMethod
import com.tortevio.core.repositories.journey.data.ActiveContextType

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

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        availability?.let {
            parcel.writeInt(1)
            availability.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        context?.let {
            parcel.writeInt(1)
            context.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        // An empty list writes 1 then 0 and reads back as an empty list, not null.
        flaps?.let {
            parcel.writeInt(1)
            parcel.writeInt(flaps.size)
            flaps.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)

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

        // A bare writeInt cannot express null, so the nullable version needs its own flag.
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

        delayDelivery?.let {
            parcel.writeInt(1)
            // delayDelivery is a var, so Kotlin cannot smart-cast it after the null check; hence
            // the !!.
            delayDelivery!!.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<SearchOffer> {
        override fun createFromParcel(parcel: Parcel): SearchOffer {
            return SearchOffer(
                if (parcel.readInt() == 0) null else Availability.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Context.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ArrayList<Flap>().apply {
                    // The range bound is read once before the loop, so the size is consumed before
                    // any element.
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
                    // Each element is read with the same layout that writeToParcel gave it.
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

fun SearchOffer.isAvailable(): Boolean =
    availability?.status == AvailabilityStatus.AVAILABLE

fun SearchOffer.isPreOrder(): Boolean =
    availability?.status == AvailabilityStatus.PRE_ORDER

fun SearchOffer.isVirtual(): Boolean =
    availability?.status == AvailabilityStatus.VIRTUAL

/**
 * True for any of the three statuses; a null availability gives false.
 */
fun SearchOffer.isAvailableOrPreOrderOrVirtual(): Boolean =
    isAvailable() || isVirtual() || isPreOrder()

fun SearchOffer.isOnline(): Boolean =
    context?.seller?.type == ActiveContextType.ONLINE

/**
 * deliveryChannel is a string, so it is compared against the enum constant's name.
 */
fun SearchOffer.isPickup(): Boolean =
    context?.deliveryChannel == DeliveryCode.PICK_UP.name

fun SearchOffer.isSelf(): Boolean =
    context?.deliveryChannel == DeliveryCode.SELF.name

/**
 * Also requires a priceRange, so an available online offer without one returns false.
 */
fun SearchOffer.isAvailableOnline(): Boolean =
    isAvailable() && isOnline() && priceRange != null

fun SearchOffer.isStore(): Boolean =
    context?.seller?.type == ActiveContextType.STORE

/**
 * Only an exact stock of 0 counts; a null stock gives false.
 */
fun SearchOffer.isSellerTypeStoreWithoutStock(): Boolean =
    context?.seller?.type == ActiveContextType.STORE && availability?.stock == 0

/**
 * A null availability or stock is treated as 0, giving false.
 */
fun SearchOffer.hasStock(): Boolean =
    (availability?.stock ?: 0) > 0

fun SearchOffer.isGrocery(): Boolean =
    context?.seller?.type == ActiveContextType.GROCERY

/**
 * Offers whose delayDelivery or focused value is null are skipped; an empty list, or one with no
 * focused offer, returns null.
 */
fun List<SearchOffer>.getFirstFocused(): SearchOffer? =
    firstOrNull { it.delayDelivery?.focused == true }

fun SearchOffer.hasAvailableAndHasStock(): Boolean =
    isAvailable() && hasStock()

// Falls back to the minimum of the price range when no direct price is set
fun SearchOffer.getPrice(): Int? {
    // A direct price wins even when a range exists. For example, price null and range min amount
    // 1999 gives 1999; any missing link in either chain gives null.
    return this.price?.amount ?: this.priceRange?.min?.defaultPrices?.price?.amount
}
