package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

/**
 * Represent the delivery of a product.
 */
@Serializable
data class AppPdpDelivery(
    /** the earliestDeliveryDate on string format */
    val earliestDeliveryDate: String?,
    /** the label of the earliestDeliveryDate*/
    val earliestDeliveryDateLabel: String?,
    /** the short label of the earliestDeliveryDate*/
    val earliestDeliveryDateShortLabel: String?,
    /** the fees of the earliestDelivery*/
    val fees: AppPdpDeliveryFees?,
    /** the list of the places of this delivery*/
    val placeTypes: List<AppPdpDeliveryChannel>?,
    val focused: Boolean,
)
