/*
 * A parcelable reason a slot is not available, written and read as one nullable string.
 */
package com.tortevio.android.slot.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Why a slot is not available, such as "MBA".
 */
data class Reason(
    val reasonType: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reasonType)
    }

    /**
     * Named CREATOR because Android reads a parcelable through a static field of that name, which
     * a Kotlin companion provides under its own name.
     */
    companion object CREATOR : Parcelable.Creator<Reason> {
        override fun createFromParcel(parcel: Parcel): Reason = Reason(parcel.readString())

        override fun newArray(size: Int): Array<Reason?> = arrayOfNulls(size)
    }
}
