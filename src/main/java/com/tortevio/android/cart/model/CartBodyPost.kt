package com.tortevio.android.cart.model

import com.tortevio.core.repositories.consent.data.ConsentToken

/**
 * Body of the cart post: the cart to update (null for a new one), the grocery active context,
 * the consent state and the lines to add.
 */
data class CartBodyPost(
    val id: String?,
    val activeContext: String?,
    val consentState: ConsentToken?,
    val products: List<AddProduct>
)
