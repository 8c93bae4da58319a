/*
 * Serializable coordinate pair used as a store's location.
 */
package fr.tortevio.mobileapps.hp.shared.common.store

import kotlinx.serialization.Serializable

/**
 * Either coordinate may be null, with no default.
 */
@Serializable
class Location(
    val longitude: Double?,
    val latitude: Double?,
)
