/*
 * Carries ten on/off switches read from JSON by Moshi through the `@Json` key names, and
 * hand-implements Android `Parcelable` so the object can travel in a `Bundle` or `Intent`.
 * `writeToParcel` writes each switch as an int, and `CREATOR.createFromParcel` reads them back in
 * the same order. The parcel carries no field names, so the constructor order, the write order and
 * the read order must stay identical.
 */
package com.tortevio.core.remoteconfig.data

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class QuickAccessStore(

        @Json(name = "Achats")
        val isPurchase: Boolean,

        @Json(name = "BR")
        val isVoucher: Boolean,

        @Json(name = "Carte")
        val isCard: Boolean,

        @Json(name = "Catalogues")
        val isCatalog: Boolean,

        @Json(name = "Contact")
        val isContact: Boolean,

        @Json(name = "DefiMarque")
        val isBrandChallenge: Boolean,

        @Json(name = "Paiement")
        val isPayment: Boolean,

        @Json(name = "RapidAuchanV2")
        val isRapidAuchanV2: Boolean,

        @Json(name = "Scan")
        val isScan: Boolean,

        @Json(name = "Wifi")
        val isWifi: Boolean
) : Parcelable {

        /**
         * Zero means the parcel holds no special objects such as file descriptors.
         */
        override fun describeContents(): Int {
                return 0
        }

        /**
         * Each flag takes one int: 1 for true and 0 for false. That gives ten ints, in constructor
         * order from `isPurchase` to `isWifi`.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(if (isPurchase) 1 else 0)
                out.writeInt(if (isVoucher) 1 else 0)
                out.writeInt(if (isCard) 1 else 0)
                out.writeInt(if (isCatalog) 1 else 0)
                out.writeInt(if (isContact) 1 else 0)
                out.writeInt(if (isBrandChallenge) 1 else 0)
                out.writeInt(if (isPayment) 1 else 0)
                out.writeInt(if (isRapidAuchanV2) 1 else 0)
                out.writeInt(if (isScan) 1 else 0)
                out.writeInt(if (isWifi) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<QuickAccessStore> {
                override fun createFromParcel(parcel: Parcel): QuickAccessStore {
                        // Arguments are positional, so the Nth `readInt` fills the Nth constructor
                        // parameter. Any nonzero int reads as true.
                        return QuickAccessStore(parcel.readInt() != 0,
                                parcel.readInt() != 0,
                                parcel.readInt() != 0,
                                parcel.readInt() != 0,
                                parcel.readInt() != 0,
                                parcel.readInt() != 0,
                                parcel.readInt() != 0,
                                parcel.readInt() != 0,
                                parcel.readInt() != 0,
                                parcel.readInt() != 0)
                }

                /**
                 * Required by `Parcelable.Creator` for typed arrays. The slots start as null.
                 */
                override fun newArray(size: Int): Array<QuickAccessStore?> {
                        return arrayOfNulls(size)
                }
        }
}
