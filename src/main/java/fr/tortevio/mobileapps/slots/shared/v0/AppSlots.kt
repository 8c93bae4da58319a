package fr.tortevio.mobileapps.slots.shared.v0

import Vi.k_2
import kotlinx.serialization.Serializable

/**
 * Property names become the serialized keys, so renaming one changes the wire format.
 */
@Serializable
data class AppSlots(
    val id: String,
    val status: AppSlotStatus,
    val strongAffluence: Boolean,
    val isSliding: Boolean,
    val startDate: k_2,
    val endDate: k_2,
)
