/*
 * Serializable filter option that nests its sub-options recursively in children; numberOfResults
 * may be null.
 */
package fr.tortevio.mobileapps.hp.shared.v3.deeplink

import kotlinx.serialization.Serializable

@Serializable
data class AppHpDeeplinkFilterValue(
    val id: String,
    val label: String,
    val selected: Boolean,
    val numberOfResults: Int?,
    val children: List<AppHpDeeplinkFilterValue>
)
