package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

/**
 * Fees amount information.
 */
@Serializable
data class AppPdpDeliveryShippingFees(

    /**
     * Fees amount
     */
    val amount: Double? = null,

    /**
     * Currency information for fees
     */
    val currency: String? = null
)
