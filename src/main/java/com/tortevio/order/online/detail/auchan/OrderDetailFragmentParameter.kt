/*
 * Carries an order id and a sub-order id as a hand-written Parcelable. writeToParcel writes the
 * two strings in a fixed order, and ParameterCreator reads them back in that same order. Android
 * reaches the creator through the static CREATOR field.
 */
package com.tortevio.order.online.detail.auchan

import android.os.Parcel
import android.os.Parcelable

data class OrderDetailFragmentParameter(
    val orderId: String,
    val subOrderId: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(orderId)
        out.writeString(subOrderId)
    }

    /**
     * Creator
     */
    class ParameterCreator : Parcelable.Creator<OrderDetailFragmentParameter> {
        override fun createFromParcel(parcel: Parcel): OrderDetailFragmentParameter {
            // The non-null assertions throw a NullPointerException if the parcel holds a null
            // string where an id is expected.
            return OrderDetailFragmentParameter(
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(sz: Int): Array<OrderDetailFragmentParameter?> {
            return arrayOfNulls(sz)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetailFragmentParameter> = ParameterCreator()
    }
}
