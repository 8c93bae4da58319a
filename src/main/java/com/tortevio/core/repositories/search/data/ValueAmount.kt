/*
 * Holds an integer amount with its currency string and carries it through an Android Parcel, with
 * the amount written first and the currency second.
 */
package com.tortevio.core.repositories.search.data

import android.os.Parcel
import android.os.Parcelable

data class ValueAmount(val amount:Int, val currency:String):Parcelable{
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ValueAmount> {
            override fun createFromParcel(source: Parcel): ValueAmount = source.run {
                // The read order must match writeToParcel, and a null currency string fails the
                // non-null assertion.
                ValueAmount(readInt(), readString()!!)
            }

            override fun newArray(size: Int): Array<ValueAmount?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(amount)
        writeString(currency)
    }

}
