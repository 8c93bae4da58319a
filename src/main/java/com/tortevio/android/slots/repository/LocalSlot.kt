package com.tortevio.android.slots.repository

/**
 * The slot reserved from this device, with the reservation that holds it.
 */
data class LocalSlot(
    val slotId: String,
    val reservationId: String,
)
