/*
 * Pairs an Order with optional detailed sub-orders and derives shipping status from the first of
 * them. The parcel layout is the Order's own fields followed by a presence flag, a count and the
 * SubOrderComplete records.
 */
package com.tortevio.core.repositories.customer.data.order

import android.os.Parcel
import android.os.Parcelable

class OrderComplete(
    var order: Order,
    var subOrders: List<SubOrderComplete>? = null
) : Parcelable {

    val subOrder: SubOrderComplete?
        get() = subOrders?.firstOrNull()

    /**
     * False when there are no sub-orders or the first lacks a delivery code. Only SHIPPING counts,
     * not PICK_UP or SELF.
     */
    val isShipping: Boolean
        get() = subOrder?.subOrder?.delivery?.code == DeliveryCode.SHIPPING

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderComplete> {
            override fun createFromParcel(parcel: Parcel): OrderComplete {
                // The order is read first with no presence flag, because the order property is
                // non-null.
                val order = Order.CREATOR.createFromParcel(parcel)
                val subOrders =
                    if (parcel.readInt() == 0) null else ArrayList<SubOrderComplete>().apply {
                        (0 until parcel.readInt()).map { add(SubOrderComplete.CREATOR.createFromParcel(parcel)) }
                    }
                return OrderComplete(order, subOrders)
            }

            override fun newArray(size: Int): Array<OrderComplete?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        order.writeToParcel(dest, flags)
        if (subOrders == null) dest.writeInt(0) else {
            dest.writeInt(1)
            val length = subOrders!!.size
            dest.writeInt(length)
            subOrders!!.forEach { it.writeToParcel(dest, flags) }
        }
    }
}
