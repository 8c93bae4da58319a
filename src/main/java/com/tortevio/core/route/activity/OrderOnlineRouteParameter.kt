/*
 * Opens either the online order list or one order's detail, which needs order, sub-order and
 * application ids.
 */
package com.tortevio.core.route.activity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class OrderOnlineRouteParameter : Parcelable {

    @Parcelize
    data object List : OrderOnlineRouteParameter()

    @Parcelize
    data class Detail(val orderId: String, val subOrderId: String, val applicationId: String) : OrderOnlineRouteParameter()
}
