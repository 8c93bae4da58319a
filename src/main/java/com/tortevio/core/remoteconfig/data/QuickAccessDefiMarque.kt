/*
 * Holds a start date and an end date as raw strings, with no parsing or checks. The values are
 * decoded from the snake_case JSON keys and parcelled in constructor order.
 */
package com.tortevio.core.remoteconfig.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class QuickAccessDefiMarque(
	@Json(name = "end_date")
	val endDate: String,
	@Json(name = "start_date")
	val startDate: String
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Writing the end date before the start date matches the constructor parameters, which
		// createFromParcel fills positionally.
		parcel.writeString(endDate)
		parcel.writeString(startDate)
	}

	companion object CREATOR : Parcelable.Creator<QuickAccessDefiMarque> {
		override fun createFromParcel(parcel: Parcel): QuickAccessDefiMarque {
			return QuickAccessDefiMarque(
				parcel.readString()!!,
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<QuickAccessDefiMarque?> {
			return arrayOfNulls(size)
		}
	}
}
