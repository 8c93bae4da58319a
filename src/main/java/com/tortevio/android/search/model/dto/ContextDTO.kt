/*
 * Pairs a delivery channel with a seller; both fields are non-null.
 */
package com.tortevio.android.search.model.dto

data class ContextDTO(
    val deliveryChannel: String,
    val seller: SellerDTO
)
