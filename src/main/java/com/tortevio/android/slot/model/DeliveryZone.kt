package com.tortevio.android.slot.model

/**
 * The delivery zone the slot services return for a seller; its id selects the slots.
 */
data class DeliveryZone(
    val id: String?,
    val status: DeliveryZoneStatus?,
    val expressDurationInterval: DurationInterval? = null,
)
