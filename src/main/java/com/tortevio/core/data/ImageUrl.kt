package com.tortevio.core.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Class to handle url.
 * Specifically used for image
 *
 * This class is parcelable to be used by bundle.
 *
 * @see Parcelable
 */
class ImageUrl(
		private val baseUrl: String, /* base url of the image */
		val path: String /* path appended to the base url */
) : Parcelable {

	val url: String
		get() = baseUrl + path

	/**
	 * Method override from Object,
	 * url returned as string
	 * @see Object
	 * @see toString
	 * @return url http
	 */
	override fun toString() = url

	override fun describeContents() = 0

	/**
	 * Method writeToParcel.
	 * All fields to convert at class ImageUrl
	 *
	 * @see writeString
	 *
	 * @param dest
	 * @param flags
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// The write order must match createFromParcel: baseUrl first, then path. Both are read
		// back as non-null.
		dest.writeString(baseUrl)
		dest.writeString(path)
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<ImageUrl> = object : Parcelable.Creator<ImageUrl> {
			override fun createFromParcel(source: Parcel) = ImageUrl(source.readString()!!, source.readString()!!)

			override fun newArray(size: Int): Array<out ImageUrl?> = arrayOfNulls(size)
		}
	}

}
