/*
 * Serializable record of one time slot: its status, two boolean flags, and start and end instants.
 */
package fr.tortevio.mobileapps.slots.shared.v0

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
data class AppSlots(
    val id: String,
    val status: AppSlotStatus,
    val strongAffluence: Boolean,
    val isSliding: Boolean,
    val startDate: Instant,
    val endDate: Instant,
)
