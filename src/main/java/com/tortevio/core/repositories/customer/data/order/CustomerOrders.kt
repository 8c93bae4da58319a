/*
 * Bundles the active filter with a list of orders. It parcels them as the filter's int, then a
 * count, then each order inline, and the creator reads the same layout back into a mutable list.
 */
package com.tortevio.core.repositories.customer.data.order

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

data class CustomerOrders(val currentFilter: CurrentFilter, val orders: List<Order>) :
    Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            currentFilter.writeToParcel(this, flags)
            // The size prefix tells the creator how many orders to read. For an empty list it
            // writes 0, and the loop reads none.
            writeInt(orders.size)
            orders.map {
                it.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @SuppressLint("ParcelCreator")
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomerOrders> {
            override fun createFromParcel(parcel: Parcel): CustomerOrders {
                return CustomerOrders(CurrentFilter.CREATOR.createFromParcel(parcel), mutableListOf<Order>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        this += Order.CREATOR.createFromParcel(parcel)
                    }
                })
            }


            override fun newArray(size: Int): Array<CustomerOrders?> = arrayOfNulls(size)
        }
    }
}
