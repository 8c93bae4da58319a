package fr.tortevio.mobileapps.slots.shared.v0

/**
 * Availability of a delivery slot.
 */
enum class AppSlotStatus {
    AVAILABLE,
    MBA_NOT_AVAILABLE,
    FULL
}
