/*
 * Journey holds a journey's address, location and offering contexts, and finds the grocery and
 * store contexts among its active contexts. From the grocery context it builds a compact key of
 * seller, channel and zip code. A seller filter can narrow offeringContexts in place. Parcel
 * support writes each nullable field behind a 0/1 presence flag, and each list also carries its
 * size. createFromParcel reads in exactly the same order. activation sits outside the constructor,
 * so equals, hashCode and copy ignore it, and it is restored separately after construction.
 */
package com.tortevio.android.journey.model

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.repositories.journey.data.Location
import com.tortevio.core.repositories.journey.data.OfferingContext

/**
 * By default activeContexts holds a GROCERY entry and an ONLINE entry, while passing null
 * explicitly means no active contexts.
 */
data class Journey(
    val id: String? = null,
    val address: Address? = null,
    val location: Location? = null,
    val hasMultipleLocalities: Boolean? = null,
    var offeringContexts: List<OfferingContext>? = null,
    val contextHistory: List<OfferingContext>? = null,
    val accuracy: String? = null,
    val activeContexts: List<ActiveContext>? = listOf(
        ActiveContext(type = ActiveContextType.GROCERY),
        ActiveContext(type = ActiveContextType.ONLINE)
    )
) : Parcelable {
    /** Set by the store search, false when the journey's seller is a prohibited one. */
    var activation: Activation? = null

    /**
     * The list is sorted by type's natural order, and a null activeContexts gives an empty list
     * rather than null.
     */
    val sortedActiveContexts: List<ActiveContext>
        get() =
        activeContexts?.sortedBy { it.type }
            ?: emptyList()

    /**
     * Only the first GROCERY entry counts if several are present.
     */
    val currentGroceryActiveContext: ActiveContext?
        get() = activeContexts?.find { it.type == ActiveContextType.GROCERY }

    val currentGroceryContext: OfferingContext?
        get() = currentGroceryActiveContext?.context

    val currentStoreContext: OfferingContext?
        get() = activeContexts?.find { it.type == ActiveContextType.STORE }?.context
	
	/**
	 * A missing grocery context throws, but missing data inside it yields null. Calling
	 * hasGroceryContext first guarantees no throw. Example: a shipping context with seller "s1",
	 * channels [c1, c2] and address zip "123" gives JourneyCompact("s1", c1, "123").
	 */
	val journeyCompact: JourneyCompact?
        get() {
            val ctx = currentGroceryActiveContext?.context ?: throw IllegalArgumentException("Invalid Context")
            val retailer = ctx.seller?.id ?: return null
            val channel = ctx.channels?.firstOrNull() ?: return null
            // Shipping contexts take the zip from their own address; others take it from the point
            // of service's address.
            val zipCode = if (ctx.isShipping) ctx.address?.zipCode else ctx.pointOfService?.address?.zipCode
            zipCode ?: return null
            return JourneyCompact(retailer, channel, zipCode)
        }

    fun hasGroceryContext(): Boolean = currentGroceryContext != null

    /**
     * A context is dropped when some prohibited seller has the same seller id and lists the
     * context's partnerType name among its partners. A null offeringContexts stays null, and an
     * empty prohibited list keeps every context. Because offeringContexts is a constructor
     * property, this change also affects equals and hashCode.
     */
    fun applyFilterBlacklistedOnlineStore(prohibitedSellers: List<ProhibitedSeller>) {
        offeringContexts = offeringContexts
            ?.filter { ctx ->
                prohibitedSellers.none { prohibitedSeller ->
                    ctx.seller?.id == prohibitedSeller.sellerId
                            && prohibitedSeller.partners.orEmpty().contains(ctx.partnerType?.name)

                }
            }
    }

    /**
     * Every write here must match a read in createFromParcel, in the same order and with the same
     * flag convention.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        val address = address
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
        val location = location
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            location.writeToParcel(parcel, flags)
        }
        // The nullable Boolean takes two ints: a presence flag, then 1 for true or 0 for false.
        val hasMultipleLocalities = hasMultipleLocalities
        if (hasMultipleLocalities == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasMultipleLocalities) 1 else 0)
        }
        val offeringContexts = offeringContexts
        if (offeringContexts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the elements so the reader knows how many to read and can
            // size its ArrayList.
            parcel.writeInt(offeringContexts.size)
            for (context in offeringContexts) {
                context.writeToParcel(parcel, flags)
            }
        }
        val contextHistory = contextHistory
        if (contextHistory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contextHistory.size)
            for (context in contextHistory) {
                context.writeToParcel(parcel, flags)
            }
        }
        // writeString accepts null itself, so accuracy and id need no presence flag.
        parcel.writeString(accuracy)
        val activeContexts = activeContexts
        if (activeContexts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(activeContexts.size)
            for (context in activeContexts) {
                context.writeToParcel(parcel, flags)
            }
        }
        // Only isAvailable is written, and createFromParcel rebuilds Activation from that single
        // boolean.
        val activation = activation
        if (activation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (activation.isAvailable) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Journey> {
            override fun createFromParcel(parcel: Parcel): Journey {
                val id = parcel.readString()
                // Nested types are read through their own CREATORs, which must consume exactly
                // what their writeToParcel produced, or every later field is misread.
                val address = if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel)
                val location = if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel)
                val hasMultipleLocalities = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val offeringContexts = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<OfferingContext>(size)
                    repeat(size) { list.add(OfferingContext.CREATOR.createFromParcel(parcel)) }
                    list
                }
                val contextHistory = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<OfferingContext>(size)
                    repeat(size) { list.add(OfferingContext.CREATOR.createFromParcel(parcel)) }
                    list
                }
                val accuracy = parcel.readString()
                val activeContexts = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<ActiveContext>(size)
                    repeat(size) { list.add(ActiveContext.CREATOR.createFromParcel(parcel)) }
                    list
                }
                val activation = if (parcel.readInt() == 0) null else Activation(parcel.readInt() != 0)
                // activation is not a constructor parameter, so it is assigned after construction.
                return Journey(
                    id,
                    address,
                    location,
                    hasMultipleLocalities,
                    offeringContexts,
                    contextHistory,
                    accuracy,
                    activeContexts
                ).apply { this.activation = activation }
            }

            override fun newArray(size: Int): Array<Journey?> {
                return arrayOfNulls(size)
            }
        }
    }
}
