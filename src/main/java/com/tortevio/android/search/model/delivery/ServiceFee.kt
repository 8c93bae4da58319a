/*
 * Packs a service fee into a Parcel: the nullable amount goes behind an int presence flag, while
 * label and type use Parcel's own string encoding, which carries null itself.
 */
package com.tortevio.android.search.model.delivery

import android.os.Parcel
import android.os.Parcelable

data class ServiceFee(val amount: Int?, val label: String?, val type: String?): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (amount == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(amount)
        }
        out.writeString(label)
        out.writeString(type)
    }

    class Creator : Parcelable.Creator<ServiceFee> {
        /**
         * Reads the flag, then the amount, then label, then type; changing the order on either
         * side shifts every later value.
         */
        override fun createFromParcel(parcel: Parcel) = ServiceFee(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ServiceFee?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceFee> = Creator()
    }
}
