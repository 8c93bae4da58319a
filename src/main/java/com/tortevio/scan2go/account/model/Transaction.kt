/*
 * Holds a transaction's three dates, its amount text and its number, and implements Parcelable by
 * hand, so writeToParcel and createFromParcel must keep the same field order.
 */
package com.tortevio.scan2go.account.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Transaction(
  val transactionDate: Date,
  val beginningDate: Date,
  val endDate: Date,
  val totalAmountPaid: String,
  val transactionNumber: String
) : Parcelable {
  /**
   * Parses the first space-separated token with a comma turned into a dot, so "12,50 EUR" gives
   * 12.5f, while empty or unparsable text gives 0f.
   */
  fun getPrice() =
    totalAmountPaid.split(" ").getOrNull(0)?.replace(",", ".")?.toFloatOrNull() ?: 0f

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeSerializable(transactionDate)
    parcel.writeSerializable(beginningDate)
    parcel.writeSerializable(endDate)
    parcel.writeString(totalAmountPaid)
    parcel.writeString(transactionNumber)
  }

  class Creator : Parcelable.Creator<Transaction> {
    /**
     * Reads fields back in write order, three dates then two strings; a null string throws a
     * NullPointerException.
     */
    override fun createFromParcel(parcel: Parcel) = Transaction(
      parcel.readSerializable() as Date, parcel.readSerializable() as Date,
      parcel.readSerializable() as Date, parcel.readString()!!, parcel.readString()!!
    )

    override fun newArray(size: Int) = arrayOfNulls<Transaction>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Transaction> = Creator()
  }
}
