/*
 * Parcels four fields in a fixed order: height, lastModifiedAt, url and width. The Parcel
 * constructor reads them back in the same sequence.
 */
package com.tortevio.android.search.model

import android.os.Parcel
import android.os.Parcelable

data class Format(
	val height: Int,
	val lastModifiedAt: String,
	val url: String,
	val width: Int
) : Parcelable {
	/**
	 * Both height and width are Ints, so reading them out of order would silently swap them
	 * instead of failing.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt(),
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readInt()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(height)
		parcel.writeString(lastModifiedAt)
		parcel.writeString(url)
		parcel.writeInt(width)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Format> {
		override fun createFromParcel(parcel: Parcel): Format {
			return Format(parcel)
		}

		override fun newArray(size: Int): Array<Format?> {
			return arrayOfNulls(size)
		}
	}
}
