package com.tortevio.product.detail.model.merch

/**
 * User context body
 * @id: String
 * @stores: List<String> with store id
 */
data class UserContextBody (
    val id: String? = null,
    val stores: List<String>? = null,
)
