/*
 * Writes two nullable strings, id and then type, to a Parcel, and reads them back in the same
 * order through the secondary constructor that CREATOR calls.
 */
package com.tortevio.android.search.model

import android.os.Parcel
import android.os.Parcelable

data class Icon(
	val id: String?,
	val type: String?
) : Parcelable {
	/**
	 * Nulls survive the round trip, since no non-null assertion is applied here.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(type)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Icon> {
		override fun createFromParcel(parcel: Parcel): Icon {
			return Icon(parcel)
		}

		override fun newArray(size: Int): Array<Icon?> {
			return arrayOfNulls(size)
		}
	}
}
