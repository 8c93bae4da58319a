/*
 * Immutable value pairing delivery item lines with a discounted flag; data class equality compares
 * both fields.
 */
package com.tortevio.product.detail.model.delivery

data class DeliveryMethodBody(
    val items: List<DeliveryMethodBodyItem>,
    val discounted: Boolean
)
