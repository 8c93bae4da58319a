/*
 * Serializable sort option with an id, a display label and its selected state.
 */
package fr.tortevio.mobileapps.plp.shared.common

import kotlinx.serialization.Serializable

@Serializable
data class AppSort(
    val id: String,
    val label: String,
    val selected: Boolean
)
