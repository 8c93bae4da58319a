package com.tortevio.core.navigation.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Class to redirect to product list.
 * Title : to define which will be the title of this page.
 * Category: if we want the curr product list be related to specific category
 * Keyword:  to find product by keyword
 * redirectOtherFromPLP : to know wether user on PDP Page was initially on PLP page
 *
 * This class is parcelable to be used by bundle.
 *
 * @see Parcelable
 */

class ProductListParameter(
    val title: String? = null,
    val category: String? = null,
    val shopContext: String? = null,
    val keyword: String? = null,
    val previousAction: String? = null,
    val redirectOtherFromPLP: Boolean = false,
    val fromHub: Boolean = false,
    val isHubMode: Boolean = false
) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		// The write order must match the argument order in createFromParcel. The five strings may
		// be null.
		writeString(title)
		writeString(category)
		writeString(shopContext)
		writeString(keyword)
		writeString(previousAction)
		// Each Boolean is written as 1 or 0, and any non-zero int is read back as true.
		writeInt(if (redirectOtherFromPLP) 1 else 0)
		writeInt(if (fromHub) 1 else 0)
		writeInt(if (isHubMode) 1 else 0)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<ProductListParameter> {
			override fun createFromParcel(parcel: Parcel) = ProductListParameter(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0
			)

			override fun newArray(size: Int) = arrayOfNulls<ProductListParameter>(size)
		}
	}
}
