/*
 * Serializable list of slots paired with the id of their delivery zone.
 */
package fr.tortevio.mobileapps.slots.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppSlotsContainer(
    val appSlots: List<AppSlots>,
    val deliveryZoneId: String,
)
