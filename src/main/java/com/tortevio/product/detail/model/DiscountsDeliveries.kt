/*
 * Pairs an offer with optional lists of its discounts and delivery methods; not Parcelable.
 */
package com.tortevio.product.detail.model

import com.tortevio.android.search.model.bo.Offer
import com.tortevio.android.search.model.delivery.DeliveryMethod

data class DiscountsDeliveries(
    val offer: Offer,
    val discounts: List<Discount>?,
    val deliveries: List<DeliveryMethod>?
)
