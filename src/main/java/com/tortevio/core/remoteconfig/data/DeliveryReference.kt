/*
 * Groups the delivery costs and hours for one reference and city, and serialises the nested lists
 * inline. It does this by calling each item's own writeToParcel and its CREATOR, so the whole
 * structure travels as a single flat stream.
 */
package com.tortevio.core.remoteconfig.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class DeliveryReference(
	@Json(name = "CityReference")
	val cityReference: String,
	@Json(name = "DeliveryCost")
	val deliveryCost: List<DeliveryCost>,
	@Json(name = "DeliveryHours")
	val deliveryHours: List<DeliveryHours>,
	@Json(name = "Reference")
	val reference: String
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(cityReference)
		// For example, two costs and one hours entry are written as the city string, Int 2, two
		// cost records, Int 1, one hours record, and then the reference string.
		parcel.writeInt(deliveryCost.size)
		// Each item writes its fields straight into the same parcel, so reading back must call the
		// matching CREATOR the same number of times and in the same order.
		deliveryCost.forEach { it.writeToParcel(parcel, flags) }
		parcel.writeInt(deliveryHours.size)
		deliveryHours.forEach { it.writeToParcel(parcel, flags) }
		parcel.writeString(reference)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DeliveryReference> {
		override fun createFromParcel(parcel: Parcel): DeliveryReference {
			val cityReference = parcel.readString()!!
			// Lists are stored as a count followed by the items, without per-item markers
			val costCount = parcel.readInt()
			// The count sets the list's starting capacity; a count of 0 gives an empty list, and
			// repeat performs no reads.
			val deliveryCost = ArrayList<DeliveryCost>(costCount)
			repeat(costCount) { deliveryCost.add(DeliveryCost.CREATOR.createFromParcel(parcel)) }
			val hoursCount = parcel.readInt()
			val deliveryHours = ArrayList<DeliveryHours>(hoursCount)
			repeat(hoursCount) { deliveryHours.add(DeliveryHours.CREATOR.createFromParcel(parcel)) }
			// The reference was written last, so it can be read correctly only after both lists
			// have been fully consumed.
			val reference = parcel.readString()!!
			return DeliveryReference(cityReference, deliveryCost, deliveryHours, reference)
		}

		override fun newArray(size: Int): Array<DeliveryReference?> {
			return arrayOfNulls(size)
		}
	}
}
