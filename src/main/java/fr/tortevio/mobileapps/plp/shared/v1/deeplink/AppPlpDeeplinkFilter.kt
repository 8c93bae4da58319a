/*
 * Holds one serializable filter definition: its identity, an optional type, selectable values or
 * an optional integer range, and a mobile visibility flag.
 */
package fr.tortevio.mobileapps.plp.shared.v1.deeplink

import kotlinx.serialization.Serializable

@Serializable
data class AppPlpDeeplinkFilter(
    val id: String,
    val name: String,
    val type: AppPlpDeeplinkFilterType?,
    val multiSelect: Boolean,
    val values: List<AppPlpDeeplinkFilterValue>,
    val range: AppPlpDeeplinkFilterRange?,
    val template: String?,
    val operator: String?,
    val visibleInMobile: Boolean
)
