/*
 * Carries a loyalty account's ID, status code and attribute list across Android parcels with
 * hand-written code. writeToParcel emits the two ints, then the list size, then each Attribute in
 * turn, and CREATOR reads them back in exactly that order, so the two sides must change together.
 */
package com.tortevio.android.loyalty.model

import android.os.Parcel
import android.os.Parcelable

data class AccountInfo(
    val accountID: Int,
    val accountStatus: Int,
    val attributes: List<Attribute>,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(accountID)
        dest.writeInt(accountStatus)
        dest.writeInt(attributes.size)
        attributes.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountInfo> = object : Parcelable.Creator<AccountInfo> {

            override fun createFromParcel(source: Parcel): AccountInfo {
                val accountID = source.readInt()
                val accountStatus = source.readInt()
                // The size prefix says how many Attribute records follow; with zero the list is
                // empty and no records are read.
                val size = source.readInt()
                val attributes = buildList(size) {
                    repeat(size) {
                        val item = Attribute.CREATOR.createFromParcel(source)
                        add(item)
                    }
                }
                return AccountInfo(accountID, accountStatus, attributes)
            }

            override fun newArray(size: Int): Array<AccountInfo?> = arrayOfNulls(size)
        }
    }
}
