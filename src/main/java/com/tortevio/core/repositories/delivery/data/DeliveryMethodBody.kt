/*
 * Groups the item lines of a delivery method request with one discounted flag.
 */
package com.tortevio.core.repositories.delivery.data

data class DeliveryMethodBody(
    val items: List<DeliveryMethodBodyItem>,
    val discounted: Boolean
)
