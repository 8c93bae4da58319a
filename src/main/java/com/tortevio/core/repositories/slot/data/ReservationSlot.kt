/*
 * Holds a slot reservation's fields and derives from its status whether it counts as available.
 */
package com.tortevio.core.repositories.slot.data

data class ReservationSlot(
    val createdAt: String,
    val expirationDate: String,
    val id: String,
    val lastModifiedAt: Any,
    val orders: Any,
    val overflow: Boolean,
    val sellerOverflowId: Any,
    val slotId: String,
    val status: StatusReservationSlot,
    val version: Int
) {
    /**
     * True only for PENDING or CONFIRMED; every other status gives false.
     */
    fun isAvailable(): Boolean = status == StatusReservationSlot.PENDING || status == StatusReservationSlot.CONFIRMED
}
