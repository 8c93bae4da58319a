/*
 * Serializable search suggestion with its type, value and result count.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppSuggestion(
    val type: String,
    val value: String,
    val nbResults: Int
)
