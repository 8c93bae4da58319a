/*
 * Serializable suggestion record holding a type, a value and its result count.
 */
package fr.tortevio.mobileapps.plp.shared.common

import kotlinx.serialization.Serializable

@Serializable
data class AppSuggestion(val type: String, val value: String, val nbResults: Int)
