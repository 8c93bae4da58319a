/*
 * Pairs a CurrentFilter with a list of Order objects and flattens both into one Parcel: the filter
 * first, then an order count, then each Order in turn. The reader follows that same sequence and
 * hands each element to the nested type's own parcel code.
 */
package com.tortevio.android.order.model.online

import android.os.Parcel
import android.os.Parcelable

data class CustomerOrders(val currentFilter: CurrentFilter, val orders: List<Order>) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CustomerOrders> {
        override fun createFromParcel(source: Parcel): CustomerOrders {
            val currentFilter = CurrentFilter.CREATOR.createFromParcel(source)
            val numberOrders = source.readInt()
            // The count presizes the list; for example, a parcel with 3 orders yields the int 3
            // and then three calls to Order.CREATOR.
            val orders = ArrayList<Order>(numberOrders)
            for (order in 0 until numberOrders) {
                orders.add(Order.CREATOR.createFromParcel(source))
            }
            return CustomerOrders(currentFilter, orders)
        }

        override fun newArray(size: Int): Array<CustomerOrders?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            currentFilter.writeToParcel(this, flags)
            val numberOrders = orders.size
            writeInt(numberOrders)
            orders.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }
}
