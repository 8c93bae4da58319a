/*
 * Serializable money value; amount is required, while currency may be null.
 */
package fr.tortevio.mobileapps.order.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppOrderAmount(
    val amount: Double,
    val currency: String?,
)
