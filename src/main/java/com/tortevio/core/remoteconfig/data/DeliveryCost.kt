/*
 * Holds one delivery price tier, decoded from JSON by Moshi through the @Json key names and passed
 * between components as a Parcelable. Both parcel methods use the order label, price, level.
 */
package com.tortevio.core.remoteconfig.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class DeliveryCost(
	@Json(name = "CartLabel")
	val cartLabel: String,
	@Json(name = "DeliveryPrice")
	val deliveryPrice: Double,
	@Json(name = "Level")
	val level: Int
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(cartLabel)
		parcel.writeDouble(deliveryPrice)
		parcel.writeInt(level)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DeliveryCost> {
		override fun createFromParcel(parcel: Parcel): DeliveryCost {
			// Values are read positionally in write order; the label is asserted non-null to fit
			// its non-null property type.
			return DeliveryCost(
				parcel.readString()!!,
				parcel.readDouble(),
				parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<DeliveryCost?> {
			return arrayOfNulls(size)
		}
	}
}
