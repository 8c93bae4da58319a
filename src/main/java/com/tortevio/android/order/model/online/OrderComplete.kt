/*
 * Pairs an Order with an optional list of detailed sub-orders and parcels them together. The Order
 * is written first through its own writeToParcel. The sub-order list follows, using the same
 * presence flag and size prefix scheme. The Parcel constructor reads them back in that order.
 */
package com.tortevio.android.order.model.online

import android.os.Parcel
import android.os.Parcelable

class OrderComplete constructor(
    var order : Order,
    var subOrders : List<SubOrderComplete>?= null) : Parcelable {

    /**
     * Only the first sub-order is exposed; it is null when the list is null or empty.
     */
    val subOrder : SubOrderComplete?
        inline get() = subOrders?.firstOrNull()




    /**
     * False whenever there is no first sub-order or any link in the chain is null.
     */
    fun isShipping() = subOrder?.subOrder?.delivery?.code == DeliveryCode.SHIPPING

    constructor(parcel: Parcel) : this(
        Order.CREATOR.createFromParcel(parcel),
        parcel.run {
            // A flag of 0 restores a null list, while a flag of 1 followed by size 0 restores an
            // empty list.
            if (readInt() == 0) return@run null
            else return@run mutableListOf<SubOrderComplete>().apply { repeat(readInt()) { add(SubOrderComplete.CREATOR.createFromParcel(parcel)) } }
        })

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        order.writeToParcel(parcel, flags)
        subOrders.run {
            if (this == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1); parcel.writeInt(this.size)
                this.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderComplete> {
            override fun createFromParcel(parcel: Parcel) = OrderComplete(parcel)

            override fun newArray(size: Int): Array<OrderComplete?> = arrayOfNulls(size)
        }
    }

}
