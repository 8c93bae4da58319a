/*
 * Lists the actions a sub-order may allow and parcels each one as its constant name.
 */
package com.tortevio.core.repositories.customer.data.order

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

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SubOrderAllowedAction> = object : Parcelable.Creator<SubOrderAllowedAction> {
            // A name that matches no constant makes valueOf throw, and a null string fails at the
            // !! operator.
            override fun createFromParcel(source: Parcel): SubOrderAllowedAction = SubOrderAllowedAction.valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<SubOrderAllowedAction?> = arrayOfNulls(size)
        }
    }
}
