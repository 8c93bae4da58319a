/*
 * Bundles an optional Address with an optional email and reference for parceling, nesting the
 * Address's own encoding behind a presence marker.
 */
package com.tortevio.android.order.model.online

import android.os.Parcel
import android.os.Parcelable

data class Customer(
        val address: Address?,
        val email: String?,
        val reference: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Customer> {
        override fun createFromParcel(source: Parcel): Customer = Customer(
                if (source.readInt() == 0) null else Address.CREATOR.createFromParcel(source),
                source.readString(),
                source.readString()
        )

        override fun newArray(size: Int): Array<Customer?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // A leading 0 or 1 records whether an Address follows, because Address has no null
            // encoding of its own; the reader checks this marker before delegating to
            // Address.CREATOR.
            if (address == null) writeInt(0)
            else {
                writeInt(1)
                address.writeToParcel(this, flags)
            }

            writeString(email)
            writeString(reference)
        }
    }
}
