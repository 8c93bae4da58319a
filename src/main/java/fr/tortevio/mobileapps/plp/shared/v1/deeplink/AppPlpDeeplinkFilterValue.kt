/*
 * Serializable filter value with an id, label, selection state, optional result count and nested
 * child values.
 */
package fr.tortevio.mobileapps.plp.shared.v1.deeplink

import kotlinx.serialization.Serializable

@Serializable
data class AppPlpDeeplinkFilterValue(
    val id: String,

    val label: String,

    val selected: Boolean,

    val numberOfResults: Int?,

    val children: List<AppPlpDeeplinkFilterValue>
)
