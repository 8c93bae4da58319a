/*
 * Carries an order id, a sub-order id and two optional delivery values through a Parcel. CREATOR
 * must read the four strings in the same order that writeToParcel writes them, because parcels are
 * read by position.
 */
package com.tortevio.order.online.route

import android.os.Parcel
import android.os.Parcelable

data class CancelModifyOrderBottomSheetDialogArgs(
  val orderId: String,
  val subOrderId: String,
  val deliveryCode: String?,
  val deliveryStoreReference: String?
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<CancelModifyOrderBottomSheetDialogArgs> {
      override fun createFromParcel(parcel: Parcel): CancelModifyOrderBottomSheetDialogArgs {
        // The two ids are force-unwrapped because writeToParcel always writes their non-null
        // values first. The delivery fields may come back null.
        return CancelModifyOrderBottomSheetDialogArgs(
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString(),
          parcel.readString()
        )
      }
      override fun newArray(size: Int): Array<CancelModifyOrderBottomSheetDialogArgs?> = arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int = 0
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(orderId)
    parcel.writeString(subOrderId)
    parcel.writeString(deliveryCode)
    parcel.writeString(deliveryStoreReference)
  }
}
