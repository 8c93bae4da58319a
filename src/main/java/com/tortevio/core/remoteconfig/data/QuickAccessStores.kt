/*
 * Groups three `QuickAccessStore` switch sets under the JSON keys "Hyper", "MyAuchan" and "Super",
 * and parcels them by delegating to each child. Writing and reading both follow constructor order,
 * so the child reads match the child writes one to one.
 */
package com.tortevio.core.remoteconfig.data

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class QuickAccessStores(
        @Json(name = "Hyper")
        val hyper: QuickAccessStore,

        @Json(name = "MyAuchan")
        val myAuchan: QuickAccessStore,

        @Json(name = "Super")
        val superMarket: QuickAccessStore
) : Parcelable {

        override fun describeContents(): Int {
                return 0
        }

        /**
         * No separators or counts are written. Each child writes exactly ten ints, so this object
         * occupies thirty ints.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
                hyper.writeToParcel(out, flags)
                myAuchan.writeToParcel(out, flags)
                superMarket.writeToParcel(out, flags)
        }

        companion object CREATOR : Parcelable.Creator<QuickAccessStores> {
                override fun createFromParcel(parcel: Parcel): QuickAccessStores {
                        // Each call consumes the next ten ints, so the three calls fill `hyper`,
                        // `myAuchan` and `superMarket` in that order.
                        return QuickAccessStores(QuickAccessStore.CREATOR.createFromParcel(parcel),
                                QuickAccessStore.CREATOR.createFromParcel(parcel),
                                QuickAccessStore.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<QuickAccessStores?> {
                        return arrayOfNulls(size)
                }
        }
}
