/*
 * Holds a serializable coordinate pair, with longitude declared before latitude.
 */
package fr.tortevio.mobileapps.store.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppPlaceLocation(
    val longitude: Double,
    val latitude: Double
)
