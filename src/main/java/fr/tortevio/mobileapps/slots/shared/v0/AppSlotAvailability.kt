package fr.tortevio.mobileapps.slots.shared.v0

import kotlinx.serialization.Serializable

/**
 * Base Model for slot availability
 * @property isAvailable return true if the slot is available, else false.
 */
@Serializable
data class AppSlotAvailability(val isAvailable: Boolean)
