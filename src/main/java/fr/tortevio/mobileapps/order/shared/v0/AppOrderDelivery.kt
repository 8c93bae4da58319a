package fr.tortevio.mobileapps.order.shared.v0

import Vi.k_2
import Xi.d_2
import kotlinx.serialization.Serializable

/**
 * Every key is required when decoding; date goes through d_2 rather than a default serializer.
 */
@Serializable
data class AppOrderDelivery(
    val code: AppOrderDeliveryCode?,
    val dropOffPointName: String?,
    @Serializable(with = d_2::class)
    val date: k_2?,
    val pointOfService: AppOrderPointOfService?,
    val slot: AppOrderSlot?,
    val tracking: AppOrderTracking?,
    val storeName: String?,
)
