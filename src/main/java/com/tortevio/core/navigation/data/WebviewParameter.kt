/*
 * Parcelable data holding an optional URI string, an optional HTML string and a tab-bar flag that
 * defaults to true. writeToParcel and the CREATOR move the same three fields in the same order.
 */
package com.tortevio.core.navigation.data

import android.os.Parcel
import android.os.Parcelable

data class WebviewParameter(
    val uri: String? = null,
    val html: String? = null,
    val showTabBar: Boolean = true
) : Parcelable {

    /**
     * The write order must match createFromParcel; the Boolean is stored as the int 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uri)
        dest.writeString(html)
        dest.writeInt(if (showTabBar) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class WebviewParameterCreator : Parcelable.Creator<WebviewParameter> {
        override fun createFromParcel(source: Parcel): WebviewParameter {
            // readString gives back null for a null that was written, so empty uri or html survive
            // the round trip.
            return WebviewParameter(
                    uri = source.readString(),
                    html = source.readString(),
                    showTabBar = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WebviewParameter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebviewParameter> = WebviewParameterCreator()
    }
}
