package fr.tortevio.mobileapps.beltalix.shared.v0

import kotlinx.serialization.Serializable

/**
 * Price is the only field without a default; decoding fails when it is absent, unlike the optional
 * others.
 */
@Serializable
data class BeltalixProductPrice(
    /**
     * Product crossed price if there is a promotion on the product.
     */
    val crossedPrice: Double? = null,
    /**
     * Current price of the product
     */
    val price: Double,
    /**
     * Currency ISO4217 code
     */
    val currency: String? = null,
    val from: Boolean = false,
    val defaultVariantId: String? = null,
)
