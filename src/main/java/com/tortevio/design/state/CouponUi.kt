/*
 * Holds a coupon's id, label and optional open mode, and parcels them by hand. writeToParcel
 * writes id, label, a 0/1 presence flag and, only when the flag is 1, the mode's name;
 * CouponUiCreator reads the same fields in the same order, so the two must change together.
 */
package com.tortevio.design.state

import android.os.Parcel
import android.os.Parcelable
import app.offer.OpenMode

data class CouponUi(
    val id: String,
    val label: String,
    val action: OpenMode?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponUi> = CouponUiCreator()
    }

    class CouponUiCreator : Parcelable.Creator<CouponUi> {
        override fun createFromParcel(parcel: Parcel): CouponUi {
            return CouponUi(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else OpenMode.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<CouponUi?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
        // A null action is written as flag 0 with no string after it, so the reader must not read
        // a name in that case.
        if (action != null) {
            parcel.writeInt(1)
            parcel.writeString(action.name)
        } else
            parcel.writeInt(0)
    }
}
