/*
 * Carries optional markup and trigger-group lists plus three optional id strings, and copies them
 * to and from an Android Parcel by hand. writeToParcel and the private Parcel constructor must use
 * the same order: markups, productIdSellerId, sellerId, productId, then trigger groups. CREATOR
 * rebuilds an instance by calling that constructor.
 */
package com.tortevio.product.detail.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

data class Discount(
    val markups: List<Markup>?,
    val productIdSellerId: String?,
    val sellerId: String?,
    val productId: String?,
    val triggerGroups: List<TriggerGroup>?
) : Parcelable {
    // Each list is written as a presence flag, then its size, then its items
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            // A flag of 0 restores a null list; any other value means a size and that many items
            // follow.
            if(it == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<Markup>(size).apply {
                    // Markups are read through the parcelize-generated creator, so it must read
                    // each item the way Markup.writeToParcel wrote it.
                    repeat(size) { add(parcelableCreator<Markup>().createFromParcel(parcel)) }
                }
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if(it == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<TriggerGroup>(size).apply {
                    repeat(size) { add(TriggerGroup.CREATOR.createFromParcel(parcel)) }
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, two markups write 1, 2, then each markup's fields; a null list writes only
        // 0.
        markups?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { m -> m.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        // These three strings must stay in the order the constructor reads them.
        parcel.writeString(productIdSellerId)
        parcel.writeString(sellerId)
        parcel.writeString(productId)
        triggerGroups?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { triggerGroup -> triggerGroup.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Discount> {
        override fun createFromParcel(parcel: Parcel): Discount {
            return Discount(parcel)
        }

        override fun newArray(size: Int): Array<Discount?> {
            return arrayOfNulls(size)
        }
    }

}
