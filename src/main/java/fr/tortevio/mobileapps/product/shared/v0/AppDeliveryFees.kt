/*
 * Serializable pair of regular and discounted fees, each null when absent.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppDeliveryFees(
	val fees: AppDeliveryShippingFees? = null,
	val feesWithDiscount: AppDeliveryShippingFees? = null,
)
