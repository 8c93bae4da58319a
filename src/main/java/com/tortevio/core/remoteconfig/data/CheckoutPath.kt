/*
 * Carries a nullable path, a header flag and a nullable deeplink between Android components as a
 * Parcelable. writeToParcel and createFromParcel must keep the same field order, because the
 * parcel stores values without field names.
 */
package com.tortevio.core.remoteconfig.data

import android.os.Parcel
import android.os.Parcelable

class CheckoutPath(
	val path: String?,
	val hasHeader: Boolean,
	val deeplink: String?
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(path)
		// The Boolean is stored as Int 1 or 0, and createFromParcel reads any nonzero value as
		// true.
		parcel.writeInt(if (hasHeader) 1 else 0)
		parcel.writeString(deeplink)
	}

	companion object CREATOR : Parcelable.Creator<CheckoutPath> {
		override fun createFromParcel(parcel: Parcel): CheckoutPath {
			return CheckoutPath(
				parcel.readString(),
				parcel.readInt() != 0,
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<CheckoutPath?> {
			return arrayOfNulls(size)
		}
	}

}
