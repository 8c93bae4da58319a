/*
 * Holds one name/value pair whose value is a string flag: "1" reads as checked and "-1" as hidden,
 * while any other value, "0" included, counts as visible and unchecked. It parcels as two strings,
 * name first.
 */
package com.tortevio.android.loyalty.model

import android.os.Parcel
import android.os.Parcelable

data class Attribute(val name: String, val value: String) : Parcelable {
    val isChecked get() = value == TRUE
    val isVisible get() = value != UNDEFINED

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object {
        const val UNDEFINED = "-1"
        const val TRUE = "1"
        const val FALSE = "0"
        const val COUPONS_ATTRIBUTE_NAME = "\$DematerializeBRA"
        const val RECEIPTS_ATTRIBUTE_NAME = "\$DematerializeReceipt"

        @JvmField
        val CREATOR: Parcelable.Creator<Attribute> = object : Parcelable.Creator<Attribute> {

            override fun createFromParcel(source: Parcel): Attribute {
                val name = source.readString()
                val value = source.readString()
                // A null string read from the parcel throws here, so both fields must have been
                // written non-null.
                return Attribute(name!!, value!!)
            }

            override fun newArray(size: Int): Array<Attribute?> = arrayOfNulls(size)
        }
    }
}
