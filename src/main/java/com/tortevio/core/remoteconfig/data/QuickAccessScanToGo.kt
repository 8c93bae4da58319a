/*
 * Describes one store entry: distance, a boolean flag, id, name, parameter and start date. The
 * values are mapped from JSON keys by @Json annotations and carried across parcels. As a plain
 * class rather than a data class, it has no generated equals, hashCode or copy.
 */
package com.tortevio.core.remoteconfig.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

class QuickAccessScanToGo(
	@Json(name = "Distance")
	val distance: Int,
	@Json(name = "IsAuchanMinute")
	val isAuchanMinute: Boolean,
	@Json(name = "StoreId")
	val storeId: String,
	@Json(name = "StoreName")
	val storeName: String,
	@Json(name = "StoreParameter")
	val storeParameter: String,
	@Json(name = "Start_date")
	val startDate: String
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(distance)
		// The flag is stored as Int 1 or 0 and read back as true for any nonzero value.
		parcel.writeInt(if (isAuchanMinute) 1 else 0)
		parcel.writeString(storeId)
		parcel.writeString(storeName)
		parcel.writeString(storeParameter)
		parcel.writeString(startDate)
	}

	companion object CREATOR : Parcelable.Creator<QuickAccessScanToGo> {
		override fun createFromParcel(parcel: Parcel): QuickAccessScanToGo {
			// The arguments are read positionally in write order. All four strings are asserted
			// non-null, so a null at any of those positions throws a NullPointerException.
			return QuickAccessScanToGo(
				parcel.readInt(),
				parcel.readInt() != 0,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<QuickAccessScanToGo?> {
			return arrayOfNulls(size)
		}
	}
}
