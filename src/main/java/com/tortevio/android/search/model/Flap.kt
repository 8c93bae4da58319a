/*
 * Moves a flap's optional strings, template and type through a Parcel. Each nullable nested object
 * is preceded by a 0/1 flag that tells the reader whether to read it, and createFromParcel mirrors
 * the write order exactly.
 */
package com.tortevio.android.search.model

import android.os.Parcel
import android.os.Parcelable

data class Flap(
	val id: String? = null,
	val description: String? = null,
	val label: String?,
	val template: TemplateFlap?,
	val type: FlapType? = null,
	val url: String? = null
) : Parcelable{

	/**
	 * Combines every constructor property with the multiplier 31, counting null as 0, so it agrees
	 * with the data-class equals over the same properties.
	 */
	override fun hashCode(): Int {
		var result = id?.hashCode() ?: 0
		result = 31 * result + (description?.hashCode() ?: 0)
		result = 31 * result + (label?.hashCode() ?: 0)
		result = 31 * result + (template?.hashCode() ?: 0)
		result = 31 * result + (type?.hashCode() ?: 0)
		result = 31 * result + (url?.hashCode() ?: 0)
		return result
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(description)
		parcel.writeString(label)
		if(template == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			template.writeToParcel(parcel, flags)
		}
		if(type == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The enum travels by its name, so renaming a FlapType constant makes old parcels fail
			// in valueOf with IllegalArgumentException.
			parcel.writeString(type.name)
		}
		parcel.writeString(url)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Flap> {
		override fun createFromParcel(parcel: Parcel): Flap {
			return Flap(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				when(parcel.readInt()) {
					0 -> null
					else -> TemplateFlap.CREATOR.createFromParcel(parcel)
				},
				when(parcel.readInt()) {
					0 -> null
					else -> FlapType.valueOf(parcel.readString()!!)
				},
				parcel.readString()
			)


		}

		override fun newArray(size: Int): Array<Flap?> {
			return arrayOfNulls(size)
		}
	}
}
