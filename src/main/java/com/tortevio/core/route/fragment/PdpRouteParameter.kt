/*
 * Names the product page to open, either by product id with an optional offer id, or by reference.
 */
package com.tortevio.core.route.fragment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PdpRouteParameter : Parcelable {

    @Parcelize
    data class ById(val productId: String, val offerId: String? = null) : PdpRouteParameter()

    @Parcelize
    data class ByReference(val reference: String) : PdpRouteParameter()
}
