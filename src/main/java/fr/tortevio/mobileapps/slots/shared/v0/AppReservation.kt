package fr.tortevio.mobileapps.slots.shared.v0

import kotlinx.serialization.Serializable

/**
 * Base Model for a slot reservation
 * @property id id of the slot reservation
 * @property slotId id of the reserved slot
 * @property expirationMinutes minutes before the reservation expires
 */
@Serializable
data class AppReservation(
    val id: String,
    val slotId: String,
    val expirationMinutes: Int
)
