/*
 * Serializable sort option holding its id, display label and selected state.
 */
package fr.tortevio.mobileapps.plp.shared.v0

import kotlinx.serialization.Serializable

@Serializable
public data class AppSort(
    public val id: String,
    public val label: String,
    public val selected: Boolean,
)
