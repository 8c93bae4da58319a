/*
 * Lists the actions a sub-order may allow, and sends each value through a Parcel by writing its
 * constant name and reading it back with valueOf.
 */
package com.tortevio.android.order.model.online

import android.os.Parcel
import android.os.Parcelable

enum class SubOrderAllowedAction : Parcelable {

    EDIT_ORDER,
    EDIT_SLOT,
    CANCEL_ORDER,
    DOWNLOAD_INVOICE,
    EDIT_ADDRESS,
    CONFIRM_ADDRESS,
    UNKNOWN;

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flag: Int) = parcel.writeString(name)

    companion object CREATOR : Parcelable.Creator<SubOrderAllowedAction> {
        override fun createFromParcel(parcel: Parcel): SubOrderAllowedAction {
            // Throws on a null string or on a name that matches no constant.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SubOrderAllowedAction?> {
            return arrayOfNulls(size)
        }
    }
}
