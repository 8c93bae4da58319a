/*
 * Serializable filter range that pairs the full min/max bounds with the selected bounds.
 */
package fr.tortevio.mobileapps.hp.shared.v3.deeplink

import kotlinx.serialization.Serializable

@Serializable
data class AppHpDeeplinkFilterRange(
    val min: Int,
    val max: Int,
    val selectedMin: Int,
    val selectedMax: Int
)
