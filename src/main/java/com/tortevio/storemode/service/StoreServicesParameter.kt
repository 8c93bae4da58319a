/*
 * Carries the list of store services as a Parcelable, so it can be stored in a Bundle and read
 * back from saved state. writeToParcel stores the count followed by each item, and CREATOR reads
 * them back in that same order.
 */
package com.tortevio.storemode.service

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.android.store.model.AppStoreServiceUi

data class StoreServicesParameter(val services: List<AppStoreServiceUi>) : Parcelable {

    /**
     * With two services this writes 2 and then two parcelables, and createFromParcel must read
     * them in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(services.size)
        for (service in services) {
            out.writeParcelable(service, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreServicesParameter> {

            override fun createFromParcel(parcel: Parcel): StoreServicesParameter {
                val size = parcel.readInt()
                val services = ArrayList<AppStoreServiceUi?>(size)
                repeat(size) {
                    // readParcelable can return null, hence the nullable list and the unchecked
                    // cast below.
                    services.add(parcel.readParcelable(StoreServicesParameter::class.java.classLoader))
                }
                @Suppress("UNCHECKED_CAST")
                return StoreServicesParameter(services as List<AppStoreServiceUi>)
            }

            override fun newArray(size: Int): Array<StoreServicesParameter?> = arrayOfNulls(size)
        }
    }
}
