/*
 * Groups seven Amount values: price, old price and discount, plus totals for coupon, discount,
 * loyalty and price.
 */
package com.tortevio.core.repositories.cart.data

import com.tortevio.core.data.Amount

data class Prices(
    val discount: Amount,
    val oldPrice: Amount,
    val price: Amount,
    val totalCoupon: Amount,
    val totalDiscount: Amount,
    val totalLoyalty: Amount,
    val totalPrice: Amount
)
