/*
 * Holds a serializable point of service for an order, with every field defaulting to null when
 * absent.
 */
package fr.tortevio.mobileapps.order.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppOrderPointOfService(
    val id: String? = null,
    val sellerId: String? = null,
    val name: String? = null,
    val type: String? = null,
    val address: AppOrderAddress? = null,
)
