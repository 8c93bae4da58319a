/*
 * Carries product page arguments in a Bundle as a Parcelable. writeToParcel and CREATOR use one
 * field order: id, offer list, reference list, previous action, keywords, then a 0/1 flag before
 * the optional Metadata. getReferenceWithoutPrefix returns the references with "pr-" removed.
 */
package com.tortevio.core.navigation.data

import android.os.Parcel
import android.os.Parcelable

import com.tortevio.core.repositories.merch.data.Metadata

/**
 * Class data to handle redirection to product page
 *
 * This class is parcelable to be used by bundle.
 *
 * @see Parcelable
 */
data class ProductParameter(
	val productId: String? = null,
	val offerIds: List<String>? = null,
	val referenceValues: List<String>? = null,
	val previousAction: String? = null,
	val keywords: String? = null,
	val trackingData: Metadata? = null
) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(productId)
		dest.writeStringList(offerIds)
		dest.writeStringList(referenceValues)
		dest.writeString(previousAction)
		dest.writeString(keywords)
		// Writes 1 and then the metadata, or only 0 when it is null, and createFromParcel reads
		// that flag to decide whether to call Metadata.CREATOR.
		trackingData?.let {metadata ->
			dest.writeInt(1)
			metadata.writeToParcel(dest, flags)
		} ?:
		dest.writeInt(0)
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<ProductParameter> = object : Parcelable.Creator<ProductParameter> {
			// The reads must follow the exact order of writeToParcel, because a mismatch shifts
			// every later field.
			override fun createFromParcel(source: Parcel) = ProductParameter(
				source.readString(),
				source.createStringArrayList(),
				source.createStringArrayList(),
				source.readString(),
				source.readString(),
				if (source.readInt() == 0)
					null
				else
					Metadata.CREATOR.createFromParcel(source)
			)

			override fun newArray(size: Int): Array<out ProductParameter?> = arrayOfNulls(size)
		}

		private const val PRODUCT_WEB_PREFIX = "pr-"
	}


	/** since the reference values are storing with prefix "pr-"*/
	fun getReferenceWithoutPrefix(): List<String>? = referenceValues?.run {
		val fixedList = ArrayList<String>(this.size)
		for (ref in this) {
			// replace removes every occurrence and not just a leading one, so "pr-12" becomes "12"
			// and "pr-pr-4" becomes "4".
			fixedList.add(ref.replace(PRODUCT_WEB_PREFIX, "", false))
		}
		return@run fixedList
	}
}
