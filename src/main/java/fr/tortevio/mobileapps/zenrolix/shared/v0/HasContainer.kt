package fr.tortevio.mobileapps.zenrolix.shared.v0

import kotlinx.serialization.Serializable

/**
 * hasZenroLix has no default, so decoding fails when that key is absent.
 */
@Serializable
data class HasContainer(
    val hasZenroLix: Boolean
)
