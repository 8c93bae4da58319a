/*
 * Models a search-result offer and parcels it, nesting Availability, Context, Flap, Price,
 * ProductTax, PriceRange and DeliveryMethod by calling their own writeToParcel and CREATOR
 * directly. Each nullable field is framed by a 0/1 presence flag, and each list also carries a
 * size count, so the Parcel constructor must read in exactly the order writeToParcel writes.
 * Top-level extension functions classify an offer by availability status, stock, seller type and
 * delivery channel. They also pick the matching offering context from a list of active contexts.
 */
package com.tortevio.android.search.model.offer

import android.os.Parcel
import android.os.Parcelable

import com.tortevio.android.journey.model.ActiveContext
import com.tortevio.core.repositories.journey.data.ActiveContextType.GROCERY
import com.tortevio.core.repositories.journey.data.ActiveContextType.ONLINE
import com.tortevio.core.repositories.journey.data.ActiveContextType.STORE
import com.tortevio.core.repositories.journey.data.OfferingContext
import com.tortevio.android.search.model.Flap
import com.tortevio.android.search.model.Price
import com.tortevio.android.search.model.PriceRange
import com.tortevio.android.search.model.delivery.DeliveryMethod
import com.tortevio.android.search.model.offer.AvailabilityStatus.AVAILABLE
import com.tortevio.android.search.model.offer.AvailabilityStatus.VIRTUAL

data class SearchOffer(
    val availability: Availability?,
    val context: Context?,
    val flaps: List<Flap>?,
    val id: String?,
    val origin: String?,
    val price: Price?,
    val taxes: List<ProductTax>?,
    val oldPrice: Price?,
    val productId: String?,
    val version: Int?,
    val priceRange: PriceRange?,
    var delayDelivery: DeliveryMethod? = null
) : Parcelable {

    /**
     * Nested objects are read through their CREATOR rather than readParcelable, because
     * writeToParcel writes them inline without a class name.
     */
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) {
            null
        } else {
            Availability.CREATOR.createFromParcel(source)
        },
        if (source.readInt() == 0) {
            null
        } else {
            Context.CREATOR.createFromParcel(source)
        },
        if (source.readInt() == 0) {
            null
        } else {
            // A list arrives as flag, count, then that many items. For example, flag 1, count 2
            // and two Flap payloads yield a two-element list, while flag 1 with count 0 yields an
            // empty, non-null list.
            val readInt = source.readInt()
            val createTypedArrayList = ArrayList<Flap>(readInt)
            repeat(readInt) {
                createTypedArrayList.add(Flap.CREATOR.createFromParcel(source))
            }
            createTypedArrayList
        },
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) {
            null
        } else {
            Price.CREATOR.createFromParcel(source)
        },
        if (source.readInt() == 0) {
            null
        } else {
            val readInt = source.readInt()
            val createTypedArrayList = ArrayList<ProductTax>(readInt)
            repeat(readInt) {
                createTypedArrayList.add(ProductTax.CREATOR.createFromParcel(source))
            }
            createTypedArrayList
        },
        if (source.readInt() == 0) {
            null
        } else {
            Price.CREATOR.createFromParcel(source)
        },
        source.readString(),
        if (source.readInt() == 0) {
            null
        } else {
            source.readInt()
        },
        if (source.readInt() == 0) {
            null
        } else {
            PriceRange.CREATOR.createFromParcel(source)
        },
        if (source.readInt() == 0) null else DeliveryMethod.CREATOR.createFromParcel(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (availability == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            availability.writeToParcel(dest, flags)
        }
        if (context == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            context.writeToParcel(dest, flags)
        }
        if (flaps == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(flaps.size)
            for (i in 0 until flaps.size) {
                val flap = flaps[i]
                flap.writeToParcel(dest, flags)
            }
        }
        dest.writeString(id)
        dest.writeString(origin)
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            price.writeToParcel(dest, flags)
        }
        if (taxes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(taxes.size)
            for (i in 0 until taxes.size) {
                val tax = taxes[i]
                tax.writeToParcel(dest, flags)
            }
        }
        if (oldPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            oldPrice.writeToParcel(dest, flags)
        }
        dest.writeString(productId)

        if (version == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(version)
        }

        if (priceRange == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            priceRange.writeToParcel(dest, flags)
        }

        // Because delayDelivery is a mutable property, it cannot be smart-cast after the null
        // check, so the call uses a safe call.
        if (delayDelivery == null) dest.writeInt(0) else {
            dest.writeInt(1)
            delayDelivery?.writeToParcel(dest, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SearchOffer> = object : Parcelable.Creator<SearchOffer> {
            override fun createFromParcel(source: Parcel): SearchOffer = SearchOffer(source)
            override fun newArray(size: Int): Array<SearchOffer?> = arrayOfNulls(size)
        }
    }
}

/**
 * Resolves which active context applies to an offer. An ONLINE seller maps to the first GROCERY
 * entry, and any other seller type maps to the first entry whose type name equals the seller's.
 * The result is null when nothing matches.
 */
fun List<ActiveContext>.getOfferingContextWithOffer(offer: SearchOffer?): OfferingContext? =
    when {
        offer?.context?.seller?.type == ONLINE -> firstOrNull { it.type.name == GROCERY.name }?.context
        else -> firstOrNull { offer?.context?.seller?.type?.name == it.type.name }?.context
    }

/**
 * Prefers the offer's own price amount and falls back to the default price amount at the low end
 * of the price range. Returns null when neither is present.
 */
fun SearchOffer.getPrice() = price?.amount ?: priceRange?.min?.defaultPrices?.price?.amount

/**
 * A missing availability or stock counts as zero, so the result is false.
 */
fun SearchOffer.hasStock() = (availability?.stock ?: 0) > 0

fun SearchOffer.isAvailable() = availability?.status == AVAILABLE

fun SearchOffer.isAvailableOrPreOrderOrVirtual() = isAvailable() || isVirtual() || isPreOrder()

fun SearchOffer.isGrocery() = context?.seller?.type == GROCERY

fun SearchOffer.isMarketPlaceOffer() = context?.seller?.external ?: false

fun SearchOffer.isOnline() = context?.seller?.type == ONLINE

/**
 * Requires AVAILABLE status, an ONLINE seller and a non-null price range, all together.
 */
fun SearchOffer.isAvailableOnline() = availability?.status == AVAILABLE && isOnline() && priceRange != null

/**
 * Delivery channels are compared as exact, case-sensitive strings.
 */
fun SearchOffer.isPickup() = context?.deliveryChannel == "PICK_UP"

fun SearchOffer.isPreOrder() = availability?.status == AvailabilityStatus.PRE_ORDER

fun SearchOffer.isSelf() = context?.deliveryChannel == "SELF"

/**
 * True for stocked offers whose seller type is not STORE, including offers with no seller at all.
 */
fun SearchOffer.isSoonAvailable() = hasStock() && !isStore()

fun SearchOffer.isStore() = context?.seller?.type == STORE

fun SearchOffer.isVirtual() = availability?.status == VIRTUAL

/**
 * Unlike isAvailableOrPreOrderOrVirtual, only AVAILABLE status counts here, and stock must also be
 * positive.
 */
fun SearchOffer.hasAvailableAndHasStock() = availability?.status == AVAILABLE && hasStock()
