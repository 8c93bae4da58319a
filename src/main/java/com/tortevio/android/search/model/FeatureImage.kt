/*
 * Writes an optional list of formats into a Parcel and rebuilds it. The layout is a presence flag,
 * then a count, then each element in order, and each element reads itself back with
 * FeatureFormat.CREATOR.
 */
package com.tortevio.android.search.model

import android.os.Parcel
import android.os.Parcelable

data class FeatureImage(
	val formats: List<FeatureFormat>?
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (formats == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(formats.size)
			formats.forEach {
				it.writeToParcel(parcel, flags)
			}
		}

	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<FeatureImage> {
		override fun createFromParcel(parcel: Parcel): FeatureImage {
			return FeatureImage(
				when (parcel.readInt()) {
					0-> null
					else -> {
						(0 until parcel.readInt()).mapTo(ArrayList()) {
							FeatureFormat.CREATOR.createFromParcel(parcel)
						}
					}
				}
			)

		}

		override fun newArray(size: Int): Array<FeatureImage?> {
			return arrayOfNulls(size)
		}
	}
}
