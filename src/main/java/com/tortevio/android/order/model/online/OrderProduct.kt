/*
 * Describes one ordered product line, with its quantity and optional unit amount, and carries it
 * through a Parcel. Only id, quantity, reference and unit amount are written and read, in that
 * order. An instance rebuilt from a parcel therefore has product set to null.
 */
package com.tortevio.android.order.model.online

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.data.Amount
import com.tortevio.product.detail.model.PagedProduct

/**
 * Order product.
 */
data class OrderProduct constructor(
    val id : String,
    val quantity: Int,
    val reference: String,
    val unitAmount: Amount? = null,
    val product: PagedProduct.NormalizedProduct? = null
) : Parcelable {

    // The product itself is not parcelled.
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readInt(), parcel.readString()!!,
        parcel.readParcelable(OrderProduct::class.java.classLoader))

    override fun describeContents() = 0

    /**
     * The constructor reads id and reference with !!. The non-null property types keep these
     * writes from ever being null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this. id )
        parcel.writeInt(this. quantity)
        parcel.writeString(this. reference)
        // A null unitAmount is written as a null parcelable and comes back as null.
        parcel.writeParcelable(this. unitAmount, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderProduct> {
            override fun createFromParcel(parcel: Parcel) = OrderProduct(parcel)
            override fun newArray(size: Int): Array<OrderProduct?> = arrayOfNulls(size)
        }
    }
}
