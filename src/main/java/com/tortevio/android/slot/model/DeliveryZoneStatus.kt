package com.tortevio.android.slot.model

/**
 * Decoded through EnumNullFallbackAdapter, so a missing or unknown status reads as CLOSED.
 */
enum class DeliveryZoneStatus {
    OPEN,
    CLOSED,
}
