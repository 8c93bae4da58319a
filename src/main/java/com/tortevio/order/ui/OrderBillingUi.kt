/*
 * Wraps a single bill number as a Parcelable. CREATOR reads back the one string that writeToParcel
 * writes, force-unwrapping it because the field is non-null.
 */
package com.tortevio.order.ui

import android.os.Parcel
import android.os.Parcelable

data class OrderBillingUi(
  val billNumber: String
): Parcelable {

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<OrderBillingUi> {
      override fun createFromParcel(parcel: Parcel) = OrderBillingUi(
        parcel.readString()!!
      )
      override fun newArray(size: Int): Array<OrderBillingUi?> = arrayOfNulls(size)
    }
  }

  override fun describeContents() = 0
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(billNumber)
  }

}
