package com.tortevio.core.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Class to handle url.
 *
 * This class is parcelable to be used by bundle.
 *
 * @see Parcelable
 * @see ImageUrl
 */
class HttpUrl(
        private val endUrl: String /* url without its "https:" scheme */
) : Parcelable {

    val url: String
        get() = "https:$endUrl"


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
     * All fields to convert at class HttpUrl
     *
     * @see writeString
     *
     * @param dest
     * @param flags
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only endUrl is written. createFromParcel reads this single string back and requires it
        // to be non-null.
        dest.writeString(endUrl)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HttpUrl> = object : Parcelable.Creator<HttpUrl> {
            override fun createFromParcel(source: Parcel) = HttpUrl(
                    source.readString()!!
            )

            override fun newArray(size: Int): Array<out HttpUrl?> = arrayOfNulls(size)
        }
    }

}
