/*
 * Wraps the list of delivery references with an activation flag. It parcels the references through
 * DeliveryReference's own nested writer and reader, with the list count first and the flag last.
 */
package com.tortevio.core.remoteconfig.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class FeatureDelivery(
	@Json(name = "DeliveryReferences")
	val deliveryReferences: List<DeliveryReference>,
	@Json(name = "isActivated")
	val isActivated: Boolean
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The size comes first so that createFromParcel knows how many nested DeliveryReference
		// records to read before the flag.
		parcel.writeInt(deliveryReferences.size)
		deliveryReferences.forEach { it.writeToParcel(parcel, flags) }
		parcel.writeInt(if (isActivated) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<FeatureDelivery> {
		override fun createFromParcel(parcel: Parcel): FeatureDelivery {
			val count = parcel.readInt()
			val deliveryReferences = ArrayList<DeliveryReference>(count)
			repeat(count) { deliveryReferences.add(DeliveryReference.CREATOR.createFromParcel(parcel)) }
			// The flag is read after the whole list because it was written after it; reading it
			// any earlier would misalign every later value.
			return FeatureDelivery(
				deliveryReferences,
				parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<FeatureDelivery?> {
			return arrayOfNulls(size)
		}
	}
}
