package fr.tortevio.mobileapps.order.shared.v0

import Yi.j_2

/**
 * Omitted coordinates become 0.0, but an explicit null is still accepted.
 */
@j_2
data class AppOrderLocation(
    val longitude: Double? = 0.0,
    val latitude: Double? = 0.0,
)
