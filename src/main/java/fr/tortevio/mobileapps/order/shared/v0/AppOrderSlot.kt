/*
 * Serializable order slot whose id, start and end dates are nullable raw strings.
 */
package fr.tortevio.mobileapps.order.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppOrderSlot(
    val endDate: String?,
    val id: String?,
    val startDate: String?
)
