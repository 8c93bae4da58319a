/*
 * Wraps a single nullable id so it can travel through a Parcel as one string.
 */
package com.tortevio.product.detail.model.merch

import android.os.Parcel
import android.os.Parcelable

data class Reference(
    val id: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Reference> {

        override fun createFromParcel(parcel: Parcel): Reference =
            Reference(
                parcel.readString()
            )

        override fun newArray(size: Int): Array<Reference?> =
            arrayOfNulls(size)

    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only field written; createFromParcel reads it back as the same nullable string.
        dest.writeString(this.id)
    }

}
