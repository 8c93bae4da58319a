/*
 * Serializable holder of one picture URL, optional and null when absent.
 */
package fr.tortevio.mobileapps.hp.shared.common

import kotlinx.serialization.Serializable

@Serializable
data class RecipeEntry(
    val pictureURL: String? = null
)
