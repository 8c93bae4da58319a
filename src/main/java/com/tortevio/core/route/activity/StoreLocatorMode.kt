/*
 * Store locator modes: Online and Physical take no data, while StoreAndPickup carries a product id
 * and a pickup-only flag.
 */
package com.tortevio.core.route.activity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class StoreLocatorMode : Parcelable {

    @Parcelize
    object Online : StoreLocatorMode()

    @Parcelize
    object Physical : StoreLocatorMode()

    @Parcelize
    data class StoreAndPickup(val productId: String, val pickupOnly: Boolean) : StoreLocatorMode()
}
