package fr.tortevio.mobileapps.beltalix.shared.v0

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so input missing any key still decodes, leaving that field null.
 */
@Serializable
data class BeltalixProductPackagingUnitPrice(
    /**
     * Product unit price in selling unit.
     */
    val price: Double? = null,
    /**
     * Product selling unit.
     */
    val unit: String? = null,
    /**
     * Currency ISO4217 code
     */
    val currency: String? = null,
)
