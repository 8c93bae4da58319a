/*
 * Serializable delivery summary with optional dates, labels, fees and channels; focused has no
 * default, so decoded input must supply it.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppDelivery(
	val earliestDeliveryDate: String?,
	val earliestDeliveryDateLabel: String?,
	val earliestDeliveryDateShortLabel: String?,
	val fees: AppDeliveryFees?,
	val placeTypes: List<AppDeliveryChannel>?,
	val focused: Boolean,
)
