/*
 * Makes an order Parcelable by writing its reference, then the sub-order count, then each
 * sub-order in turn.
 */
package com.tortevio.order.ui

import android.os.Parcel
import android.os.Parcelable

data class OrderUi(
  val orderReference: String,
  val subOrders: List<SubOrderUi>
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<OrderUi> {
      override fun createFromParcel(parcel: Parcel) = OrderUi(
        parcel.readString()!!,
        MutableList(parcel.readInt()) { SubOrderUi.CREATOR.createFromParcel(parcel) }
      )
      override fun newArray(size: Int): Array<OrderUi?> = arrayOfNulls(size)
    }
  }

  override fun describeContents() = 0
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(orderReference)
    parcel.writeInt(subOrders.size)
    subOrders.forEach {
      it.writeToParcel(parcel, flags)
    }
  }

}
