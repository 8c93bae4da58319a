/*
 * The kinds of physical store, parcelled by constant name.
 */
package com.tortevio.android.store.repository

import android.os.Parcel
import android.os.Parcelable

enum class PhysicalStoreType : Parcelable {
    LOCKERS, DRIVE, PICKUP_POINT, FIRM_DRIVE, HYPER, SUPER, PROXY;

    override fun describeContents(): Int = 0

    /**
     * Only the name is written and valueOf reads it back, so renaming a constant makes older
     * parcelled names fail, and an unknown name throws.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(name)

    companion object CREATOR : Parcelable.Creator<PhysicalStoreType> {
        override fun createFromParcel(parcel: Parcel): PhysicalStoreType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<PhysicalStoreType?> = arrayOfNulls(size)
    }
}
