/*
 * Serializable suggestion holding a type, a value and its result count.
 */
package fr.tortevio.mobileapps.plp.shared.v0

import kotlinx.serialization.Serializable

@Serializable
public data class AppSuggestion(
    public val type: String,
    public val value: String,
    public val nbResults: Int
)
