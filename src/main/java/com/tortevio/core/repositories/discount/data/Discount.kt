/*
 * Holds one offer for a product, with its markups, offering context and trigger groups, and
 * converts it to and from an Android Parcel. writeToParcel writes each field in a fixed order and
 * nests child objects in the same parcel. CREATOR reads them back in exactly that order, so the
 * two sides must change together.
 */
package com.tortevio.core.repositories.discount.data

import android.os.Parcel
import android.os.Parcelable

data class Discount(
    val markups: List<Markup>,
    val offerId: String,
    val offeringContext: OfferingContext,
    val productId: String,
    val triggerGroups: List<TriggerGroup>
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each list is written as a count followed by its elements, so the reader knows how many
        // items to take; an empty list writes just 0.
        dest.writeInt(markups.size)
        markups.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(offerId)
        offeringContext.writeToParcel(dest, flags)
        dest.writeString(productId)
        dest.writeInt(triggerGroups.size)
        triggerGroups.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Discount> {
            override fun createFromParcel(parcel: Parcel): Discount {
                // Reads follow the write order, and each count both sizes its list and bounds its
                // loop.
                val markupsSize = parcel.readInt()
                val markups = ArrayList<Markup>(markupsSize).apply {
                    for (i in 0 until markupsSize) add(Markup.CREATOR.createFromParcel(parcel))
                }
                val offerId = parcel.readString()!!
                val offeringContext = OfferingContext.CREATOR.createFromParcel(parcel)
                val productId = parcel.readString()!!
                val triggerGroupsSize = parcel.readInt()
                val triggerGroups = ArrayList<TriggerGroup>(triggerGroupsSize).apply {
                    for (i in 0 until triggerGroupsSize) add(
                        TriggerGroup.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }
                return Discount(markups, offerId, offeringContext, productId, triggerGroups)
            }

            override fun newArray(size: Int): Array<Discount?> = arrayOfNulls(size)
        }
    }
}
