/*
 * Parcelable account record with two ints and a nested list of Attribute values. writeToParcel
 * writes the list as a count followed by each Attribute's own fields. CREATOR reads the count and
 * then rebuilds that many Attributes through Attribute.CREATOR, so both sides must agree on the
 * Attribute layout.
 */
package com.tortevio.core.repositories.customer.data.loyaltyCard

import android.os.Parcel
import android.os.Parcelable

data class AccountInfo(
    val accountID: Int,
    val accountStatus: Int,
    val attributes: List<Attribute>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(accountID)
        parcel.writeInt(accountStatus)
        // The size prefix tells createFromParcel how many Attribute records follow; for example,
        // two attributes write 2 and then name and value twice. An empty list writes only 0.
        parcel.writeInt(attributes.size)
        attributes.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountInfo> {
            override fun createFromParcel(parcel: Parcel): AccountInfo {
                val id = parcel.readInt()
                val accountStatus = parcel.readInt()
                val attributes = ArrayList<Attribute>()
                repeat(parcel.readInt()) { attributes.add(Attribute.CREATOR.createFromParcel(parcel)) }
                return AccountInfo(id, accountStatus, attributes)
            }

            override fun newArray(size: Int) = arrayOfNulls<AccountInfo>(size)
        }
    }
}
