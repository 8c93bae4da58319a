/*
 * Bundles five optional strings and three boolean flags into a hand-written Parcelable.
 */
package com.tortevio.product.detail.model

import android.os.Parcel
import android.os.Parcelable

class ProductListParameter(
  val title: String? = null,
  val category: String? = null,
  val shopContext: String? = null,
  val keyword: String? = null,
  val previousAction: String? = null,
  val redirectOtherFromPLP: Boolean = false,
  val fromHub: Boolean = false,
  val isHubMode: Boolean = false
) : Parcelable {

  /**
   * Reads the five strings, then the three flags, in the order writeToParcel writes them; any
   * nonzero int reads as true.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readInt() != 0,
    parcel.readInt() != 0,
    parcel.readInt() != 0)

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    parcel.writeString(category)
    parcel.writeString(shopContext)
    parcel.writeString(keyword)
    parcel.writeString(previousAction)
    // Booleans are stored as ints, so fromHub = true writes 1 and is read back as true.
    parcel.writeInt(if (redirectOtherFromPLP) 1 else 0)
    parcel.writeInt(if (fromHub) 1 else 0)
    parcel.writeInt(if (isHubMode) 1 else 0)
  }

  override fun describeContents(): Int = 0

  /**
   * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to rebuild
   * the object.
   */
  companion object CREATOR : Parcelable.Creator<ProductListParameter> {
    override fun createFromParcel(parcel: Parcel) = ProductListParameter(parcel)
    override fun newArray(size: Int): Array<ProductListParameter?> = arrayOfNulls(size)
  }
}
