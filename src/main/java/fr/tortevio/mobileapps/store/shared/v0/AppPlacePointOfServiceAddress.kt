/*
 * Holds a point-of-service postal address as a kotlinx.serialization data class.
 */
package fr.tortevio.mobileapps.store.shared.v0

import kotlinx.serialization.Serializable

/**
 * Only line1, hasElevator and streetNumber have defaults; street is nullable but must still be
 * passed.
 */
@Serializable
data class AppPlacePointOfServiceAddress(
    val line1: String? = null,
    val zipcode: String,
    val city: String,
    val hasElevator: Boolean = false,
    val street: String?,
    val streetNumber: String? = null
)
