/*
 * Makes a nullable list of product reference strings parcelable: writeToParcel stores it and the
 * Creator, published as CREATOR, rebuilds a Collection from it.
 */
package com.tortevio.android.search.model.panoplie

import android.os.Parcel
import android.os.Parcelable

data class Collection(
    val productReferences: List<String>?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Must stay the only write, since createFromParcel reads exactly one string list back.
        dest.writeStringList(productReferences)
    }

    class Creator : Parcelable.Creator<Collection> {
        override fun createFromParcel(source: Parcel): Collection =
            Collection(
                source.createStringArrayList()
            )

        override fun newArray(size: Int): Array<Collection?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Collection> = Creator()
    }
}
