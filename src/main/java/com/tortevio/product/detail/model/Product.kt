/*
 * Wraps a search item with its discounts, pictograms, offering context and merchandising tracking,
 * and implements Parcelable by hand. The Parcel constructor and writeToParcel must handle fields
 * in the same order: item, discounts, icons, offering context, tracking. Each nullable list is
 * written as a 0/1 presence flag, then its size and elements. Tracking gets only a flag before its
 * data.
 */
package com.tortevio.product.detail.model

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.android.content.model.Picto
import com.tortevio.core.repositories.journey.data.OfferingContext
import com.tortevio.android.search.model.SearchItem
import com.tortevio.product.detail.model.merch.CriteoMetadata
import kotlinx.parcelize.parcelableCreator

data class Product(
  val item: SearchItem,
  val discounts: List<Markup>?,
  val icons: List<Picto>?,
  val offeringContext: OfferingContext?,
  var merchandisingTracking: CriteoMetadata? = null
) : Parcelable {

  /**
   * Reads fields in exactly the order writeToParcel writes them, so any mismatch shifts every
   * later read.
   */
  constructor(parcel: Parcel) : this(
    parcel.readParcelable(Product::class.java.classLoader),
    // presence flag, then element count
    parcel.readInt().takeIf { it != 0 }?.run {
      val count = parcel.readInt()
      ArrayList<Markup>(count).apply {
        repeat(count) {
          // Markups are written inline through writeToParcel without a class name, so they are
          // read through their creator rather than readParcelable.
          add(parcelableCreator<Markup>().createFromParcel(parcel))
        }
      }
    },
    parcel.readInt().takeIf { it != 0 }?.run {
      val count = parcel.readInt()
      ArrayList<Picto>(count).apply {
        repeat(count) {
          add(parcel.readParcelable(Product::class.java.classLoader))
        }
      }
    },
    parcel.readParcelable(Product::class.java.classLoader),
    parcel.readInt().takeIf { it != 0 }?.run {
      // A 0 flag means null tracking; otherwise the tracking data follows inline.
      CriteoMetadata.CREATOR.createFromParcel(parcel)
    }
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(item, flags)
    // For example, null discounts write just 0, while two markups write 1, 2, then both markups.
    discounts.apply {
      if (this == null) parcel.writeInt(0)
      else {
        parcel.writeInt(1)
        parcel.writeInt(size)
        forEach {
          it.writeToParcel(parcel, flags)
        }
      }
    }
    icons.apply {
      if (this == null) parcel.writeInt(0)
      else {
        parcel.writeInt(1)
        parcel.writeInt(size)
        forEach {
          parcel.writeParcelable(it, flags)
        }
      }
    }
    parcel.writeParcelable(offeringContext, flags)
    merchandisingTracking.apply {
      if (this == null) parcel.writeInt(0)
      else {
        parcel.writeInt(1)
        // Written inline without a class name, matching the CREATOR read in the constructor.
        this.writeToParcel(parcel, flags)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Product> {
    override fun createFromParcel(parcel: Parcel): Product {
      return Product(parcel)
    }

    override fun newArray(size: Int): Array<Product?> {
      return arrayOfNulls(size)
    }
  }
}
