package com.tortevio.core

import com.tortevio.R

/** Icons of the delivery modes of the store locator. */
object CoreValues {
    @JvmField val deliveryIcon = R.drawable.home_delivery
    @JvmField val expressDeliveryIcon = R.drawable.express_delivery_icon
}
