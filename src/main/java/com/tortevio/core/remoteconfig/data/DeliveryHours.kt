/*
 * Pairs an hours label with a type string. It is decoded from JSON via the @Json keys and
 * parcelled as two strings in constructor order.
 */
package com.tortevio.core.remoteconfig.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class DeliveryHours(
	@Json(name = "HoursLabel")
	val hoursLabel: String,
	@Json(name = "Type")
	val type: String
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(hoursLabel)
		parcel.writeString(type)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DeliveryHours> {
		override fun createFromParcel(parcel: Parcel): DeliveryHours {
			// Both reads use !!, so a null string at either position throws a
			// NullPointerException.
			return DeliveryHours(
				parcel.readString()!!,
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<DeliveryHours?> {
			return arrayOfNulls(size)
		}
	}
}
