/*
 * Serializable integer bounds of a filter, plus its selected minimum and maximum.
 */
package fr.tortevio.mobileapps.plp.shared.v1.deeplink

import kotlinx.serialization.Serializable

@Serializable
data class AppPlpDeeplinkFilterRange(
    val min: Int,
    val max: Int,
    val selectedMin: Int,
    val selectedMax: Int
)
