package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

/**
 * Object containing delivery fees information
 */
@Serializable
data class AppPdpDeliveryFees(

    /**
     * Shipping fees.
     */
    val fees: AppPdpDeliveryShippingFees? = null,

    /**
     * Shipping fees with discount.
     */
    val feesWithDiscount: AppPdpDeliveryShippingFees? = null
)
