/*
 * Serializable numeric filter: full min/max bounds plus the chosen sub-range.
 */
package fr.tortevio.mobileapps.plp.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppFilterRange(
    val min: Int,
    val max: Int,
    val selectedMin: Int,
    val selectedMax: Int
)
