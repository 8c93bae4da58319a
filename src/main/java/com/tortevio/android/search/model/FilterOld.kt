/*
 * Carries a filter's fields across a Parcel. writeToParcel emits them in a fixed order, and the
 * Parcel constructor reads them back in exactly that order, so adding or reordering a field means
 * changing both sides together.
 */
package com.tortevio.android.search.model

import android.os.Parcel
import android.os.Parcelable

data class FilterOld(
	val id: String,
	val multiSelect: Boolean,
	val name: String,
	val operator: String?,
	val template: String?,
	val type: String,
	val values: List<Value>
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		parcel.readInt() != 0,
		parcel.readString()!!,
		parcel.readString(),
		parcel.readString(),
		parcel.readString()!!,
		(0 until parcel.readInt()).mapTo(ArrayList()) {
			// Reads exactly as many Value entries as the count written before them; a count of 0
			// gives an empty list, never null.
			Value.CREATOR.createFromParcel(parcel)
		}
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		// The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
		parcel.writeInt(if (multiSelect) 1 else 0)
		parcel.writeString(name)
		parcel.writeString(operator)
		parcel.writeString(template)
		parcel.writeString(type)
		parcel.writeInt(values.size)
		values.forEach {
			it.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<FilterOld> {
		override fun createFromParcel(parcel: Parcel): FilterOld {
			return FilterOld(parcel)
		}

		override fun newArray(size: Int): Array<FilterOld?> {
			return arrayOfNulls(size)
		}
	}
}
