/*
 * Makes an optional Collection parcelable: an int flag records presence, followed by the
 * Collection's own data only when present, and the Creator reads that flag back first.
 */
package com.tortevio.android.search.model.panoplie

import android.os.Parcel
import android.os.Parcelable

data class Emerchandizing(
    val collection: Collection?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flag 0 means null, so no Collection data follows.
        if (collection == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            collection.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<Emerchandizing> {
        override fun createFromParcel(source: Parcel): Emerchandizing =
            Emerchandizing(
                source.readInt().let {
                    // Any nonzero flag means present; Collection.CREATOR then reads from the same
                    // position.
                    if (it == 0) null else Collection.CREATOR.createFromParcel(
                        source
                    )
                }
            )

        override fun newArray(size: Int): Array<Emerchandizing?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Emerchandizing> = Creator()
    }
}
