/*
 * Serializable record of an order's customer: optional address, email and reference.
 */
package fr.tortevio.mobileapps.order.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppOrderCustomer(
    val address: AppOrderAddress?,
    val email: String?,
    val reference: String?,
)
